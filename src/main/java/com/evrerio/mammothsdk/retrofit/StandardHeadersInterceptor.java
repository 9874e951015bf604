package com.evrerio.mammothsdk.retrofit;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.evrerio.mammothsdk.Mammoth;
import com.evrerio.mammothsdk.utility.AndroidUtils;
import com.evrerio.mammothsdk.utility.MammothConstants;
import com.evrerio.mammothsdk.utility.PreferencesManager;

import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the same set of client headers to every outgoing request before passing it down the OkHttp
 * chain.
 */
public class StandardHeadersInterceptor implements Interceptor {

    private final String TAG = "Mammoth";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .header(MammothConstants.PreferenceConstants.INSTANCE.getUSER_LEVEL(), getUserLevel())
                .header("gmt-offset", getGMToffset())
                .header(MammothConstants.HeaderConstants.INSTANCE.getSCIMO_APP_ID(), "Yarn")
                .header(MammothConstants.HeaderConstants.INSTANCE.getDEVICE_NAME(), AndroidUtils.INSTANCE.getDeviceName())
                .header(MammothConstants.HeaderConstants.INSTANCE.getCOUNTRY(), getCountry())
                .header(MammothConstants.HeaderConstants.INSTANCE.getANDROID_ID(), AndroidUtils.INSTANCE.getDeviceId(Mammoth.getApplicationContext()))
                .header(MammothConstants.HeaderConstants.INSTANCE.getCONNECTION_TYPE(), getConnectionType())
                .header("Install-Id", getInstallationId())
                .header(MammothConstants.HeaderConstants.INSTANCE.getSCIMO_LOCAL_ID(), AndroidUtils.INSTANCE.getLocalId())
                .header("Accept-Language", getLocale())
                .header(MammothConstants.HeaderConstants.INSTANCE.getTIMEZONE(), TimeZone.getDefault().getID())
                .header("Client-Time", getTime())
                .header(MammothConstants.HeaderConstants.INSTANCE.getDEVICE_TYPE(), "android")
                .header(MammothConstants.HeaderConstants.INSTANCE.getGOOGLE_ADVERTISER_ID(), getGAID())
                .header(MammothConstants.HeaderConstants.INSTANCE.getOS_VERSION(), AndroidUtils.INSTANCE.getOsVersion())
                .header(MammothConstants.HeaderConstants.INSTANCE.getAPP_VERSION(), getAppVersion())
                .header("Service-Id", "yarnclient")
                .method(original.method(), original.body());

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    /**
     * Gets the universal user level.
     *
     * @return The stored user level, or "free" if none is stored.
     */
    private String getUserLevel() {
        // Only a null stored value falls back to "free"; an empty stored string is sent as is.
        if (PreferencesManager.INSTANCE.getString(Mammoth.getApplicationContext(), MammothConstants.PreferenceConstants.INSTANCE.getUSER_LEVEL()) != null)
            return PreferencesManager.INSTANCE.getString(Mammoth.getApplicationContext(), MammothConstants.PreferenceConstants.INSTANCE.getUSER_LEVEL());
        else
            return "free";
    }

    /**
     * Gets the adId.
     *
     * @return The current ad ID, or an empty string if none exists.
     */
    private String getGAID() {
        String adId = PreferencesManager.INSTANCE.getString(Mammoth.getApplicationContext(), MammothConstants.PreferenceConstants.INSTANCE.getGOOGLE_ADVERTISER_ID());
        // Null and empty both become "", so the header value is never null.
        return TextUtils.isEmpty(adId) ? "" : adId;
    }

    /**
     * Gets the connection type.
     *
     * @return A Base64 encoded connection type, or of "unknown" if none exists.
     */
    private String getConnectionType() {
        String type = AndroidUtils.INSTANCE.getNetworkType();
        type = TextUtils.isEmpty(type) ? "unknown" : type;
        // URL-safe, unpadded, single-line Base64, so the value has no '+', '/', '=' or line
        // breaks; "unknown" is sent as "dW5rbm93bg".
        return Base64.encodeToString(type.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Gets the installation id.
     *
     * @return The current install ID, or generates a new one if none exists.
     */
    private String getInstallationId() {
        String id = PreferencesManager.INSTANCE.getString(Mammoth.getApplicationContext(), MammothConstants.PreferenceConstants.INSTANCE.getINSTALLATION_ID());
        // Generated once and stored, so later requests reuse the same ID until the stored value is
        // cleared.
        if (TextUtils.isEmpty(id)) {
            Log.i(TAG, "generating installation id  " + id);
            id = UUID.randomUUID().toString();
            PreferencesManager.INSTANCE.putString(Mammoth.getApplicationContext(), MammothConstants.PreferenceConstants.INSTANCE.getINSTALLATION_ID(), id);
        }
        Log.i(TAG, "local id  " + id);
        return id;
    }

    /**
     * Gets the country of the user.
     *
     * @return country as string.
     */
    private String getCountry() {
        return Mammoth.getApplicationContext().getResources().getConfiguration().locale.getCountry();
    }

    /**
     * Gets the user locale.
     *
     * @return The locale of the user.
     */
    private String getLocale() {

        // Country may be empty for a language-only locale, which gives a value such as "en-".
        String lang = Mammoth.getApplicationContext().getResources().getConfiguration().locale.getLanguage();
        String cty = Mammoth.getApplicationContext().getResources().getConfiguration().locale.getCountry();

        return lang + "-" + cty;
    }

    /**
     * Gets the time.
     *
     * @return The current time in secs.
     */
    private String getTime() {
        // Unix time in whole seconds, truncated rather than rounded.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Gets the App Installed version
     *
     * @return A Base64 encoded version of the App Version running on the client, or "unknown" if the version cannot be determined.
     */
    private String getAppVersion() {
        String appVersion = AndroidUtils.INSTANCE.getAppVersion(Mammoth.getApplicationContext());
        appVersion = (TextUtils.isEmpty(appVersion)) ? "unknown" : appVersion;
        return Base64.encodeToString(appVersion.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Formats the default time zone's current offset from GMT as a sign plus "HH:mm", e.g.
     * "+01:00".
     */
    private String getGMToffset() {
        TimeZone requestTz = TimeZone.getDefault();
        // The offset is taken for the current instant, so daylight saving time is included.
        int gmtOffsetMillisecs = requestTz.getOffset(GregorianCalendar.getInstance(requestTz).getTimeInMillis());

        // Both parts truncate toward zero, and abs() drops their sign. For -19800000 ms: hours are
        // -5, so "05"; minutes are -330 % 60 = -30, so "30".
        String gmtoffset = String.format(Locale.US, "%02d:%02d", Math.abs(gmtOffsetMillisecs / (60 * 60 * 1000)), Math.abs(gmtOffsetMillisecs / (60 * 1000) % 60));
        // Zero counts as positive, so GMT itself gives "+00:00"; -19800000 ms gives "-05:30".
        gmtoffset = (gmtOffsetMillisecs >= 0 ? "+" : "-") + gmtoffset;

        return gmtoffset;
    }
}
