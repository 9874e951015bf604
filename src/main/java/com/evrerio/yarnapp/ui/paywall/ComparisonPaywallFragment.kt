/*
 * Shows a two-plan subscription paywall and carries a chosen plan through purchase, payment
 * recording, analytics and navigation onward. Plan SKUs and gem allowances come from
 * PreferenceManager, and the matching store details come from BillingViewModel LiveData. A tap on
 * a plan stores the chosen price and currency, then starts the billing flow. A purchase emitted
 * later by the view model is sent to PaymentUtility, and its callbacks set the subscription flag,
 * log events and navigate. Every exit, whether by back key, close button or success, goes through
 * navSafe, which only navigates while this paywall is the current destination.
 */
package com.evrerio.yarnapp.ui.paywall

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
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
import com.evrerio.yarnapp.databinding.FragmentComparisionPaywallBinding
import com.evrerio.yarnapp.db.models.SkuDetail
import com.evrerio.yarnapp.payment.Payment
import com.evrerio.yarnapp.payment.PaymentCallbacks
import com.evrerio.yarnapp.payment.PaymentUtility
import com.evrerio.yarnapp.utils.makeLinks
import com.evrerio.yarnapp.utils.partitionText
import com.evrerio.yarnapp.utils.PermanentPreferences
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.viewmodel.BillingViewModel
import java.util.ArrayList
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class ComparisonPaywallFragment : BaseFragment() {
    private val TAG: String by lazy {
        ComparisonPaywallFragment::class.java.simpleName
    }
    private val navController: NavController by lazy {
        findNavController()
    }
    private lateinit var mPreferenceManager: PreferenceManager
    private lateinit var mBinding: FragmentComparisionPaywallBinding
    private lateinit var billingViewModel: BillingViewModel
    /**
     * Set only by the SKU-details observer, so it stays null until the view model first emits.
     * Plan taps made before then find no SKU and start no purchase.
     */
    private var subsSkuDetailsList: List<SkuDetail>? = null
    private var logger: AppEventsLogger? = null
    /**
     * These three are written together in startSubscriptionPurchase and read later by
     * recordPayment. The recorded price and currency are therefore those of the last plan tapped,
     * not values taken from the Purchase.
     */
    private var selectedSkuDetail: SkuDetails? = null
    private var selectedCurrency: String = ""
    private var selectedPrice: Float = 0f
    /**
     * Becomes true when a billing flow is started and is cleared by logPurchaseCanceled, so each
     * started purchase logs at most one cancel result.
     */
    private var paymentWallShown: Boolean = false
    private var progressDialog: ProgressDialog? = null
    /**
     * These defaults stay in effect when the fragment has no arguments. A storyId of -1 makes
     * handleBack and onSubscriptionSuccess treat the entry as having no story.
     */
    private var referrerTag = "applaunch"
    private var fromCatalog: Boolean = false
    private var fromChat: Boolean = false
    private var fromSearch: Boolean = false
    private var storyId: Int = -1
    private var episodeId: Int = -1
    private var renderType = "chat"
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logger = AppEventsLogger.newLogger(activity)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //handling hardware back press
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        }
        // Registering with this fragment as the lifecycle owner means the callback is only active
        // while the fragment is at least started. It is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPreferenceManager = PreferenceManager(context)
        val args = arguments
        if (args != null) {
            // Each field parses the bundle again through fromBundle. Any argument missing from the
            // bundle falls back to the navigation-argument default.
            storyId = ComparisonPaywallFragmentArgs.fromBundle(arguments!!).storyId
            episodeId = ComparisonPaywallFragmentArgs.fromBundle(arguments!!).episodeId
            fromCatalog = ComparisonPaywallFragmentArgs.fromBundle(arguments!!).fromCatalog
            fromChat = ComparisonPaywallFragmentArgs.fromBundle(arguments!!).fromChat
            fromSearch = ComparisonPaywallFragmentArgs.fromBundle(arguments!!).fromSearch
            referrerTag = ComparisonPaywallFragmentArgs.fromBundle(arguments!!).referrer
            renderType = ComparisonPaywallFragmentArgs.fromBundle(arguments!!).renderType
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // to the container.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_comparision_paywall, null, false
        )
        return mBinding.root
    }

    /**
     * Focus is requested so that the key listener below receives key events while the paywall is
     * shown.
     */
    override fun onResume() {
        super.onResume()
        view?.setFocusableInTouchMode(true)
        view?.requestFocus()

        view?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event != null) {
                    // Only ACTION_UP is handled, so a single back press runs the cancel logging
                    // and navigation once rather than on both down and up. Returning true consumes
                    // the event.
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        Log.d(TAG, "hardware back button pressed")
                        logPurchaseCanceled()
                        handleBack()
                        return true
                    }
                }
                return false
            }
        })
    }
    /**
     * Entries from search, chat or catalog simply pop back. Otherwise the target is chosen from
     * the story argument and then the stored story. Example: with storyId -1, firstRunSimpleGenre
     * false and a stored currentStoryId of 5, the code goes to chat with story 5 and the stored
     * episode. With storyId 0 and stored id 0, no branch matches a story, so it goes to the genre
     * picker.
     */
    fun handleBack() {
        Log.i(TAG, "handleBack pressed")
        logEvent("payments.paywall.closed", getTags())
        if (fromSearch || fromChat || fromCatalog) {
            navController.navigateUp()
        } else {
            // With no story argument, both a first run and the absence of a stored story send the
            // user to the genre picker before any chat route is tried.
            if (storyId<0){
                if (mPreferenceManager.firstRunSimpleGenre) {
                    takeToSimpleGenrePicker()
                    return
                } else if (mPreferenceManager.currentStoryId < 0) {
                    takeToSimpleGenrePicker()
                    return
                }
            }

            if (storyId > 0) {
                takeToChatFragment(storyId, episodeId)
            } else if (mPreferenceManager.currentStoryId > 0) {
                takeToChatFragment(mPreferenceManager.currentStoryId, mPreferenceManager.currentEpisodeId)
            } else {
                takeToSimpleGenrePicker()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so its LiveData and purchase state last only
        // as long as this paywall instance.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel::class.java)

        // Each option supplies the SKU that its container buys and the allowance amount shown in
        // its label. Option one is reported as weekly and option two as yearly in the success
        // analytics.
        val comparisonPayWallOptionsOne = mPreferenceManager.comparisonPayWallOptionsOne
        val comparisonPayWallOptionsTwo = mPreferenceManager.comparisonPayWallOptionsTwo

        Log.d(TAG, "optionsOne: $comparisonPayWallOptionsOne")
        Log.d(TAG, "optionsTwo: $comparisonPayWallOptionsTwo")


        mBinding.tvGetGems1.text = getString(
            R.string.yarn_comparision_paywall_get_gems_count,
            comparisonPayWallOptionsOne.allowanceAmount
        )
        mBinding.tvGetGems2.text = getString(
            R.string.yarn_comparision_paywall_get_gems_count,
            comparisonPayWallOptionsTwo.allowanceAmount
        )


        // The first two parts of the split terms text become links. Part 0 opens the terms page
        // and part 1 opens the privacy page.
        val tocPartitionedText = mBinding.tvToc.text.toString().partitionText()
        val termsOfUseClickable = object : View.OnClickListener {
            override fun onClick(view: View) {
                takeToTerms(" https://legal.example/terms")
            }
        }
        val privacyPolicyClickable = object : View.OnClickListener {
            override fun onClick(view: View) {
                takeToTerms("https://legal.example/privacy")
            }
        }

        mBinding.tvToc.makeLinks(
            false,
            Pair(tocPartitionedText[0], termsOfUseClickable),
            Pair(tocPartitionedText[1], privacyPolicyClickable)
        )
        mBinding.ivCloseButton.setOnClickListener {
            logPurchaseCanceled()
            handleBack()
        }
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // even though the fragment may live on.
        billingViewModel.subsSkuDetailsListLiveData.observe(viewLifecycleOwner, Observer<List<SkuDetail>> { list -> subsSkuDetailsList = list })
        // Each emitted purchase, including one delivered again after the view is recreated, starts
        // recordPayment; a null value is ignored.
        billingViewModel.purchaseDetailsLiveData.observe(viewLifecycleOwner, Observer<Purchase> { purchase ->
            Log.i(TAG, "purchase details fetched $purchase")
            purchase?.let {
                recordPayment(it)
            }
        })

        // The tap event is always logged. The purchase starts only if the SKU is present in the
        // loaded list with its original JSON.
        mBinding.containerSku1.setOnClickListener {
            val skuDetail = getSkuDetailBySku(comparisonPayWallOptionsOne.sku)
            logEvent("payments.paywall.plan.tapped", getTags())
            skuDetail?.let {
                startSubscriptionPurchase(it)
            }
        }
        mBinding.containerSku2.setOnClickListener {
            val skuDetail = getSkuDetailBySku(comparisonPayWallOptionsTwo.sku)
            logEvent("payments.paywall.plan.tapped", getTags())

            skuDetail?.let {
                startSubscriptionPurchase(it)
            }
        }
        logEvent("payments.paywall.opened", getTags())
    }

    /**
     * Scans the list for the first entry whose sku equals the argument and rebuilds a billing
     * SkuDetails from its original JSON. It returns that match at once, or null if the match has
     * no JSON or if nothing matches.
     */
    private fun getSkuDetailBySku(sku: String): SkuDetails? {
        var skuDetails: SkuDetails? = null
        subsSkuDetailsList?.forEach {
            if (it.sku.equals(sku)) {
                it.originalJson?.let { json -> skuDetails = SkuDetails(json) }
                return skuDetails
            }
        }
        return skuDetails
    }

    /**
     * Shows a blocking progress dialog, then hands the purchase to PaymentUtility together with
     * the price, currency and referrer captured when the plan was tapped. The context and the plan
     * check are taken before the asynchronous call so that the callbacks do not depend on the
     * fragment state at completion time.
     */
    private fun recordPayment(purchase: Purchase) {
        try {
            val completingMsg = this.getString(R.string.yarn_paywall_completing_purchase)
            showProgressDialog(completingMsg)

            val jsonData = JSONObject()
            val extraTags = ArrayList<String>()
            val comparisonPayWallOptionsOne = mPreferenceManager.comparisonPayWallOptionsOne

            // Only purchases of one of the two configured SKUs set the subscription flag in the
            // success callback.
            val grantsSubscription = purchase.sku == comparisonPayWallOptionsOne.sku ||
                purchase.sku == mPreferenceManager.comparisonPayWallOptionsTwo.sku
            val preferenceContext = context
            jsonData.put("Currency", selectedCurrency)
            jsonData.put("Price", selectedPrice)
            extraTags.add("Price".toLowerCase(Locale.getDefault()) + ":" + selectedPrice)
            extraTags.add("Currency".toLowerCase(Locale.getDefault()) + ":" + selectedCurrency)
            extraTags.add("referrer".toLowerCase(Locale.getDefault()) + ":" + referrerTag)

            PaymentUtility.recordPayments(purchase.originalJson, purchase.sku, purchase.signature,
                "Yarn.Subscription",
                "google-subscription", referrerTag, selectedPrice, selectedCurrency, object : PaymentCallbacks<Payment?> {
                    // The subscription flag is written before the lifecycle check, so it persists
                    // even if the user has left the screen. Dismissing the dialog and navigating
                    // happen only while the fragment is started.
                    override fun paymentSuccess(payment: Payment?) {
                        if (grantsSubscription) {
                            PermanentPreferences.setValueForKey(preferenceContext, "is_subscribed", true)
                        }
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            return
                        }
                        hideProgressDialog()
                        onSubscriptionSuccess(purchase, extraTags)
                    }

                    // When the fragment is no longer started, a failure is dropped without logging
                    // or dialog handling.
                    override fun paymentFailure(error: PaymentCallbacks.MammothError?) {
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            return
                        }
                        hideProgressDialog()
                        if (error != null) onSubscriptionFailed(error)
                    }
                })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun setSubscribedUser(isSubscribedUser: Boolean) {
        PermanentPreferences.setValueForKey(context, "is_subscribed", isSubscribedUser)
    }

    /**
     * Runs on a successful payment record. It logs, marks the user subscribed, and sends the
     * attribution events. It then leaves the paywall, going to the genre picker when there is no
     * story and to the success screen otherwise, and finally asks the view model for the updated
     * gem balance.
     */
    private fun onSubscriptionSuccess(purchase: Purchase, extraTags: ArrayList<String>) {
        Log.i(TAG, "onSubscriptionSuccess: ${purchase}.toString()")
        logEvent("payments.paywall.subscription.succeeded", extraTags)
        setSubscribedUser(true)

        sendSubscriptionSuccessEvent(purchase,extraTags,logger)
        if(storyId < 0){
           takeToSimpleGenrePicker()
        }else{
            takeToSubscribeSuccess()
        }

        //this would fetch the gem balance after payment
        billingViewModel.getGemBalance()
    }

    /**
     * Sends the general subscribe events, then plan-specific ones. Option one adds weekly with
     * trial 0, option two adds yearly with trial 7, and any other SKU gets only the general
     * events. The tags are appended to the list passed in, so the caller's list is changed.
     */
    private fun sendSubscriptionSuccessEvent(purchase: Purchase, extraTags: ArrayList<String>, logger: AppEventsLogger?) {
        val properties = AppboyProperties()
        sendAdjustEvent("33dhoa")
        logFacebookEvent(logger, "Subscribed")
        if (purchase.sku.equals(mPreferenceManager.comparisonPayWallOptionsOne.sku)) {
            sendAdjustEvent("djvozi")
            logFacebookEvent(logger, "Subscribed Weekly")
            extraTags.add("sku:${purchase.sku}")
            extraTags.add("trial: 0")
            properties.addProperty("trial", 0)
            properties.addProperty("period", "weekly")
        } else if (purchase.sku.equals(mPreferenceManager.comparisonPayWallOptionsTwo.sku)) {
            sendAdjustEvent("lych0h")
            logFacebookEvent(logger, "Subscribed Yearly")
            extraTags.add("sku:${purchase.sku}")
            extraTags.add("trial:7")
            properties.addProperty("trial", 7)
            properties.addProperty("period", "yearly")
        }
        Appboy.getInstance(YarnApplication.getContext())
            .logCustomEvent("payments.paywall.subscription.succeeded", properties)
        extraTags.add("context:no")
        extraTags.add("referrer:$referrerTag")
        extraTags.add("storyid:$storyId")
        extraTags.add("episodeid:$episodeId")
    }

    /**
     * The dialog cannot be cancelled by the user and stays until hideProgressDialog runs. Each
     * call replaces the stored reference with a new dialog.
     */
    private fun showProgressDialog(message: String) {
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setCancelable(false)
        if (progressDialog != null) progressDialog!!.setMessage(message)
        if (progressDialog != null) progressDialog!!.show()
    }

    /**
     * Records the failure reason and referrer as analytics tags.
     */
    private fun onSubscriptionFailed(error: PaymentCallbacks.MammothError) {
        setSubscribedUser(false)
        val errorTags = ArrayList<String>()
        errorTags.add("reason:" + error.message);
        errorTags.add("referrer:$referrerTag");
        logEvent("payments.paywall.subscription.failed", errorTags);

    }

    /**
     * Price is converted from micros. For example, priceAmountMicros 4990000 divided by 1000000
     * gives 4.99, which is later sent with the payment record.
     */
    private fun startSubscriptionPurchase(skuDetail: SkuDetails){
        selectedSkuDetail = skuDetail
        selectedCurrency = skuDetail.priceCurrencyCode
        selectedPrice = skuDetail.priceAmountMicros / 1000000f
        logEvent("payments.purchase.initiated", getPurchaseTags(selectedSkuDetail))

        Log.d(TAG, "selectedSkuDetail: $selectedSkuDetail")
        paymentWallShown = true

        //start purchase
        billingViewModel.makePurchase(requireActivity(), skuDetail)
    }

    /**
     * The SKU and price use safe calls, so a null detail produces tags containing the text null
     * rather than throwing.
     */
    private fun getPurchaseTags(selectedSkuDetail: SkuDetails?): ArrayList<String> {
        val tags = ArrayList<String>()
        tags.add("product:${selectedSkuDetail?.sku}")
        tags.add("price:${selectedSkuDetail?.price}")
        tags.add("referrer:${referrerTag}")
        return tags
    }
    private fun getTags(): ArrayList<String> {
        val tags = ArrayList<String>()
        tags.add("paywall:calmComparison")
        tags.add("referrer:${referrerTag}")
        return tags
    }

    /**
     * Logs a cancel result only when a purchase flow was started and no result has been logged
     * since. Taps on back or close before any purchase log only the paywall-closed event.
     */
    private fun logPurchaseCanceled() {
        // Logs the result of a subscription purchase by event
        if (paymentWallShown) {
            paymentWallShown = false
            selectedSkuDetail?.let {
                val tags: ArrayList<String> = getPurchaseTags(it)
                tags.add("result:canceled")
                logEvent(" payments.purchase.result", tags)
            }

        }
    }
    /**
     * Pops the paywall itself off the back stack, so back from the destination does not return
     * here. The same applies to the two methods below.
     */
    private fun takeToChatFragment(storyId: Int, episodeId: Int) {
        val action: NavDirections =
            ComparisonPaywallFragmentDirections.actionComparisionPaywallFragmentToUnsubNavigation().apply {
                this.storyId = storyId
                this.episodeId = episodeId
            }
        navSafe(action, NavOptions.Builder().setPopUpTo(R.id.comparisionPaywallFragment, true).build())
    }
    private fun takeToSubscribeSuccess() {
        val action: NavDirections =
            ComparisonPaywallFragmentDirections.actionComparisionPaywallFragmentToSubscribeSuccessFragment().apply {
                this.storyId = this@ComparisonPaywallFragment.storyId
                this.episodeId = this@ComparisonPaywallFragment.episodeId
                this.renderType = this@ComparisonPaywallFragment.renderType
            }
        navSafe(action, NavOptions.Builder().setPopUpTo(R.id.comparisionPaywallFragment, true).build())

    }

    private fun takeToSimpleGenrePicker() {
        val action: NavDirections =
            ComparisonPaywallFragmentDirections.actionComparisionPaywallFragmentToSimpleGenreFragment()
        navSafe(action, NavOptions.Builder().setPopUpTo(R.id.comparisionPaywallFragment, true).build())

    }

    // Navigates only while this paywall is still the current destination.
    private fun navSafe(action: NavDirections, navOptions: NavOptions? = null) {
        // When there is no destination, or the current one is already something else (for example
        // after an earlier tap navigated), the request is dropped without any error.
        val destinationId = navController?.currentDestination?.id
        if (destinationId != null) {
            if (destinationId == R.id.comparisionPaywallFragment) {
                navController?.navigate(action, navOptions)
            }
        }
    }

    /**
     * No pop options are given, so the paywall stays on the back stack and back from the web page
     * returns here.
     */
    private fun takeToTerms(webUrl: String) {
        val action = ComparisonPaywallFragmentDirections.actionComparisionPaywallFragmentToWebViewFragment().apply {
            this.webUrl = webUrl
        }
        navSafe(action)
    }


    /**
     * Dismisses the last dialog shown. The reference is kept, so calling this again only dismisses
     * the same dialog.
     */
    private fun hideProgressDialog(){
        if (progressDialog!=null){
            progressDialog!!.dismiss()
        }
    }
}
