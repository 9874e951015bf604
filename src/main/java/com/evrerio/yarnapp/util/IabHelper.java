/*
 * Wraps a billing-library BillingClient. startSetup opens the connection and records whether it
 * succeeded. queryInventoryAsync needs that success first, then gathers owned purchases and
 * product listings into an Inventory. Owned purchases of both the in-app and the subscription type
 * are read synchronously and kept only when their signature verifies against the base64 public
 * key. Listings are then fetched asynchronously, in-app first and subscriptions second, through
 * chained callbacks. Two flags are shared by these paths: mSetupDone gates every query, and
 * mAsyncInProgress allows one query at a time until finishQuery clears it on the main thread.
 */
package com.evrerio.yarnapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

/**
 * In-app billing helper: connects to the billing service (startSetup) and reads the owned items whose
 * signature verifies against the app's public key, and the listings of the asked skus, into an
 * Inventory (queryInventoryAsync). One query runs at a time.
 */
public class IabHelper {
    /**
     * Matches the billing library's OK response code, and IabResult.isSuccess compares against it
     * as well.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;

    private final Context mContext;
    private final String mPublicKey;
    /**
     * Bound to the main looper, so finishQuery delivers every result on the main thread, whichever
     * thread the billing callbacks ran on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BillingClient mBillingClient;
    /**
     * True only between a successful setup callback and a disconnection; queryInventoryAsync
     * refuses to run while it is false.
     */
    private boolean mSetupDone;
    /**
     * Set when a query starts and cleared only inside the posted finish step, so a second query
     * started before the listener runs throws IabAsyncInProgressException.
     */
    private boolean mAsyncInProgress;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public IabHelper(Context ctx, String base64PublicKey) {
        // The application context is kept instead of the one passed in, so the helper holds no
        // reference to an activity.
        mContext = ctx.getApplicationContext();
        mPublicKey = base64PublicKey;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        // A new client is built on each call, replacing any earlier one, and the library's pushed
        // purchase updates go to an empty listener: purchases are only read when queried.
        mBillingClient = BillingClient.newBuilder(mContext).enablePendingPurchases()
                .setListener((billingResult, purchases) -> { }).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any code other than 0 leaves setup undone, and the listener gets the library's
                // debug message instead of the success text; IabResult appends the code to either.
                mSetupDone = billingResult.getResponseCode() == BILLING_RESPONSE_RESULT_OK;
                if (listener != null) {
                    listener.onIabSetupFinished(new IabResult(billingResult.getResponseCode(),
                            mSetupDone ? "Setup successful." : billingResult.getDebugMessage()));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // After a lost connection, queries throw IllegalStateException until startSetup
                // has run again and succeeded.
                mSetupDone = false;
            }
        });
    }

    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreItemSkus,
                                    final List<String> moreSubsSkus,
                                    final QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        // Calling before setup succeeds is an unchecked error, while calling during another query
        // throws the checked IabAsyncInProgressException.
        if (!mSetupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: queryInventory");
        }
        if (mAsyncInProgress) {
            throw new IabAsyncInProgressException("Can't start async operation (queryInventory) because another async operation is in progress.");
        }
        // There are two ways the query can end: the early error return and the end of the listing
        // chain. Both go through finishQuery, which clears this flag.
        mAsyncInProgress = true;
        final Inventory inv = new Inventory();
        // In-app items are read before subscriptions. A failing response for either type ends the
        // query at once with that code, and the listener still gets the partly filled inventory.
        for (String type : new String[]{BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS}) {
            com.android.billingclient.api.Purchase.PurchasesResult owned = mBillingClient.queryPurchases(type);
            if (owned.getBillingResult().getResponseCode() != BILLING_RESPONSE_RESULT_OK) {
                finishQuery(new IabResult(owned.getBillingResult().getResponseCode(),
                        "Error refreshing inventory (querying owned items)."), inv, listener);
                return;
            }
            if (owned.getPurchasesList() != null) {
                for (com.android.billingclient.api.Purchase p : owned.getPurchasesList()) {
                    // A purchase whose signature fails is dropped without a report, so it never
                    // shows up as owned.
                    if (verifyPurchase(p.getOriginalJson(), p.getSignature())) {
                        inv.addPurchase(new Purchase(p));
                    }
                }
            }
        }
        // The subscription lookup starts only from the in-app lookup's callback, and the final
        // result only from the subscription one. Lookup errors are not passed on, so the result
        // reported is OK.
        querySkuDetails(BillingClient.SkuType.INAPP, moreItemSkus, inv, () ->
                querySkuDetails(BillingClient.SkuType.SUBS, moreSubsSkus, inv, () ->
                        finishQuery(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inv, listener)));
    }

    /**
     * Play signs a purchase's original JSON with SHA1withRSA; the key is base64 X.509. A missing or bad
     * signature, or no key, does not verify.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        // An empty key or signature returns false before any crypto work. For example, a purchase
        // carrying an empty signature string is never added to the inventory.
        if (TextUtils.isEmpty(mPublicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            // The key is decoded and parsed again on every call.
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(mPublicKey, Base64.DEFAULT))));
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private void querySkuDetails(String type, List<String> skus, final Inventory inv, final Runnable next) {
        // A null or empty sku list skips the library call and continues the chain synchronously.
        if (skus == null || skus.isEmpty()) {
            next.run();
            return;
        }
        mBillingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build(),
                (billingResult, skuDetailsList) -> {
                    // A null list adds nothing but still runs the next step, so the chain keeps
                    // going.
                    if (skuDetailsList != null) {
                        for (com.android.billingclient.api.SkuDetails d : skuDetailsList) {
                            // Listings are keyed by sku in the inventory, so when a sku repeats,
                            // the last listing is kept.
                            inv.addSkuDetails(new SkuDetails(d));
                        }
                    }
                    next.run();
                });
    }

    private void finishQuery(final IabResult result, final Inventory inv, final QueryInventoryFinishedListener listener) {
        mHandler.post(() -> {
            // Cleared on the main thread just before the listener runs, so the listener itself may
            // start the next query.
            mAsyncInProgress = false;
            if (listener != null) {
                listener.onQueryInventoryFinished(result, inv);
            }
        });
    }
}
