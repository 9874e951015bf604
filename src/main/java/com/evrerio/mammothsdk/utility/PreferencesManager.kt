/*
 * Wraps one private SharedPreferences file so callers can read and write typed values by key. It
 * also keeps two fixed entries: a first-run flag and an IdentityEntity stored as Gson JSON. Every
 * call reopens the file through getPreferences. The fixed-entry methods take their context from
 * Mammoth.applicationContext, which must be non-null first or `!!` throws.
 */
package com.evrerio.mammothsdk.utility

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.google.gson.Gson
import com.evrerio.mammothsdk.Mammoth
import com.evrerio.mammothsdk.models.IdentityEntity

object PreferencesManager {
    private fun getPreferences(context: Context): SharedPreferences = context.getSharedPreferences(MammothConstants.PreferenceConstants.PREFERENCES_FILE, Context.MODE_PRIVATE)

    /**
     * A missing key reads as false, so an absent key and a stored false look the same; getFloat,
     * getInt and getString fall back to 0, 0 and null the same way.
     */
    fun getBoolean(context: Context, key: String): Boolean = getPreferences(context).getBoolean(key, false)

    /**
     * Defaults to true, so this reports a first run until setFirstRun has stored false.
     */
    fun getFirstRun(): Boolean = getPreferences(Mammoth.applicationContext!!.applicationContext).getBoolean(MammothConstants.PreferenceConstants.NEW_APP_INSTALL, true)

    fun getFloat(context: Context, key: String): Float = getPreferences(context).getFloat(key, 0F)
    /**
     * Returns the stored identity decoded from JSON, or null when nothing is stored.
     */
    fun getIdentityResponse(): IdentityEntity? {
        var identityEntity: IdentityEntity? = null

        var jsonString: String? = getPreferences(Mammoth.applicationContext!!.applicationContext).getString(MammothConstants.PreferenceConstants.IDENTITY_RESPONSE, null)

        // TextUtils.isEmpty treats a missing key (null) and an empty string alike, so both return
        // null without calling Gson.
        if(!TextUtils.isEmpty(jsonString))
            identityEntity = Gson().fromJson(jsonString, IdentityEntity::class.java)


        return identityEntity


    }

    fun getInt(context: Context, key: String): Int = getPreferences(context).getInt(key, 0)

    fun getString(context: Context, key: String): String? = getPreferences(context).getString(key, null)

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following get already sees the new value.
     */
    fun putBoolean(context: Context, key: String, value: Boolean) {
        getPreferences(context).edit().putBoolean(key, value).apply()
    }

    fun putFloat(context: Context, key: String, value: Float) {
        getPreferences(context).edit().putFloat(key, value).apply()
    }

    fun putInt(context: Context, key: String, value: Int) {
        getPreferences(context).edit().putInt(key, value).apply()
    }

    fun putString(context: Context, key: String, value: String) {
        getPreferences(context).edit().putString(key, value).apply()
    }


    fun setFirstRun() {
        getPreferences(Mammoth.applicationContext!!.applicationContext).edit().putBoolean(MammothConstants.PreferenceConstants.NEW_APP_INSTALL, false).apply()
    }

    fun setIdentityResponse(identityEntity: IdentityEntity) {
        // Writes JSON under the same key that getIdentityResponse reads and decodes.
        getPreferences(Mammoth.applicationContext!!.applicationContext).edit().putString(MammothConstants.PreferenceConstants.IDENTITY_RESPONSE, Gson().toJson(identityEntity)).apply()
    }
}
