package com.evrerio.mammothsdk

import android.app.Application

import com.evrerio.mammothsdk.utility.ActivityLifecycleCallbacksTracker
import com.evrerio.mammothsdk.utility.AndroidUtils
import com.evrerio.mammothsdk.utility.MammothConstants
import com.evrerio.mammothsdk.utility.PreferencesManager

/**
 * Entry point for Mammoth
 */
object Mammoth {
    private const val TAG = "Mammoth"
    @JvmStatic
    var applicationContext: Application? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        // The application is stored before anything else because identify and
        // registerActivityLifecycleCallbacks depend on it being set.
        applicationContext = app
        AndroidUtils.getAdId(
            applicationContext
        )
    }

    @JvmStatic
    fun registerActivityLifecycleCallbacks() {
        // Does nothing if init has not been called, since the context is still null.
        applicationContext?.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksTracker())
    }

    /**
     * Fetches the SCIMO local ID associated with this device.
     * @return SCIMO local Id associated with the device in store by SCIMO
     */
    @JvmStatic
    val scimoLocalId: String
        get() = AndroidUtils.getLocalId()

    /**
     * Identifies a user by storing the given SCIMO local ID in the preferences.
     *
     * @param localId The SCIMO local ID
     */
    @JvmStatic
    fun identify(localId: String) {
        // Throws a NullPointerException if called before init.
        PreferencesManager.putString(
            applicationContext!!, MammothConstants.PreferenceConstants.LOCAL_ID,
            localId
        )
    }
}
