/*
 * Holds the navigation arguments for the web view screen, a single string under the key "web_url",
 * kept in a private map. Instances come from a Bundle through fromBundle or from the nested
 * Builder, and go back into a Bundle through toBundle. Both entry paths reject a null URL with
 * IllegalArgumentException, so a stored value is never null. Equality and hashing depend only on
 * that one value.
 */
package com.evrerio.yarnapp.ui.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {
    /**
     * The only key ever stored is "web_url", and its absence is kept distinct from any value,
     * which both equals and toBundle respect.
     */
    private final HashMap arguments = new HashMap();

    private WebViewFragmentArgs() {
    }

    private WebViewFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WebViewFragmentArgs webViewFragmentArgs = new WebViewFragmentArgs();
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("web_url")) {
            String string = bundle.getString("web_url");
            if (string != null) {
                webViewFragmentArgs.arguments.put("web_url", string);
                return webViewFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"web_url\" is marked as non-null but was passed a null value.");
        }
        // A Bundle without the key yields empty args, and getWebUrl then returns null.
        return webViewFragmentArgs;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebViewFragmentArgs webViewFragmentArgs = (WebViewFragmentArgs) object;
        // Presence is compared first, so args with the key and args without it are never equal.
        if (this.arguments.containsKey("web_url") != webViewFragmentArgs.arguments.containsKey("web_url")) {
            return false;
        }
        return getWebUrl() != null ? getWebUrl().equals(webViewFragmentArgs.getWebUrl()) : webViewFragmentArgs.getWebUrl() == null;
    }

    @NonNull
    public String getWebUrl() {
        return (String) this.arguments.get("web_url");
    }

    public int hashCode() {
        // Example: args with no URL hash to 31 + 0 = 31.
        return 31 + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("web_url")) {
            bundle.putString("web_url", (String) this.arguments.get("web_url"));
        }
        return bundle;
    }

    public String toString() {
        return "WebViewFragmentArgs{webUrl=" + getWebUrl() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        @NonNull
        public com.evrerio.yarnapp.ui.webview.WebViewFragmentArgs.Builder setWebUrl(@NonNull String str) {
            if (str != null) {
                this.arguments.put("web_url", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"web_url\" is marked as non-null but was passed a null value.");
        }

        public Builder(WebViewFragmentArgs webViewFragmentArgs) {
            // Copies the entries, so later setWebUrl calls on this builder leave the source args
            // unchanged.
            this.arguments.putAll(webViewFragmentArgs.arguments);
        }

        @NonNull
        public WebViewFragmentArgs build() {
            // The private constructor copies the map again, so the built args do not change if
            // this builder is reused.
            return new WebViewFragmentArgs((HashMap) this.arguments);
        }

        @NonNull
        public String getWebUrl() {
            return (String) this.arguments.get("web_url");
        }

        public Builder() {
        }
    }
}
