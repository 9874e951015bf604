/*
 * Collects device, network, carrier, app and identifier details, returning a placeholder string
 * instead of throwing where a lookup fails. getNetworkType and getLocalId read
 * Mammoth.applicationContext, so that context must be set before they are called. getLocalId and
 * getAdId save identifiers through PreferencesManager, and getAdId does so on its own thread, so
 * its result reaches preferences only later.
 */
package com.evrerio.mammothsdk.utility

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.evrerio.mammothsdk.Mammoth
import com.evrerio.mammothsdk.utility.MammothConstants.PreferenceConstants
import java.io.IOException
import java.util.UUID

object AndroidUtils{
    private val TAG ="Mammoth"
    /**
     * A null context gives "unknown"; otherwise the secure-settings ANDROID_ID is returned as is.
     */
    fun getDeviceId(context: Context?): String {
        return if (context == null) {
            "unknown"
        } else Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
    }

    fun getOsVersion():String{
        return Build.VERSION.SDK_INT.toString()
    }

    fun getNetworkType(): String {
        val activeNetworkType: String
        val connMgr = Mammoth.applicationContext!!.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // On API 23 and above the active network's capabilities are checked. A network with both
        // Wi-Fi and cellular transport is reported as Wi-Fi because that check comes first, and no
        // active network yields null capabilities and so "unknown".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // api 23 and above
            val nw      = connMgr.activeNetwork // Network
            val actNw = connMgr.getNetworkCapabilities(nw) ?: return "unknown" //NetworkCapabilities
            activeNetworkType = when {
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "NETWORK_TYPE_WIFI"
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "NETWORK_TYPE_CELLULAR"
                else -> "unknown"
            }
        } else { // below api 23
            // Older devices use NetworkInfo; with no active network the type is null and falls
            // through to "unknown".
            val nwInfo  = connMgr.activeNetworkInfo

            activeNetworkType = when(nwInfo?.type) {
                ConnectivityManager.TYPE_WIFI -> "NETWORK_TYPE_WIFI"
                ConnectivityManager.TYPE_MOBILE -> "NETWORK_TYPE_CELLULAR"
                else ->"unknown"
            }
        }

        return activeNetworkType
    }

    fun getCarrier(context: Context): String {
        return try{
            // A missing telephony service is turned into an exception, so the catch below returns
            // an empty string.
            val systemService: Any = context.getSystemService(Context.TELEPHONY_SERVICE)?:
            throw NullPointerException("null cannot be cast to non-null type android.telephony.TelephonyManager")

            val networkCarrier=(systemService as TelephonyManager).simOperatorName
            // Trims every character at or below the space code point from both ends, so "\tabc  "
            // becomes "abc"; an empty name gives an empty string.
            return if (!TextUtils.isEmpty(networkCarrier))networkCarrier.trim({it <= ' '}) else ""
        }catch (e:Exception){
            e.printStackTrace()
            return ""
        }
    }

    fun getDeviceName(): String {
        return Build.MODEL
    }

    fun getAppVersion(context: Context):String{
        return try {
            // Looks up this app's own package, and if that lookup fails a fixed error string is
            // returned.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "error_retrieving_version"
        }
    }

    fun getLocalId(): String {
        // A missing or empty stored id leads to a new random UUID, which is saved so that later
        // calls return that same value.
        var localId= PreferencesManager.getString(Mammoth.applicationContext!!.applicationContext,PreferenceConstants.LOCAL_ID)?:""
        if(TextUtils.isEmpty(localId)) {
            Log.i(TAG, "generating local id  " + localId)
            localId=UUID.randomUUID().toString()
            PreferencesManager.putString(Mammoth.applicationContext!!.applicationContext,PreferenceConstants.LOCAL_ID,localId)
        }
        Log.i(TAG, "local id  " + localId)
        return localId
    }

    fun hasPermission(context: Context, permission:String):Boolean{
        return ContextCompat.checkSelfPermission(context,permission)== PackageManager.PERMISSION_GRANTED

    }

    /**
     * Returns nothing. The ad ID lookup blocks, so it runs on a new thread, and a non-empty ID is
     * stored under GOOGLE_ADVERTISER_ID for later reads. A null context makes the call do nothing.
     */
    fun getAdId(context: Context?) {
        if(context==null){
            return
        }
        Thread(Runnable {
            try {
                val advertisingIdInfo=AdvertisingIdClient.getAdvertisingIdInfo(context)
                Log.i(TAG,"adv id")
                if(advertisingIdInfo!=null && !TextUtils.isEmpty(advertisingIdInfo.id)){
                    Log.i(TAG,"adv id"+advertisingIdInfo.id)

                    PreferencesManager.putString(context,PreferenceConstants.GOOGLE_ADVERTISER_ID,advertisingIdInfo.id)

                }
            }
            catch(e: IOException) {
                Log.i(TAG,"io_exception")

                e.printStackTrace()
            }
            catch (e: GooglePlayServicesNotAvailableException){
                Log.i(TAG,"play_services_not_installed")
                e.printStackTrace()
            }
            catch (e: GooglePlayServicesRepairableException){
                Log.i(TAG,"play_services_repairable_exception")
                e.printStackTrace()
            }
        }).start()
    }
}
