/*
 * Shows a paywall that also asks the user to pick one of two story genres, then either starts a
 * subscription purchase or goes straight to a chat screen for the chosen story and episode. The
 * view model supplies the product details that the purchase uses, and it reports finished
 * purchases to recordPayment. recordPayment sends them to PaymentUtility, and its callback goes on
 * to the success or failure handling. The genre choice lives in selectedGenreIndex,
 * selectedStoryId and selectedEpisodeId, which the radio group sets. Every exit (back, no-thanks,
 * successful payment) first marks the genre picker as shown and logs the chosen genre.
 */
package com.evrerio.yarnapp.ui.paywall

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.facebook.appevents.AppEventsLogger
import com.evrerio.mammothsdk.events.Event
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.BaseFragment
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.databinding.FragmentGenrePickerPaywallBinding
import com.evrerio.yarnapp.events.MammothEventsLogger
import com.evrerio.yarnapp.payment.Payment
import com.evrerio.yarnapp.payment.PaymentCallbacks
import com.evrerio.yarnapp.payment.PaymentCallbacks.MammothError
import com.evrerio.yarnapp.payment.PaymentUtility
import com.evrerio.yarnapp.utils.PermanentPreferences
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.utils.Utility
import com.evrerio.yarnapp.utils.YarnConstants
import com.evrerio.yarnapp.utils.makeLinks
import com.evrerio.yarnapp.utils.partitionText
import com.evrerio.yarnapp.viewmodel.BillingViewModel
import com.evrerio.yarnapp.viewmodel.SubscriptionViewModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads and writes preference flags through PreferenceManager and PermanentPreferences, and leaves
 * the screen only through navSafe.
 */
class GenrePickerPaywallFragment : BaseFragment() {
    /**
     * Set by the paywall SKU observer; until it arrives, tapping continue starts no purchase.
     */
    private var skuDetails: SkuDetails? = null
    private lateinit var mBinding: FragmentGenrePickerPaywallBinding
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Price and currency come from the fetched SKU and go both into the payment record and into
     * the event tags.
     */
    private var selectedPrice = 0f
    private var progressDialog: ProgressDialog? = null
    private var logger: AppEventsLogger? = null
    private lateinit var billingViewModel: BillingViewModel
    /**
     * 0 means scary and 1 means steamy, matching the positions in the stored genre list and the
     * radio listener.
     */
    private var selectedGenreIndex = 0
    /**
     * These defaults can be replaced in onViewCreated by IDs from the stored genre list; the radio
     * listener copies them into the selected IDs.
     */
    private var defaultSteamyStoryID = YarnConstants.DEFAULT_STEAMY_STORY_ID
    private var defaultSteamyEpisodeID = YarnConstants.DEFAULT_STEAMY_EPISODE_ID
    private var defaultScaryStoryID = YarnConstants.DEFAULT_SCARY_STORY_ID
    private var defaultScaryEpisodeID = YarnConstants.DEFAULT_SCARY_EPISODE_ID
    /**
     * The selection starts on the scary genre, which agrees with selectedGenreIndex starting at 0.
     */
    private var selectedStoryId = defaultScaryStoryID
    private var selectedEpisodeId = defaultScaryEpisodeID
    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity;
     * activity!! throws if it is read while detached.
     */
    private val viewModel: SubscriptionViewModel by lazy {
        ViewModelProviders.of(activity!!).get(SubscriptionViewModel::class.java)
    }
    private val navController by lazy { findNavController() }
    private val TAG = "GenrePickerPaywall"


    private var selectedCurrency = ""
    /**
     * Added to every event tag list and payment record as the referrer value.
     */
    private var referrerTag = "applaunch"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs the attached activity, so it is created here and not at construction; it stays
        // null until this runs.
        logger = AppEventsLogger.newLogger(activity)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing true enables the callback at once, so back presses are taken over from the
        // default pop and routed into the same exit path as the no-thanks link.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callback
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPreferenceManager = PreferenceManager(context)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_genre_picker_paywall, null, false)
        return mBinding.root
    }

    /**
     * Opens the given page in the web view screen through navSafe, so it only works while this
     * paywall is the current destination.
     */
    private fun takeToTerms(url: String) {
        val action =
            GenrePickerPaywallFragmentDirections.actionGenrePickerPaywallFragmentToWebViewFragment()
        action.webUrl = url
        navSafe(action)
    }


    /**
     * Skips payment: marks the picker as shown, logs the chosen genre by index and localized name,
     * and opens the chat for the selected story and episode.
     */
    fun handleBack() {
        setGenrePickerShown()
        val choice =
            if (selectedGenreIndex == 0) getString(R.string.yarn_simplified_genre_picker_option_scary) else getString(
                R.string.yarn_simplified_genre_picker_option_steamy
            )
        logGenreSelectedEvent(selectedGenreIndex, choice)
        takeToChatFragment(selectedStoryId, selectedEpisodeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Label text set here is overwritten below when at least two stored genres exist.
        mBinding.radioButtonScary.text =
            getString(R.string.yarn_genre_picker_paywall_option_scary) + " " + Utility.getEmojiByUnicode(
                0x1F631
            )
        mBinding.radioButtonSteamy.text =
            getString(R.string.yarn_genre_picker_paywall_option_steamy) + " " + Utility.getEmojiByUnicode(
                0x1F618
            )
        val genreList = mPreferenceManager.simpleGenreEntityList
        // Stored entry 0 fills the scary slot and entry 1 the steamy slot; extra entries are
        // ignored. An ID that is null or not numeric falls back to the constant, e.g. "12" gives
        // 12 and "abc" gives the default.
        if (genreList != null && genreList.size >= 2) {
            // Any exception is swallowed, so assignments that ran before it are kept and the rest
            // keep their earlier values.
            try {
                val scary = genreList[0].genre
                val steamy = genreList[1].genre
                mBinding.radioButtonScary.text = scary
                mBinding.radioButtonSteamy.text = steamy
                defaultScaryStoryID = genreList[0].storyId?.toIntOrNull() ?: YarnConstants.DEFAULT_SCARY_STORY_ID
                defaultScaryEpisodeID = genreList[0].episodeId?.toIntOrNull() ?: YarnConstants.DEFAULT_SCARY_EPISODE_ID
                defaultSteamyStoryID = genreList[1].storyId?.toIntOrNull() ?: YarnConstants.DEFAULT_STEAMY_STORY_ID
                defaultSteamyEpisodeID = genreList[1].episodeId?.toIntOrNull() ?: YarnConstants.DEFAULT_STEAMY_EPISODE_ID
            } catch (ex: Exception) {
            }
        }
        // Scoped to this fragment, not to the activity, so the billing state is recreated for each
        // new fragment instance.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel::class.java)
        billingViewModel.apply {
            // Must be set before the SKU details observer can deliver the product this paywall
            // sells.
            setSkuToFetch(mPreferenceManager.minimalPaywallProductSKU)
            subscriptionStatusLiveData.observe(this@GenrePickerPaywallFragment, Observer { state ->
                if (state != null) {
                    Log.i(
                        TAG,
                        "billingViewModel ${state.isSubscribed}"
                    )
                }
            })

            // Null emissions are ignored, so an earlier SKU and price stay in place.
            paywallSkuDetailsLiveData.observe(this@GenrePickerPaywallFragment, Observer {
                if (it != null) {
                    Log.i(
                        TAG,
                        "paywall sku details fetched $it"
                    )
                    skuDetails = it
                    selectedPrice = (it.priceAmountMicros / 1000000).toFloat()
                    selectedCurrency = it.priceCurrencyCode

                    Log.i(
                        TAG,
                        " sku selectedPrice $selectedPrice currency $selectedCurrency"
                    )
                }
            })

            // Each non-null purchase emission starts one payment recording; a repeated emission
            // would record again.
            purchaseDetailsLiveData.observe(this@GenrePickerPaywallFragment, Observer {
                if (it != null) {
                    Log.i(
                        TAG,
                        "purchase details fetched $it"
                    )
                    recordPayment(it)
                }
            })
        }

        // Already subscribed users start no purchase, and neither does a tap before the SKU
        // details arrive; the tap event is logged in all cases.
        mBinding.tvCalmWallContinue.setOnClickListener {
            if (!Utility.isSubscribedUser()) {
                skuDetails?.let { sku -> billingViewModel.makePurchase(activity!!, sku) }
            }
            logEvent("payments.paywall.plan.tapped", tags)
        }

        val fullText = mBinding.tvCalmToc.text.toString()
        // The terms text must split into at least two parts, because indexes 0 and 1 are read
        // below and a shorter list throws.
        val texts: List<String> = fullText.partitionText()
        Log.d(TAG, "texts: $texts")
        mBinding.tvCalmToc.makeLinks(
            true,
            Pair(
                texts[0],
                View.OnClickListener {
                    takeToTerms(" https://app.example/terms")
                }
            ),
            Pair(
                texts[1],
                View.OnClickListener {
                    takeToTerms("https://app.example/privacy")
                }
            ))
        mBinding.tvNoThanks.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // Same exit as handleBack: the user declines payment and goes to the chosen chat.
        mBinding.tvNoThanks.setOnClickListener {
            setGenrePickerShown()
            val choice =
                if (selectedGenreIndex == 0) getString(R.string.yarn_simplified_genre_picker_option_scary) else getString(
                    R.string.yarn_simplified_genre_picker_option_steamy
                )
            logGenreSelectedEvent(selectedGenreIndex, choice)
            takeToChatFragment(selectedStoryId, selectedEpisodeId)
        }

        // Only the two known button IDs change the selection; any other ID leaves the current
        // story, episode and index as they were.
        mBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radioButton_scary) {
                selectedStoryId = defaultScaryStoryID
                selectedEpisodeId = defaultScaryEpisodeID
                selectedGenreIndex = 0
            } else if (checkedId == R.id.radioButton_steamy) {
                selectedStoryId = defaultSteamyStoryID
                selectedEpisodeId = defaultSteamyEpisodeID
                selectedGenreIndex = 1

            }
        }
        logEvent("payments.paywall.opened", tags)
    }


    /**
     * Builds a fresh list on each read, so callers can append tags without changing what later
     * callers get.
     */
    private val tags: ArrayList<String>
        get() {
            val tags = ArrayList<String>()
            tags.add("paywall:genrePickerPaywall")
            tags.add("referrer:$referrerTag")
            return tags
        }


    /**
     * Runs only after the payment record succeeded while the fragment was at least started. It
     * persists the subscribed flag, logs the genre and success events, then leaves for the success
     * screen and asks the billing view model for the gem balance.
     */
    private fun onSubscriptionSuccess(
        purchase: Purchase,
        tags: ArrayList<String>
    ) {
        setSubscribedUser(true)
        setGenrePickerShown()
        val choice =
            if (selectedGenreIndex == 0) getString(R.string.yarn_simplified_genre_picker_option_scary) else getString(
                R.string.yarn_simplified_genre_picker_option_steamy
            )
        logGenreSelectedEvent(selectedGenreIndex, choice)
        sendSubscriptionSuccessEvent(purchase, tags, logger)
        takeToSubscribeSuccessScreen()
        billingViewModel.getGemBalance()
    }

    /**
     * Sent through the accelerated path of the events logger, with the genre index and its
     * localized name as tags.
     */
    private fun logGenreSelectedEvent(choice: Int, name: String) {
        val event = Event()
        event.name = "content.genre.selected"
        val eventTags = ArrayList<String>()
        eventTags.add("genreIndex:$choice")
        eventTags.add("genreName:$name")
        event.tags = eventTags
        MammothEventsLogger.getInstance().logAcceleratedEvent(event)
    }

    /**
     * Shows a non-cancelable progress dialog, builds tags from the price, currency and referrer,
     * and sends the purchase's JSON, SKU and signature to PaymentUtility. The async callback
     * closes the dialog and branches to success or failure.
     */
    private fun recordPayment(purchase: Purchase) {
        try {
            showProgressDialog(getString(R.string.yarn_paywall_completing_purchase))
            val json = JSONObject()
            val tags = ArrayList<String>()
            Log.i("mdb", purchase.sku)
            // Each branch calls findSkuContaining in order and the first result equal to the
            // purchase SKU wins. For example, with a stored list of "a.weekly" and "a.monthly" and
            // a purchase SKU of "a.monthly", the weekly branch yields "a.weekly" and fails, and
            // the monthly branch matches. These branches only write logs.
            when (purchase.sku) {
                findSkuContaining("weekly") -> {
                    Log.d(TAG, "Subscribed to Weekly Free trail ")
                }
                findSkuContaining("monthly") -> {
                    Log.d(TAG, "Subscribed to Monthly ")
                }
                findSkuContaining("yearly") -> {
                    Log.d(TAG, "Subscribed to Yearly")
                }
                findSkuContaining(mPreferenceManager.minimalPaywallProductSKU) -> {
                    Log.d(TAG, "Subscribed to calmpaywall sku")
                }
            }
            json.put("Currency", selectedCurrency)
            json.put("Price", selectedPrice)
            tags.add("${"Price".toLowerCase()}:$selectedPrice")
            tags.add("${"Currency".toLowerCase()}:$selectedCurrency")
            tags.add("${"referrer".toLowerCase()}:$referrerTag")
            PaymentUtility.recordPayments(
                purchase.originalJson,
                purchase.sku,
                purchase.signature,
                "Yarn.Subscription",
                "google-subscription",
                referrerTag,
                selectedPrice,
                selectedCurrency,
                object : PaymentCallbacks<Payment?> {

                    // The subscribed flag is written before the lifecycle check, so it is cleared
                    // even when the fragment is no longer started; only the dialog and failure
                    // handling are skipped then.
                    override fun paymentFailure(error: MammothError?) {
                        setSubscribedUser(false)
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
                        hideProgressDialog()
                        error?.let { onSubscriptionFailed(it) }
                    }

                    // The flag is persisted even if the fragment has stopped; navigation and
                    // events need a started fragment and are skipped otherwise.
                    override fun paymentSuccess(payment: Payment?) {
                        setSubscribedUser(true)
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
                        hideProgressDialog()
                        onSubscriptionSuccess(purchase, tags)
                    }

                })

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The error message goes into a reason tag, next to the referrer, on the failure event.
     */
    private fun onSubscriptionFailed(error: MammothError) {
        Log.i("plrk", "onSubscriptionFailed")
        Log.i("plrk", error.message)
        setSubscribedUser(false)
        val tags = ArrayList<String>()
        tags.add("reason:" + error.message)
        tags.add("referrer:$referrerTag")
        logEvent("payments.paywall.subscription.failed", tags)
    }

    /**
     * Always sends the generic subscribed events, then period-specific events and trial tags for
     * the weekly, monthly or yearly SKU, matched in that order. A SKU matching none of them gets
     * only the generic events and no sku or trial tag. The caller's tag list is extended in place
     * before the accelerated event is logged.
     */
    private fun sendSubscriptionSuccessEvent(
        purchase: Purchase,
        tags: ArrayList<String>,
        logger: AppEventsLogger?
    ) {
        val properties = AppboyProperties()
        sendAdjustEvent("33dhoa")
        logFacebookEvent(logger, "Subscribed")
        when (purchase.sku) {
            findSkuContaining("weekly") -> {
                sendAdjustEvent("djvozi")
                logFacebookEvent(logger, "Subscribed Weekly")
                tags.add("sku:${purchase.sku}")
                tags.add("trial:7")
                properties.addProperty("trial", 7)
                properties.addProperty("period", "weekly")
            }
            findSkuContaining("monthly") -> {
                sendAdjustEvent("jqw3f2")
                logFacebookEvent(logger, "Subscribed Monthly")
                tags.add("sku:${purchase.sku}")
                tags.add("trial:0")
                properties.addProperty("trial", 0)
                properties.addProperty("period", "monthly")
            }
            findSkuContaining("yearly") -> {
                sendAdjustEvent("lych0h")
                logFacebookEvent(logger, "Subscribed Yearly")
                tags.add("sku:${purchase.sku}")
                tags.add("trial:0")
                properties.addProperty("trial", 0)
                properties.addProperty("period", "yearly")
            }
        }
        Appboy.getInstance(YarnApplication.getContext())
            .logCustomEvent("payments.paywall.subscription.succeeded", properties)
        tags.add("context:no")
        tags.add("referrer:$referrerTag")
        tags.add("storyid:$selectedStoryId")
        tags.add("episodeid:$selectedEpisodeId")
        acceleratelogEvent("payments.paywall.subscription.succeeded", tags)
    }

    /**
     * Clears the first-run genre flag and records that the launch paywall was shown, so these
     * screens are not shown again on a later start.
     */
    private fun setGenrePickerShown() {
        mPreferenceManager.firstRunSimpleGenre = false
        mPreferenceManager.setFirstAppLaunchPaywallShown(true)
    }

    /**
     * Stored under the "is_subscribed" key in PermanentPreferences.
     */
    private fun setSubscribedUser(isSubscribed: Boolean) {
        PermanentPreferences.setValueForKey(context, "is_subscribed", isSubscribed)
    }

    // Returns the last stored SKU containing the given key, or "" if none matches.
    protected fun findSkuContaining(findKey: String): String {
        var matchingSku = ""
        if (mPreferenceManager.skuList != null) {
            for (i in 0 until mPreferenceManager.skuList.size) {
                if (mPreferenceManager.skuList[i].contains(findKey)) {
                    matchingSku = mPreferenceManager.skuList[i]
                }
            }
        }
        return matchingSku
    }

    private fun hideProgressDialog() {
        // Safe to call when no dialog was ever shown; the field keeps the dismissed dialog
        // afterward.
        if (progressDialog != null) progressDialog!!.dismiss()
    }

    /**
     * Each call creates a new dialog and replaces the field, so hideProgressDialog can dismiss
     * only the latest one.
     */
    private fun showProgressDialog(message: String) {
        progressDialog = ProgressDialog(activity)
        progressDialog?.setCancelable(false)
        progressDialog?.setMessage(message)
        progressDialog?.show()
    }

    /**
     * Popping up to and including this paywall removes it from the back stack, so back from the
     * success screen does not return here.
     */
    private fun takeToSubscribeSuccessScreen() {
        val action =
            GenrePickerPaywallFragmentDirections.actionGenrePickerPaywallFragmentToSubscribeSuccessFragment()
        action.storyId = selectedStoryId
        action.episodeId = selectedEpisodeId
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.genrePickerPaywallFragment, true)
            .build()
        navSafe(action, navOptions)
    }

    /**
     * Pops up to and including the calm paywall destination before the chat and chat list screen
     * opens with the given story and episode.
     */
    private fun takeToChatFragment(selectedStoryId: Int, selectedEpisodeId: Int) {
        val action =
            GenrePickerPaywallFragmentDirections.actionGenrePickerPaywallFragmentToChatAndChatList()
        action.storyId = selectedStoryId
        action.episodeId = selectedEpisodeId
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.calmPaywallFragment, true)
            .build()
        navSafe(action, navOptions)
    }

    /**
     * Navigates only while the current destination is this paywall. Any other destination, or
     * none, makes the call do nothing, so a second exit after navigation has already left is
     * ignored.
     */
    private fun navSafe(direction: NavDirections, options: NavOptions? = null) {
        navController?.apply {
            currentDestination?.let {
                when (it.id) {
                    R.id.genrePickerPaywallFragment -> {
                        navController?.navigate(direction, options)

                    }
                    else -> {
                    }
                }
            }
        }
    }
}
