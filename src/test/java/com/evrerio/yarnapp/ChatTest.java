package com.evrerio.yarnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evrerio.mammothsdk.Mammoth;
import com.evrerio.yarnapp.ui.HostActivity;
import com.evrerio.yarnapp.utils.PermanentPreferences;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The qualifiers fix a 360x640 dp screen at xhdpi, which is 2x density or 720x1280 px; that is why
 * the hand layouts below use 720 px widths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest {

    /** A device online reports its network as validated, which WorkManager's network constraint asks for. */
    private static void validatedNetwork() {
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to whatever network the shadow reports as active, so they
        // apply to the connection the app queries by default.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private static HostActivity openStory(int storyId) throws Exception {
        // Numeric ids reuse the string path, so "101" and "102/203" follow one launch route.
        return openStory(String.valueOf(storyId));
    }

    /** Opens a yarn://story/ link: the story id, and the episode id after a slash as the catalog passes it. */
    private static HostActivity openStory(String path) throws Exception {
        // The network is marked validated before the intent is sent, so the launch already sees
        // it.
        validatedNetwork();
        Intent intent = YarnHost.launcherIntent();
        intent.setData(Uri.parse("yarn://story/" + path));
        // 6000 is handed to YarnHost.open here as in the other launches; the activity comes back
        // only after that call returns.
        HostActivity activity = YarnHost.open(intent, 6000);
        // Fails at once if the link routed anywhere but the chat, for example to a paywall, so
        // each test using openStory starts on the chat screen.
        assertEquals(R.id.chatFragment, YarnHost.navController(activity).getCurrentDestination().getId());
        return activity;
    }

    /** A finger down on the chat list, past the 300 ms debounce, then the typing dots' time. */
    private static void tap(HostActivity activity) throws Exception {
        // Idling 400 ms first puts the touch 100 ms past the 300 ms debounce, counted from the
        // open or the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Both events take their times from the shadow clock, which moves only while the looper is
        // idled.
        long now = SystemClock.uptimeMillis();
        touch(activity, now);
        // 3500 ms lets the typing indicator run out and its message take its place; settle(300)
        // then runs what the reveal queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        YarnHost.settle(300);
    }

    private static void touch(HostActivity activity, long now) {
        View list = activity.findViewById(R.id.ex_avrload);
        // Down and up share the point (100, 900) in the list's own coordinates and are 50 ms
        // apart, so they read as a short tap rather than a drag or long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 900, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is INVISIBLE or GONE prunes its whole subtree, so text inside hidden rows
        // never counts as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty TextViews are skipped so blank placeholders add no "" entries. The walk is
        // depth-first with a parent before its children, so the list follows layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Only rows the RecyclerView has attached as children are read, so the result is what the list
     * currently lays out, not the whole adapter.
     */
    private static List<String> chat(HostActivity activity) {
        return texts(activity.findViewById(R.id.ex_avrload));
    }

    private static int serverBalance() throws Exception {
        // The greedy leading .* keeps the last "balance" field on a line; for {"balance":120} it
        // yields "120", and negatives are kept. If nothing matches, the body is left unchanged and
        // parseInt throws.
        return Integer.parseInt(YarnHost.ask("http://api.storefront.example/balance").replaceAll(".*\"balance\":(-?\\d+).*", "$1"));
    }

    private static void tapUntilChoice(HostActivity activity) throws Exception {
        // At most six taps, stopping as soon as the sheet shows; the assert below then fails a
        // story that never offers a choice.
        for (int i = 0; i < 6 && activity.findViewById(R.id.bottomsheet_message_selection).getVisibility() != View.VISIBLE; i++) {
            tap(activity);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomsheet_message_selection).getVisibility());
    }

    private static void choose(HostActivity activity, int option) {
        RecyclerView options = activity.findViewById(R.id.msg_rv);
        // Robolectric does not lay out this list by itself. Measuring with unspecified specs and
        // laying out at 720x600 px creates the view holders, so the lookup below does not return
        // null.
        options.measure(0, 0);
        options.layout(0, 0, 720, 600);
        // option is a zero-based adapter position, so 1 picks the second row.
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        // Runs the work the click posted, so the caller sees the choice already applied.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLinkOpensTheStoryAndEachTapRevealsTheNextMessageAfterTheTypingDots() throws Exception {
        HostActivity activity = openStory(101);
        assertEquals("The Last Text", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
        assertEquals("Episode 1 of 2", ((TextView) activity.findViewById(R.id.header_progress)).getText().toString());
        // Before any tap only the time stamp row is shown.
        assertEquals(List.of("Friday, 11:42 PM"), chat(activity));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        long now = SystemClock.uptimeMillis();
        touch(activity, now);
        // The tap is written out here with an extra idle() that runs whatever is due at once,
        // before the typing-dot wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        YarnHost.settle(300);
        assertTrue(chat(activity).toString(), chat(activity).contains("Where are you? You said 10."));
        // One tap reveals exactly one message; the next line stays hidden until the second tap.
        assertTrue(!chat(activity).contains("Still at the office. Power's out."));
        tap(activity);
        assertTrue(chat(activity).toString(), chat(activity).contains("Still at the office. Power's out."));
    }

    @Test
    public void aChatStoryLeftAfterSomeTapsResumesAtTheMessageLastRead() throws Exception {
        validatedNetwork();
        Intent intent = YarnHost.launcherIntent();
        intent.setData(Uri.parse("yarn://story/101"));
        // start returns the controller rather than the activity, so the test can pause and stop it
        // like leaving the app.
        ActivityController<HostActivity> left = YarnHost.start(intent, 6000);
        for (int i = 0; i < 3; i++) {
            tap(left.get());
        }
        // leaving the app sends the events it buffered, the messages read among them
        left.pause().stop();
        String tracked = "";
        // Polls up to 50 times, 100 ms apart, until the log mentions the fourth message. Nothing
        // asserts afterwards; the loop only bounds the wait before reopening.
        for (int i = 0; i < 50 && !tracked.contains("messageID:4"); i++) {
            YarnHost.settle(100);
            tracked = YarnHost.ask("http://event.scimo.io/track");
        }

        HostActivity reopened = openStory(101);
        assertTrue(chat(reopened).toString(), chat(reopened).containsAll(List.of("Still at the office. Power's out.", "The whole street is dark here too.")));
        // The reopened chat shows the messages read so far and nothing beyond them.
        assertTrue(!chat(reopened).contains("Look what I found on my desk."));
        tap(reopened);
        assertTrue(chat(reopened).toString(), chat(reopened).contains("Look what I found on my desk."));

        // the episode list's bar shows the part read, not all of it
        reopened.findViewById(R.id.iv_episode_list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        YarnHost.settle(2000);
        ProgressBar bar = ((RecyclerView) reopened.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.animate_progress_bar);
        // Progress must be strictly between 0 and 100: some of the episode read, not none and not
        // all.
        assertTrue(String.valueOf(bar.getProgress()), bar.getProgress() > 0 && bar.getProgress() < 100);
    }

    @Test
    public void aPricedChoiceSpendsGemsLocallyAndOnTheServerAndItsBranchContinues() throws Exception {
        HostActivity activity = openStory(102);
        // Read before the choice, since the asserts below check only the change.
        int before = serverBalance();
        tapUntilChoice(activity);
        // The sheet's texts are the two options plus the second option's price label, "25".
        assertEquals(List.of("Open the door.", "Look through the peephole first.", "25"),
                texts(activity.findViewById(R.id.msg_rv)));

        // Position 1 is the option carrying the 25-gem price.
        choose(activity, 1);
        YarnHost.settle(3000);
        assertEquals(View.GONE, activity.findViewById(R.id.bottomsheet_message_selection).getVisibility());
        assertTrue(chat(activity).contains("Look through the peephole first."));
        assertEquals(before - 25, serverBalance());
        // The server and the stored balance must drop by the same 25.
        assertEquals(before - 25, YarnHost.storedGems());

        tap(activity);
        assertTrue(chat(activity).toString(), chat(activity).contains("You see no one in the hall. The voice keeps talking."));
    }

    /** The chat header's episode list button, and the list's time to load. */
    private static void openEpisodeList(HostActivity activity) throws Exception {
        activity.findViewById(R.id.iv_episode_list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        YarnHost.settle(2000);
    }

    @Test
    public void theEpisodeListOpensTheTappedEpisode() throws Exception {
        // Set before the launch, so the second episode opens in the chat; the locked-episode test
        // shows a free user gets a paywall instead.
        PermanentPreferences.setValueForKey(ApplicationProvider.getApplicationContext(), "is_subscribed", true);
        HostActivity activity = openStory(101);
        openEpisodeList(activity);
        assertEquals(R.id.listEpisodeFragment, YarnHost.navController(activity).getCurrentDestination().getId());

        RecyclerView episodes = activity.findViewById(R.id.recyclerView);
        // Position 1 is the second episode in the list.
        episodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        YarnHost.settle(4000);
        assertEquals(R.id.chatFragment, YarnHost.navController(activity).getCurrentDestination().getId());
        tap(activity);
        assertTrue(chat(activity).toString(), chat(activity).contains("I left you a voicemail. Watch it."));
    }

    @Test
    public void aChatOpenedOfflineLoadsWhenRetriedOnline() throws Exception {
        PermanentPreferences.setValueForKey(ApplicationProvider.getApplicationContext(), "is_subscribed", true);
        HostActivity activity = openStory(101);
        openEpisodeList(activity);
        NetworkInfo[] networks = activity.getSystemService(ConnectivityManager.class).getAllNetworkInfo();
        for (NetworkInfo network : networks) {
            // Only the older NetworkInfo status is flipped; the capabilities set in
            // validatedNetwork stay in place. The assert below shows the screen still lands on the
            // chat.
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        YarnHost.settle(4000);
        assertEquals(R.id.chatFragment, YarnHost.navController(activity).getCurrentDestination().getId());

        for (NetworkInfo network : networks) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        }
        // The retry button is found by its localized label anywhere in the window and clicked once
        // connectivity is restored.
        YarnHost.findText(activity.getWindow().getDecorView(), activity.getString(R.string.yarn_common_retry)).performClick();
        YarnHost.settle(4000);
        tap(activity);
        assertTrue(chat(activity).toString(), chat(activity).contains("I left you a voicemail. Watch it."));
    }

    /** The footer's recommendation rows once the episode's last message is followed by the ending tap. */
    private static RecyclerView recommendationsAtTheEnd(HostActivity activity, int messages) throws Exception {
        // The <= runs messages + 1 taps, one for each message and one for the ending; 3 gives 4
        // taps.
        for (int i = 0; i <= messages; i++) {
            tap(activity);
        }
        RecyclerView rows = activity.findViewById(R.id.recyclerview_recommendations);
        // Exactly 720 px wide and at most 4000 px tall, so every recommendation row can be laid
        // out and its view holder found.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, rows.getMeasuredHeight());
        return rows;
    }

    @Test
    public void remindMeOnAnUpcomingEpisodeSetsTheAlarmWhoseNotificationOpensTheApp() throws Exception {
        HostActivity activity = openStory(104);
        RecyclerView rows = recommendationsAtTheEnd(activity, 3);
        TextView remind = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_continue);
        assertEquals("Remind me", remind.getText().toString());
        remind.performClick();

        Context context = ApplicationProvider.getApplicationContext();
        // The expected trigger time is built in the system zone, so it matches an alarm whose time
        // was computed in local time.
        long release = LocalDateTime.of(2099, 2, 1, 10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms()
                .stream().filter(scheduled -> scheduled.getTriggerAtMs() == release).findFirst().get();
        // Sends the alarm's PendingIntent the way the alarm manager would when it fires.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // a timer alarm's notification names no story: the splash routes as on a launch
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification's saved content intent is launched as a fresh activity.
        HostActivity opened = YarnHost.open(shadowOf(notification.contentIntent).getSavedIntent(), 6000);
        assertEquals(R.id.iosPaywallFragment, YarnHost.destination(opened));
    }

    @Test
    public void theEpisodeEndIsReportedAndItsContinueOpensTheNextEpisode() throws Exception {
        PermanentPreferences.setValueForKey(ApplicationProvider.getApplicationContext(), "is_subscribed", true);
        HostActivity activity = openStory(101);
        RecyclerView rows = recommendationsAtTheEnd(activity, 6);
        String tracked = "";
        // Same polling as the resume test, but this one asserts that the completion event arrived.
        for (int i = 0; i < 50 && !tracked.contains("\"episode.completed\""); i++) {
            YarnHost.settle(100);
            tracked = YarnHost.ask("http://event.scimo.io/track");
        }
        assertTrue(tracked, tracked.contains("\"episode.completed\""));

        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("The Last Text", ((TextView) first.findViewById(R.id.tv_episode_title)).getText().toString());
        first.findViewById(R.id.tv_continue).performClick();
        YarnHost.settle(4000);
        // The chat entry's episode_id argument is the next episode, 202, not the one just
        // finished.
        assertEquals(202, YarnHost.navController(activity).getBackStackEntry(R.id.chatFragment).getArguments().getInt("episode_id"));
        tap(activity);
        assertTrue(chat(activity).toString(), chat(activity).contains("I left you a voicemail. Watch it."));
    }

    @Test
    public void aTapReportsTheNewMessageAtItsPositionBeforeTheFooter() throws Exception {
        HostActivity activity = openStory(101);
        RecyclerView rv = activity.findViewById(R.id.ex_avrload);
        List<Integer> inserted = new ArrayList<>();
        // Registered after the open, so only inserts caused by the tap below are recorded.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        tap(activity);
        // Exactly one range is inserted, at itemCount - 2: with 5 items after the tap the message
        // goes in at 3, leaving only the footer at 4 after it.
        assertEquals(List.of(rv.getAdapter().getItemCount() - 2), inserted);
    }

    /** Spends the user's server balance down to what is left, as purchases elsewhere would. */
    private static void spendOnTheServer(int spend) throws Exception {
        // Posts a purchase at the given price, as the user, straight to the server, bypassing the
        // app.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://api.storefront.example/purchase/virtualproduct").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The SDK's local id is sent in this header so the purchase applies to this user.
        connection.setRequestProperty("Scimo-Local-Id", Mammoth.getScimoLocalId());
        connection.getOutputStream().write(("{\"price\":" + spend + "}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void aChoicePricedAboveTheBalanceOpensTheGemWallAndSpendsNothing() throws Exception {
        openStory(102);
        // Spending the balance minus 10 leaves exactly 10, below the 25-gem option chosen next.
        spendOnTheServer(serverBalance() - 10);
        // Opened again so the chat loads after the server-side spend.
        HostActivity activity = openStory(102);
        tapUntilChoice(activity);
        choose(activity, 1);
        YarnHost.settle(2000);
        assertEquals(R.id.subscriptionGemAllowancePaywallFragment, YarnHost.navController(activity).getCurrentDestination().getId());
        assertEquals(10, serverBalance());
        // Neither balance moves: the gem wall opens instead of a charge.
        assertEquals(10, YarnHost.storedGems());
    }

    @Test
    public void aChooseYourOwnAdventureEpisodeLeftAfterAChoiceResumesOnTheChosenPath() throws Exception {
        HostActivity activity = openStory(102);
        tapUntilChoice(activity);
        // Position 0 is the first option, "Open the door."
        choose(activity, 0);
        tap(activity);
        activity.onBackPressed();
        YarnHost.settle(2000);

        // The path adds episode 203 after the story id, as the catalog passes it.
        HostActivity reopened = openStory("102/203");
        assertTrue(chat(reopened).toString(), chat(reopened).containsAll(List.of("Open the door.", "Thank you. Lock it, quickly.")));
        // Only the chosen branch is restored; the other option never appears.
        assertTrue(!chat(reopened).contains("Look through the peephole first."));
    }

    @Test
    public void rewindAtTheEndOfAChooseYourOwnAdventureEpisodeSpendsItsPriceAndShowsTheLastChoiceAgain() throws Exception {
        HostActivity activity = openStory(102);
        tapUntilChoice(activity);
        choose(activity, 0);
        // Up to four taps, stopping once the start-over view shows at the episode's end.
        for (int i = 0; i < 4 && activity.findViewById(R.id.tv_start_over).getVisibility() != View.VISIBLE; i++) {
            tap(activity);
        }
        // The rewind price shown at the end is 50.
        assertEquals("50", ((TextView) activity.findViewById(R.id.ex_avrload_agreeable_receipt)).getText().toString());
        int before = serverBalance();
        activity.findViewById(R.id.container_rewind).performClick();
        YarnHost.settle(4000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomsheet_message_selection).getVisibility());
        assertEquals(List.of("Open the door.", "Look through the peephole first.", "25"), texts(activity.findViewById(R.id.msg_rv)));
        // Rewinding removes the earlier choice from the chat, and the same options return in the
        // sheet.
        assertTrue(!chat(activity).contains("Open the door."));
        // The rewind charges exactly its shown price.
        assertEquals(before - 50, serverBalance());
    }

    @Test
    public void anInlineImageIsObscuredForAFreeUserAndShownToASubscriber() throws Exception {
        HostActivity free = openStory(101);
        for (int i = 0; i < 5; i++) {
            tap(free);
        }
        // The free user sees the image's message together with the "Tap to view" cover.
        assertTrue(chat(free).toString(), chat(free).containsAll(List.of("Look what I found on my desk.", "Tap to view")));

        PermanentPreferences.setValueForKey(ApplicationProvider.getApplicationContext(), "is_subscribed", true);
        HostActivity subscriber = openStory(101);
        // Taps stop as soon as the message shows, since the reopened chat need not start from the
        // beginning.
        for (int i = 0; i < 5 && !chat(subscriber).contains("Look what I found on my desk."); i++) {
            tap(subscriber);
        }
        assertTrue(chat(subscriber).toString(), chat(subscriber).contains("Look what I found on my desk."));
        assertTrue(chat(subscriber).toString(), !chat(subscriber).contains("Tap to view"));
    }

    @Test
    public void aFreeUsersContinueOpensAnOpenAccessEpisodeWithoutThePaywall() throws Exception {
        HostActivity activity = openStory(101);
        RecyclerView rows = recommendationsAtTheEnd(activity, 6);
        // Position 1 is the second recommendation, an episode open to free users.
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Roommate From Hell", ((TextView) second.findViewById(R.id.tv_episode_title)).getText().toString());
        second.findViewById(R.id.tv_continue).performClick();
        YarnHost.settle(4000);
        assertEquals(R.id.chatFragment, YarnHost.navController(activity).getCurrentDestination().getId());
        // The header now names the new story, so the chat switched instead of staying on the old
        // one.
        assertEquals("Roommate From Hell", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
    }

    @Test
    public void aFreeUsersContinueToALockedEpisodeOpensThePaywall() throws Exception {
        HostActivity activity = openStory(101);
        RecyclerView rows = recommendationsAtTheEnd(activity, 6);
        // Position 0 is the locked next episode of the same story.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_continue).performClick();
        YarnHost.settle(2000);
        assertEquals(R.id.iosPaywallFragment, YarnHost.navController(activity).getCurrentDestination().getId());
        // The paywall keeps the episode_id it was opened for, 202.
        assertEquals(202, YarnHost.navController(activity).getBackStackEntry(R.id.iosPaywallFragment).getArguments().getInt("episode_id"));
    }
}
