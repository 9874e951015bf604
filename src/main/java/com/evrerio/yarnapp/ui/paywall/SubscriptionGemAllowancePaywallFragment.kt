/*
 * Shows a subscription paywall for one product, read from stored gem options, and carries it
 * through purchase, payment recording and navigation. onViewCreated asks BillingViewModel to fetch
 * that product's details and observes three streams: the details set the price and currency
 * fields, a finished purchase goes to recordPayment, and the subscription status is only logged.
 * recordPayment shows a blocking dialog and hands the purchase to PaymentUtility. Its callback
 * either marks the user subscribed, sends analytics and opens the success screen, or logs a
 * failure. System back and the on-screen back button both end in handleBack, which picks the
 * return route from the arguments read in onCreate.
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
import com.evrerio.yarnapp.databinding.FragmentSubscriptionGemAllowancePaywallBinding
import com.evrerio.yarnapp.payment.Payment
import com.evrerio.yarnapp.payment.PaymentCallbacks
import com.evrerio.yarnapp.payment.PaymentUtility
import com.evrerio.yarnapp.utils.makeLinks
import com.evrerio.yarnapp.utils.partitionText
import com.evrerio.yarnapp.utils.PermanentPreferences
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.viewmodel.BillingViewModel
import org.json.JSONException
import org.json.JSONObject

class SubscriptionGemAllowancePaywallFragment : BaseFragment() {

    private lateinit var mBinding: FragmentSubscriptionGemAllowancePaywallBinding
    /**
     * Computed on first use, so every log line here is tagged with the class's simple name.
     */
    private val TAG by lazy { SubscriptionGemAllowancePaywallFragment::class.java.simpleName }
    private val navController by lazy { findNavController() }
    /**
     * Assigned in onCreate, so any method that reads stored SKUs or story ids must run after
     * onCreate.
     */
    private lateinit var mPreferenceManager: PreferenceManager
    private lateinit var billingViewModel: BillingViewModel
    /**
     * Stays null until paywallSkuDetailsLiveData delivers. While it is null, the continue button
     * does nothing.
     */
    private var skuDetails: SkuDetails? = null
    private var fromSearch: Boolean = false
    private var fromCatalog: Boolean = false
    private var fromChat: Boolean = false
    /**
     * Defaults to "balance" when the fragment has no arguments. It is copied into almost every
     * analytics event this screen sends.
     */
    private var referrerTag: String = "balance"
    /**
     * Read from the stored gem options in onViewCreated and shown in the third bullet. It stays 0
     * when no options are stored.
     */
    private var allowanceAmount: Int = 0

    // tags
    private var storyId: Int = -1
    /**
     * -1 means no story was passed. handleBack treats any value of 0 or less as missing and falls
     * back to the stored current story.
     */
    private var episodeId: Int = -1
    private var isAudioStory = false
    /**
     * Set from the fetched SKU details. Until then recordPayment reports 0 and an empty currency.
     */
    private var selectedPrice: Float = 0F
    private var selectedCurrency: String = ""
    private var progressDialog: ProgressDialog? = null
    /**
     * Created in onActivityCreated and may be null before that. It is passed as is to the Facebook
     * event helper.
     */
    private var logger: AppEventsLogger? = null

    /**
     * Builds the tag pair used by the opened, closed and plan-tapped events. The referrer value is
     * the one read from arguments at the time of the call.
     */
    private fun getTags() = arrayListOf(
        "paywall:subscriptionGemAllowance",
        "referrer:${referrerTag}"
    )

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Navigates only while this paywall is the current destination. A second navigation request,
     * such as a late payment callback after the screen has already moved on, is ignored instead of
     * failing on a missing action.
     */
    private fun navSafe(action: NavDirections, navOptions: NavOptions? = null) {
        navController.currentDestination?.also {
            if (it.id == R.id.subscriptionGemAllowancePaywallFragment) {
                navController.navigate(action, navOptions)
            }
        }
    }

    /**
     * Clears the stored subscribed flag and logs a failure event tagged with the error message and
     * referrer.
     */
    private fun onSubscriptionFailed(error: PaymentCallbacks.MammothError) {
        setSubscribedUser(false)

        val tags = arrayListOf<String>()
        tags.add("reason:${error.message}")
        tags.add("referrer:${referrerTag}")
        logEvent("payments.paywall.subscription.failed", tags)
    }


    /**
     * Order matters: the flag is saved first, analytics then reuse the tags built in
     * recordPayment, and navigation happens before the gem balance refresh is requested.
     */
    private fun onSubscriptionSuccess(purchase: Purchase, tags: java.util.ArrayList<String>) {
        setSubscribedUser(true)
        sendSubscriptionSuccessEvent(purchase, tags, logger)
        takeToSubscribeSuccess()
        billingViewModel.getGemBalance()
    }

    /**
     * Called once per purchase delivered by purchaseDetailsLiveData. It shows a non-cancelable
     * dialog that only the payment callback dismisses.
     */
    private fun recordPayment(
        purchase: Purchase
    ) {
        try {
            showProgressDialog(getString(R.string.yarn_paywall_completing_purchase))
            val additionalData = JSONObject()
            val tags = arrayListOf<String>()

            Log.i("mdb", purchase.sku)
            // These sku comparisons only log which plan was bought and do not affect the recorded
            // data.
            if (purchase.sku == findSkuContaining("weekly")) {
                Log.d(TAG, "Subscribed to Weekly Free trail ")
            } else if (purchase.sku == findSkuContaining("monthly")) {
                Log.d(TAG, "Subscribed to Monthly ")
            } else if (purchase.sku == findSkuContaining("yearly") ) {
                Log.d(TAG, "Subscribed to Yearly")
            } else if  (purchase.sku == this.findSkuContaining(mPreferenceManager.minimalPaywallProductSKU)){
                Log.d(TAG, "Subscribed to subscriptiongemallowancepaywall sku")

            }
            // Price and currency come from the last SKU details received. A purchase recorded
            // before they arrive reports 0 and an empty currency.
            additionalData.put(
                "Currency",
                selectedCurrency
            )
            additionalData.put("Price", selectedPrice)
            // The tag list started here is passed on to onSubscriptionSuccess, where more tags are
            // appended before it is logged.
            tags.add("Price".toLowerCase() + ":" + selectedPrice)
            tags.add("Currency".toLowerCase() + ":" + selectedCurrency)
            tags.add("referrer".toLowerCase() + ":" + referrerTag)
            PaymentUtility.recordPayments(
                purchase.originalJson,
                purchase.sku,
                purchase.signature,
                "Yarn.Subscription",
                "google-subscription",
                referrerTag,
                selectedPrice,
                selectedCurrency,
                object : PaymentCallbacks<Payment> {
                    // The subscribed flag is saved whenever a context exists, even if the fragment
                    // is stopped. The UI work below is skipped unless the lifecycle is at least
                    // STARTED, so no dialog or navigation is touched on a hidden fragment.
                    override fun paymentSuccess(payment: Payment?) {
                        if (context != null) {
                            setSubscribedUser(true)
                        }
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            return
                        }
                        hideProgressDialog()
                        onSubscriptionSuccess(
                            purchase, tags
                        )
                    }

                    // A null error dismisses the dialog but logs nothing.
                    override fun paymentFailure(error: PaymentCallbacks.MammothError?) {
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            return
                        }
                        hideProgressDialog()
                        error?.let {
                            onSubscriptionFailed(
                                it
                            )
                        }
                    }
                })
        } catch (e: JSONException) {
            e.printStackTrace()
            //TODO: add proper error handling
        }
    }

    /**
     * Sends one generic "Subscribed" event, then plan-specific events chosen by matching the sku
     * against the stored weekly, monthly and yearly SKUs. Weekly records a 7-day trial, the others
     * 0. A sku that matches none of them still gets the generic and succeeded events, but with no
     * sku, trial or period data.
     */
    private fun sendSubscriptionSuccessEvent(
        purchase: Purchase, tags: java.util.ArrayList<String>, logger: AppEventsLogger?
    ) {
        val attributes: AppboyProperties = AppboyProperties()
        sendAdjustEvent("33dhoa")
        logFacebookEvent(logger, "Subscribed")
        if (purchase.sku == findSkuContaining("weekly")) {
            sendAdjustEvent("djvozi")
            logFacebookEvent(logger, "Subscribed Weekly")
            tags.add("sku:" + purchase.sku)
            tags.add("trial:" + 7)
            attributes.addProperty("trial", 7)
            attributes.addProperty("period", "weekly")
        } else if (purchase.sku == findSkuContaining("monthly") ) {
            sendAdjustEvent("jqw3f2")
            logFacebookEvent(logger, "Subscribed ${"Monthly"}")
            tags.add("sku:" + purchase.sku)
            tags.add("trial:" + 0)
            attributes.addProperty("trial", 0)
            attributes.addProperty("period", "monthly")
        } else if (purchase.sku == findSkuContaining("yearly")) {
            sendAdjustEvent("lych0h")
            logFacebookEvent(logger, "Subscribed ${"Yearly"}")
            tags.add("sku:" + purchase.sku)
            tags.add("trial:" + 0)
            attributes.addProperty("trial", 0)
            attributes.addProperty("period", "yearly")
        }
        Appboy.getInstance(YarnApplication.getContext()).logCustomEvent(
            "payments.paywall.subscription.succeeded",
            attributes
        )
        // The story and episode tags come from preferences, not from this fragment's arguments.
        tags.add("context:no")
        tags.add("referrer:$referrerTag")
        tags.add("storyid:${mPreferenceManager.currentStoryId}")
        tags.add("episodeid:${mPreferenceManager.currentEpisodeId}")
        acceleratelogEvent("payments.paywall.subscription.succeeded", tags)
    }


    /**
     * The flag is stored under "is_subscribed" through PermanentPreferences, using the fragment's
     * current context.
     */
    private fun setSubscribedUser(isSubscribedUser: Boolean) {
        PermanentPreferences.setValueForKey(
            context,
            "is_subscribed",
            isSubscribedUser
        )
    }

    /**
     * Each call replaces the reference with a new dialog. hideProgressDialog only dismisses the
     * most recent one.
     */
    private fun showProgressDialog(message : String) {
        progressDialog = ProgressDialog(activity)
        progressDialog?.setCancelable(false)
        progressDialog?.setMessage(message)
        progressDialog?.show()
    }

    /**
     * Opens chat for the given story and episode. The pop-up-to option clears the back stack
     * inclusively up to the calm paywall destination.
     */
    private fun takeToChatFragment(storyId: Int, episodeId: Int) {
        val action =
            SubscriptionGemAllowancePaywallFragmentDirections.actionSubscriptionGemAllowancePaywallFragmentToChatAndChatList()
                .apply {
                    this.storyId = storyId
                    this.episodeId = episodeId
                }
        navSafe(
            action,
            NavOptions.Builder().setPopUpTo(R.id.calmPaywallFragment, true).build()
        )
    }

    /**
     * Passes this paywall's own argument ids to the success screen and removes this paywall from
     * the back stack, so back from the success screen does not return here.
     */
    private fun takeToSubscribeSuccess() {
        val action =
            SubscriptionGemAllowancePaywallFragmentDirections.actionSubscriptionGemAllowancePaywallFragmentToSubscribeSuccessFragment()
               .apply {
                   this.storyId = this@SubscriptionGemAllowancePaywallFragment.storyId
                   this.episodeId = this@SubscriptionGemAllowancePaywallFragment.episodeId
               }
        navSafe(action, NavOptions.Builder().setPopUpTo(R.id.subscriptionGemAllowancePaywallFragment, true).build())
    }

    private fun takeToTerms(url: String) {
        val action =
            SubscriptionGemAllowancePaywallFragmentDirections.actionSubscriptionGemAllowancePaywallFragmentToWebViewFragment().apply {
                webUrl = url
            }

        navSafe(action)
    }

    // Returns the last stored sku containing the given text, or "" when none matches
    protected fun findSkuContaining(search: String): String {
        // Every element is checked and later matches overwrite earlier ones. For example, with
        // stored skus ["a.weekly", "b.weekly"], searching "weekly" returns "b.weekly".
        var returnVal = ""
        if (mPreferenceManager.skuList != null) {
            val size: Int = mPreferenceManager.skuList.size
            for (i in 0 until size) {
                if (mPreferenceManager.skuList[i].contains(search)) {
                    returnVal = mPreferenceManager.skuList[i]
                }
            }
        }
        return returnVal
    }

    /**
     * Logs the closed event, then returns to the caller when opened from search, chat or catalog.
     * Otherwise it opens chat for the argument story when its id is positive, or for the stored
     * current story.
     */
    fun handleBack() {
        Log.i(TAG, "storyId: ${storyId}")
        logEvent("payments.paywall.closed", getTags())
        if (fromSearch || fromChat || fromCatalog) {
            navController.navigateUp()
        } else {
            if (storyId > 0) {
                takeToChatFragment(storyId, episodeId)
            } else {
                takeToChatFragment(
                    mPreferenceManager.currentStoryId,
                    mPreferenceManager.currentEpisodeId
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logger = AppEventsLogger.newLogger(activity)
    }


    /**
     * Registering with this fragment as lifecycle owner keeps the callback active only while the
     * fragment is started and removes it on destroy, so system back reaches handleBack only while
     * this screen is shown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before reading arguments because findSkuContaining, handleBack and onViewCreated
        // all depend on it.
        mPreferenceManager = PreferenceManager(context)
        // Without arguments, the field defaults stay: no story, all origin flags false, referrer
        // "balance".
        arguments?.let { bundle ->
            storyId = SubscriptionGemAllowancePaywallFragmentArgs.fromBundle(bundle).storyId
            episodeId = SubscriptionGemAllowancePaywallFragmentArgs.fromBundle(bundle).episodeId
            fromCatalog =
                SubscriptionGemAllowancePaywallFragmentArgs.fromBundle(bundle).fromCatalog
            fromChat = SubscriptionGemAllowancePaywallFragmentArgs.fromBundle(bundle).fromChat
            fromSearch =
                SubscriptionGemAllowancePaywallFragmentArgs.fromBundle(bundle).fromSearch
            referrerTag =
                SubscriptionGemAllowancePaywallFragmentArgs.fromBundle(bundle).referrer
            isAudioStory =
                SubscriptionGemAllowancePaywallFragmentArgs.fromBundle(bundle).isAudioStory
        }
        Log.i(TAG, "storyid ${storyId} episodeid ${episodeId}")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_subscription_gem_allowance_paywall,
                null,
                false
            )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so its fetched details and purchase stream
        // live as long as the fragment.
        billingViewModel = ViewModelProviders.of(this)[BillingViewModel::class.java]
        // get sku to check against
        val gemOptions = mPreferenceManager.getCalmPaywallGemOptions()
        // Without stored gem options, no SKU is requested, skuDetails stays null and the continue
        // button does nothing.
        gemOptions?.apply {
            this@SubscriptionGemAllowancePaywallFragment.allowanceAmount = this.allowanceAmount
            this.sku?.also {
                Log.i(TAG, "setSkuToFetch $it")
                billingViewModel.setSkuToFetch(it)
            }
        }

        // The observers use the fragment, not the view, as lifecycle owner.
        billingViewModel.subscriptionStatusLiveData.observe(this, Observer {
            Log.i(TAG, "subscriptionStatusLiveData ${it.isSubscribed}")
        })

        billingViewModel.paywallSkuDetailsLiveData.observe(this, Observer { skuDetails ->
            Log.i(TAG, "paywall sku details fetched ${skuDetails}")
            this.skuDetails = skuDetails
            if (this.skuDetails != null) {
                // Converts micro-units to a decimal price, for example 4990000 micros gives 4.99.
                this.selectedPrice = this.skuDetails!!.priceAmountMicros / 1000000f
                this.selectedCurrency = this.skuDetails!!.priceCurrencyCode
                Log.i(
                    TAG,
                    " sku selectedPrice ${selectedPrice} currency ${selectedCurrency}"
                )
            }

        })

        billingViewModel.purchaseDetailsLiveData.observe(this, Observer {
            Log.i(TAG, "purchase details fetched ${it}")
            // Every purchase emitted here is recorded, each time with its own progress dialog.
            recordPayment(it)
        })


        // Starts the billing flow only after SKU details have arrived. The tap event is logged
        // only when a purchase is started.
        mBinding.tvSubscriptionGemAllowanceWallContinue.setOnClickListener {
            skuDetails?.also {
                billingViewModel.makePurchase(activity!!, it)
                logEvent("payments.paywall.plan.tapped", getTags())

            }

        }

        // Although declared lazy, it is read on the next line, so it is built immediately using
        // the allowance amount set above.
        val allowanceText by lazy {
            resources.getString(
                R.string.yarn_paywall_calm_stories_from_iap,
                allowanceAmount.toString()
            )
        }
        mBinding.tvSubscriptionGemAllowanceBullet3.text = allowanceText
        // Only the middle bullet depends on whether the story is audio; the other two are fixed.
        if (isAudioStory) {
            mBinding.tvSubscriptionGemAllowanceBullet2.text = getString(R.string.yarn_cyoa_paywall_feature_middle)
        } else {
            mBinding.tvSubscriptionGemAllowanceBullet2.text = getString(R.string.yarn_paywall_calm_unlock)
        }
        mBinding.tvSubscriptionGemAllowanceBullet1.text = getString(R.string.yarn_paywall_calm_hundreds_stories)

        val texts = mBinding.tvSubscriptionGemAllowanceToc.text.toString().partitionText()
        Log.d(TAG, "texts: $texts")

        // The first two pieces returned by partitionText become tappable links that open the terms
        // and privacy pages in the web view screen.
        mBinding.tvSubscriptionGemAllowanceToc.makeLinks(
            true,
            Pair(texts[0], View.OnClickListener {
                takeToTerms(" https://storyapp.example/terms")
            }),
            Pair(texts[1], View.OnClickListener {
                takeToTerms("https://storyapp.example/privacy")
            })
        )

        // Routes through the activity's back dispatcher, so the button reaches handleBack through
        // the callback registered in onAttach and logs the closed event.
        mBinding.goBackButton.setOnClickListener {
            activity?.onBackPressed()
        }
        // Logged once per view creation, after all listeners and texts are set.
        logEvent("payments.paywall.opened", getTags())

    }


}
