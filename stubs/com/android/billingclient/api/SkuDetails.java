// Stand-in for Google Play Billing 3.x: only the members this app calls. A product listing read
// from its JSON: "productId", "type" ("subs" or "inapp"), "price", "price_amount_micros",
// "price_currency_code", "title", "description".
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String mOriginalJson;
    private final JSONObject mParsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        mOriginalJson = jsonSkuDetails;
        mParsedJson = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return mParsedJson.optString("productId");
    }

    public String getType() {
        return mParsedJson.optString("type");
    }

    public String getPrice() {
        return mParsedJson.optString("price");
    }

    public long getPriceAmountMicros() {
        return mParsedJson.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return mParsedJson.optString("price_currency_code");
    }

    public String getTitle() {
        return mParsedJson.optString("title");
    }

    public String getDescription() {
        return mParsedJson.optString("description");
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    /** "SkuDetails: " followed by the JSON; the app's SkuDetailDao cuts the 12-character prefix. */
    @Override
    public String toString() {
        return "SkuDetails: " + mOriginalJson;
    }
}
