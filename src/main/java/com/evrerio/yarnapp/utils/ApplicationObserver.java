/*
 * Measures how long the app stays in the foreground. ON_START records a start time and hands it to
 * PreferenceManager along with a running flag. ON_STOP turns the elapsed time into whole seconds
 * and logs it as a "session.timeSpent" event through MammothEventsLogger.
 */
package com.evrerio.yarnapp.utils;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evrerio.mammothsdk.events.Event;
import com.evrerio.yarnapp.events.MammothEventsLogger;

public class ApplicationObserver implements LifecycleObserver {

  private static final String TAG = "ApplicationObserver";
  private Context context;
  private long timeMillisStart = 0;
  private int sessionSeconds = 0;

  public ApplicationObserver(Context context) {
    this.context = context;
  }

  private void acceleratelogEvent(String name, int value){
    Event event = new Event();
    event.setName(name);
    event.setValue(value);
    event.setTime(System.currentTimeMillis());
    MammothEventsLogger.getInstance().logAcceleratedEvent(event);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onAppBackgrounded() {
    Log.d(TAG, "onAppBackgrounded called");
    // Relies on ON_START having set timeMillisStart. The long difference is cast to int before the
    // division, so 61,500 ms becomes 61 s, with the remainder dropped.
    sessionSeconds = (int) (System.currentTimeMillis() - timeMillisStart)/1000;
    Log.d(TAG, "time_spent called time: " + sessionSeconds);
    acceleratelogEvent("session.timeSpent", sessionSeconds);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onAppForegrounded() {
    timeMillisStart = System.currentTimeMillis();
    PreferenceManager prefs = new PreferenceManager(context);
    prefs.setApplicationStartTime(timeMillisStart);
    prefs.setApplicationRunning(true);
  }
}
