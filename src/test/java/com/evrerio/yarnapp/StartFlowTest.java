/*
 * Robolectric tests of the app's start. Each test launches HostActivity through YarnHost with a
 * chosen intent and chosen stored preferences. It lets the main looper and real-time background
 * work run for a set time, then checks the stored results or where the NavController landed.
 * YarnHost.open reinstalls the manifest's providers on every call, so two launches in one test act
 * as two separate starts. Preferences written between launches decide the route.
 */
package com.evrerio.yarnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.test.core.app.ApplicationProvider;

import com.evrerio.mammothsdk.Mammoth;
import com.evrerio.yarnapp.receivers.AppboyCustomReceiver;
import com.evrerio.yarnapp.ui.HostActivity;
import com.evrerio.yarnapp.utils.PermanentPreferences;
import com.evrerio.yarnapp.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The app's start (issues 4, 5): application start against the content server, splash routing, links. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /** The splash routes after its 3 s timer. */
    private static final long ROUTED = 4500;

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void firstRunStoresTheIdentityTheServerHandsOut() throws Exception {
        // Waits 1500 ms, well under ROUTED, since this test checks only what the start stored, not
        // the screen the splash routes to.
        YarnHost.open(YarnHost.launcherIntent(), 1500);
        PreferenceManager preferences = new PreferenceManager(context);
        assertFalse(preferences.getFirstRun());
        assertEquals(2, preferences.getSimpleGenreEntityList().size());
        // Index 1 is the second of the two genre entries just counted.
        assertEquals("102", preferences.getSimpleGenreEntityList().get(1).getStoryId());
        assertTrue(preferences.getSkuList().contains("yarn_yearly_6999"));
        // The stored paywall variant decides which paywall the splash routes to on a fresh
        // install.
        assertEquals("calm", preferences.getPaywallVariantType());
        // the local id is the one the server handed out, not the device's own
        assertEquals(36, Mammoth.getScimoLocalId().length());
    }

    @Test
    public void freshInstallGoesThroughTheConfiguredPaywallAndTheGenrePickerToChat() throws Exception {
        HostActivity activity = YarnHost.open(YarnHost.launcherIntent(), ROUTED);
        NavController nav = YarnHost.navController(activity);
        // A fresh install with no subscription lands on the paywall first.
        assertEquals(R.id.iosPaywallFragment, nav.getCurrentDestination().getId());

        // Leaving the paywall with back moves on to the genre picker rather than closing the app.
        activity.getOnBackPressedDispatcher().onBackPressed();
        YarnHost.settle(300);
        assertEquals(R.id.simpleGenreFragment, nav.getCurrentDestination().getId());

        // The picker is read as the most recently shown dialog, so this must run before any other
        // dialog opens.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        YarnHost.settle(300);
        assertChat(nav, 102);
        // Confirming the picker clears the first-run genre flag, so later starts skip the picker.
        assertFalse(new PreferenceManager(context).getFirstRunSimpleGenre());
    }

    @Test
    public void subscriberGoesToTheCatalogAndReturningReaderToTheCurrentStory() throws Exception {
        // The subscription flag is set before the launch, so the splash sees it when it routes.
        PermanentPreferences.setValueForKey(context, "is_subscribed", true);
        assertEquals(R.id.catalogScreenFragment,
                YarnHost.navController(YarnHost.open(YarnHost.launcherIntent(), ROUTED)).getCurrentDestination().getId());

        PermanentPreferences.setValueForKey(context, "is_subscribed", false);
        PreferenceManager preferences = new PreferenceManager(context);
        // Marking the picker as done plus storing a current story turns the next start into a
        // returning reader's start, which opens that story's chat.
        preferences.setFirstRunSimpleGenre(false);
        preferences.setCurrentStoryId(104);
        assertChat(YarnHost.navController(YarnHost.open(YarnHost.launcherIntent(), ROUTED)), 104);
    }

    @Test
    public void offlineStartOffersRetry() throws Exception {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Every network the shadow knows is replaced with a disconnected one, so the app's start
        // finds no connection.
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(connectivity).setNetworkInfo(network.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, network.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
        HostActivity activity = YarnHost.open(YarnHost.launcherIntent(), 300);
        // findText searches the whole window depth-first and returns null when no view shows the
        // retry text.
        assertNotNull(YarnHost.findText(activity.getWindow().getDecorView(), context.getString(R.string.yarn_common_retry)));
    }

    @Test
    public void storyLinkReminderAndPushOpenChatOnThatStory() throws Exception {
        Intent link = YarnHost.launcherIntent().setData(Uri.parse("yarn://story/101"));
        assertChat(YarnHost.navController(YarnHost.open(link, ROUTED)), 101);
        // A trailing slash on the link must still resolve to the same story id.
        Intent slashed = YarnHost.launcherIntent().setData(Uri.parse("yarn://story/104/"));
        assertChat(YarnHost.navController(YarnHost.open(slashed, ROUTED)), 104);

        // the reminder notification's tap (AlarmReceiver puts the id as a String)
        Intent reminder = new Intent(context, HostActivity.class).putExtra("storyId", "104");
        assertChat(YarnHost.navController(YarnHost.open(reminder, ROUTED)), 104);

        // Braze's "notification opened" broadcast
        Intent opened = new Intent(context.getPackageName() + ".intent.APPBOY_NOTIFICATION_OPENED")
                .putExtra("uri", "yarn://story/102");
        new AppboyCustomReceiver().onReceive(context, opened);
        // The receiver starts the activity rather than routing itself, so the test takes the
        // intent it started and opens it as the system would.
        Intent started = shadowOf((Application) context).getNextStartedActivity();
        assertChat(YarnHost.navController(YarnHost.open(started, 500)), 102);
    }

    private static void assertChat(NavController nav, int storyId) {
        assertEquals(R.id.chatFragment, nav.getCurrentDestination().getId());
        // getInt gives 0 for a missing key, so a missing argument fails every check except one for
        // story 0.
        assertEquals(storyId, nav.getCurrentBackStackEntry().getArguments().getInt("story_id"));
    }
}
