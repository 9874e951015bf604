// Test entry point of the Google Play Billing stand-in (not part of Play Billing). The billing
// service answers unpaid: no listings, no purchases. Only a test's own call to this class lists a
// product or gives a purchase; nothing in the app calls it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingTestStore {
    private static final Map<String, SkuDetails> sListings = new LinkedHashMap<>();
    private static final Map<String, Purchase> sPurchasesToGive = new HashMap<>();
    private static final Map<Purchase, String> sOwned = new LinkedHashMap<>();

    private BillingTestStore() {
    }

    /** Lists a product: later SKU queries of its type and purchase flows for it find it. */
    public static synchronized void addSkuDetails(SkuDetails skuDetails) {
        sListings.put(skuDetails.getSku(), skuDetails);
    }

    /**
     * The next purchase flow for the purchase's SKU (which must be listed) ends OK with this
     * purchase, which is owned from then on.
     */
    public static synchronized void addPurchase(Purchase purchase) {
        sPurchasesToGive.put(purchase.getSku(), purchase);
    }

    /** A purchase the user already owns: purchase queries of the given SKU type return it. */
    public static synchronized void addOwnedPurchase(String skuType, Purchase purchase) {
        sOwned.put(purchase, skuType);
    }

    /** Back to unpaid: no listings, no purchases. */
    public static synchronized void clear() {
        sListings.clear();
        sPurchasesToGive.clear();
        sOwned.clear();
    }

    static synchronized List<SkuDetails> listings(String skuType, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            SkuDetails details = sListings.get(sku);
            if (details != null && details.getType().equals(skuType)) {
                found.add(details);
            }
        }
        return found;
    }

    static synchronized List<Purchase> owned(String skuType) {
        List<Purchase> found = new ArrayList<>();
        for (Map.Entry<Purchase, String> entry : sOwned.entrySet()) {
            if (entry.getValue().equals(skuType)) {
                found.add(entry.getKey());
            }
        }
        return found;
    }

    /** Answers a purchase flow for the SKU: the response code, and the purchase it gives if OK. */
    static synchronized BillingResult purchaseFlow(String sku, List<Purchase> given) {
        SkuDetails listing = sku == null ? null : sListings.get(sku);
        if (listing == null) {
            return new BillingResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                    "Item " + sku + " is not available for purchase.");
        }
        for (Purchase purchase : sOwned.keySet()) {
            if (sku.equals(purchase.getSku())) {
                return new BillingResult(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
                        "Item " + sku + " is already owned.");
            }
        }
        Purchase purchase = sPurchasesToGive.remove(sku);
        if (purchase == null) {
            return new BillingResult(BillingClient.BillingResponseCode.USER_CANCELED,
                    "The user canceled the purchase of " + sku + ".");
        }
        sOwned.put(purchase, listing.getType());
        given.add(purchase);
        return new BillingResult(BillingClient.BillingResponseCode.OK, "");
    }

    static synchronized boolean isOwned(String purchaseToken) {
        for (Purchase purchase : sOwned.keySet()) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return true;
            }
        }
        return false;
    }

    static synchronized boolean consume(String purchaseToken) {
        Iterator<Purchase> it = sOwned.keySet().iterator();
        while (it.hasNext()) {
            if (it.next().getPurchaseToken().equals(purchaseToken)) {
                it.remove();
                return true;
            }
        }
        return false;
    }
}
