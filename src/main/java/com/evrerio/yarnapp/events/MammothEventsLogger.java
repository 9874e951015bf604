/*
 * Buffers analytics events in a process-wide list and uploads them in batches of at most ten
 * through WorkManager. logEvent sends a batch once the list holds more than ten events, and
 * logAcceleratedEvent sends one right away. Each send serializes the oldest events to JSON and
 * passes them to EventUploadWorker under the key "Earray". It then removes those events, and
 * queues the work on one unique "event_upload" chain with APPEND, so batches run in order.
 */
package com.evrerio.yarnapp.events;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.evrerio.mammothsdk.events.Event;
import com.evrerio.mammothsdk.events.EventUploadWorker;

import java.util.ArrayList;

public class MammothEventsLogger {

   private static MammothEventsLogger mammothEventsLogger;
   /**
    * Static and created on the first log call, so every caller in the process shares the pending
    * events.
    */
   private static ArrayList<Event> mEventList;

   private final int EVENT_LIST_SIZE_THRESHOLD = 10;

   private MammothEventsLogger() {

   }

   public static MammothEventsLogger getInstance() {

      if (mammothEventsLogger == null) {

         mammothEventsLogger = new MammothEventsLogger();
      }

      return mammothEventsLogger;

   }

   public void logAcceleratedEvent(Event event) {
      if (mEventList == null) {
         mEventList = new ArrayList<>();
      }

      mEventList.add(event);

      sendMammothEvents();
   }

   public void logEvent(String eventName) {

      Event event = new Event();

      event.setName(eventName);

      if (mEventList == null) {
         mEventList = new ArrayList<>();
      }

      mEventList.add(event);

      // The check is strictly greater than ten, so the eleventh buffered event triggers a send.
      if (mEventList.size() > EVENT_LIST_SIZE_THRESHOLD) {
         sendMammothEvents();
      }

   }

   public void logEvent(Event event) {

      if (mEventList == null) {
         mEventList = new ArrayList<>();
      }

      mEventList.add(event);

      if (mEventList.size() > EVENT_LIST_SIZE_THRESHOLD) {
         sendMammothEvents();
      }

   }

   public void sendMammothEvents() {

      if (mEventList != null && mEventList.size() > 0) {

         String[] evArray;

         if (mEventList.size() > EVENT_LIST_SIZE_THRESHOLD) {

            // Each call sends only the oldest ten. With 25 queued, one call sends events 0 to 9
            // and leaves 15.
            evArray = new String[mEventList.subList(0, 10).size()];

         } else {

            evArray = new String[mEventList.size()];
         }

         int i = 0;

         for (Event event : mEventList.subList(0, evArray.length)) {

            evArray[i] = Event.Companion.serializeToJson(event);
            i++;
         }

         Data myData = new Data.Builder().putStringArray("Earray", evArray).build();


         //WorkManager to send events asynchronously.
         OneTimeWorkRequest myWorkRequest =
            new OneTimeWorkRequest.Builder(EventUploadWorker.class).setInputData(myData).addTag("event_upload").build();

         WorkManager.getInstance().enqueueUniqueWork("event_upload", ExistingWorkPolicy.APPEND, myWorkRequest);


         // Removes the same leading entries that were just serialized, leaving any remainder for a
         // later send.
         if (mEventList.size() > EVENT_LIST_SIZE_THRESHOLD) {
            mEventList.subList(0, 10).clear();
         } else {
            mEventList.clear();
         }

      }

   }
}
