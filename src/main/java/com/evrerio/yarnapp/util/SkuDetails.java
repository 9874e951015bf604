package com.evrerio.yarnapp.util;

/**
 * A product listing as the in-app billing inventory reports it.
 */
public class SkuDetails {
    private final com.android.billingclient.api.SkuDetails mSkuDetails;

    /**
     * Package-private: only the inventory query creates these. Getters read straight from the
     * wrapped library object.
     */
    SkuDetails(com.android.billingclient.api.SkuDetails skuDetails) {
        mSkuDetails = skuDetails;
    }

    public String getSku() {
        return mSkuDetails.getSku();
    }

    public String getOriginalJson() {
        return mSkuDetails.getOriginalJson();
    }
}
