/*
 * Rebuilds every outgoing OkHttp request with a fixed set of client headers: user tier, GMT
 * offset, country, language, timezone, client time, device and install identifiers, connection
 * type, OS and app versions. The request then continues down the chain. header() replaces any
 * header of the same name already on the request. The helpers read their values on each call, so
 * the headers follow the current locale, timezone and subscription state.
 */
package com.evrerio.yarnapp.network;

import android.text.TextUtils;

import com.evrerio.mammothsdk.Mammoth;
import com.evrerio.mammothsdk.utility.AndroidUtils;
import com.evrerio.mammothsdk.utility.MammothConstants.HeaderConstants;
import com.evrerio.mammothsdk.utility.MammothConstants.PreferenceConstants;
import com.evrerio.mammothsdk.utility.PreferencesManager;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.utils.Utility;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class StandardHeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder()

                .header("User-Level", getUserLevel())
                .header("gmt-offset", getGMToffset())
                .header(HeaderConstants.INSTANCE.getSCIMO_APP_ID(), "Yarn")
                .header(HeaderConstants.INSTANCE.getDEVICE_NAME(), AndroidUtils.INSTANCE.getDeviceName())
                .header(HeaderConstants.INSTANCE.getCOUNTRY(), getCountry())
                .header(HeaderConstants.INSTANCE.getANDROID_ID(), AndroidUtils.INSTANCE.getDeviceId(Mammoth.getApplicationContext()))
                .header(HeaderConstants.INSTANCE.getCONNECTION_TYPE(), getConnectionType())
                .header("Install-Id", getInstallationId())
                .header(HeaderConstants.INSTANCE.getSCIMO_LOCAL_ID(), Mammoth.getScimoLocalId())
                .header("Accept-Language", getLocale())
                .header(HeaderConstants.INSTANCE.getTIMEZONE(), TimeZone.getDefault().getID())
                .header("Client-Time", getTime())
                .header(HeaderConstants.INSTANCE.getDEVICE_TYPE(), "android")
                .header(HeaderConstants.INSTANCE.getGOOGLE_ADVERTISER_ID(), getGAID())
                .header(HeaderConstants.INSTANCE.getOS_VERSION(), AndroidUtils.INSTANCE.getOsVersion())
                .header(HeaderConstants.INSTANCE.getAPP_VERSION(), getAppVersion())
                .header("Service-Id", "yarnclient")
                .method(request.method(), request.body());

        // Method and body are copied from the original request unchanged.
        request = builder.build();
        return chain.proceed(request);
    }

    /**
     * Yields language-country such as "en-US"; if the locale has no country, the result ends in a
     * bare hyphen, such as "en-".
     */
    private String getLocale() {
        return YarnApplication.getContext().getResources().getConfiguration().locale.getLanguage() +
                "-" + YarnApplication.getContext().getResources().getConfiguration().locale.getCountry();
    }

    /**
     * Whole seconds since the epoch; for example, 1700000000123 ms becomes "1700000000".
     */
    private String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private String getCountry() {
        return YarnApplication.getContext().getResources().getConfiguration().locale.getCountry();
    }

    private String getUserLevel() {
        return Utility.isSubscribedUser() ? "paid" : "free";
    }

    /**
     * The offset is taken at the current instant, so daylight saving is included. For +5:30,
     * 19800000 ms gives 19800000/3600000 = 5 and 330 % 60 = 30, so "+05:30". For -3:30, -12600000
     * gives abs(-3) = 3 and abs(-210 % 60) = 30, so "-03:30".
     */
    private String getGMToffset() {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(tz);
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());
        String offset = String.format(Locale.US, "%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
        offset = (offsetInMillis >= 0 ? "+" : "-") + offset;
        return offset;
    }

    /**
     * A missing (null or empty) stored advertiser ID is sent as an empty header value.
     */
    private String getGAID() {
        String advertising_id = PreferencesManager.INSTANCE.getString(Mammoth.getApplicationContext(), PreferenceConstants.INSTANCE.getGOOGLE_ADVERTISER_ID());
        return TextUtils.isEmpty(advertising_id) ? "" : advertising_id;
    }

    /**
     * Falls back to "unknown" when no version string is available.
     */
    private String getAppVersion() {
        String appVersion = AndroidUtils.INSTANCE.getAppVersion(Mammoth.getApplicationContext());
        return TextUtils.isEmpty(appVersion) ? "unknown" : appVersion;
    }

    /**
     * Falls back to "unknown" when the network type is null or empty.
     */
    private String getConnectionType() {
        String connectionType = AndroidUtils.INSTANCE.getNetworkType();
        return TextUtils.isEmpty(connectionType) ? "unknown" : connectionType;
    }

    /**
     * Lazily creates a random UUID on first use and saves it to preferences, so later requests
     * send the same Install-Id.
     */
    private String getInstallationId() {
        String installId = PreferencesManager.INSTANCE.getString(Mammoth.getApplicationContext(), PreferenceConstants.INSTANCE.getINSTALLATION_ID());
        if (TextUtils.isEmpty(installId)) {
            installId = UUID.randomUUID().toString();
            PreferencesManager.INSTANCE.putString(Mammoth.getApplicationContext(), PreferenceConstants.INSTANCE.getINSTALLATION_ID(), installId);
        }
        return installId;
    }
}
