/*
 * Runs the chat-style story reader: it binds the header, message list and bottom panel, passes
 * user taps to ChatPresenter, and shows whatever the presenter sends back through the ChatView
 * callbacks (stories, messages, scroll positions, timers and paywall state). Billing runs
 * alongside this. setupBilling checks existing subscriptions and loads plan prices, the plan views
 * and the fullscreen video call startPurchase, and purchaseListener submits a successful purchase
 * to the payment service before confirming or revoking the subscription and logging analytics. The
 * subscription wall, the countdown timer and the next-episode area all share one bottom panel;
 * while that panel is visible or a timer runs, taps are not passed to the presenter. Results come
 * back through onActivityResult: 1001 belongs to the purchase flow, 1002 to the subscription
 * success screen and 1003 to the episode list.
 */
package com.evrerio.yarnapp.activities.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.PlaylistListener;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.Playlist;
import com.bumptech.glide.g_2;
import com.facebook.appevents.AppEventsLogger;
import com.mixpanel.android.mpmetrics.j;
import com.evrerio.mammothsdk.Mammoth;
import com.evrerio.mammothsdk.callbacks.ResultCallback;
import com.evrerio.mammothsdk.models.Payment;
import com.evrerio.yarnapp.R;
import com.evrerio.yarnapp.adapters.ChatAdapter;
import com.evrerio.yarnapp.activities.SubscriptionSuccessActivity;
import com.evrerio.yarnapp.activities.WebviewActivity;
import com.evrerio.yarnapp.activities.catalog.CatalogActivity;
import com.evrerio.yarnapp.activities.episode.EpisodeActivity;
import com.evrerio.yarnapp.base.BaseActivity;
import com.evrerio.yarnapp.base.YarnApplication;
import com.evrerio.yarnapp.dialogs.ReviewDialog;
import com.evrerio.yarnapp.models.Episodes;
import com.evrerio.yarnapp.models.Message;
import com.evrerio.yarnapp.models.Stories;
import com.evrerio.yarnapp.models.Story;
import com.evrerio.yarnapp.util.IabHelper;
import com.evrerio.yarnapp.util.IabResult;
import com.evrerio.yarnapp.util.Inventory;
import com.evrerio.yarnapp.util.Purchase;
import com.evrerio.yarnapp.util.SkuDetails;
import com.evrerio.yarnapp.utils.AppUtils;
import com.evrerio.yarnapp.utils.LocalStorage;
import com.evrerio.yarnapp.utils.Prefs;
import com.evrerio.yarnapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as ChatPresenter's view and as the adapter's click and state listener, so list events,
 * touch events and presenter updates all arrive here. The presenter is assigned only after
 * setupBilling has started its asynchronous setup, which is why the billing callbacks and many
 * other calls check it for null.
 */
public class ChatActivity extends BaseActivity implements View.OnTouchListener, ChatAdapter.OnItemClickListener, ChatAdapter
        .OnStateChangeListener, ChatView {

    /**
     * Video catalog client that onCreate builds at its end from the account id and policy key;
     * loadStoryView uses it to fetch a playlist by external id.
     */
    private Catalog catalog;
    /**
     * Analytics client created in onCreate from the key_mixpanel string; onDestroy calls it only
     * if it is non-null.
     */
    private com.mixpanel.android.mpmetrics.j mixpanelApi;
    /**
     * App-events logger; logAppEvent is the only writer and skips the call when the logger is
     * null.
     */
    private AppEventsLogger appEventsLogger;
    @BindView(R.id.close_icon)
    ImageView closeIcon;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressBarEpisode)
    ProgressBar progressBarEpisode;
    /**
     * Holds the countdown started by startTimer so onDestroy can cancel it through cancelTimer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Videos of the playlist fetched in loadStoryView, stored here and passed to the adapter.
     */
    List playlistVideos;
    @BindView(R.id.storyImage)
    RelativeLayout storyImage;
    /**
     * Handles story loading, progress and analytics. Billing callbacks can run while it is still
     * null, so they check it first.
     */
    ChatPresenter presenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.headerEpisodeInformation)
    RelativeLayout headerEpisodeInformation;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.headerProgress)
    TextView headerProgress;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_speed_up_timer)
    TextView tvSpeedUpTime;
    @BindView((R.id.header_divider))
    View headerDivider;

    /**
     * Most recent dialog from showProgress; hideProgress dismisses only this one.
     */
    private ProgressDialog progressDialog;
    /**
     * Currency code of the plan last passed to startPurchase. purchaseListener reads it together
     * with price when it reports the payment, so both must be set before the purchase flow starts.
     */
    private String currency;
    /**
     * Created in setupBilling, and disposed and set to null in onDestroy. Every billing callback
     * returns early once it is null.
     */
    IabHelper billingHelper;
    /**
     * Current story. It comes from the intent in onCreate and is later replaced by loadStory,
     * reloadStory and story-tile taps. The header, theme, read-position and payment-reference code
     * all read it.
     */
    private Stories story;
    /**
     * Plan price in currency units, from micros divided by 1,000,000 in startPurchase; for example
     * 4990000 micros gives 4.99.
     */
    private float price;
    /**
     * Payment status that counts as success in the submitPayment callback; the comparison ignores
     * case.
     */
    private final String acceptedStatus = "accepted";
    @BindView(R.id.containerBottom)
    RelativeLayout containerBottom;
    @BindView(R.id.tvTapAnywhere)
    TextView tvTapAnywhere;
    @BindView(R.id.tvNextStory)
    TextView tvNextStory;
    @BindView(R.id.tvNextEpisode)
    TextView tvNextEpisodeDesc;

    @BindView(R.id.containerTimer)
    View containerTimer;
    @BindView(R.id.containerNextEpisode)
    View containerNextEpisode;
    @BindView(R.id.containerSubscriptions)
    View containerSubscriptions;
    @BindView(R.id.tv_plan_1)
    TextView tvPlanWeekly;
    @BindView(R.id.tv_plan_price_1)
    TextView tvPlanWeeklyPrice;
    @BindView(R.id.tv_plan_2)
    TextView tvPlanMonthly;
    @BindView(R.id.tv_plan_price_2)
    TextView tvPlanMonthlyPrice;
    @BindView(R.id.tv_plan_3)
    TextView tvPlanYearly;
    @BindView(R.id.tv_plan_price_3)
    TextView tvPlanYearlyPrice;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_subscription_header)
    TextView tvSubscriptionHeader;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_subscription_info)
    TextView tvSubscriptionInfo;
    /**
     * Video catalog account id and policy key, both from string resources, plus the playlist id;
     * all three are set in onCreate.
     */
    String accountId;
    String policyKey;
    String videoPlaylistId;
    /**
     * Event emitter passed to the catalog constructor.
     */
    EventEmitter eventEmitter = new EventEmitterImpl();
    /**
     * Created in onCreate before billing setup starts, so the inventory listener can always hand
     * plan details to it.
     */
    private ChatAdapter adapter;
    /**
     * True while a countdown runs. startTimer ignores calls while it is set, and handleTap then
     * neither closes the bottom panel nor passes taps to the presenter.
     */
    private boolean timerStarted = false;
    /**
     * Localized price strings for the three plans, set by the inventory query. They stay empty
     * until it finishes and are filled into the subscription info text.
     */
    private String yearlySku = "";
    private String monthlySku = "";
    private String weeklySku = "";
    /**
     * elapsedRealtime of the last tap that reached the presenter; handleTap uses it for the 300 ms
     * filter.
     */
    private long lastTapTime = 0;
    /**
     * Like state of the love button. It flips on every tap of that button and lives only in this
     * field.
     */
    private boolean liked = false;
    /**
     * Set when onCreate finds a storyId extra of 0 or more; passed on to
     * presenter.restoreMessages.
     */
    private boolean fromNotification = false;
    /**
     * Set by showSubscriptionWall. When the success screen returns OK, a subscribed user leaves
     * the chat only if this is true.
     */
    private boolean backAfterSubscribe = false;
    /**
     * Set when a purchase starts from the fullscreen video and cleared when a purchase fails. On
     * success it decides between calling adapter.onSubscribed and opening the success screen.
     */
    private boolean fullscreenPurchase = false;
    /**
     * Shared by the RecyclerView and by the position checks in handleTap, onTouch and the scroll
     * listener.
     */
    LinearLayoutManager layoutManager;
    /**
     * Local store for the saved list position, the timer time and the image URL used as the bottom
     * panel's background.
     */
    LocalStorage progressTracker;

    /**
     * Creates the collaborators, then picks one of three ways to open. A storyId extra opens that
     * story, or one of its episodes when episodeNumber is non-empty. A parcelled story object is
     * fetched by id, along with its index and maximum index. Otherwise the whole story list is
     * fetched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mixpanelApi = j.a(this, getString(R.string.key_mixpanel));

        adapter = new ChatAdapter(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        // Billing setup starts before the presenter exists; its callbacks check presenter for
        // null.
        setupBilling();
        layoutManager = new LinearLayoutManager(this);
        presenter = new ChatPresenter(this);
        progressTracker = new LocalStorage(this);
        // The weekly price view starts out selected.
        tvPlanWeeklyPrice.setSelected(true);
        readStoryFromIntent(getIntent());
        // -1 means no notification story. A storyId of "0" still counts as a notification, and a
        // non-numeric value makes Integer.parseInt throw NumberFormatException, which nothing here
        // catches.
        int notificationType = -1;

        if (getIntent().getStringExtra("storyId") != null) {
            notificationType = Integer.parseInt(getIntent().getStringExtra("storyId"));
        }

        if (notificationType > -1) {
            fromNotification = true;
            Log.i("TAG", "PN story id : " + notificationType);
            String epNumber = getIntent().getStringExtra("episodeNumber");

            if (!TextUtils.isEmpty(epNumber)) {
                // episodeNumber is parsed the same way; both numbers go straight to the presenter.
                presenter.openStoryEpisode(notificationType, Integer.parseInt(epNumber));
            } else {
                presenter.openStory(notificationType, true);
            }

        } else if (story != null) {
            fromNotification = false;
            // Both indexes default to -1 when the extras are absent.
            presenter.setStoryIndex(getIntent().getIntExtra("storyIndex", -1));
            presenter.setMaxStoryIndex(getIntent().getIntExtra("maxStoryIndex", -1));
            presenter.fetchStory(story.getId());
        } else {
            fromNotification = false;
            presenter.fetchStories(true);
        }

        AppUtils.randomColor();
        // ORs the underline flag into the existing paint flags of the two link-style text views.
        tvPrivacyPolicy.setPaintFlags(tvPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvSubscriptionInfo.setPaintFlags(tvSubscriptionInfo.getPaintFlags() |
                Paint.UNDERLINE_TEXT_FLAG);
        accountId = getString(R.string.BC_ACCOUNT_ID);
        policyKey = getString(R.string.BC_POLICY_KEY);
        videoPlaylistId = "5613129840001";
        catalog = new Catalog(eventEmitter, accountId, policyKey);
    }

    /**
     * Marks the adapter inactive while the screen is in the background; onResume sets it active
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.setActive(false);
        }
    }

    /**
     * Stores the story and shows the header with its episode counter for readPosition; a null
     * story hides the header.
     */
    @Override
    public void loadStory(Stories stories, int readPosition) {
        story = stories;

        if (story != null) {
            headerEpisodeInformation.setVisibility(View.VISIBLE);
            updateHeader(readPosition);
        } else {
            headerEpisodeInformation.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetAdapter() {
        if (adapter != null) {
            adapter.reset();
        }
    }

    /**
     * Fills the header and tells the presenter which episode is current. A position equal to the
     * episode count is treated as the last episode, so position 5 with 5 episodes selects index 4,
     * and a larger position skips the presenter call. Any exception, such as one from a negative
     * position or a null episode list, is caught and printed, which can leave the header partly
     * updated.
     */
    private void updateHeader(int position) {
        try {
            headerTitle.setText(story.getName());
            int visibleEpisodes = story.getAvailableEpisodes(story.getEpisodes());

            if (visibleEpisodes > 1) {
                headerProgress.setVisibility(View.VISIBLE);
                // position is zero-based, so position 0 reads "Episode 1 of N". The line appears
                // only when more than one episode is available.
                headerProgress.setText("Episode " + (position + 1) + " of " + visibleEpisodes);
            } else {
                headerProgress.setVisibility(View.GONE);
            }

            // Subscribed users see the close icon and others see the subscribe view;
            // setHeaderVisibility applies the same rule.
            if (AppUtils.isSubscribed()) {
                tvSubscribe.setVisibility(View.GONE);
                closeIcon.setVisibility(View.VISIBLE);
            } else {
                tvSubscribe.setVisibility(View.VISIBLE);
                closeIcon.setVisibility(View.GONE);
            }

            if (presenter != null) {
                int readPosition = position;

                if (position <= story.getEpisodes().size()) {
                    if (position == story.getEpisodes().size()) {
                        readPosition = position - 1;
                    }
                    presenter.setCurrentEpisode(story.getEpisodes().get(readPosition).getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the header visibility and then reapplies the subscribe-or-close rule, so the rule is
     * current every time the header is shown or hidden.
     */
    @Override
    public void setHeaderVisibility(int visibility) {
        headerEpisodeInformation.setVisibility(visibility);

        if (AppUtils.isSubscribed()) {
            tvSubscribe.setVisibility(View.GONE);
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            tvSubscribe.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.setActive(true);
        }
    }

    /**
     * Builds the billing helper from a public key split across four string resources and starts
     * asynchronous setup. When setup finishes, the three subscription SKUs are queried and
     * queryInventoryListener handles the result.
     */
    private void setupBilling() {
        String base64EncodedPublicKey = getString(R.string.key1) + getString(R.string.key2) +
                getString(R.string.key3) + getString(R.string.key4);

        billingHelper = new IabHelper(this, base64EncodedPublicKey);

        billingHelper.startSetup(new IabHelper.SetupFinishedListener() {
            @Override
            public void onSetupFinished(IabResult result) {
                // Does nothing once the activity is finishing.
                if (isFinishing()) {
                    return;
                }

                if (!result.isSuccess()) {
                    Log.d("TAG", "Problem setting up In-app Billing: " + result);
                } else if (result.isSuccess()) {
                    Log.d("TAG", "Success setting up In-app Billing: " + result);
                }

                // The inventory query is sent whatever the setup result was. If it throws an
                // in-progress or illegal-state exception, the exception is only printed and no
                // prices load.
                if (billingHelper != null) {
                    try {
                        List<String> skuList = new ArrayList<>();
                        skuList.add("yarn_weekly");
                        skuList.add("yarn_monthly");
                        skuList.add("yarn_yearly");
                        billingHelper.queryInventoryAsync(true, null, skuList, queryInventoryListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Brings the subscription state in line with the store and fills the plan views. If any of the
     * three SKUs has a purchase with state 0, the user is marked subscribed; otherwise subscribed
     * is set to false. For each SKU that has details, its title and price views are filled, the
     * details are stored as that view's key_sku tag for the click handlers, the price string is
     * kept, and the details go to the adapter.
     */
    IabHelper.QueryInventoryListener queryInventoryListener = new IabHelper
            .QueryInventoryListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Returns if the activity is finishing or onDestroy has already cleared the helper.
            if (isFinishing() || billingHelper == null) {
                return;
            }

            // A failed query leaves the subscription state and the plan views unchanged.
            if (!result.isFailure()) {
                Log.d("TAG", "Query inventory was successful.");
                boolean hasSubscription = false;
                Purchase weeklyPurchase = inventory.getPurchase("yarn_weekly");
                if (weeklyPurchase != null && weeklyPurchase.getPurchaseState() == 0) {
                    Log.i("TAG", "Purchase details : " + weeklyPurchase.getPurchaseInfo() + " " + weeklyPurchase.getSku());
                    hasSubscription = true;
                }
                Purchase monthlyPurchase = inventory.getPurchase("yarn_monthly");
                if (monthlyPurchase != null && monthlyPurchase.getPurchaseState() == 0) {
                    Log.i("TAG", "Purchase details : " + monthlyPurchase.getPurchaseInfo() + " " +
                            monthlyPurchase.getSku());
                    hasSubscription = true;
                }
                Purchase yearlyPurchase = inventory.getPurchase("yarn_yearly");
                if (yearlyPurchase != null && yearlyPurchase.getPurchaseState() == 0) {
                    Log.i("TAG", "Purchase details : " + yearlyPurchase.getPurchaseInfo() + " " +
                            yearlyPurchase.getSku());
                    hasSubscription = true;
                }

                if (hasSubscription) {
                    // Read before setSubscribed, so it holds the state from before this query;
                    // markNewSubscriber is called only for users who were not already marked
                    // subscribed.
                    boolean sendEvent = !AppUtils.isSubscribed();
                    setSubscribed(true);

                    if (sendEvent && presenter != null) {
                        presenter.markNewSubscriber(true);
                    }
                } else {
                    setSubscribed(false);
                }

                SkuDetails weeklySkuDetails = inventory.getSkuDetails("yarn_weekly");
                if (weeklySkuDetails != null) {
                    // The weekly price view gets a fixed string resource, while the other two
                    // plans show a computed weekly price.
                    tvPlanWeeklyPrice.setText(getString(R.string.price_weekly));
                    // The plan label is the first space-separated word of the SKU title, taken by
                    // extractPrice.
                    tvPlanWeekly.setText(extractPrice(weeklySkuDetails.getTitle()));
                    // The click handlers read this tag back to know which SKU to buy. Until the
                    // query succeeds there is no tag, so startPurchase returns at once.
                    tvPlanWeeklyPrice.setTag(R.string.key_sku, weeklySkuDetails);
                    weeklySku = weeklySkuDetails.getPrice();
                    adapter.setWeeklySku(weeklySkuDetails);
                }
                SkuDetails skuDetails = inventory.getSkuDetails("yarn_monthly");
                if (skuDetails != null) {
                    Log.i("TAG", skuDetails.getPriceAmountMicros() / 1000000 + "");
                    Log.i("TAG", "Sku details : " + skuDetails.getPrice() + " " + skuDetails.getTitle());

                    try {
                        // Weekly equivalent of the monthly price, counting four weeks per month:
                        // 6000000 micros is 6.00, which over 4 gives "~$1.50 \n/week" when the
                        // symbol resolves to "$". Locale.US keeps the decimal point fixed.
                        float actualMonthlyPrice = skuDetails.getPriceAmountMicros() / 1000000f;
                        tvPlanMonthlyPrice.setText("~" + formatCurrencySymbol(skuDetails.getPriceCurrencyCode()) +
                                String.format(Locale.US, "%.2f", actualMonthlyPrice / 4f) + " \n/week");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    tvPlanMonthly.setText(extractPrice(skuDetails.getTitle()));
                    tvPlanMonthlyPrice.setTag(R.string.key_sku, skuDetails);
                    monthlySku = skuDetails.getPrice();
                    adapter.setMonthlySku(skuDetails);
                }
                SkuDetails yearlySkuDetails = inventory.getSkuDetails("yarn_yearly");
                if (yearlySkuDetails != null) {
                    Log.i("TAG", yearlySkuDetails.getPriceAmountMicros() / 1000000 + "");
                    Log.i("TAG", "Sku details : " + yearlySkuDetails.getPrice() + " " +
                            yearlySkuDetails.getTitle());
                    try {
                        float actualYearlyPrice = yearlySkuDetails.getPriceAmountMicros() / 1000000f;
                        // Same calculation for the yearly plan with 52 weeks: 26000000 micros is
                        // 26.00, shown as "~$0.50 \n/week".
                        tvPlanYearlyPrice.setText("~" + formatCurrencySymbol(yearlySkuDetails.getPriceCurrencyCode()) +
                                String.format(Locale.US, "%.2f", actualYearlyPrice / 52f) + " \n/week");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    tvPlanYearly.setText(extractPrice(yearlySkuDetails.getTitle()));
                    tvPlanYearlyPrice.setTag(R.string.key_sku, yearlySkuDetails);
                    yearlySku = yearlySkuDetails.getPrice();
                    adapter.setYearlySku(yearlySkuDetails);
                }
            }
        }
    };

    /**
     * Turns an ISO currency code into its symbol for the default locale. Null or empty input gives
     * "". A string Currency rejects, such as the two letters "US", makes getInstance throw, and
     * the input is then returned unchanged.
     */
    private String formatCurrencySymbol(String currencySymbol) {
        if (TextUtils.isEmpty(currencySymbol)) {
            return "";
        }

        String currencyCode = currencySymbol;

        try {
            Currency currency = Currency.getInstance(currencySymbol);

            if (currency != null) {
                currencyCode = currency.getSymbol(Locale.getDefault());
            }
        } catch (Exception e) {
            //the currency code may be invalid; it is then shown as it is
        }

        return currencyCode;
    }

    /**
     * Returns the text before the first space, or "" for null or empty input. Text with no space
     * is returned whole, and text that starts with a space gives "".
     */
    private String extractPrice(String price) {
        return !TextUtils.isEmpty(price) ? price.split(" ")[0] : "";
    }

    /**
     * Each plan handler marks a price view as selected, then buys the SKU that the inventory query
     * stored on the clicked view's tag.
     */
    @OnClick()
    void onClickPlan2Clicked(View view) {
        setPlanSelection(false, true, false);
        startPurchase((SkuDetails) view.getTag(R.string.key_sku));
    }

    @OnClick()
    void onClickPlan1Clicked(View view) {
        setPlanSelection(true, false, false);
        startPurchase((SkuDetails) view.getTag(R.string.key_sku));
    }

    @OnClick()
    void onClickPlan3Clicked(View view) {
        setPlanSelection(false, false, true);
        startPurchase((SkuDetails) view.getTag(R.string.key_sku));
    }

    /**
     * Sets the selected state of the three price views; each caller passes a single true.
     */
    private void setPlanSelection(boolean monthly, boolean weekly, boolean yearly) {
        tvPlanMonthlyPrice.setSelected(monthly);
        tvPlanWeeklyPrice.setSelected(weekly);
        tvPlanYearlyPrice.setSelected(yearly);
    }

    /**
     * Starts the store purchase flow for a plan. It returns silently when the SKU is missing or
     * after onDestroy, and shows an error when the device does not support subscriptions.
     * Otherwise it records price and currency for purchaseListener, logs the plan tap and launches
     * the flow with request code 1001, which onActivityResult forwards to the helper.
     */
    private void startPurchase(SkuDetails skuDetails) {
        String productId = "";

        if (skuDetails == null || TextUtils.isEmpty(skuDetails.getSku()) || billingHelper == null) {
            return;
        }

        productId = skuDetails.getSku();

        if (!billingHelper.subscriptionsSupported()) {
            showError("Subscriptions not supported on your device yet. Sorry!");
        } else if (skuDetails != null && productId != null) {
            price = skuDetails.getPriceAmountMicros() / 1000000f;
            currency = skuDetails.getPriceCurrencyCode();
            logSubscriptionTap(skuDetails);

            try {
                // An in-progress exception means another billing operation is still running; it is
                // printed and no purchase flow starts.
                billingHelper.launchPurchaseFlow(this, productId, 1001, purchaseListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the end of the store flow. On success it marks the user subscribed at once, shows a
     * blocking progress dialog and submits the token, order id, SKU and a story reference to the
     * payment service. The service's callback then confirms or reverts the subscription based on
     * the returned status.
     */
    IabHelper.PurchaseFinishedListener purchaseListener = new IabHelper
            .PurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(IabResult result, Purchase purchase) {
            if (isFinishing() || billingHelper == null) {
                return;
            }

            // Only logs a disconnected-network event; the result is still processed.
            if (!AppUtils.isNetworkConnected() && presenter != null) {
                presenter.logEvent("payments.network.disconnected", presenter.paywallTags(false));
            }

            if (result.isFailure()) {
                // A failure only clears the fullscreen flag, so a later purchase from the wall
                // opens the success screen.
                fullscreenPurchase = false;
            } else {
                Log.d("TAG", "Purchase successful.");
                if (purchase != null) {
                    try {
                        // The dialog cannot be cancelled; only the submitPayment callback
                        // dismisses it, and only while the activity is not finishing.
                        showProgress("Completing purchase...");
                        JSONObject properties = new JSONObject();
                        List<String> tags = new ArrayList<>();

                        if (purchase.getSku().equals("yarn_weekly")) {
                            Log.d("TAG", "Subscribed to Weekly Free trail ");
                            setSubscribed(true);
                            // Clearing timerStarted lets taps reach the presenter again once the
                            // panel is closed.
                            timerStarted = false;
                        } else if (purchase.getSku().equals("yarn_monthly")) {
                            setSubscribed(true);
                            Log.d("TAG", "Subscribed to Monthly ");
                            timerStarted = false;
                        } else if (purchase.getSku().equals("yarn_yearly")) {
                            setSubscribed(true);
                            Log.d("TAG", "Subscribed to Yearly");
                            timerStarted = false;
                        }

                        if (presenter != null) {
                            presenter.markNewSubscriber(true);
                        }

                        String token = purchase.getToken();
                        String orderId = purchase.getOrderId();
                        String sku = purchase.getSku();
                        String reference;
                        // For example, story id 12 at read position 3 gives "story/12/episode/3";
                        // with no story the reference is empty.
                        reference = buildPaymentReference();

                        // price and currency come from the fields that startPurchase set for the
                        // plan being bought.
                        properties.put("Currency", currency);
                        properties.put("Price", price);
                        // For a 4.99 USD plan the tags read "price:4.99" and "currency:USD".
                        tags.add("Price".toLowerCase() + ":" + price);
                        tags.add("Currency".toLowerCase() + ":" + currency);
                        final com.appboy.b.b.a_2 appboyProperties = new com.appboy.b.b.a_2();

                        Mammoth.submitPayment(token, sku, orderId, "Yarn.Subscription", "google-subscription", reference, price, currency, new ResultCallback<Payment>() {
                            @Override
                            public void onResult(Payment output, ResultCallback.Failure error) {
                                if (!isFinishing()) {
                                    hideProgress();
                                    // Only a non-empty status equal to accepted, ignoring case,
                                    // counts as success; a null output or any other status takes
                                    // the failure branch.
                                    if (output != null && !TextUtils.isEmpty(output.getStatus()) && acceptedStatus.equalsIgnoreCase(output.getStatus())) {
                                        setSubscribed(true);
                                        setHeaderVisibility(View.VISIBLE);
                                        trackSubscriptionStep("33dhoa");
                                        logAppEvent("Subscribed");
                                        mixpanelApi.a("Subscription Succeeded", properties);

                                        // On top of the common success events, each SKU adds its
                                        // own step token, app event, sku and trial tags and a
                                        // period property. The weekly plan carries a trial value
                                        // of 7 and the other two carry 0.
                                        if (purchase.getSku().equals("yarn_weekly")) {
                                            trackSubscriptionStep("djvozi");
                                            logAppEvent("Subscribed Weekly");
                                            tags.add("sku:weekly");
                                            tags.add("trial:7");
                                            appboyProperties.a("trial", 7);
                                            appboyProperties.a("period", "weekly");
                                        } else if (purchase.getSku().equals("yarn_monthly")) {
                                            trackSubscriptionStep("jqw3f2");
                                            logAppEvent("Subscribed Monthly");
                                            tags.add("sku:monthly");
                                            tags.add("trial:0");
                                            appboyProperties.a("trial", 0);
                                            appboyProperties.a("period", "monthly");
                                        } else if (purchase.getSku().equals("yarn_yearly")) {
                                            trackSubscriptionStep("lych0h");
                                            logAppEvent("Subscribed Yearly");
                                            tags.add("sku:yearly");
                                            tags.add("trial:0");
                                            appboyProperties.a("trial", 0);
                                            appboyProperties.a("period", "yearly");
                                        }

                                        com.appboy.a_2.a(YarnApplication.getInstance()).a("payments.paywall.subscription.succeeded", appboyProperties);

                                        if (presenter != null) {
                                            tags.add("referrer:" + presenter.getReferrer());
                                            presenter.logEvent("payments.paywall.subscription.succeeded", tags);
                                        }

                                        // A purchase started from the fullscreen video stays on
                                        // this screen and lets the adapter update itself; any
                                        // other purchase opens the success screen with request
                                        // code 1002.
                                        if (!fullscreenPurchase) {
                                            openSubscriptionSuccess();
                                        } else {
                                            if (adapter != null) {
                                                adapter.onSubscribed();
                                            }
                                        }
                                    } else {
                                        if (presenter != null) {
                                            List<String> failedTags = new ArrayList<>();
                                            failedTags.add("reason:" + error.message);
                                            failedTags.add("referrer:" + presenter.getReferrer());
                                            presenter.logEvent("payments.paywall.subscription.failed", failedTags);
                                        }

                                        // A rejected payment reverses the setSubscribed(true) that
                                        // ran before submission.
                                        setSubscribed(false);
                                        setHeaderVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Creates a new non-cancelable dialog on every call and keeps it in progressDialog.
     */
    private void showProgress(String loadingText) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(loadingText);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog has been created.
     */
    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void logAppEvent(String eventName) {
        if (appEventsLogger != null) {
            appEventsLogger.logEvent(eventName);
        }
    }

    private String buildPaymentReference() {
        String reference = "";

        if (story != null) {
            reference = "story/" + story.getId() + "/episode/" + story.getEpisodeReadPosition();
        }

        return reference;
    }

    /**
     * Every subscription state change made here goes through the presenter; nothing happens while
     * it is null.
     */
    private void setSubscribed(boolean subscribed) {
        if (presenter != null) {
            presenter.onSubscriptionChanged(subscribed);
        }
    }

    private void trackSubscriptionStep(String step) {
        if (presenter != null) {
            presenter.trackToken(step);
        }
    }

    /**
     * The billing helper gets the first look, so purchase results with code 1001 stop here. While
     * the helper is null, as after onDestroy, the method also returns before handling 1002 or
     * 1003.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingHelper == null || billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // The success screen returned OK: the panel closes, and messages are reloaded by passing
        // the saved position p and p + 1 to the presenter.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            hideBottomPanel();
            presenter.loadMessages(progressTracker.getPosition(), progressTracker.getPosition() + 1);

            // Leaves the chat only for a subscribed user whose wall was opened with
            // backAfterSubscribe set, as from onAlreadyMemberClicked or onSubscribeRequested.
            if (AppUtils.isSubscribed() && backAfterSubscribe) {
                onBackPressed();
            }
        } else if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                boolean reset = false;

                if (data != null) {
                    reset = data.getBooleanExtra("reset", false);

                    if (reset && presenter != null) {
                        presenter.logEvent("episode.replayed", presenter.episodeTags());
                    }
                }

                // Removes the touch and item click listeners and releases the adapter before the
                // presenter starts the story again; loadStoryView attaches them again.
                detachListeners();
                presenter.startStory(story);
            } else {
                if (presenter != null) {
                    presenter.logEvent("episode.list.closed", presenter.episodeTags());
                }
            }
        }
    }

    void showError(String s) {
        showAlert("Error: " + s);
    }

    /**
     * Shows a dialog whose single OK button only dismisses it.
     */
    void showAlert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d("TAG", "Showing alert dialog: " + message);
        bld.create().show();
    }

    @OnClick
    void onClickPrivacyPolicy() {
        startActivity(new Intent(this, WebviewActivity.class));
    }

    @OnClick()
    void onClickSubscriptionInfo() {
        showSubscriptionInfo();
    }

    /**
     * Request code 1002 brings this screen's result back to onActivityResult.
     */
    private void openSubscriptionSuccess() {
        Intent intent = new Intent(this, SubscriptionSuccessActivity.class);
        startActivityForResult(intent, 1002);
    }

    /**
     * Prepares the list for a story model. It picks a dark or light theme from the story
     * background, adds the scroll listener that shows and hides the header, and fetches the
     * playlist when the model has an external id. It then wires the adapter, restores the read
     * position and may show the review dialog.
     */
    @Override
    public void loadStoryView(Story model, int position) {
        boolean coloredSkin = false;

        // A dark story background gives a colored theme using the color from adjustColorHex, with
        // white title text; any other background gives the white theme.
        if (story != null && AppUtils.isDarkColor(Color.parseColor(AppUtils.toColorHex(story.getBackgroundColor())))) {
            coloredSkin = true;
            applyTheme(true, Color.parseColor(AppUtils.adjustColorHex(story.getBackgroundColor(), true)));
        } else {
            // The second argument is read only in the colored branch, so the resource id passed
            // here is never used as a color.
            applyTheme(false, R.color.white);
        }

        recyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("TAG", "dx : " + dx + " dy : " + dy);

                // Scrolling up (negative dy) brings the header back. Scrolling down by more than
                // 10 px hides it and removes the top padding, and movement from 0 to 10 px changes
                // nothing.
                if (dy < 0) {
                    if (headerEpisodeInformation.getVisibility() != View.VISIBLE) {
                        setHeaderVisibility(View.VISIBLE);

                        // The 70 dp top padding is added together with the header, here and in
                        // onTouch, and removed when the header hides.
                        if (layoutManager != null && layoutManager.m() == 0) {
                            recyclerView.setPadding(0, AppUtils.dpToPx(70), 0, 0);
                        }
                    }
                } else if (dy > 10) {
                    setHeaderVisibility(View.GONE);
                    recyclerView.setPadding(0, 0, 0, 0);
                }
            }
        });

        if (!TextUtils.isEmpty(model.getExternalPlaylistId())) {
            // The playlist arrives asynchronously, and its videos go to the adapter whenever the
            // callback runs.
            catalog.findPlaylistByID(model.getExternalPlaylistId(), new PlaylistListener() {
                @Override
                public void onPlaylist(final Playlist playlist) {
                    Log.i("TAG", "playlist is fetched");
                    playlistVideos = playlist.getVideos();
                    adapter.setVideos(playlistVideos);
                }
            });
        }

        // The activity's onTouch receives touches on the list, which is how they reach handleTap.
        recyclerView.setOnTouchListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is fully set up before setAdapter, and the read position is restored only
        // after that.
        adapter.setStory(model);
        adapter.setOnItemClickListener((ChatAdapter.OnItemClickListener) this);
        adapter.setOnStateChangeListener((ChatAdapter.OnStateChangeListener) this);
        adapter.setColoredSkin(coloredSkin);
        adapter.setStories(story);
        adapter.setEpisodePosition(position);
        recyclerView.setAdapter(adapter);
        restoreReadPosition(position, false);
        maybeShowReviewDialog();
    }

    /**
     * The review dialog opens only when the stored counter is exactly 2. The counter is raised to
     * 3 first, so this method will not show the dialog again for that value.
     */
    private void maybeShowReviewDialog() {
        int episodesWatched = Prefs.getInt("show_review_dialog");

        if (episodesWatched == 2) {
            episodesWatched++;
            Prefs.putInt("show_review_dialog", episodesWatched);
            new ReviewDialog().show(ChatActivity.this);
        }
    }

    /**
     * Colors the header, list, divider and close icon. themeColor is an ARGB color and is used
     * only in the colored branch; the light branch uses the white resource and dark title text.
     */
    private void applyTheme(boolean coloredSkin, int themeColor) {
        int white = ContextCompat.getColor(this, R.color.white);
        int lightishBlue = ContextCompat.getColor(this, R.color.lightish_blue);

        if (coloredSkin) {
            headerEpisodeInformation.setBackgroundColor(themeColor);
            headerTitle.setTextColor(white);
            headerProgress.setTextColor(lightishBlue);
            recyclerView.setBackgroundColor(themeColor);
            headerDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_header));
            closeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.close_button_white));
        } else {
            headerEpisodeInformation.setBackgroundColor(white);
            headerTitle.setTextColor(ContextCompat.getColor(this, R.color.black_60));
            headerProgress.setTextColor(lightishBlue);
            recyclerView.setBackgroundColor(white);
            headerDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.header_line_color));
            closeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close_button));
        }
    }

    /**
     * Asks the presenter to restore messages up to the last visible item saved for the story's
     * read episode, then adds 70 dp of top padding. A read position equal to the episode count is
     * moved back to the last episode, so 4 with 4 episodes uses index 3. A saved position of 0
     * restores nothing. An exception, such as an out-of-range index, is printed and also skips the
     * padding.
     */
    private void restoreReadPosition(int readPosition, boolean scrollToLast) {
        try {
            if (story != null) {
                int recentEpisodePosition = story.getEpisodeReadPosition();

                if (recentEpisodePosition == story.getEpisodes().size()) {
                    recentEpisodePosition = recentEpisodePosition - 1;
                }

                int storyPosition = story.getEpisodes().get(recentEpisodePosition).getLastVisiblePosition();

                if (storyPosition > 0) {
                    presenter.restoreMessages(storyPosition, storyPosition + 1, scrollToLast, fromNotification);
                }
            }

            recyclerView.setPadding(0, AppUtils.dpToPx(70), 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates the bottom panel and opens the subscription wall with backAfterSubscribe set, so an
     * OK result from the success screen sends a subscribed user out of the chat.
     */
    @OnClick
    void onAlreadyMemberClicked() {
        ViewUtils.animateView(containerBottom, ChatActivity.this);
        showSubscriptionWall(getSubscriptionHeaderText(), true);
    }

    @OnClick()
    void onSpeedUpTimerClicked() {
        if (presenter != null) {
            presenter.speedUpTimer();
        }
    }

    /**
     * Reports the item count after adding, so the adapter sees the new size.
     */
    @Override
    public void addMessage(Message message) {
        if (adapter != null) {
            adapter.addMessage(message);
            adapter.onItemCountChanged(recyclerView.getAdapter().getItemCount());
        }
    }

    /**
     * Bulk version: adds all messages, refreshes, then reports the new count.
     */
    @Override
    public void addMessages(List<Message> data) {
        if (adapter != null) {
            adapter.addMessages(data);
            adapter.refresh();
            adapter.onItemCountChanged(recyclerView.getAdapter().getItemCount());
        }
    }

    @Override
    public void scrollToPosition(int position, boolean smooth) {
        if (smooth) {
            recyclerView.c(position);
        } else {
            recyclerView.a(position);
        }
    }

    @Override
    public void showLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a countdown of millis only when none is running, stores its end time as now plus
     * millis, and updates tvTimer every second as mm:ss. When the countdown ends, the label shows
     * 00:00, the flag is cleared, the saved position and time are reset to 0, and the presenter is
     * told the timer finished.
     */
    @Override
    public void startTimer(long millis) {
        if (!timerStarted) {
            timerStarted = !timerStarted;
            AppUtils.setTimerEndTime(System.currentTimeMillis() + millis);
            countDownTimer = new CountDownTimer(millis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Minutes are taken modulo the hour and seconds modulo the minute, so hours
                    // are dropped. For 3725000 ms that is 62 minutes and 3725 seconds, giving 62 -
                    // 60 = 2 and 3725 - 3720 = 5, shown as "02:05".
                    String time = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    tvTimer.setText(time);
                }

                @Override
                public void onFinish() {
                    if (tvTimer != null) {
                        tvTimer.setText("00:00");
                    }
                    timerStarted = false;

                    if (presenter != null) {
                        presenter.updateTimer(String.valueOf(0));
                        // The reset of saved position and time also requires tvTimer to still be
                        // bound.
                        if (progressTracker != null && tvTimer != null) {
                            progressTracker.savePosition(0);
                            progressTracker.saveTime(0L);
                        }
                        presenter.onTimerFinished();
                    }
                }
            }.start();
        }
    }

    /**
     * Only cancels the countdown; timerStarted keeps its value.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Calls made while the bottom panel is visible are ignored.
     */
    @Override
    public void setTapHintVisibility(int visibility) {
        if (containerBottom.getVisibility() != View.VISIBLE) {
            tvTapAnywhere.setVisibility(visibility);
        }
    }

    /**
     * Wall requests from the adapter set backAfterSubscribe, unlike image and video taps.
     */
    @Override
    public void onSubscribeRequested(int position) {
        showSubscriptionWall(getSubscriptionHeaderText(), true);
    }

    @Override
    public void onTimerPrompt(int position) {
        showSubscriptionTimer();
    }

    /**
     * The panel is animated only when keep is true.
     */
    @Override
    public void onPanelVisible(int position, boolean keep) {
        if (keep) {
            ViewUtils.animateView(containerBottom, ChatActivity.this);
        }
    }

    /**
     * Sends list-item clicks by view id. An obscured image or video opens the wall with a matching
     * header and paywall source; share opens the share sheet; love toggles the like; a story tile
     * loads that story. Any other view counts as a tap and goes to handleTap.
     */
    @Override
    public void onItemClicked(RecyclerView.w holder, View view) {
        TextView tv;

        switch (view.getId()) {
            case R.id.tv_tap_to_view:
                if (presenter != null) {
                    presenter.setPaywallSource("image");
                    presenter.logEvent("episode.image.obscured.tapped", presenter.episodeTags());
                }

                // false means the user stays in the chat after subscribing from here.
                showSubscriptionWall(getString(R.string.subscribe_image), false);
                mixpanelApi.b("Obscured Image Tapped");
                break;
            case R.id.tv_tap_to_watch:
                if (presenter != null) {
                    presenter.setPaywallSource("video");
                    presenter.logEvent("Obscured Video Tapped", presenter.episodeTags());
                }
                showSubscriptionWall(getString(R.string.subscribe_video), false);
                break;
            case R.id.tv_share:
                AppUtils.shareText(this, getString(R.string.share_text));
                mixpanelApi.b("Episode Shared");

                if (presenter != null) {
                    presenter.logEvent("episode.shared", presenter.episodeTags());
                }
                break;
            case R.id.tv_love:
                // The view is cast to TextView, so the layout must give tv_love that type.
                tv = ((TextView) view);

                // Unliking only restores the pink look; like events are sent only when the like is
                // turned on.
                if (liked) {
                    tv.setSelected(false);
                    tv.setTextColor(ContextCompat.getColor(this, R.color.warm_pink));
                    tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable
                            .heart_icon_pink), null, null, null);
                } else {
                    com.appboy.a_2.a(YarnApplication.getInstance()).a("Episode Liked");
                    mixpanelApi.b("Episode Liked");
                    tv.setSelected(true);
                    tv.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable
                            .love_icon_white), null, null, null);

                    if (presenter != null) {
                        presenter.logEvent("episode.liked", presenter.episodeTags());
                    }
                }

                liked = !liked;
                break;
            case R.id.story_image:
                // The tapped tile carries its Stories object as a key_story tag; a tile without
                // that tag does nothing.
                Stories st = (Stories) view.getTag(R.string.key_story);
                if (st != null && presenter != null) {
                    presenter.fetchStory(st.getId());
                    loadStory(st, st.getEpisodeReadPosition());
                }
                break;
            default:
                // keep is false here, so a tap on an item also closes an open bottom panel when no
                // timer is running.
                handleTap(false);
                break;
        }
    }

    /**
     * Handles a tap in two steps. First, unless keep is set or a timer runs, a visible bottom
     * panel is closed. Then the tap goes to presenter.onTap with lastVisible and the item count,
     * but only if 300 ms have passed since the last handled tap, the adapter is idle, the panel is
     * hidden and no timer runs. lastVisible is saved to local storage and to the presenter before
     * that call.
     */
    private void handleTap(boolean keep) {
        if (!timerStarted && containerBottom.getVisibility() == View.VISIBLE && !keep) {
            hideBottomPanel();
        }

        long tapTime = SystemClock.elapsedRealtime();

        // taps within 300 ms of the last handled one are ignored
        if (tapTime - lastTapTime < 300) {
            return;
        }

        // Both the busy field and isBusy() must be false. With keep true from ACTION_DOWN, a
        // visible panel still blocks the tap here.
        if (presenter != null && adapter != null && !adapter.busy && !adapter.isBusy() && containerBottom.getVisibility() != View.VISIBLE && !timerStarted) {
            int lastVisible = layoutManager.o();
            int total = recyclerView.getAdapter().getItemCount();

            if (progressTracker != null) {
                progressTracker.savePosition(lastVisible);
            }

            if (presenter != null) {
                presenter.saveLastVisiblePosition(lastVisible);
            }

            // The header padding is removed only when the list has items; an empty list keeps it.
            if (total > 0) {
                recyclerView.setPadding(0, 0, 0, 0);
            }

            presenter.onTap(lastVisible, total);
            // lastTapTime changes only after a tap reaches the presenter, so rejected taps do not
            // extend the 300 ms window.
            lastTapTime = SystemClock.elapsedRealtime();

            // The first-tap event is logged once; a stored flag suppresses it after that.
            if (!Prefs.getBoolean(this, "episode_first_tap")) {
                presenter.logEvent("episode.first.tapped", presenter.episodeTags());
                Prefs.putBoolean(this, "episode_first_tap", true);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Cancels the timer, destroys the presenter and disposes billing. billingHelper is set to null
     * so that late billing callbacks and onActivityResult return early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();

        if (adapter != null) {
            Log.i("TAG", "clearing glide");
            g_2.a(YarnApplication.getInstance()).h();
        }

        if (mixpanelApi != null) {
            mixpanelApi.a();
        }

        if (presenter != null) {
            presenter.destroy();
        }

        if (billingHelper != null) {
            billingHelper.dispose();
            billingHelper = null;
        }
    }

    /**
     * A finger-down counts as a tap with keep set, so it never closes the bottom panel, and
     * returning true consumes it. Other actions return false so the list keeps its own handling;
     * on a move, the layout manager's position decides whether the header appears with 70 dp of
     * top padding.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.i("TAG", "ontouch : ");
            handleTap(true);
        } else {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                Log.i("TAG", "ontouch : ACTION_MOVE");

                if (layoutManager.m() == 0) {
                    setHeaderVisibility(View.VISIBLE);
                    recyclerView.setPadding(0, AppUtils.dpToPx(70), 0, 0);
                }
            }
            return false;
        }

        return true;
    }

    /**
     * Removes the list's touch listener and the adapter's item click listener and releases the
     * adapter; the state-change listener stays attached. loadStoryView attaches both listeners
     * again.
     */
    @Override
    public void detachListeners() {
        recyclerView.setOnTouchListener(null);
        if (adapter != null) {
            adapter.setOnItemClickListener((ChatAdapter.OnItemClickListener) null);
            adapter.release();
        }
    }

    /**
     * Replaces the story, detaches listeners from the old one, updates the header for the given
     * position, then has the presenter start the new story.
     */
    @Override
    public void reloadStory(Stories story, int lastVisibleItemPosition) {
        ChatActivity.this.story = story;
        detachListeners();
        loadStory(story, lastVisibleItemPosition);
        presenter.startStory(story);
    }

    @Override
    public void addStory(Stories s) {
        if (adapter != null) {
            adapter.addStory(s);
            // Posted so the scroll runs on a later pass of the main thread, after the added story
            // is in the list, and lands on the last position.
            recyclerView.post(() -> scrollToPosition(recyclerView.getAdapter().getItemCount() - 1, false));
        }
    }

    @Override
    public void onPlaybackEnded() {
        hideBottomPanel();
    }

    /**
     * With changeColor true the stored image goes behind the panel; with false the panel is plain
     * white. In both cases a smooth scroll to the last item is posted afterwards.
     */
    private void showBottomPanel(boolean changeColor) {
        if (changeColor) {
            loadBackgroundImage(progressTracker.getImageUrl());
        } else {
            if (containerBottom != null) {
                containerBottom.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }

        if (recyclerView != null) {
            if (recyclerView.getAdapter() != null) {
                recyclerView.post(() -> scrollToPosition(recyclerView.getAdapter().getItemCount() - 1, true));
            }
        }
    }

    /**
     * Takes the image URL from progressTracker. When the bitmap arrives, it becomes the panel's
     * background, tinted with black_60 on Lollipop and newer. An empty URL loads nothing.
     */
    private void loadBackgroundImage(String image) {
        if (!TextUtils.isEmpty(progressTracker.getImageUrl())) {
            g_2.a(this).a(progressTracker.getImageUrl()).j().a(R.drawable.placeholder_image).a(new com.bumptech.glide.request.b.h<Bitmap>(600, 400) {
                @Override
                public void a(Bitmap bitmap, com.bumptech.glide.request.a.c<? super Bitmap>
                        transition) {
                    if (containerBottom != null) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);

                        // setBackground requires API 16; older devices use the deprecated setter.
                        if (android.os.Build.VERSION.SDK_INT >= 16) {
                            containerBottom.setBackground(bitmapDrawable);
                        } else {
                            containerBottom.setBackgroundDrawable(bitmapDrawable);
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            containerBottom.setBackgroundTintList(ContextCompat.getColorStateList(YarnApplication.getInstance
                                    (), R.color.black_60));
                            containerBottom.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the wall in the bottom panel. It records whether to leave after subscribing, logs that
     * the wall opened, sets the header text, hides the progress, next-episode and timer areas, and
     * shows the plans over the image background.
     */
    private void showSubscriptionWall(String header, boolean backAfterSubscribe) {
        ChatActivity.this.backAfterSubscribe = backAfterSubscribe;
        mixpanelApi.b("Subscription Wall Shown");
        if (presenter != null) {
            presenter.logEvent("payments.paywall.opened", presenter.paywallTags(false));
        }
        tvSubscriptionHeader.setText(header);
        progressBarEpisode.setVisibility(View.GONE);
        containerNextEpisode.setVisibility(View.GONE);
        containerTimer.setVisibility(View.GONE);
        containerBottom.setVisibility(View.VISIBLE);
        containerSubscriptions.setVisibility(View.VISIBLE);
        showBottomPanel(true);
    }

    /**
     * Recomputes the wall header text if the view is bound.
     */
    @Override
    public void updateSubscriptionHeader() {
        if (tvSubscriptionHeader != null) {
            tvSubscriptionHeader.setText(getSubscriptionHeaderText());
        }
    }

    @Override
    public void showFetchError() {
        String error = "Failed to fetch stories. Please try again later!";
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the wall header string with a story count: a stored total of 0 gives 100, and any
     * other total is passed through presenter.storyCountForHeader.
     */
    private String getSubscriptionHeaderText() {
        int totalStories = Prefs.getInt("total_stories");

        if (totalStories == 0) {
            totalStories = 100;
        } else {
            totalStories = presenter.storyCountForHeader(totalStories);
        }

        return getString(R.string.text_header_subwall, totalStories);
    }

    /**
     * Shows only the timer area in the bottom panel, over the image background.
     */
    private void showSubscriptionTimer() {
        progressBarEpisode.setVisibility(View.GONE);
        containerNextEpisode.setVisibility(View.GONE);
        containerSubscriptions.setVisibility(View.GONE);
        containerTimer.setVisibility(View.VISIBLE);
        containerBottom.setVisibility(View.VISIBLE);
        showBottomPanel(true);
    }

    /**
     * Hides the panel and all four of its areas, so each show method sets them again from scratch.
     */
    private void hideBottomPanel() {
        progressBarEpisode.setVisibility(View.GONE);
        containerNextEpisode.setVisibility(View.GONE);
        containerTimer.setVisibility(View.GONE);
        containerSubscriptions.setVisibility(View.GONE);
        containerBottom.setVisibility(View.GONE);
    }

    /**
     * Builds a borderless, centered, full-width dialog with the subscription terms and the app
     * version. The price placeholders are filled from the inventory price strings. "###" is
     * replaced before "##" because "##" also matches the first two characters of "###", which
     * would leave a stray "#". Before prices load the strings are empty, giving "charged at
     * /month".
     */
    private void showSubscriptionInfo() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_subscription);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView tvContent = dialog.findViewById(R.id.subscription_content);
        TextView tvVersionName = dialog.findViewById(R.id.version_name);
        String monthly = "●Yarn can subscribe unlimited access to Yarn content.\n●Yarn offers offer weekly, monthly, and annual subscription.\n●Monthly subscription will be charged at ##/month.\n●Weekly subscription will be charged at @@/week after the free trial period of 7 days.\n●Yearly subscription will be charged at ###/year.\n●You will be able to access unlimited stories for the duration of your subscription.\n●Payment will be charged to Google pay account at confirmation of purchase.\n●Subscription automatically renews unless auto-renew is turned off at least 24-hours before the end of the current period.";

        try {
            monthly = monthly.replace("###", yearlySku).replace("##",
                    monthlySku).replace("@@", weeklySku);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvContent.setText(monthly);
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvVersionName.setText("" + AppUtils.getVersionName(this));
        dialog.show();
    }

    /**
     * A missing extra leaves story null, which sends onCreate down the notification or fetch-all
     * path.
     */
    private void readStoryFromIntent(Intent intent) {
        story = intent.getParcelableExtra("arg_story_obj");
    }

    /**
     * Logs the close, then goes through the same path as the back button.
     */
    @OnClick
    public void onCloseClicked() {
        com.appboy.a_2.a(YarnApplication.getInstance()).a("Story Closed");
        onBackPressed();
    }

    /**
     * Logs the episode close, then finishes. A subscribed user who did not arrive with a story
     * object has the catalog started first; unsubscribed users and those who came with a story
     * simply go back.
     */
    @Override
    public void onBackPressed() {
        trackEpisodeClosed();
        if (AppUtils.isSubscribed()) {
            if (getIntent() != null && getIntent().getParcelableExtra("arg_story_obj") !=
                    null) {
                super.onBackPressed();
            } else {
                openCatalog();
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void openCatalog() {
        Intent intentFallBack = new Intent(this, CatalogActivity.class);
        intentFallBack.putExtra("is_fetched", true);
        startActivity(intentFallBack);
    }

    private void trackEpisodeClosed() {
        if (presenter != null) {
            presenter.logEvent("episode.closed", presenter.episodeTags());
        }
    }

    /**
     * Opens the episode list only for a subscribed user with a loaded story, and its result
     * returns to onActivityResult with code 1003. For anyone else the tap does nothing.
     */
    @OnClick
    public void onHeaderClicked() {
        if (story != null) {
            if (AppUtils.isSubscribed()) {
                if (presenter != null) {
                    presenter.logEvent("episode.list.opened", presenter.episodeTags());
                }
                com.appboy.a_2.a(YarnApplication.getInstance()).a("Episode List Opened");
                Intent intent = EpisodeActivity.createIntent(this, story);
                startActivityForResult(intent, 1003);
                overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
            }
        }
    }

    /**
     * Each video callback from the adapter logs one event with the presenter's video tags for the
     * given scrolling flag.
     */
    @Override
    public void onVideoStarted(boolean scrolling) {
        Log.v("TAG", "onVideoPlayed");

        if (presenter != null) {
            presenter.logEvent("Video Started", presenter.videoTags(scrolling));
        }
    }

    @Override
    public void onVideoPaused(boolean scrolling) {
        Log.v("TAG", "onVideoPaused");

        if (presenter != null) {
            presenter.logEvent("Video Paused", presenter.videoTags(scrolling));
        }
    }

    @Override
    public void onVideoCompleted(boolean scrolling) {
        Log.v("TAG", "onVideoCompleted");

        if (presenter != null) {
            presenter.logEvent("Video Completed", presenter.videoTags(scrolling));
        }
    }

    @Override
    public void onVideoStalled(boolean scrolling) {
        Log.v("TAG", "onVideoStalled");

        if (presenter != null) {
            presenter.logEvent("Video Stalled", presenter.videoTags(scrolling));
        }
    }

    @Override
    public void onVideoOpened(boolean scrolling) {
        if (presenter != null) {
            presenter.logEvent("Video Opened", presenter.videoTags(scrolling));
        }
    }

    @Override
    public void onVideoClosed(boolean scrolling) {
        if (presenter != null) {
            presenter.logEvent("Video Closed", presenter.videoTags(scrolling));
        }
    }

    @Override
    public void onVideoSkipped(boolean scrolling) {
        if (presenter != null) {
            presenter.logEvent("Video Skipped", presenter.videoTags(scrolling));
        }
    }

    /**
     * Logs a timing event carrying the time to first frame reported by the adapter.
     */
    @Override
    public void onFirstFrame(boolean scrolling, int timeToFirstFrame) {
        if (presenter != null) {
            presenter.logTimingEvent("Time To First Frame", timeToFirstFrame, presenter.videoTags(scrolling));
        }
    }

    @Override
    public void onSubscriptionInfoRequested() {
        showSubscriptionInfo();
    }

    /**
     * The fullscreen source and flag are set before startPurchase, so a successful purchase
     * updates the adapter instead of opening the success screen. A null SKU does nothing.
     */
    @Override
    public void onFullscreenPurchase(SkuDetails skuDetails) {
        if (skuDetails != null) {
            if (presenter != null) {
                presenter.setPaywallSource("fullscreenVideo");
            }

            logSubscriptionTap(skuDetails);
            fullscreenPurchase = true;
            startPurchase(skuDetails);
        }
    }

    /**
     * The paywall source is set to fullscreenVideo whatever the flag is; the flag only goes into
     * the paywall tags.
     */
    @Override
    public void onPaywallOpened(boolean fullscreenVideo) {
        if (presenter != null) {
            presenter.setPaywallSource("fullscreenVideo");
            presenter.logEvent("payments.paywall.opened", presenter.paywallTags(fullscreenVideo));
        }
    }

    /**
     * Builds period and trial properties and tags for the tapped plan: weekly has trial 7, and
     * monthly and yearly have 0, with SKUs matched ignoring case. An unrecognised SKU still logs
     * both events, with empty properties and only the referrer tag.
     */
    private void logSubscriptionTap(SkuDetails skuDetails) {
        JSONObject properties = new JSONObject();
        List<String> tags = new ArrayList<>();
        try {
            if (skuDetails.getSku().equalsIgnoreCase("yarn_weekly")) {
                properties.put("Period", "weekly");
                properties.put("Trial", 7);
                tags.add("sku:weekly");
                tags.add("trial:7");
            } else if (skuDetails.getSku().equalsIgnoreCase("yarn_monthly")) {
                properties.put("Period", "monthly");
                properties.put("Trial", 0);
                tags.add("sku:monthly");
                tags.add("trial:0");
            } else if (skuDetails.getSku().equalsIgnoreCase("yarn_yearly")) {
                properties.put("Period", "yearly");
                properties.put("Trial", 0);
                tags.add("sku:yearly");
                tags.add("trial:0");
            }

            if (mixpanelApi != null) {
                mixpanelApi.a("Subscription Tapped", properties);
            }

            if (presenter != null) {
                tags.add("referrer:" + presenter.getReferrer());
                presenter.logEvent("payments.paywall.plan.tapped", tags);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
