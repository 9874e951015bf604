/*
 * Gives fragments shared helpers: a centered short toast, and Mammoth event logging on a normal or
 * accelerated path with optional tags. It also passes events through to Facebook and Adjust, and
 * resets the audio-service playback values held in PreferenceManager.
 */
package com.evrerio.yarnapp.base

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.facebook.appevents.AppEventsLogger
import com.evrerio.mammothsdk.events.Event
import com.evrerio.yarnapp.events.MammothEventsLogger
import com.evrerio.yarnapp.utils.AdjustSDKManager
import com.evrerio.yarnapp.utils.PreferenceManager

import java.util.ArrayList

abstract class BaseFragment : Fragment() {


    /**
     * A null context shows nothing.
     */
    fun showToast(ctx: Context?, msg: String) {
        ctx?.let {
            val toast: Toast = Toast.makeText(it, msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    fun logEvent(eventName: String, tags: ArrayList<String>?) {
        val event = Event()
        event.name = eventName
        // Null or empty tags leave event.tags at whatever Event sets by default.
        if (tags != null && tags.size > 0) {
            event.tags = tags
        }
        MammothEventsLogger.getInstance().logEvent(event)
    }

    /**
     * Builds the event the same way as logEvent but sends it through logAcceleratedEvent.
     */
    fun acceleratelogEvent(eventName: String, tags: ArrayList<String>?) {
        val event = Event()
        event.name = eventName
        if (tags != null && tags.size > 0) {
            event.tags = tags
        }
        MammothEventsLogger.getInstance().logAcceleratedEvent(event)
    }

    fun logFacebookEvent(logger: AppEventsLogger?, event: String) {
        logger?.logEvent(event)
    }

    fun sendAdjustEvent(event: String) {
        AdjustSDKManager.sendAdjustEvent(event)
    }

    fun resetValuesInPreferences() {
        Log.d("robin", "resetValues called")
        // `context!!` throws if the fragment is not attached. The block sets the episode id and
        // progress to zero and marks the audio as not paused.
        PreferenceManager(context!!).run {
            setCurrentEpisodeIdForAudioService(0)
            setCurrentProgressForAudioService(0)
            setIsAudioPausedInAudioService(false)
        }
    }
}
