// Stand-in for Google Play Billing 3.x: only the members this app calls. A billing service that
// answers unpaid: it connects, lists no products, finds no purchases, and a purchase flow ends
// with USER_CANCELED (ITEM_UNAVAILABLE for an unlisted SKU). Only a test's own call to
// BillingTestStore adds a listing or a purchase. Answers come on the main thread, as Play's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener mPurchasesUpdatedListener;
    private volatile boolean mReady;

    /**
     * Unlike Play Billing 3.x, whose build() throws IllegalArgumentException when
     * enablePendingPurchases was not called or no listener was set, this stub builds a client in
     * both cases and accepts a null listener.
     */
    private BillingClient(PurchasesUpdatedListener listener) {
        mPurchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener mListener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }

    /**
     * Always connects and reports OK without reaching the Play Store service. The real client can
     * report BILLING_UNAVAILABLE or later call onBillingServiceDisconnected, which this stub never
     * calls.
     */
    public void startConnection(final BillingClientStateListener listener) {
        mReady = true;
        mMainHandler.post(() -> listener.onBillingSetupFinished(ok()));
    }

    public void endConnection() {
        mReady = false;
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * The feature argument is ignored: any feature is OK while connected, where Play reports
     * FEATURE_NOT_SUPPORTED for a feature the device lacks.
     */
    public BillingResult isFeatureSupported(String feature) {
        return mReady ? ok() : disconnected();
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final BillingResult result = mReady ? ok() : disconnected();
        final List<SkuDetails> found = mReady ? BillingTestStore.listings(params.skuType, params.skus) : null;
        mMainHandler.post(() -> listener.onSkuDetailsResponse(result, found));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!mReady) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        return new Purchase.PurchasesResult(ok(), BillingTestStore.owned(skuType));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!mReady) {
            return disconnected();
        }
        final List<Purchase> given = new ArrayList<>();
        String sku = params.skuDetails == null ? null : params.skuDetails.getSku();
        final BillingResult result = BillingTestStore.purchaseFlow(sku, given);
        if (mPurchasesUpdatedListener != null) {
            mMainHandler.post(() -> mPurchasesUpdatedListener.onPurchasesUpdated(result,
                    given.isEmpty() ? null : given));
        }
        return result;
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final BillingResult result = !mReady ? disconnected()
                : BillingTestStore.consume(params.purchaseToken) ? ok() : notOwned();
        mMainHandler.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = !mReady ? disconnected()
                : BillingTestStore.isOwned(params.getPurchaseToken()) ? ok() : notOwned();
        mMainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    private static BillingResult notOwned() {
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase has this token.");
    }
}
