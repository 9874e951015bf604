package com.evrerio.yarnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evrerio.yarnapp.ui.HostActivity;
import com.evrerio.yarnapp.utils.PermanentPreferences;
import com.evrerio.yarnapp.utils.PreferenceManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.time.Duration;

import android.app.NotificationManager;

import com.evrerio.yarnapp.ui.audio.AudioService;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestStore;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The audio story screen (story 103, episodes 204 and 205: 40 s and 35 s of audio), its paywall, episode list and background service. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {

    private static Intent link(String uri) {
        // Starts from YarnHost's launcher intent and sets ACTION_VIEW with the URI as data, the
        // way an opened link arrives.
        return YarnHost.launcherIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
    }

    /** A subscriber: owns the weekly subscription, which the app's purchase query finds. */
    private static void subscribe() throws Exception {
        // The owned purchase's JSON names the weekly sku and a token, and its signature string is
        // empty.
        BillingTestStore.addOwnedPurchase(BillingClient.SkuType.SUBS,
                new Purchase("{\"productId\":\"yarn_weekly_499_b\",\"purchaseToken\":\"t1\"}", ""));
        // The stored flag is set in addition to the billing purchase, so both sources report a
        // subscriber.
        PermanentPreferences.setValueForKey(ApplicationProvider.getApplicationContext(), "is_subscribed", true);
    }

    @After
    public void unpaid() {
        // Runs after each test so a planted subscription does not carry into the next test.
        BillingTestStore.clear();
    }

    private static SimpleExoPlayer player(HostActivity activity) {
        // The player comes from the PlayerView with id epVideoView and is cast to SimpleExoPlayer,
        // so any other Player there fails with ClassCastException.
        return (SimpleExoPlayer) ((PlayerView) activity.findViewById(R.id.epVideoView)).getPlayer();
    }

    private static Fragment screen(HostActivity activity) {
        // The current screen is the nav host's primary navigation fragment, and its arguments show
        // which episode is open.
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Moves the device clock (the player's position follows it), then lets the screen's 1-s ticker read it. */
    private static void play(long seconds) throws InterruptedException {
        // idleFor advances the main looper clock and runs the tasks due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        YarnHost.settle(1500);
    }

    @Test
    public void subscriberPlaysPausesAndSeeksTheAudioStoryOpenedFromItsLink() throws Exception {
        subscribe();
        HostActivity activity = YarnHost.open(link("yarn://story/103"), 8000);
        assertEquals(R.id.audioStoryFragment, YarnHost.destination(activity));
        assertEquals("Echoes", ((TextView) activity.findViewById(R.id.storyTitle)).getText().toString());
        SimpleExoPlayer player = player(activity);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.getPlayWhenReady());

        play(5);
        long position = player.getCurrentPosition();
        // At least, not exactly, 5000 ms, since playback may run a little past the 5 s moved.
        assertTrue("position " + position, position >= 5000);
        activity.findViewById(R.id.playPauseButton).performClick();
        assertFalse(player.getPlayWhenReady());
        activity.findViewById(R.id.goForwardButton).performClick();
        // Playback is paused first, so forward is exact. For example, paused at 5200 ms, forward
        // lands at 15200 ms.
        assertEquals(position + 10000, player.getCurrentPosition());
        activity.findViewById(R.id.goBackButton).performClick();
        activity.findViewById(R.id.goBackButton).performClick();
        // Two back taps go 10 s back twice from position + 10000, with 0 as the floor. From 5200:
        // 15200 becomes 5200, then -4800, which is held at 0; the formula gives 0 as well.
        assertEquals(position - 10000 < 0 ? 0 : position - 10000, player.getCurrentPosition());
        activity.findViewById(R.id.playPauseButton).performClick();
        // The second play/pause tap switches back to playing.
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void freeUsersPreviewStopsAtTheEpisodesCuePointAndOpensTheAudioPaywall() throws Exception {
        HostActivity activity = YarnHost.open(link("yarn://story/103"), 8000);
        assertEquals(R.id.audioStoryFragment, YarnHost.destination(activity));
        SimpleExoPlayer player = player(activity);
        assertTrue(player.getPlayWhenReady());
        // episode 204's cue point is 20 s
        play(19);
        // At 19 s the preview is still before the cue point, so the screen has not changed.
        assertEquals(R.id.audioStoryFragment, YarnHost.destination(activity));
        // Two more seconds pass the 20 s cue point. The screen must switch to the audio paywall
        // with playback paused.
        play(2);
        assertEquals(R.id.audioStoryPaywallFragment, YarnHost.destination(activity));
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void episodeListOpensAnotherEpisodeOnTheAudioScreen() throws Exception {
        subscribe();
        HostActivity activity = YarnHost.open(link("yarn://story/103"), 8000);
        activity.findViewById(R.id.episodeButton).performClick();
        // The list screen gets three seconds to load its episodes.
        YarnHost.settle(3000);
        assertEquals(R.id.audioVideoListEpisodeFragment, YarnHost.destination(activity));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Story 103 has two episodes, 204 and 205.
        assertEquals(2, list.getAdapter().getItemCount());
        // Adapter position 1 is the second episode, 205.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        YarnHost.settle(4000);
        assertEquals(R.id.audioStoryFragment, YarnHost.destination(activity));
        assertEquals(205, screen(activity).getArguments().getInt("episode_id"));
        // The label shows season and episode, S1 E2 for episode 205.
        assertEquals("S1 E2", ((TextView) activity.findViewById(R.id.episodeNumber)).getText().toString());
        assertTrue(player(activity).getPlayWhenReady());
    }

    /** A subscriber at 5 s into episode 204 leaves the screen (home): the service it starts, already running. */
    private static ServiceController<AudioService> leaveAudioScreen() throws Exception {
        subscribe();
        // start, unlike open, returns the controller, so the test can pause and stop the activity
        // itself.
        ActivityController<HostActivity> controller = YarnHost.start(link("yarn://story/103"), 8000);
        assertEquals(R.id.audioStoryFragment, YarnHost.destination(controller.get()));
        play(5);
        // Pausing and stopping the activity stand for the user going home. The service start that
        // this triggers is looked up next.
        controller.pause().stop();
        Intent started = null;
        // Scans every started-service intent and keeps the last one that names AudioService, so a
        // later start wins over an earlier one.
        for (Intent intent : shadowOf((Application) ApplicationProvider.getApplicationContext()).getAllStartedServices()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(AudioService.class.getName())) {
                started = intent;
            }
        }
        assertNotNull("AudioService started", started);
        // Robolectric only records started services, so the service is built from the captured
        // intent and its create and start command (flags 0, start id 1) are driven here.
        ServiceController<AudioService> service = Robolectric.buildService(AudioService.class, started).create().startCommand(0, 1);
        YarnHost.settle(3000);
        return service;
    }

    @Test
    public void leavingTheScreenPlaysOnInTheServiceWhoseNotificationBringsTheUserBackToTheSamePlace() throws Exception {
        leaveAudioScreen();
        // 5 s on screen plus 10 s more in the service puts playback near 15 s.
        play(10);
        YarnHost.settle(2500);
        PreferenceManager preferences = new PreferenceManager(ApplicationProvider.getApplicationContext());
        assertEquals(204, preferences.getCurrentEpisodeIdForAudioService());
        long saved = preferences.getCurrentProgressForAudioService();
        // 14000 rather than 15000 leaves a second of slack for the moment the service last saved.
        assertTrue("saved " + saved, saved >= 14000);

        NotificationManager notifications = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        // The content intent of notification 1 is unwrapped to the Intent that a tap would send.
        Intent tapped = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
        // A new activity is built from that intent, as tapping the notification would start it.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class, tapped).setup().get();
        YarnHost.settle(6000);
        assertEquals(R.id.audioStoryFragment, YarnHost.destination(activity));
        assertEquals(204, screen(activity).getArguments().getInt("episode_id"));
        long position = player(activity).getCurrentPosition();
        // Resumes near the saved point: with 15000 saved, any position from 14000 up to 17999
        // passes.
        assertTrue("position " + position, position >= saved - 1000 && position < saved + 3000);
        assertTrue(player(activity).getPlayWhenReady());
    }

    @Test
    public void serviceMovesOnToTheNextEpisodeWhenOneEnds() throws Exception {
        leaveAudioScreen();
        // episode 204 lasts 40 s
        play(36);
        // From 5 s, 36 s more reaches 41 s, past the 40 s end of episode 204, so the service must
        // have moved on to 205.
        YarnHost.settle(3500);
        assertEquals(205, new PreferenceManager(ApplicationProvider.getApplicationContext()).getCurrentEpisodeIdForAudioService());
    }
}
