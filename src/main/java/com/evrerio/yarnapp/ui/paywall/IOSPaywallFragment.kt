/*
 * Shows a subscription paywall with two plan buttons, starts a Play Billing purchase through
 * BillingViewModel, and navigates away once the purchase is recorded or the user backs out. The
 * view model's SKU list is cached in subsSkuDetailsList. A tapped plan is matched against that
 * list, and its price and currency are stored before the purchase starts. The purchase LiveData
 * then triggers recordPayment, which reports to the backend through PaymentUtility. On success the
 * fragment logs analytics, flags the user as subscribed and navigates. Every navigation goes
 * through navSafe, so it only happens while this fragment is the current destination.
 */
package com.evrerio.yarnapp.ui.paywall

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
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
import com.evrerio.yarnapp.databinding.FragmentIosPaywallBinding
import com.evrerio.yarnapp.db.models.SkuDetail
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

/**
 * Reads its navigation arguments in onCreate, wires the billing observers and click handlers in
 * onViewCreated, and registers its own back handling in onAttach.
 */
class IOSPaywallFragment : BaseFragment() {
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Cached copy of the view model's subscription SKU rows. It stays null until the LiveData
     * first emits, and until then plan taps do nothing.
     */
    private var subsSkuDetailsList: List<SkuDetail>? = null
    private lateinit var mBinding: FragmentIosPaywallBinding
    private lateinit var billingViewModel: BillingViewModel
    private var selectedSkuDetail: SkuDetails? = null
    /**
     * Set by startSubscriptionPurchase and read later by recordPayment. A purchase that arrives
     * without a preceding tap in this instance is recorded with "" and 0.0f.
     */
    private var selectedCurrency = ""
    private var selectedPrice = 0.0f
    private var logger: AppEventsLogger? = null
    /**
     * Overwritten from the navigation arguments in onCreate. It is added to every analytics tag
     * list and passed to the backend as the event group.
     */
    private var referrerTag = "applaunch"
    private var progressDialog: ProgressDialog? = null
    private var skuDetails:SkuDetails? = null
    /**
     * Assigned in onViewCreated and compared against purchase.sku to pick the plan-specific
     * logging branch.
     */
    private var weeklySku = ""
    private var yearlySku = ""

    /**
     * A negative value means the paywall was not opened for a specific story.
     * onSubscriptionSuccess and handleBack branch on its sign.
     */
    private var storyId: Int = -1
    private var episodeId: Int = -1
    private var fromSearch = false
    private var fromCatalog = false
    private var fromChat = false


    /**
     * Passed on to the subscribe-success screen unchanged.
     */
    private var renderType = "chat"

    /**
     * Returns a fresh mutable list on each call, so callers can add to it without affecting other
     * events.
     */
    private fun getTags(): java.util.ArrayList<String> {
        return ArrayList(
            listOf(
                "paywall:ios",
                "referrer:$referrerTag"
            )
        )
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Navigates only while the current destination is this paywall. A second navigation request,
     * for example a late callback after the screen has already been left, is silently ignored.
     */
    private fun navSafe(action: NavDirections, navOptions: NavOptions? = null) {
        navController?.apply {
            if (this.currentDestination?.id == R.id.iosPaywallFragment)
                this.navigate(action, navOptions)
        }
    }

    /**
     * Clears the stored subscription flag and logs the error message as the failure reason.
     */
    private fun onSubscriptionFailed(error: PaymentCallbacks.MammothError) {
        Log.i("plrk","onSubscriptionFailed")
        setSubscribedUser(false)

        logEvent(
            "payments.paywall.subscription.failed",
            arrayListOf("reason:${error.message}", "referrer:$referrerTag")
        )
    }

    /**
     * Called only after the backend has accepted the payment. It stores the subscription flag,
     * sends analytics, then navigates to the genre picker if no story was passed and to the
     * success screen otherwise.
     */
    private fun onSubscriptionSuccess(purchase: Purchase, tags: ArrayList<String>) {
        Log.i("plrk","onSubscriptionSuccess: $purchase.toString()")
        setSubscribedUser(true)
        sendSubscriptionSuccessEvent(purchase,tags,logger)

        if (storyId < 0)
            takeToSimpleGenrePicker()
        else
            takeToSubscribeSuccess()

        // Refreshes the balance through the view model once navigation has been requested.
        billingViewModel.getGemBalance()
    }

    /**
     * Shows a non-cancelable progress dialog and sends the purchase's JSON, SKU and signature to
     * the backend. The dialog is dismissed in either backend callback.
     */
    private fun recordPayment(purchase: Purchase) {
        try {
            val purchaseDetails = purchase
            showProgressDialog(getString(R.string.yarn_paywall_completing_purchase))
            val toSend = JSONObject()
            val tags = ArrayList<String>()
            // These branches only write debug logs. They do not affect what is sent.
            if(purchase.sku == weeklySku) {
                Log.d(TAG, "Subscribed to Weekly")
            }
            else if(purchase.sku == findSkuMatching("monthly")) {
                Log.d(TAG, "Subscribed to Monthly ")
            }
            else if(purchase.sku == yearlySku) {
                Log.d(TAG, "Subscribed to Yearly w/ free trial")
            }
            else if(purchase.sku == findSkuMatching(mPreferenceManager.minimalPaywallProductSKU)){
                Log.d(TAG, "Subscribed to iOSpaywall sku")
            }
            // The JSON object is filled but not passed to recordPayments. The price and currency
            // reach the backend through the named arguments below.
            toSend.put("Currency", selectedCurrency)
            toSend.put("Price", selectedPrice)
            tags.add("Price".toLowerCase() + ":" + selectedPrice)
            tags.add("Currency".toLowerCase() + ":" + selectedCurrency)
            tags.add("referrer".toLowerCase() + ":" + this@IOSPaywallFragment.referrerTag)
            // The tags built here are handed to onSubscriptionSuccess, which appends the SKU,
            // trial and story details before logging them.
            PaymentUtility.recordPayments(
                jsonObject = purchaseDetails.originalJson,
                productId = purchaseDetails.sku,
                receipt = purchaseDetails.signature,
                history = "Yarn.Subscription",
                store = "google-subscription",
                eventGroup = referrerTag,
                price = selectedPrice,
                callback = object : PaymentCallbacks<Payment?> {
                    override fun paymentSuccess(payment: Payment?) {
                        // The response can arrive after the fragment has stopped. In that case it
                        // is dropped, so no dialog, navigation or preference change is attempted
                        // on a stopped fragment.
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            return
                        }
                        hideProgressDialog()
                        onSubscriptionSuccess(purchase, tags)

                    }

                    override fun paymentFailure(error: PaymentCallbacks.MammothError?) {
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            return
                        }
                        hideProgressDialog()
                        // A null error skips the failure handling entirely, including the
                        // preference update and the failure event.
                        error?.let { onSubscriptionFailed(it) }
                    }

                },
                currencyCode = selectedCurrency,
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the first cached row whose SKU matches, rebuilt as a billing SkuDetails from its
     * stored JSON. It returns null when the list has not arrived, nothing matches, or the row has
     * no JSON.
     */
    private fun getSkuDetailBySku(sku: String): SkuDetails? {
        var skuDetail: SkuDetails? = null

        subsSkuDetailsList?.apply {
            run loop@{
                this.forEach {
                    if(it.sku==sku) {
                        // Returning to the loop label stops the forEach after the first match.
                        skuDetail = it.originalJson?.let { it1 -> SkuDetails(it1) }
                        return@loop
                    }
                }
            }
        }
        return skuDetail
    }

    /**
     * Always sends the generic subscribed events. It then adds plan-specific events, tags and
     * Appboy properties for the three SKUs it recognises. Any other SKU gets only the generic
     * events, with no sku, trial or period details.
     */
    private fun sendSubscriptionSuccessEvent(purchase: Purchase,tags: ArrayList<String>,logger: AppEventsLogger?) {
        val props = AppboyProperties()
        sendAdjustEvent("33dhoa")
        logFacebookEvent(logger, "Subscribed")

        // Branch order matters. A SKU equal to weeklySku is never checked against the "monthly"
        // match or yearlySku.
        if(purchase.sku==weeklySku){
            sendAdjustEvent("djvozi")
            logFacebookEvent(logger, "Subscribed Weekly")
            tags.add("sku:" + purchase.sku)
            tags.add("trial:" + 0)
            props.addProperty("trial", 0)
            props.addProperty("period","weekly")
            Log.v("plrp weekly ",purchase.originalJson.toString())
        } else if(purchase.sku == findSkuMatching("monthly")) {
            sendAdjustEvent("jqw3f2")
            logFacebookEvent(logger, "Subscribed Monthly")
            tags.add("sku:" + purchase.sku)
            tags.add("trial:" + 0)
            props.addProperty("trial", 0)
            props.addProperty("period","monthly")
        } else if(purchase.sku==yearlySku){
            sendAdjustEvent("lych0h")
            logFacebookEvent(logger, "Subscribed Yearly")
            tags.add("sku:" + purchase.sku)
            tags.add("trial:" + 7)
            props.addProperty("trial", 7)
            props.addProperty("period","yearly")
            Log.v("plrp yearly ",purchase.originalJson.toString())
        }
        // The Appboy event is sent even when no branch matched, with empty properties in that
        // case.
        Appboy.getInstance(YarnApplication.getContext())
            .logCustomEvent("payments.paywall.subscription.succeeded", props)
        // Story and episode ids here come from preferences, not from this fragment's arguments.
        tags.add("context:no")
        tags.add("referrer:$referrerTag")
        tags.add("storyid:${mPreferenceManager.currentStoryId}")
        tags.add("episodeid:${mPreferenceManager.currentEpisodeId}")

        acceleratelogEvent(
            "payments.paywall.subscription.succeeded",
            tags
        )

    }

    /**
     * Writes the flag to PermanentPreferences under "is_subscribed".
     */
    private fun setSubscribedUser(isSubscribed:Boolean) {
        PermanentPreferences.setValueForKey(
            context,
            "is_subscribed",
            isSubscribed
        )
    }

    /**
     * Creates a new dialog on each call and replaces the reference, so only the latest one can be
     * dismissed by hideProgressDialog.
     */
    private fun showProgressDialog(message: String) {
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setMessage(message)
        progressDialog!!.show()
    }

    /**
     * Stores the price and currency before launching the billing flow, because recordPayment reads
     * them when the purchase LiveData fires.
     */
    private fun startSubscriptionPurchase(skuDetails: SkuDetails) {
        selectedSkuDetail = skuDetails
        selectedCurrency = skuDetails.priceCurrencyCode
        // The price is converted from micros, for example 6990000 becomes 6.99.
        selectedPrice = skuDetails.priceAmountMicros / 1000000f
        Log.d(TAG, "selectedSkuDetail: $selectedSkuDetail")
        billingViewModel.makePurchase(requireActivity(), skuDetails)
    }

    /**
     * Pops the paywall off the back stack, so Back from the chat does not return here.
     */
    private fun takeToChatFragment(storyId: Int,episodeId:Int){
        val action =
            IOSPaywallFragmentDirections.actionIosPaywallFragmentToChatAndChatList()
        action.storyId = storyId
        action.episodeId = episodeId
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.iosPaywallFragment, true).build()
        navSafe(action, navOptions)
    }

    /**
     * Also pops the paywall inclusively before navigating.
     */
    private fun takeToSimpleGenrePicker(){
        val action = IOSPaywallFragmentDirections.actionIosPaywallFragmentToSimpleGenreFragment()
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.iosPaywallFragment, true).build()
        navSafe(action,navOptions)
    }

    /**
     * Forwards the argument storyId, episodeId and renderType. The paywall is removed from the
     * back stack.
     */
    private fun takeToSubscribeSuccess(){
        val action = IOSPaywallFragmentDirections.actionIosPaywallFragmentToSubscribeSuccessFragment()
        action.storyId = storyId
        action.episodeId = episodeId
        action.renderType = renderType
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.iosPaywallFragment, true).build()
        navSafe(action, navOptions)
    }

    /**
     * Lazily resolved on first use. That use happens after the view exists, because it only comes
     * from handlers or callbacks.
     */
    private val navController by lazy { findNavController() }

    /**
     * Unlike the other routes, the paywall stays on the back stack, so the user can return to it
     * from the web page.
     */
    private fun takeToTerms(link: String){
        val action = IOSPaywallFragmentDirections.actionIosPaywallFragmentToWebViewFragment()
        action.webUrl = link
        navSafe(action)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logger = AppEventsLogger.newLogger(activity)
    }

    /**
     * The callback is tied to this fragment's lifecycle, so it is active only while the fragment
     * is started. It replaces the default Back behaviour with handleBack.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                handleBack()
            }
        }
        this.requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * The preference manager must be created here, before onViewCreated and handleBack read from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPreferenceManager = PreferenceManager(context)
        // Without arguments, the field defaults remain: no story, chat render type, referrer
        // "applaunch".
        arguments?.let {
            storyId=IOSPaywallFragmentArgs.fromBundle(it).storyId
            episodeId=IOSPaywallFragmentArgs.fromBundle(it).episodeId
            fromCatalog=IOSPaywallFragmentArgs.fromBundle(it).fromCatalog
            fromChat=IOSPaywallFragmentArgs.fromBundle(it).fromChat
            fromSearch=IOSPaywallFragmentArgs.fromBundle(it).fromSearch
            referrerTag=IOSPaywallFragmentArgs.fromBundle(it).referrer
            renderType= IOSPaywallFragmentArgs.fromBundle(it).renderType
        }
        Log.d(TAG, "renderType: $renderType")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with a null parent and without attaching. The fragment manager adds the root
        // view itself.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_ios_paywall,null,false)

        return mBinding.root
    }


    private val TAG: String = "IOSPaywallFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, so billing state does not outlive it.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel::class.java)

        // Both fields are set before any click listener can read them.
        weeklySku = "yarn_weekly_999"
        yearlySku = "yarn_yearly_6999"

        // Each emission replaces the cached list that getSkuDetailBySku searches.
        billingViewModel.subsSkuDetailsListLiveData.observe(
            viewLifecycleOwner,
            Observer { skuDetailsList: List<SkuDetail>? ->
                subsSkuDetailsList = skuDetailsList

            })

        // The tap is logged even if no SKU details are cached. In that case no purchase is
        // started.
        mBinding.tvSubscribe.setOnClickListener {
            var skuDetails=getSkuDetailBySku(weeklySku)

            logEvent("payments.paywall.plan.tapped", getTags())

            skuDetails?.apply {
                startSubscriptionPurchase(this)
            }
        }
        // Same flow as the subscribe button, but for yearlySku.
        mBinding.tvTryForFree.setOnClickListener {
            var skuDetails=getSkuDetailBySku(yearlySku)

            logEvent("payments.paywall.plan.tapped", getTags())

            skuDetails?.apply {
                startSubscriptionPurchase(this)
            }
        }


        // Every non-null purchase emission is recorded with the backend, and each emission reaches
        // recordPayment separately.
        billingViewModel.purchaseDetailsLiveData.observe(viewLifecycleOwner, Observer { purchase ->
            Log.i(TAG, "purchase details fetched $purchase")
            purchase?.let {
                recordPayment(it)
            }

        })
        // The span covers characters 8 to 12. "Try for" plus the newline takes positions 0 to 7,
        // so exactly "FREE" is enlarged 1.3 times.
        val spannable = SpannableString("Try for\nFREE")
        spannable.setSpan(
            RelativeSizeSpan(1.3f), 8,12,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvTryForFree.setText(spannable)

        // Expects partitionText to yield at least two pieces. The first links to the terms page
        // and the second to the privacy page.
        val list =mBinding.tvCalmToc.text.toString().partitionText()
        mBinding.tvCalmToc.makeLinks(true,
             Pair(list.get(0),
                    View.OnClickListener {
                            takeToTerms(" https://company.example/terms")
                    })
            , Pair(list.get(1),
                    View.OnClickListener {
                            takeToTerms("https://company.example/privacy")
                    })
        )

        // Goes through the activity's back dispatcher, which reaches the callback registered in
        // onAttach and therefore handleBack.
        mBinding.goBackButton.setOnClickListener {
            activity?.onBackPressed()
        }
        logEvent("payments.paywall.opened", getTags())

    }

    /**
     * Scans the whole preference SKU list and returns the last entry containing the search text.
     * With entries "a_monthly" and "b_monthly", searching "monthly" returns "b_monthly". It
     * returns "" when nothing matches or the list is null.
     */
    protected fun findSkuMatching(search: String): String {
        var result: String? = ""
        if (mPreferenceManager.skuList != null) {
            val len = mPreferenceManager.skuList.size
            for (i in 0 until len) {
                val sku = mPreferenceManager.skuList[i]
                if (sku.contains(search)) {
                    result = mPreferenceManager.skuList[i]
                }
            }
        }
        return result!!
    }

    /**
     * Logs the close event, then decides the destination. If the paywall came from search, chat or
     * the catalogue, it simply goes up. Otherwise it routes by story id.
     */
    fun handleBack() {
        Log.i(TAG, "storyId: $storyId")
        logEvent("payments.paywall.closed", getTags())

        if (fromSearch || fromChat || fromCatalog) {
            navController?.navigateUp()
        } else {
            // With no story argument, a first run or a negative stored story leads to the genre
            // picker. A positive stored story, for example id 5, opens that chat. A stored id of 0
            // falls through to the picker.
            if (storyId < 0) {
                if (mPreferenceManager.firstRunSimpleGenre) {
                    takeToSimpleGenrePicker()
                } else if (mPreferenceManager.currentStoryId < 0) {
                    takeToSimpleGenrePicker()
                } else if (mPreferenceManager.currentStoryId > 0) {
                    takeToChatFragment(mPreferenceManager.currentStoryId, mPreferenceManager.currentEpisodeId)
                } else
                    takeToSimpleGenrePicker()
            }else if (storyId > 0) {
                // A positive argument id reopens that story's chat.
                takeToChatFragment(storyId, episodeId)
            } else if (mPreferenceManager.currentStoryId > 0) {
                // Reached only when the argument storyId is exactly 0.
                takeToChatFragment(mPreferenceManager.currentStoryId, mPreferenceManager.currentEpisodeId)
            } else {
                // Reached only when the argument storyId is 0 and the stored story id is not
                // positive.
                takeToSimpleGenrePicker()
            }

        }
    }

}
