/*
 * Checks the paywall screens and purchases by navigating the host activity's NavController
 * straight to each destination, clicking views and letting the app settle. BillingTestStore holds
 * the SKU details, queued purchases and owned purchases the billing client returns. list and
 * willBuy fill it before the app starts, and setup and teardown empty it. Setup also nulls the
 * INSTANCE fields of BillingRepository and LocalDb by reflection, so each test builds them again
 * for its own Application. Results are read from the current destination, the is_subscribed
 * preference, and the stored and shown gem balances.
 */
package com.evrerio.yarnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestStore;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.evrerio.yarnapp.ui.HostActivity;
import com.evrerio.yarnapp.utils.PermanentPreferences;
import com.evrerio.yarnapp.utils.PreferenceManager;
import com.evrerio.yarnapp.utils.Utility;

import com.evrerio.yarnapp.billing.BillingRepository;
import com.evrerio.yarnapp.db.LocalDb;
import com.evrerio.yarnapp.db.models.BalanceType;
import com.evrerio.yarnapp.viewmodel.BillingViewModel;

import java.lang.reflect.Field;
import java.time.Duration;

import androidx.lifecycle.ViewModelProviders;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paywalls by their routes, the purchase chains through the billing stand-in, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    /**
     * Set by start(); every helper that reads activity or nav needs start() to have run first.
     */
    private HostActivity activity;
    private NavController nav;

    @Before
    public void unpaid() throws Exception {
        BillingTestStore.clear();
        // The billing repository and the database are process-wide singletons that would keep the
        // previous test's Application: each test starts with fresh ones, as a new process does.
        for (Class<?> singleton : new Class<?>[] {BillingRepository.class, LocalDb.class}) {
            // setAccessible lets the reflective write reach the field whatever its access, and
            // set(null, null) clears the static field.
            Field instance = singleton.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void clear() {
        BillingTestStore.clear();
    }

    // ---- helpers

    private void start() throws Exception {
        // Each test reaches this either directly or through chatUnderThePopupVariant.
        activity = YarnHost.open(YarnHost.launcherIntent(), 3000);
        nav = YarnHost.navController(activity);
    }

    private void open(int destination, Bundle args) throws Exception {
        // Goes straight to the destination without the button that would normally lead there, then
        // settles 1500 before the caller reads views.
        nav.navigate(destination, args);
        YarnHost.settle(1500);
    }

    private int current() {
        return nav.getCurrentDestination().getId();
    }

    private void click(int id) throws Exception {
        // performClick returns false when the view has no click listener, so the assert fails on a
        // button that isn't wired up.
        assertTrue(YarnHost.currentFragment(activity).requireView().findViewById(id).performClick());
        YarnHost.settle(1500);
    }

    /**
     * The from value names a boolean argument key, such as from_catalog, that is set to true; null
     * adds no such key.
     */
    private static Bundle story(int storyId, int episodeId, String from) {
        Bundle args = new Bundle();
        args.putInt("story_id", storyId);
        args.putInt("episode_id", episodeId);
        if (from != null) {
            args.putBoolean(from, true);
        }
        return args;
    }

    private static void list(String sku, String type, String price, long micros) throws Exception {
        // Builds SKU details JSON where micros is the price times one million, so $9.99 becomes
        // 9_990_000.
        BillingTestStore.addSkuDetails(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + type
                + "\",\"price\":\"" + price + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"USD\"}"));
    }

    private static void willBuy(String sku, String signature) throws Exception {
        // The nanoTime in the token makes repeated purchases of the same SKU carry distinct
        // tokens.
        BillingTestStore.addPurchase(new Purchase("{\"productId\":\"" + sku + "\",\"orderId\":\"GPA." + sku
                + "\",\"purchaseToken\":\"token-" + sku + "-" + System.nanoTime() + "\"}", signature));
    }

    /** Lets the screen's timers run: Robolectric's clock moves only when told. */
    private static void pass(long millis) throws Exception {
        // idleFor moves the main looper's clock forward by millis and runs the delayed posts that
        // fall due within it.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        YarnHost.settle(500);
    }

    private static int shownGems(View store) {
        // Strips every non-digit from the balance label, so "1,250 gems" reads as 1250; a label
        // with no digit throws NumberFormatException.
        return Integer.parseInt(((TextView) store.findViewById(R.id.gemBalText)).getText().toString().replaceAll("\\D", ""));
    }

    /** The popup paywall's dialog, shown over the current screen. */
    private AlertDialog popup() {
        // The popup is a DialogFragment among the child fragments of the primary navigation
        // fragment; findFirst().get() throws if none is there.
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment)
                .findFirst().get()).getDialog();
    }

    /** A free user in a story's chat, under the identity config's "nativePopup" paywall variant. */
    private void chatUnderThePopupVariant(boolean afterTheGemStore) throws Exception {
        start();
        if (afterTheGemStore) {
            // the gem store's own BillingViewModel becomes the billing repository's purchase listener
            open(R.id.catalogScreenFragment, null);
            click(R.id.gemBal);
            nav.popBackStack();
            YarnHost.settle(500);
        }
        // The preference is set after start and before the chat opens, so the chat's subscribe
        // button leads to the popup paywall.
        new PreferenceManager(activity).setShowPopUpPayWallConfig(true);
        open(R.id.chat_and_chat_list, story(101, 201, null));
    }

    /** Chat's subscribe button: the popup paywall. */
    private AlertDialog tapSubscribe() throws Exception {
        click(R.id.subscribe_text);
        // Fails here if the preference did not send the button to the popup destination.
        assertEquals(R.id.popupPaywallFragment, current());
        return popup();
    }

    private static boolean subscribed() {
        // The preference the purchase flow sets when the subscription is recorded.
        return PermanentPreferences.getBooleanValueForKey(ApplicationProvider.getApplicationContext(), "is_subscribed");
    }

    // ---- each paywall by its route

    @Test
    public void iosPaywallFromCatalogOpensAndItsBackButtonGoesBack() throws Exception {
        start();
        int before = current();
        // The from_catalog route opens the iOS-style paywall, and its back button returns to the
        // destination shown before it.
        open(R.id.iosPaywallFragment, story(101, 201, "from_catalog"));
        assertEquals(R.id.iosPaywallFragment, current());
        click(R.id.go_back_button);
        assertEquals(before, current());
    }

    @Test
    public void comparisonPaywallShowsTheAllowanceOfItsPlansAndCloses() throws Exception {
        start();
        int before = current();
        open(R.id.comparisionPaywallFragment, story(101, 201, "from_search"));
        // Only the label's digits are compared, so surrounding text in the label does not matter.
        assertEquals("500", ((TextView) YarnHost.currentFragment(activity).requireView().findViewById(R.id.tv_get_gems2)).getText().toString()
                .replaceAll("\\D", ""));
        click(R.id.iv_close_button);
        assertEquals(before, current());
    }

    @Test
    public void popupPaywallShowsItsDialogAndTheNegativeButtonDismissesIt() throws Exception {
        start();
        int before = current();
        Bundle args = new Bundle();
        args.putString("referrer", "catalog");
        open(R.id.popupPaywallFragment, args);
        AlertDialog dialog = popup();
        assertTrue(dialog.isShowing());
        // The negative button is expected to close the dialog and pop the popup destination,
        // returning to where the test started.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        YarnHost.settle(500);
        assertEquals(before, current());
    }

    @Test
    public void genrePickerPaywallNoThanksOpensTheChatOfTheChosenGenre() throws Exception {
        start();
        open(R.id.genrePickerPaywallFragment, null);
        // "No thanks" leads to chatFragment; after a settle of 3000, the chat's list must show a
        // line of the chosen genre's story.
        click(R.id.tv_no_thanks);
        assertEquals(R.id.chatFragment, current());
        YarnHost.settle(3000);
        assertNotNull(YarnHost.findText(activity.findViewById(R.id.ex_avrload), "Nurse, room B4 needs you."));
    }

    @Test
    public void gemAllowancePaywallFromChatShowsTheAllowanceAndGoesBack() throws Exception {
        start();
        int before = current();
        open(R.id.subscriptionGemAllowancePaywallFragment, story(101, 201, "from_chat"));
        assertTrue(((TextView) YarnHost.currentFragment(activity).requireView().findViewById(R.id.tv_subscription_gem_allowance_bullet3))
                .getText().toString().contains("500"));
        click(R.id.go_back_button);
        assertEquals(before, current());
    }

    @Test
    public void audioStoryPaywallBackGoesToTheCatalog() throws Exception {
        start();
        // Story 103, episode 204 opens the audio paywall, whose back button goes to the catalog
        // rather than to the previous destination.
        open(R.id.audioStoryPaywallFragment, story(103, 204, null));
        assertEquals(R.id.audioStoryPaywallFragment, current());
        click(R.id.go_back_button);
        assertEquals(R.id.catalogScreenFragment, current());
    }

    // ---- the purchase chains

    @Test
    public void subscriptionPurchaseIsRecordedSubscribesAndContinuesToTheStory() throws Exception {
        list("yarn_weekly_999", "subs", "$9.99", 9_990_000L);
        // The queued purchase is what the billing flow returns when tv_subscribe is clicked.
        willBuy("yarn_weekly_999", "signature-1");
        start();
        open(R.id.iosPaywallFragment, story(101, 201, "from_catalog"));
        click(R.id.tv_subscribe);
        assertTrue(subscribed());
        assertEquals(R.id.subscribeSuccessFragment, current());
        // The success screen moves on by a timer, so the clock is moved forward 2000 ms before the
        // chat is expected.
        pass(2000);
        assertEquals(R.id.chatFragment, current());
        // The chat receives the story id the paywall was opened with.
        assertEquals(101, nav.getBackStackEntry(R.id.chatFragment).getArguments().getInt("story_id"));
    }

    @Test
    public void popupPaywallPurchaseIsRecordedAndSubscribes() throws Exception {
        list("yarn_weekly_499_b", "subs", "$4.99", 4_990_000L);
        willBuy("yarn_weekly_499_b", "signature-1");
        // True: the gem store's BillingViewModel is set up first, so the purchase must still
        // subscribe after that view model became the purchase listener.
        chatUnderThePopupVariant(true);
        // The positive button starts the purchase of the popup's SKU.
        tapSubscribe().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        YarnHost.settle(1500);
        assertTrue(subscribed());
    }

    @Test
    public void withoutTheTestsPurchaseTheFlowEndsUnpaidAndThePaywallStays() throws Exception {
        // Nothing is queued to buy, so the billing flow ends without a purchase.
        list("yarn_weekly_999", "subs", "$9.99", 9_990_000L);
        start();
        open(R.id.iosPaywallFragment, story(101, 201, "from_catalog"));
        click(R.id.tv_subscribe);
        assertEquals(R.id.iosPaywallFragment, current());
        assertFalse(subscribed());
        // The stored preference and Utility.isSubscribedUser must both say unsubscribed.
        assertFalse(Utility.isSubscribedUser());
    }

    @Test
    public void gemStoreShowsThePacksAndABoughtPackRaisesTheStoredBalance() throws Exception {
        String[][] packs = {{"yarn_iapc_gems_200pack", "$1.99"}, {"yarn_iapc_gems_550pack", "$4.99"},
                {"yarn_iapc_gems_3250pack", "$24.99"}, {"yarn_iapc_gems_15000pack", "$99.99"}};
        // Every pack uses the same micros value, because only the price strings are checked.
        for (String[] pack : packs) {
            list(pack[0], "inapp", pack[1], 1_990_000L);
        }
        willBuy("yarn_iapc_gems_550pack", "signature-gems");
        start();
        open(R.id.catalogScreenFragment, null);
        click(R.id.gemBal);
        assertEquals(R.id.iapGemPaywallFragment, current());
        View store = YarnHost.currentFragment(activity).requireView();
        assertEquals("$1.99", ((TextView) store.findViewById(R.id.tv_price_200gems)).getText().toString());
        assertEquals("$4.99", ((TextView) store.findViewById(R.id.tv_price_550gems)).getText().toString());
        assertEquals("$24.99", ((TextView) store.findViewById(R.id.tv_price_3250gems)).getText().toString());
        assertEquals("$99.99", ((TextView) store.findViewById(R.id.tv_price_15000gems)).getText().toString());
        int shown = shownGems(store);
        // Before the purchase, the label and the stored balance must agree.
        assertEquals(shown, YarnHost.storedGems());
        click(R.id.btn_550_gems);
        YarnHost.settle(1000);
        // Buying the 550 pack adds exactly 550 to the stored balance and to the label.
        assertEquals(shown + 550, YarnHost.storedGems());
        assertEquals(shown + 550, shownGems(store));
    }

    // ---- the rules they rest on

    @Test
    public void aPurchaseTheServerRejectsLeavesTheUserUnsubscribedOnThePaywall() throws Exception {
        list("yarn_weekly_999", "subs", "$9.99", 9_990_000L);
        willBuy("yarn_weekly_999", "");
        start();
        open(R.id.iosPaywallFragment, story(101, 201, "from_catalog"));
        // The purchase completes in billing but is not recorded, so the paywall stays and no
        // subscription follows.
        click(R.id.tv_subscribe);
        assertEquals(R.id.iosPaywallFragment, current());
        assertFalse(subscribed());
    }

    @Test
    public void anOwnedPurchaseWhoseSignatureDoesNotVerifyLeavesThePopupsUserUnsubscribed() throws Exception {
        // False: no gem-store visit, so the popup's own billing setup handles the purchase.
        chatUnderThePopupVariant(false);
        // owned after the app's own billing check, as one bought on another device
        BillingTestStore.addOwnedPurchase(BillingClient.SkuType.SUBS,
                new Purchase("{\"productId\":\"yarn_weekly_499_b\",\"purchaseToken\":\"token-owned\"}", "signature-1"));
        // Tapping subscribe only opens the popup; the owned purchase is already in the store by
        // then, and the user must stay unsubscribed.
        tapSubscribe();
        assertFalse(subscribed());
    }

    @Test
    public void aSpendLowersTheStoredBalanceUntilTheServersBalanceIsReadAgain() throws Exception {
        start();
        open(R.id.catalogScreenFragment, null);
        click(R.id.gemBal);
        View store = YarnHost.currentFragment(activity).requireView();
        // The balance shown after opening the store is taken as the server's balance.
        int server = shownGems(store);
        // ViewModelProviders.of(fragment) returns the store fragment's own view model, so the
        // change below reaches its label.
        BillingViewModel gems = ViewModelProviders.of(YarnHost.currentFragment(activity)).get(BillingViewModel.class);
        // A spend of 25 gems lowers both the stored balance and the label.
        gems.changeYarnStoreGemBalance(-25, BalanceType.YARN_BALANCE);
        YarnHost.settle(1000);
        assertEquals(server - 25, YarnHost.storedGems());
        assertEquals(server - 25, shownGems(store));
        // Reading the balance again restores the stored value to the server's, which shows the
        // spend changed only local state.
        gems.getGemBalance();
        YarnHost.settle(1000);
        assertEquals(server, YarnHost.storedGems());
    }
}
