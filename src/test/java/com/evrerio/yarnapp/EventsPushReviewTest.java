/*
 * Drives the app under Robolectric from its launcher intent, a deep link or a push message, and
 * checks what comes out of it. The outputs are the events the tracking endpoint received, the
 * notification a Firebase message posts, the review dialogs, and the feedback text the webhook
 * received. Server-side results are read through ask, which parses the JSON a URL returns.
 * eventsWithRetry and the review loop poll up to 100 times with a settle of 100 between tries, so
 * a result that arrives late still passes. The review tests set the show_review_dialog counter
 * before opening a story link.
 */
package com.evrerio.yarnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.evrerio.yarnapp.events.MammothEventsLogger;
import com.evrerio.yarnapp.firebase.MyFirebaseMessagingService;
import com.evrerio.yarnapp.ui.HostActivity;
import com.evrerio.yarnapp.utils.PermanentPreferences;
import com.evrerio.yarnapp.utils.Review2SlackIntentService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Events, push and review, each followed from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsPushReviewTest {

    // --- events -----------------------------------------------------------------------------------------------

    @Test
    public void bufferedEventsReachTheServerWithTheStandardHeadersWhenTheActivityStops() throws Exception {
        ActivityController<HostActivity> app = YarnHost.start(YarnHost.launcherIntent(), 4000);
        // the first run's identity call logs "Application Installed"; leaving the app flushes the buffer
        app.pause().stop();
        List<JsonObject> events = eventsWithRetry("Application Installed");
        // The headers are read from the first event returned, which need not be the named one, so
        // every event the server holds is expected to carry the same headers.
        JsonObject headers = events.get(0).getAsJsonObject("headers");
        assertEquals("Yarn", headers.get("scimo-app-id").getAsString());
        assertEquals("yarnclient", headers.get("service-id").getAsString());
        assertEquals("android", headers.get("device-type").getAsString());
        // This is the ANDROID_ID that DeviceSettings writes before the application is created, so
        // the header has to come from the device setting.
        assertEquals("3f2a9c71e0b4d856", headers.get("android-id").getAsString());
        assertEquals("2", headers.get("api-version").getAsString());
        // The test does not fix the install-id's value, so it only checks that the value is not
        // empty.
        assertFalse(headers.get("install-id").getAsString().isEmpty());
    }

    @Test
    public void theEleventhBufferedEventSendsTenAndKeepsOneUntilTheActivityStops() throws Exception {
        ActivityController<HostActivity> app = YarnHost.start(YarnHost.launcherIntent(), 4000);
        // Three explicit sends come first, so events logged during the start don't count toward
        // the eleven logged below.
        for (int i = 0; i < 3; i++) {
            MammothEventsLogger.getInstance().sendMammothEvents();
        }
        // The nanoTime prefix keeps these names apart from events other tests sent, because
        // events() returns everything the server got.
        String prefix = "rule." + System.nanoTime() + ".";
        for (int i = 0; i < 11; i++) {
            MammothEventsLogger.getInstance().logEvent(prefix + i);
        }
        // Once the event named prefix9 is on the server, exactly ten prefixed events (0 to 9) must
        // be there: the tenth logEvent sent a batch of ten.
        assertEquals(10, eventsWithRetry(prefix + "9").stream().filter(e -> name(e).startsWith(prefix)).count());
        // The eleventh event is still buffered, so the server must not have it yet.
        assertTrue(names().stream().noneMatch((prefix + "10")::equals));
        app.pause().stop();
        // Stopping the activity sends the one kept event, and eventsWithRetry throws if it never
        // arrives.
        eventsWithRetry(prefix + "10");
    }

    // --- push -------------------------------------------------------------------------------------------------

    @Test
    public void aPushMessagePostsANotificationThatOpensTheApp() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A data map with a story key plus a notification body; no "_ab" key, unlike the next
        // test.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("story", "101"),
                new RemoteMessage.Notification("A new episode is out")));

        NotificationManager notifications = application.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Exactly one notification must be posted, so a duplicate post would fail here.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("A new episode is out", shadowOf(notification).getContentText().toString());
        // The channel named by the notification must exist on the manager, or it would not be
        // shown on API 26 and later.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));

        // The saved intent is the one a tap on the notification would send, and it must target
        // HostActivity and land on the splash screen.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HostActivity.class.getName(), opened.getComponent().getClassName());
        HostActivity activity = YarnHost.open(opened, 0);
        assertEquals(R.id.splashFragment, YarnHost.navController(activity).getCurrentDestination().getId());
    }

    @Test
    public void aBrazeMessageIsLeftToBraze() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // With the "_ab" key the service is expected to post nothing of its own.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("_ab", "true"),
                new RemoteMessage.Notification("from Braze")));
        NotificationManager notifications = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    // --- review -----------------------------------------------------------------------------------------------

    @Test
    public void aLowRatingSendsTheFeedbackTextToTheWebhook() throws Exception {
        // two episodes completed before: the chat asks for a rating
        PermanentPreferences.setValueForKey("show_review_dialog", 2);
        // The story link opens the chat, which is expected to show the rating dialog when the
        // counter is 2; showing it raises the counter to 3, as checked below.
        YarnHost.open(YarnHost.launcherIntent().setData(Uri.parse("yarn://story/101")), 5000);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertNotNull(rating.findViewById(R.id.ratingbar));
        assertEquals(3, PermanentPreferences.getIntegerValueForKey("show_review_dialog"));

        // Two of five stars counts as a low rating: the feedback box appears instead of the store
        // offer.
        tapStars(rating.findViewById(R.id.ratingbar), 2);
        assertEquals(View.VISIBLE, rating.findViewById(R.id.container_feedback).getVisibility());
        String text = "The ending came too fast " + System.nanoTime();
        ((EditText) rating.findViewById(R.id.edt_feedback)).setText(text);
        rating.findViewById(R.id.tv_send).performClick();
        // Sending the feedback swaps the dialog to its thanks panel.
        assertEquals(View.VISIBLE, rating.findViewById(R.id.container_thanks).getVisibility());

        // the system runs the service the dialog started
        Intent started = startedService(Review2SlackIntentService.class);
        // Robolectric records started services without running them, so the service is built with
        // the recorded intent and given one start command with start id 1.
        Robolectric.buildService(Review2SlackIntentService.class, started).create().startCommand(0, 1);
        // An IntentService handles its intent on a worker thread, so the webhook post can land
        // later; this loop polls for it up to 100 times.
        for (int i = 0; i < 100 && !reviewTexts().contains(text); i++) {
            YarnHost.settle(100);
        }
        assertTrue(reviewTexts().contains(text));
    }

    @Test
    public void aHighRatingOffersTheStoreReviewInstead() throws Exception {
        PermanentPreferences.setValueForKey("show_review_dialog", 2);
        HostActivity activity = YarnHost.open(YarnHost.launcherIntent().setData(Uri.parse("yarn://story/101")), 5000);
        Dialog rating = ShadowDialog.getLatestDialog();
        // Five stars closes the rating dialog and opens a second dialog offering the store review.
        tapStars(rating.findViewById(R.id.ratingbar), 5);
        assertFalse(rating.isShowing());
        Dialog review = ShadowDialog.getLatestDialog();
        review.findViewById(R.id.tv_review).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The market link names the app's package; clicking the review button also closes its
        // dialog.
        assertEquals(Uri.parse("market://details?id=com.evrerio.yarnapp"), store.getData());
        assertFalse(review.isShowing());
    }

    // --- helpers ----------------------------------------------------------------------------------------------

    private static Intent startedService(Class<?> service) {
        Application application = ApplicationProvider.getApplicationContext();
        // Takes intents off the started-service queue until the wanted class appears; intents for
        // other services are consumed along the way, and it throws if the queue runs out.
        for (Intent started; (started = shadowOf(application).getNextStartedService()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(service.getName())) {
                return started;
            }
        }
        throw new AssertionError("not started: " + service.getName());
    }

    /** A user's tap on the n-th star. */
    private static void tapStars(View bar, int stars) {
        // The x position is the centre of the n-th fifth of the bar: for 2 stars on a 500 px bar,
        // x = 500 × 1.5 / 5 = 150.
        float x = bar.getWidth() * (stars - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        // Runs the main looper so the rating listener and any dialog changes happen before the
        // caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(JsonObject event) {
        return event.get("name").getAsString();
    }

    private static List<String> names() throws Exception {
        // Used in the eleventh-event check and in the failure message of eventsWithRetry.
        List<String> names = new ArrayList<>();
        for (JsonObject event : events()) {
            names.add(name(event));
        }
        return names;
    }

    /** The events the server got under the app's Scimo-Local-Id, once the named one is among them. */
    private static List<JsonObject> eventsWithRetry(String name) throws Exception {
        // Up to 100 polls with settle(100) between them, and the whole current list is returned as
        // soon as the name appears.
        for (int i = 0; i < 100; i++) {
            List<JsonObject> events = events();
            if (events.stream().anyMatch(e -> name(e).equals(name))) {
                return events;
            }
            YarnHost.settle(100);
        }
        throw new AssertionError("no event " + name + " reached the server: " + names());
    }

    private static List<JsonObject> events() throws Exception {
        List<JsonObject> events = new ArrayList<>();
        // The server replies with an "events" array, and each element is taken as an object
        // holding at least a name and headers.
        for (JsonElement event : ask("https://event.scimo.io/track").getAsJsonArray("events")) {
            events.add(event.getAsJsonObject());
        }
        return events;
    }

    private static List<String> reviewTexts() throws Exception {
        List<String> texts = new ArrayList<>();
        // The webhook side replies with a "texts" array of plain strings, one per post received.
        for (JsonElement text : ask("https://hooks.slack.com/services/reviews").getAsJsonArray("texts")) {
            texts.add(text.getAsString());
        }
        return texts;
    }

    /** Asks the content server what it got. */
    private static JsonObject ask(String url) throws Exception {
        return JsonParser.parseString(YarnHost.ask(url)).getAsJsonObject();
    }
}
