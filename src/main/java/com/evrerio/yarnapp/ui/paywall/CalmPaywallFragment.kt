/*
 * Shows a one-product subscription paywall, buys that product through BillingViewModel, records
 * the purchase with PaymentUtility, then logs analytics and navigates on. The navigation arguments
 * read in onCreate decide where handleBack goes and what referrer the event tags carry.
 * onViewCreated wires three LiveData observers. SKU details fill skuDetails, selectedPrice and
 * selectedCurrency, which the continue button and recordPayment read later. A purchase triggers
 * recordPayment, whose callback leads to onSubscriptionSuccess or onSubscriptionFailed. Forward
 * navigation goes through navSafe, which acts only while the paywall is the current destination.
 */
package com.evrerio.yarnapp.ui.paywall

import android.app.ProgressDialog
import android.content.Context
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
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.facebook.appevents.AppEventsLogger
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.BaseFragment
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.databinding.FragmentCalmPaywallBinding
import com.evrerio.yarnapp.db.models.SubscriptionStatus
import com.evrerio.yarnapp.payment.Payment
import com.evrerio.yarnapp.payment.PaymentCallbacks
import com.evrerio.yarnapp.payment.PaymentUtility
import com.evrerio.yarnapp.utils.PermanentPreferences
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.utils.Utility
import com.evrerio.yarnapp.utils.makeLinks
import com.evrerio.yarnapp.utils.partitionText
import com.evrerio.yarnapp.viewmodel.BillingViewModel
import org.json.JSONException
import org.json.JSONObject

class CalmPaywallFragment : BaseFragment() {

    /**
     * Price in whole currency units. It stays 0.0, and selectedCurrency stays empty, until paywall
     * SKU details are observed.
     */
    private var selectedPrice: Float = 0.0f
    private val TAG = "CalmPaywallFragment"
    private var selectedCurrency: String = ""
    /**
     * Default referrer for event tags, used when no arguments replace it.
     */
    private var referrerTag = "applaunch"

    private var fromCatalog = false
    private var fromChat = false
    private var fromSearch = false
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * -1 means no story was passed. handleBack and onSubscriptionSuccess branch on storyId < 0.
     */
    private var storyId = -1
    private var episodeId = -1
    private var renderType = "chat"
    private var skuDetails: SkuDetails? = null
    private lateinit var billingViewModel: BillingViewModel
    private var progressDialog: ProgressDialog? = null
    private var logger: AppEventsLogger? = null

    private lateinit var mBinding: FragmentCalmPaywallBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The logger is built once an activity exists and is handed to
        // sendSubscriptionSuccessEvent.
        logger = AppEventsLogger.newLogger(activity)
    }

    // need callback here
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled from the start (true), so every back press while this fragment
        // is active reaches handleBack instead of the default pop.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        }
        // Registering with this fragment as LifecycleOwner ties the callback to the fragment's
        // lifecycle, so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPreferenceManager = PreferenceManager(context)
        // Without arguments the field defaults stay in place.
        arguments?.let {
            val args = CalmPaywallFragmentArgs.fromBundle(it)
            storyId = args.storyId
            episodeId = args.episodeId
            fromCatalog = args.fromCatalog
            fromChat = args.fromChat
            fromSearch = args.fromSearch
            referrerTag = args.referrer
            renderType = args.renderType
        }
        Log.d(TAG, "renderType: $renderType")
    }

    /**
     * Builds a new list on each call. For example, with referrer "applaunch" it gives
     * ["paywall:calm", "referrer:applaunch"].
     */
    private fun getTags(): ArrayList<String> {
        var tags = ArrayList<String>()
        tags.add("paywall:calm")
        tags.add("referrer:" + referrerTag)
        return tags
    }

    /**
     * Logs the close event, then picks a destination. Callers that came from search, chat or
     * catalog are simply returned to. Otherwise a stored or passed story leads to chat, and the
     * genre picker is the fallback.
     */
    fun handleBack() {
        Log.i(TAG, "storyId: $storyId")
        logEvent("payments.paywall.closed", getTags())
        // exceptions where we go back
        if (fromSearch || fromChat || fromCatalog) { // if we special situation, we go back
            // navigateUp returns to whichever screen opened the paywall.
            navController?.navigateUp()
        } else {
            // Example: storyId -1, first-run flag false, stored story 5 falls through to the final
            // else and opens chat for story 5 with the stored episode. storyId 0 skips the first
            // three branches and uses the stored story, or the genre picker if that is <= 0.
            if (storyId < 0 && mPreferenceManager.getFirstRunSimpleGenre()) {
                takeToSimpleGenrePicker()
            } else if (storyId < 0 && mPreferenceManager.getCurrentStoryId() < 0) {
                takeToSimpleGenrePicker()
            } else if (storyId > 0) {
                takeToChatFragment(storyId, episodeId)
            } else if (mPreferenceManager.getCurrentStoryId() <= 0) {
                takeToSimpleGenrePicker()
            } else {
                takeToChatFragment(
                    mPreferenceManager.getCurrentStoryId(),
                    mPreferenceManager.getCurrentEpisodeId()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent and attachToParent false; the fragment manager attaches the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_calm_paywall,
            null,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProviders.of(this) scopes the view model to this fragment.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel::class.java)
        // The SKU comes from preferences; recordPayment compares purchases against the same
        // preference value.
        billingViewModel.setSkuToFetch(mPreferenceManager.getMinimalPaywallProductSKU())
        billingViewModel.subscriptionStatusLiveData.observe(
            this,
            Observer<SubscriptionStatus?> { subscriptionStatus ->
                if (subscriptionStatus != null) {
                    Log.i(
                        TAG,
                        "subscriptionStatusLiveData " + subscriptionStatus.isSubscribed
                    )
                }
            })
        billingViewModel.paywallSkuDetailsLiveData.observe(
            this,
            Observer<SkuDetails?> { skuDetail ->
                Log.i(TAG, "paywall sku details fetched " + skuDetail)
                if (skuDetail != null) {
                    skuDetails = skuDetail
                    // Micros are divided down to units. For example, 4990000 micros gives 4.99f.
                    selectedPrice =
                        skuDetail!!.priceAmountMicros / 1000000f
                    selectedCurrency = skuDetail!!.priceCurrencyCode
                    Log.i(
                        TAG,
                        " sku selectedPrice " + selectedPrice + " currency " + selectedCurrency
                    )
                }
            })
        billingViewModel.purchaseDetailsLiveData.observe(this, Observer<Purchase?> { purchase ->
            Log.i(TAG, "purchase details fetched " + purchase)
            if (purchase != null) {
                // Each non-null purchase emission starts one recordPayment round trip.
                recordPayment(purchase)
            }
        })
        mBinding.tvCalmWallContinue.setOnClickListener(View.OnClickListener {
            logEvent("payments.paywall.plan.tapped", getTags())
            // A tap does nothing for a subscribed user, or before SKU details have arrived.
            if (!Utility.isSubscribedUser()) {
                if (skuDetails != null) {
                    billingViewModel.makePurchase(activity!!, skuDetails!!)
                }
            }
        })

        // The first two parts from partitionText become the clickable terms and privacy spans.
        // Indexing needs at least two parts to be returned.
        val texts = mBinding.tvCalmToc.text.toString().partitionText()
        mBinding.tvCalmToc.makeLinks(
            true,
            Pair(texts[0],
                 View.OnClickListener { takeToTerms(" https://company.example/terms") }
            ),
            Pair(texts[1],
                 View.OnClickListener { takeToTerms("https://company.example/privacy") }
            )
        )

        // activity.onBackPressed goes through the dispatcher, so the callback from onAttach turns
        // this tap into handleBack.
        mBinding.goBackButton.setOnClickListener(View.OnClickListener { activity?.onBackPressed() })
        // The opened event is logged each time the view is created.
        logEvent("payments.paywall.opened", getTags())
    }

    /**
     * Clears the stored subscribed flag and logs the failure, tagged with the error message and
     * referrer.
     */
    private fun onSubscriptionFailed(error: PaymentCallbacks.MammothError) {
        setSubscribedUser(false)
        val eventTags = java.util.ArrayList<String>()
        eventTags.add("reason:" + error.message)
        eventTags.add("referrer:" + referrerTag)
        logEvent("payments.paywall.subscription.failed", eventTags)
    }

    /**
     * Sets the flag and sends analytics before navigating. With no story it goes to the genre
     * picker; otherwise it opens the success screen with the story, episode and render type. The
     * gem balance is requested after navigation has been asked for.
     */
    private fun onSubscriptionSuccess(purchase: Purchase, eventTags: java.util.ArrayList<String>) {
        Log.i("plrk", "onSubscriptionSuccess: $purchase.toString()")
        setSubscribedUser(true)
        sendSubscriptionSuccessEvent(purchase, eventTags, logger)
       if (storyId < 0) {
            takeToSimpleGenrePicker()
        } else {
          takeToSubscribeSuccess()
        }
        billingViewModel.getGemBalance()
    }

    /**
     * Shows a non-cancelable dialog and builds price, currency and referrer tags. It then sends
     * the purchase JSON, SKU and signature to PaymentUtility.recordPayments. Example tags: price
     * 4.99, USD, applaunch gives "price:4.99", "currency:USD", "referrer:applaunch". The SKU
     * checks below only log.
     */
    private fun recordPayment(purchase: Purchase) {
        try {
            val msgProgress = getString(R.string.yarn_paywall_completing_purchase)
            showProgressDialog(msgProgress)
            val data = JSONObject()
            val eventTags: java.util.ArrayList<String> = java.util.ArrayList<String>()
            if (purchase.sku == findSkuContaining("weekly")) {
                Log.d(TAG, "Subscribed to Weekly Free trail ")
            } else if (purchase.sku == findSkuContaining("monthly")) {
                Log.d(TAG, "Subscribed to Monthly ")
            } else if (purchase.sku == findSkuContaining("yearly")) {
                Log.d(TAG, "Subscribed to Yearly")
            } else if (purchase.sku == findSkuContaining(mPreferenceManager.getMinimalPaywallProductSKU())) {
                Log.d(TAG, "Subscribed to calmpaywall sku")
            }

            data.put("Currency", selectedCurrency)
            data.put("Price", selectedPrice)
            eventTags.add("Price".toLowerCase() + ":" + selectedPrice)
            eventTags.add("Currency".toLowerCase() + ":" + selectedCurrency)
            eventTags.add("referrer".toLowerCase() + ":" + referrerTag)
            PaymentUtility.recordPayments(purchase.originalJson,
                purchase.sku,
                purchase.signature,
                "Yarn.Subscription",
                "google-subscription",
                referrerTag,
                selectedPrice,
                selectedCurrency,
                object : PaymentCallbacks<Payment> {
                    override fun paymentFailure(error: PaymentCallbacks.MammothError?) {
                        // Results that arrive after the fragment drops below STARTED are ignored,
                        // so no UI or navigation work runs on a stopped fragment.
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            return
                        }
                        // Dismisses the dialog opened at the start of recordPayment.
                        hideProgressDialog()
                        if (error != null) {
                            onSubscriptionFailed(error)
                        }
                    }

                    override fun paymentSuccess(payment: Payment?) {
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            return
                        }
                        hideProgressDialog()
                        // The same eventTags list is passed on, and sendSubscriptionSuccessEvent
                        // appends to it.
                        onSubscriptionSuccess(purchase, eventTags)
                    }
                }
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Always sends the generic success event and "Subscribed". It then adds the events, tags and
     * Appboy properties for whichever SKU matches the weekly, monthly or yearly substring. Only
     * weekly reports a 7-day trial. Finally it appends context, referrer and stored story/episode
     * tags and sends the combined list through acceleratelogEvent.
     */
    private fun sendSubscriptionSuccessEvent(purchase: Purchase, eventTags: java.util.ArrayList<String>, logger: AppEventsLogger?) {
        var appboyProperties = AppboyProperties()

        sendAdjustEvent("33dhoa")
        logFacebookEvent(logger, "Subscribed")
        if (purchase.sku == findSkuContaining("weekly")) {
            sendAdjustEvent("djvozi")
            logFacebookEvent(logger, "Subscribed Weekly")
            eventTags.add("sku:" + purchase.sku)
            eventTags.add("trial:7")

            appboyProperties.addProperty("trial", 7)
            appboyProperties.addProperty("period", "weekly")

        } else if (purchase.sku == findSkuContaining("monthly")) {
            sendAdjustEvent("jqw3f2")
            logFacebookEvent(logger, "Subscribed Monthly")
            eventTags.add("sku:" + purchase.sku)
            eventTags.add("trial:0")
            appboyProperties.addProperty("trial", 0)
            appboyProperties.addProperty("period", "monthly")
        } else if (purchase.sku == findSkuContaining("yearly")) {
            sendAdjustEvent("lych0h")
            logFacebookEvent(logger, "Subscribed Yearly")
            eventTags.add("sku:" + purchase.sku)
            eventTags.add("trial:" + 0)
            appboyProperties.addProperty("trial", 0)
            appboyProperties.addProperty("period", "yearly")
        }
        // The Appboy event carries trial and period properties only when one of the three SKU
        // branches matched.
        Appboy.getInstance(YarnApplication.getContext())
            .logCustomEvent("payments.paywall.subscription.succeeded", appboyProperties)

        eventTags.add("context:no")
        eventTags.add("referrer:" + referrerTag)
        // Story and episode here come from preferences, not from this fragment's arguments.
        eventTags.add("storyid:" + mPreferenceManager.getCurrentStoryId())
        eventTags.add("episodeid:" + mPreferenceManager.getCurrentEpisodeId())
        acceleratelogEvent("payments.paywall.subscription.succeeded", eventTags)
    }

    private fun setSubscribedUser(isSubscribedUser: Boolean) {
        // Persists the flag under "is_subscribed" so that it survives beyond this screen.
        PermanentPreferences.setValueForKey(context, "is_subscribed", isSubscribedUser)
    }

    private fun showProgressDialog(message: String?) {
        // A new dialog is created on each call, and the field keeps only the latest one for
        // hideProgressDialog. setCancelable(false) keeps back presses from dismissing it.
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setMessage(message)
        progressDialog!!.show()
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Popping up to calmPaywallFragment inclusively removes the paywall, so back from chat does
     * not return here.
     */
    private fun takeToChatFragment(storyId: Int, episodeId: Int) {
        val navDirection =
            CalmPaywallFragmentDirections.actionCalmPaywallFragmentToChatAndChatList().apply {
                this.storyId = storyId
                this.episodeId = episodeId
            }

        // clear back stack to chat list
        navSafe(
            navDirection, NavOptions.Builder().setPopUpTo(R.id.calmPaywallFragment, true).build()
        )
    }

    private fun takeToSimpleGenrePicker() {
        val navDirection =
            CalmPaywallFragmentDirections.actionCalmPaywallFragmentToSimpleGenreFragment()
        // clear back stack to genre
        navSafe(
            navDirection, NavOptions.Builder().setPopUpTo(R.id.calmPaywallFragment, true).build()
        )
    }

    private fun takeToSubscribeSuccess() {
        // Passes the paywall's own story, episode and render type through to the success screen.
        val navDirection = CalmPaywallFragmentDirections.actionCalmPaywallFragmentToSubscribeSuccessFragment().apply {
            this.storyId = this@CalmPaywallFragment.storyId
            this.episodeId = this@CalmPaywallFragment.episodeId
            this.renderType = this@CalmPaywallFragment.renderType
        }
        // remove the paywall from the back stack
        navSafe(
            navDirection, NavOptions.Builder().setPopUpTo(R.id.calmPaywallFragment, true).build()
        )
    }

    /**
     * Null options keep the paywall on the back stack, so leaving the web view returns here.
     */
    private fun takeToTerms(url: String) {
        val navDirection =
            CalmPaywallFragmentDirections.actionCalmPaywallFragmentToWebViewFragment().apply {
                webUrl = url
            }
        navSafe(navDirection, null)
    }

    // last stored SKU that contains the given text, or empty if none does
    protected fun findSkuContaining(search: String): String {
        var res = ""
        mPreferenceManager.getSkuList()?.let {
            for (i in 0 until it.size) {
                if (mPreferenceManager.getSkuList()!![i].contains(search)) {
                    res = mPreferenceManager.getSkuList()!![i]
                }
            }
        }
        return res
    }

    /**
     * Lazy, so findNavController runs on first use, after the fragment is attached.
     */
    private val navController: NavController by lazy { findNavController() }

    private fun navSafe(action: NavDirections, navOptions: NavOptions?) {
        // If navigation has already left the paywall, for example after a double tap, the current
        // destination differs and the request is dropped.
        navController?.currentDestination?.takeIf { it.id == R.id.calmPaywallFragment }?.apply {
            navController?.navigate(action, navOptions)
        }
    }
}
