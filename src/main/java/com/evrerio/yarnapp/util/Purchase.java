/*
 * Copies a billing-library purchase into the form IabHelper stores in its Inventory. The library's
 * PURCHASED state is rewritten as 0 and any other state value passes through unchanged. The
 * auto-renewing flag is read from the purchase's original JSON.
 */
package com.evrerio.yarnapp.util;

import org.json.JSONObject;

/**
 * An owned item as the in-app billing inventory reports it. The purchase state keeps the billing
 * API's order convention: 0 is purchased.
 */
public class Purchase {
    private final String mSku;
    private final String mOriginalJson;
    private final String mSignature;
    private final int mPurchaseState;
    private final boolean mIsAutoRenewing;

    public Purchase(com.android.billingclient.api.Purchase purchase) {
        mSku = purchase.getSku();
        mOriginalJson = purchase.getOriginalJson();
        mSignature = purchase.getSignature();
        mPurchaseState = purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED
                ? 0 : purchase.getPurchaseState();
        JSONObject o;
        // JSON that fails to parse, or is null, falls back to an empty object, so autoRenewing
        // reads as false instead of throwing.
        try {
            o = new JSONObject(mOriginalJson);
        } catch (Exception e) {
            o = new JSONObject();
        }
        mIsAutoRenewing = o.optBoolean("autoRenewing");
    }

    public String getSku() {
        return mSku;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    public int getPurchaseState() {
        return mPurchaseState;
    }

    public boolean isAutoRenewing() {
        return mIsAutoRenewing;
    }
}
