/*
 * Reads and writes single values in the private SharedPreferences file "yarn_permanent" through
 * static helpers, and can clear that file. Some helpers take a caller's Context while others use
 * YarnApplication.getContext(), but all of them reach the same file. A key written by one helper
 * is therefore visible to the others.
 */
package com.evrerio.yarnapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrerio.yarnapp.base.YarnApplication;

public class PermanentPreferences {
    private static final String SHARED_PREFERENCES_NAME = "yarn_permanent";

    public static void setValueForKey(String key,String value){
        SharedPreferences sharedPreferences = YarnApplication.getContext().getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,value);
        // commit writes synchronously, unlike the apply used by the int and boolean setters, and
        // its boolean result is ignored.
        editor.commit();
    }

    public static void setValueForKey(Context context,String key,boolean value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }

    public static void setValueForKey(String key,int value){
        SharedPreferences sharedPreferences = YarnApplication.getContext().getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key,value);
        editor.apply();
    }

    public static String getValueForKey(String key){
        SharedPreferences sharedPreferences = YarnApplication.getContext().getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // Returns null when the key is missing.
        return sharedPreferences.getString(key,null);
    }

    public static int getIntegerValueForKey(String key){
        SharedPreferences sharedPreferences = YarnApplication.getContext().getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // A missing key reads as 0, the same as a stored 0. A key stored as another type makes
        // getInt throw ClassCastException.
        return sharedPreferences.getInt(key,0);
    }

    public static boolean getBooleanValueForKey(Context context,String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // A missing key reads as false, which cannot be told apart from a stored false.
        return sharedPreferences.getBoolean(key,false);
    }

    public static void clearPreferences(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes every key in this file, not just those set by one helper, and commits
        // synchronously.
        editor.clear();
        editor.commit();
    }
}
