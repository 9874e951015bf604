/*
 * Exercises the catalog, search, the paywalls' legal links and the legal WebView under Robolectric
 * on a fixed 360×640 dp xhdpi screen, checking server data by title and count. Each test starts
 * from an empty BillingTestStore. A subscriber gets the stored subscribed flag and an owned
 * subscription before launch. A free user gets a paywall variant stored after start-up and is
 * navigated to the catalog directly. The idle helper advances the main looper clock for timed UI
 * work such as the carousel, and YarnHost.settle waits for network answers.
 */
package com.evrerio.yarnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestStore;
import com.android.billingclient.api.Purchase;
import com.evrerio.yarnapp.activities.WebviewActivity;
import com.evrerio.yarnapp.model.Content;
import com.evrerio.yarnapp.ui.HostActivity;
import com.evrerio.yarnapp.ui.search.SearchDataSource;
import com.evrerio.yarnapp.utils.PermanentPreferences;
import com.evrerio.yarnapp.utils.PreferenceManager;
import com.evrerio.yarnapp.utils.Utility;
import com.evrerio.yarnapp.utils.YarnConstants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The catalog, search and the legal pages, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CatalogTest {

    @Before
    public void unpaid() {
        // Runs before each test, so no purchase planted by an earlier test makes a free user look
        // subscribed.
        BillingTestStore.clear();
    }

    // ---- jobs ----

    @Test
    public void subscriberSeesTheServersCategoriesAndAScrolledRowLoadsMore() throws Exception {
        HostActivity activity = openCatalogAsSubscriber();
        List<String> texts = texts(screen(activity));
        assertTrue(texts.toString(), texts.contains("Chat Stories") && texts.contains("Choose Your Path"));
        assertTrue(texts.toString(), texts.contains("Roommate From Hell") && texts.contains("Midnight Choices"));

        // the last category holds four stories, of which the catalog's first page has three
        RecyclerView catalog = screen(activity).findViewById(R.id.recyclerViewCatalog);
        // Scrolling to the last category lays out its row so it can be found by title.
        catalog.scrollToPosition(catalog.getAdapter().getItemCount() - 1);
        idle(500);
        RecyclerView row = rowTitled(catalog, "All Stories");
        // The row starts with the three stories of the first page.
        assertEquals(3, row.getAdapter().getItemCount());
        // Flinging the row to its end makes it ask for the next page of that category. idle and
        // settle let the answer arrive and the row be rebuilt.
        row.fling(8000, 0);
        idle(2000);
        YarnHost.settle(1500);
        // Looked up again, since the row can be rebound when the catalog is published again.
        row = rowTitled(catalog, "All Stories");
        // Three first-page stories plus the one on the next page make four.
        assertEquals(4, row.getAdapter().getItemCount());
        row.scrollToPosition(3);
        idle(500);
        assertTrue(texts(row).contains("Roommate From Hell"));
    }

    @Test
    public void theFeaturedCarouselMovesOnFromItsLastStoryToTheFirst() throws Exception {
        HostActivity activity = openCatalogAsSubscriber();
        RecyclerView featured = screen(activity).findViewById(R.id.featured_recyclerview);
        LinearLayoutManager layout = (LinearLayoutManager) featured.getLayoutManager();
        // it moves on every 5 s: to the second of its three stories, to the last, then back to the first
        idle(11000);
        // After 11 s two moves have run, at 5 s and 10 s, so item 2, the last, is fully visible.
        assertEquals(2, layout.findFirstCompletelyVisibleItemPosition());
        idle(5000);
        // At 15 s the third move wraps back to item 0.
        assertEquals(0, layout.findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void subscriberSearchesAWordAndOpensAResult() throws Exception {
        HostActivity activity = openCatalogAsSubscriber();
        screen(activity).findViewById(R.id.searchIcon).performClick();
        idle(100);
        assertEquals(R.id.searchScreenFragment, YarnHost.destination(activity));

        ((EditText) screen(activity).findViewById(R.id.theSearchView)).setText("roommate");
        // The text change starts the search, and 1500 ms of settling lets the results arrive.
        YarnHost.settle(1500);
        RecyclerView results = screen(activity).findViewById(R.id.searchRecyclerView);
        // Exactly one story matches "roommate".
        assertEquals(1, results.getChildCount());
        assertTrue(texts(results).contains("Roommate From Hell"));

        results.getChildAt(0).performClick();
        idle(100);
        // The result is a chat story, opened with its id 104.
        assertEquals(R.id.chatFragment, YarnHost.destination(activity));
        assertEquals(104, currentArguments(activity).getInt("story_id"));
    }

    @Test
    public void aTermsLinkOnAPaywallShowsItsPage() throws Exception {
        HostActivity activity = openCatalogAsFreeUser("calm");
        tapStory(activity, "Roommate From Hell");
        // With the calm variant, a free user's tap on the story opens the paywall whose
        // destination is iosPaywallFragment.
        assertEquals(R.id.iosPaywallFragment, YarnHost.destination(activity));

        TextView toc = screen(activity).findViewById(R.id.tv_calm_toc);
        // The terms text is a Spanned. Its first ClickableSpan is invoked directly on the text
        // view instead of through a touch.
        ClickableSpan[] links = ((Spanned) toc.getText()).getSpans(0, toc.getText().length(), ClickableSpan.class);
        links[0].onClick(toc);
        idle(100);
        assertEquals(R.id.webViewFragment, YarnHost.destination(activity));
        WebView page = screen(activity).findViewById(R.id.web_view);
        // The URL comes out without surrounding spaces because WebViewFragment trims its web_url
        // argument.
        assertEquals("https://company.example/terms", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void webviewActivityLoadsTheLegalDocument() {
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.webview);
        // Only the end of the loaded URL is checked: the document address after "url=", whatever
        // comes before it.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("url=https://api.storyapp.example/legal.pdf"));
    }

    // ---- rules ----

    @Test
    public void subscriberTapsOpenChatOrAudioByStoryTypeAndTheTopButtonsOpenTheStoreAndSearch() throws Exception {
        HostActivity activity = openCatalogAsSubscriber();
        tapStory(activity, "Roommate From Hell");
        assertEquals(R.id.chatFragment, YarnHost.destination(activity));
        assertEquals(104, currentArguments(activity).getInt("story_id"));
        backToCatalog(activity);

        RecyclerView catalog = screen(activity).findViewById(R.id.recyclerViewCatalog);
        // The second-to-last category row holds the card for Echoes.
        catalog.scrollToPosition(catalog.getAdapter().getItemCount() - 2);
        idle(500);
        tapStory(activity, "Echoes");
        // Echoes is an audio story, so the tap opens the audio screen with story id 103.
        assertEquals(R.id.audioStoryFragment, YarnHost.destination(activity));
        assertEquals(103, currentArguments(activity).getInt("story_id"));
        backToCatalog(activity);

        // The gem balance button opens the gem paywall.
        screen(activity).findViewById(R.id.gemBal).performClick();
        idle(100);
        assertEquals(R.id.iapGemPaywallFragment, YarnHost.destination(activity));
    }

    @Test
    public void freeUserTapOnALockedStoryOpensThePaywallAndOnTheStoryHeCameFromOpensChat() throws Exception {
        // A free user who came from story 104's notification, with the nativePopup variant.
        HostActivity activity = openCatalogAsFreeUser("nativePopup", "104");
        tapStory(activity, "Midnight Choices");
        // A story other than the one notified opens the popup paywall.
        assertEquals(R.id.popupPaywallFragment, YarnHost.destination(activity));
        // Popping the paywall returns to the catalog.
        YarnHost.navController(activity).popBackStack();
        idle(100);

        tapStory(activity, "Roommate From Hell");
        // The story the user came from opens in chat even though the user is free.
        assertEquals(R.id.chatFragment, YarnHost.destination(activity));
        assertEquals(104, currentArguments(activity).getInt("story_id"));
    }

    @Test
    public void searchPagesFollowOnWithoutSkippingAResult() throws Exception {
        // The app is started, but the data source is driven directly instead of through the search
        // screen.
        YarnHost.open(YarnHost.launcherIntent(), 0);
        // "e" matches every story: the first page, then a range starting at its third item
        List<Content> first = new ArrayList<>();
        List<Content> range = new ArrayList<>();
        SearchDataSource source = new SearchDataSource("e");
        // Initial load: start 0, requested size 20, page size 20, placeholders off.
        source.loadInitial(new PositionalDataSource.LoadInitialParams(0, 20, 20, false),
                new PositionalDataSource.LoadInitialCallback<Content>() {
                    @Override
                    public void onResult(@NonNull List<Content> data, int position, int totalCount) {
                        first.addAll(data);
                    }

                    @Override
                    public void onResult(@NonNull List<Content> data, int position) {
                        first.addAll(data);
                    }
                });
        // A range of size 20 that starts at position 2, the third item.
        source.loadRange(new PositionalDataSource.LoadRangeParams(2, 20),
                new PositionalDataSource.LoadRangeCallback<Content>() {
                    @Override
                    public void onResult(@NonNull List<Content> data) {
                        range.addAll(data);
                    }
                });
        YarnHost.settle(1500);
        // Six stories match; a range from position 2 holds 6 - 2 = 4, and its first item must be
        // the initial page's third.
        assertEquals(6, first.size());
        assertEquals(4, range.size());
        assertEquals(first.get(2).getId(), range.get(0).getId());
    }

    @Test
    public void viewCountsAboveAThousandKeepTheirFirstDecimal() throws Exception {
        HostActivity activity = openCatalogAsSubscriber();
        // The decimal is cut, not rounded: 5210 shows as 5.2k, 3311 as 3.3k, and 1873 as 1.8k
        // rather than 1.9k.
        List<String> texts = texts(screen(activity));
        // the server's counts: 5210, 3311 and 1873 views; 920 shows none
        assertTrue(texts.toString(), texts.contains("5.2k views") && texts.contains("3.3k views")
                && texts.contains("1.8k views"));
    }

    // ---- helpers ----

    private static HostActivity openCatalogAsSubscriber() throws Exception {
        PermanentPreferences.setValueForKey(ApplicationProvider.getApplicationContext(), YarnConstants.IS_SUBSCRIBED, true);
        // the splash routes on the stored state; the billing check that follows finds the owned subscription
        BillingTestStore.addOwnedPurchase(BillingClient.SkuType.SUBS,
                new Purchase("{\"productId\":\"yarn_weekly\",\"purchaseToken\":\"token-1\"}", "signature"));
        // 5 s of settling covers the splash, and the loop that follows waits up to 40 × 250 ms =
        // 10 s more for the catalog destination.
        HostActivity activity = YarnHost.open(YarnHost.launcherIntent(), 5000);
        for (int i = 0; i < 40 && YarnHost.destination(activity) != R.id.catalogScreenFragment; i++) {
            YarnHost.settle(250);
        }
        assertEquals(R.id.catalogScreenFragment, YarnHost.destination(activity));
        waitForCatalog(activity);
        // Confirms that, after the billing check, the app still counts the user as subscribed.
        assertTrue(Utility.isSubscribedUser());
        return activity;
    }

    /** A free user who came from a story's notification (extras as AlarmReceiver puts them), sent to the catalog. */
    private static HostActivity openCatalogAsFreeUser(String paywallVariant, String... storyId) throws Exception {
        Intent intent = YarnHost.launcherIntent();
        if (storyId.length > 0) {
            intent.putExtra("storyId", storyId[0]);
        }
        HostActivity activity = YarnHost.open(intent, 1500);
        PreferenceManager preferences = new PreferenceManager(activity);
        // The variant is stored after start-up, so it applies to the paywall shown next.
        preferences.setPaywallVariantType(paywallVariant);
        // The popup paywall config is on only for the nativePopup variant.
        preferences.setShowPopUpPayWallConfig(paywallVariant.equals("nativePopup"));
        // Goes straight to the catalog, whatever screen start-up had routed to.
        YarnHost.navController(activity).navigate(R.id.catalogScreenFragment);
        idle(100);
        waitForCatalog(activity);
        return activity;
    }

    private static void waitForCatalog(HostActivity activity) throws Exception {
        // Waits while the progress bar shows, at most 40 × 250 ms = 10 s, then idles 300 ms so the
        // rows lay out.
        for (int i = 0; i < 40 && screen(activity).findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE; i++) {
            YarnHost.settle(250);
        }
        idle(300);
    }

    private static void tapStory(HostActivity activity, String title) throws Exception {
        card(screen(activity), title).performClick();
        idle(100);
    }

    /** The category card (not the featured one) showing the title. */
    private static View card(View view, String title) {
        // Depth-first search where the first match wins. Only category card containers match, so
        // the featured carousel's card with the same title is skipped.
        if (view.getId() == R.id.item_horizontal_parent_container && texts(view).contains(title)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = card(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void backToCatalog(HostActivity activity) throws Exception {
        // With inclusive false, the pop stops at the catalog and keeps it on the stack.
        YarnHost.navController(activity).popBackStack(R.id.catalogScreenFragment, false);
        idle(100);
        waitForCatalog(activity);
    }

    private static RecyclerView rowTitled(RecyclerView catalog, String title) {
        View titleView = YarnHost.findText(catalog, title);
        // The row's list sits beside the title view, so it is found through the title's parent.
        return ((View) titleView.getParent()).findViewById(R.id.catalog_horizontal_recyclerview);
    }

    private static void idle(long millis) {
        // Advances the main looper clock and runs the tasks due in that span, without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static android.os.Bundle currentArguments(HostActivity activity) {
        return YarnHost.currentFragment(activity).requireArguments();
    }

    private static View screen(HostActivity activity) {
        // The root view of the fragment now shown, as YarnHost resolves it.
        return YarnHost.currentFragment(activity).requireView();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Every TextView's text is collected depth-first in child order, empty texts included.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
