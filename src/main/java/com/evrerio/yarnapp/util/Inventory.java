/*
 * Holds two sku-keyed maps, one of listings and one of verified owned purchases. IabHelper fills
 * them during a query, and callers read them afterwards. Only code in this package can build or
 * fill one.
 */
package com.evrerio.yarnapp.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The product listings and owned purchases found by IabHelper.queryInventoryAsync, by sku.
 */
public class Inventory {
    private final Map<String, SkuDetails> mSkuMap = new HashMap<>();
    private final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    Inventory() {
    }

    public SkuDetails getSkuDetails(String sku) {
        return mSkuMap.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    public List<String> getAllOwnedSkus() {
        // Returns a fresh list each call, so callers may change it without touching the map; its
        // order follows the HashMap.
        return new ArrayList<>(mPurchaseMap.keySet());
    }

    void addSkuDetails(SkuDetails d) {
        mSkuMap.put(d.getSku(), d);
    }

    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.getSku(), p);
    }
}
