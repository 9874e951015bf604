/*
 * Detects returns from background by watching activity pauses and resumes. A pause starts a
 * five-second timer, and a resume cancels it. If the timer finishes first, the app is marked as in
 * background, and the next resume logs the API call point and clears the flag.
 */
package com.evrerio.mammothsdk.utility

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import java.util.ArrayList

class ActivityLifecycleCallbacksTracker : Application.ActivityLifecycleCallbacks {
    private val TAG: String = "Tracker"
    internal var uploadService:Intent?=null
    /**
     * Starts true so the very first resume counts as a return.
     */
    private var inbackground: Boolean = true
    /**
     * For example, pausing and resuming 3 s later cancels the timer and logs nothing, while
     * resuming after 6 s finds the flag set and logs. The ticks do nothing.
     */
    private var countDownTimer: CountDownTimer? = object : CountDownTimer(5000, 1000) {
        override fun onFinish() {
            inbackground = true
        }
        override fun onTick(l: Long) {
        }
    }
    private var appInForeground: Boolean = false

    override fun onActivityPaused(activity: Activity) {
        countDownTimer?.start()
    }

    override fun onActivityResumed(activity: Activity) {
        countDownTimer?.cancel()
        if (inbackground) {
            Log.i(TAG, "call api")
            inbackground = false
        }
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private var userEnteredTime: Long =  0
    internal var eventList: ArrayList<*>?=null
}
