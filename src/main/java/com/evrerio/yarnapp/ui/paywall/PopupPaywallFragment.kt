/*
 * Shows a non-cancelable popup paywall that sells one subscription SKU, the minimal paywall SKU
 * stored in preferences, and records the purchase. In onCreate, an IabHelper is set up
 * asynchronously. Its setup callback queries the inventory, and the inventory callback stores that
 * SKU's details and the user's subscribed flag. The buy button passes those details to the host
 * activity's purchase flow. The purchase comes back through the billing view model's LiveData and
 * goes to recordPayment. That sends it to the payment backend, then logs analytics and navigates
 * on success, or logs a failure event. Every asynchronous callback is ignored unless the fragment
 * is at least STARTED.
 */
package com.evrerio.yarnapp.ui.paywall

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.facebook.appevents.AppEventsLogger
import com.evrerio.mammothsdk.events.Event
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.billing.BillingRepository
import com.evrerio.yarnapp.events.MammothEventsLogger
import com.evrerio.yarnapp.payment.Payment
import com.evrerio.yarnapp.payment.PaymentCallbacks
import com.evrerio.yarnapp.payment.PaymentUtility
import com.evrerio.yarnapp.util.IabHelper
import com.evrerio.yarnapp.util.IabResult
import com.evrerio.yarnapp.util.Inventory
import com.evrerio.yarnapp.util.Purchase
import com.evrerio.yarnapp.util.SkuDetails
import com.evrerio.yarnapp.utils.AdjustSDKManager
import com.evrerio.yarnapp.utils.PermanentPreferences
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.viewmodel.BillingViewModel
import com.evrerio.yarnapp.viewmodel.SubscriptionViewModel

import org.json.JSONException
import org.json.JSONObject

class PopupPaywallFragment : DialogFragment(), IabHelper.OnIabSetupFinishedListener, IabHelper.QueryInventoryFinishedListener {

    private val TAG = PopupPaywallFragment::class.java.simpleName
    /**
     * Set only when the host activity implements PopUpPayWallListener; otherwise it stays null and
     * the buy button does nothing.
     */
    private var mListener: PopUpPayWallListener? = null
    private lateinit var mIabHelper: IabHelper
    private lateinit var mPreferenceManager: PreferenceManager
    /**
     * Stays null until an inventory query succeeds and finds the SKU; it is handed to
     * launchPurchaseFlow as it stands, possibly null.
     */
    private var skuDetails: SkuDetails? = null

    private var fromSearch: Boolean = false
    private var fromChat: Boolean = false
    private var fromCatalog: Boolean = false
    /**
     * Currency and price are sent to the payment backend and into the event tags with whatever
     * values they hold when recordPayment runs.
     */
    private var selectedCurrency: String = ""
    private var selectedPrice = 0f

    /**
     * Replaced by the navigation argument when arguments exist; it is added to the tags of every
     * event this fragment logs.
     */
    private var referrerTag = "applaunch"
    private var progressDialog: ProgressDialog? = null

    /**
     * A negative story id means no story; onSubscriptionSuccess and handleBack branch on it.
     */
    private var storyId: Int = -1
    private var episodeId: Int = -1

    private val navController: NavController by lazy { findNavController() }
    private val viewModel: SubscriptionViewModel by lazy {
        ViewModelProviders.of(activity!!).get(SubscriptionViewModel::class.java)
    }

    /**
     * Null until onActivityCreated; logFacebookEvent skips the call while it is null.
     */
    private var logger: AppEventsLogger? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is PopUpPayWallListener)
            mListener = activity as PopUpPayWallListener?

        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {

            // The callback is registered with this fragment as its lifecycle owner, so the
            // dispatcher uses it only while the fragment is started and drops it when the fragment
            // is destroyed.
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logger = AppEventsLogger.newLogger(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must exist before any billing callback, because both callbacks read the minimal paywall
        // SKU from it.
        mPreferenceManager = PreferenceManager(context)
        setupIabHelper()
        // The host's purchase flow (launchPurchaseFlow) answers on the activity's billing view model,
        // made the repository's purchase listener again in case a later screen's view model took it.
        val billingViewModel = ViewModelProviders.of(requireActivity()).get(BillingViewModel::class.java)
        BillingRepository.getInstance(requireActivity().application).setPurchaseListener(billingViewModel)
        // Every purchase emitted while this fragment is active is wrapped as a Purchase and sent
        // through recordPayment.
        billingViewModel.purchaseDetailsLiveData.observe(this, Observer { recordPayment(Purchase(it)) })

        // Without arguments, the default referrer stays in place.
        arguments?.let {
            val arg = PopupPaywallFragmentArgs.fromBundle(it)
            referrerTag = arg.referrer
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupIabHelper()
        acceleratelogEvent("payments.paywall.opened", tags)
    }

    private fun setupIabHelper() {
        // The four key string resources are joined in that order into one string for IabHelper, so
        // reordering them changes the key.
        mIabHelper = IabHelper(
                context,
                getString(R.string.key1) + getString(R.string.key2) + getString(R.string.key3) + getString(R.string.key4))
        // The setup runs asynchronously and reports to onIabSetupFinished.
        mIabHelper.startSetup(this)
    }

    override fun onIabSetupFinished(result: IabResult) {
        // If the result arrives after the fragment has stopped, no inventory query is made.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (result.isSuccess)
                Log.d(TAG, "Success setting up In-app Billing: $result")
            else
                Log.d(TAG, "Problem setting up In-app Billing: $result")
            // The query runs whether setup succeeded or not. A busy helper or an
            // IllegalStateException is only logged, which leaves skuDetails null.
            try {
                val moreSkus = ArrayList<String>()
                moreSkus.add(mPreferenceManager.getMinimalPaywallProductSKU())
                // The true flag asks for SKU details, and the minimal paywall SKU is passed in the
                // subscription SKU list; the result goes to onQueryInventoryFinished.
                mIabHelper.queryInventoryAsync(true, null, moreSkus, this)
            } catch (e: IabHelper.IabAsyncInProgressException) {
                Log.e(TAG, e.localizedMessage)
            } catch (e: IllegalStateException) {
                Log.e(TAG, e.localizedMessage)
            }
        }
    }

    override fun onQueryInventoryFinished(result: IabResult, inventory: Inventory?) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // On failure, both skuDetails and the stored subscribed flag keep their previous
            // values.
            if (result.isFailure)
                return
            skuDetails = inventory?.getSkuDetails(mPreferenceManager.getMinimalPaywallProductSKU())
            var isSubscribed = false
            if (inventory != null)
                for (i in 0 until inventory.allOwnedSkus.size) {
                    val purchase = inventory.getPurchase(inventory.allOwnedSkus[i])
                    // The inventory holds only purchases whose signature verifies against the key.
                    // A purchase state of 0 counts as owned; the first such SKU marks the user
                    // subscribed and ends the scan. With no inventory or no owned SKU the flag is
                    // set to false.
                    if (purchase != null && purchase.purchaseState == 0) {
                        Log.i(TAG, "Purchase details : ${purchase.isAutoRenewing} ${purchase.sku}")
                        isSubscribed = true
                        break
                    }
                }
            setSubscribedUser(isSubscribed)
        }
    }

    /**
     * Shows a blocking progress dialog, then sends the purchase, signature and SKU to the payment
     * backend. Its callback hides the dialog and branches to success or failure, but only while
     * the fragment is at least STARTED.
     */
    private fun recordPayment(b: Purchase) {
        try {

            val message = getString(R.string.yarn_paywall_completing_purchase)
            showProgressDialog(message)
            val json = JSONObject()

            val tags = ArrayList<String>()
            Log.i("mdb", b.sku)
            // This chain only writes to the log. Each SKU is found by findSku's substring match
            // over the stored SKU list.
            if (b.sku == findSku("weekly")) {
                Log.d(TAG, "Subscribed to Weekly Free trail ")
            } else if (b.sku == findSku("monthly")) {
                Log.d(TAG, "Subscribed to Monthly ")
            } else if (b.sku == findSku("yearly")) {
                Log.d(TAG, "Subscribed to Yearly")
            } else if (b.sku == findSku(mPreferenceManager.getMinimalPaywallProductSKU())) {
                Log.d(TAG, "Subscribed to popuppaywall sku")
            }
            // The purchase's original JSON goes in the order id slot of recordPayments.
            val orderId = b.originalJson
            val signature = b.signature
            val sku = b.sku

            json.put("Currency", selectedCurrency)
            json.put("Price", selectedPrice)

            // With the defaults, price 0f, currency "" and referrer "applaunch", the tags are
            // "price:0.0", "currency:" and "referrer:applaunch".
            tags.add("Price".toLowerCase() + ":" + selectedPrice)
            tags.add("Currency".toLowerCase() + ":" + selectedCurrency)
            tags.add("referrer".toLowerCase() + ":" + referrerTag)

            PaymentUtility.recordPayments(orderId, sku, signature,
                    "Yarn.Subscription", "google-subscription", referrerTag, selectedPrice, selectedCurrency, object : PaymentCallbacks<Payment> {
                override fun paymentSuccess(payment: Payment?) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        hideProgressDialog()
                        onSubscriptionSuccess(b, tags)
                    }
                }

                override fun paymentFailure(error: PaymentCallbacks.MammothError?) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        hideProgressDialog()
                        // A null error hides the dialog but skips the failure handling, so no
                        // toast, flag change or event.
                        if (error != null)
                            onSubscriptionFailed(error)
                    }
                }

            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }


    }

    private fun onSubscriptionSuccess(purchase: Purchase, tags: ArrayList<String>) {
        Log.i("plrk", "onSubscriptionSuccess: ${purchase}.toString()")
        setSubscribedUser(true)
        sendSubscriptionSuccessEvent(purchase, tags, logger)

        // With no story id, the user is sent to the genre picker; otherwise they go to the success
        // screen carrying the story and episode ids.
        if (storyId < 0) {
            takeToSimpleGenrePicker()
        } else {
            takeToSubscribeSuccess()
        }
    }

    private fun takeToSubscribeSuccess() {
        val direction: NavDirections = CalmPaywallFragmentDirections.actionCalmPaywallFragmentToSubscribeSuccessFragment().apply {
            this.storyId = this@PopupPaywallFragment.storyId
            this.episodeId = this@PopupPaywallFragment.episodeId
        }
        // popUpTo with inclusive true also removes the paywall destination, so Back does not
        // return to it.
        navSafe(direction, NavOptions.Builder().setPopUpTo(R.id.calmPaywallFragment, true).build())
    }

    private fun onSubscriptionFailed(error: PaymentCallbacks.MammothError) {
        // The toast is skipped when the fragment has no context.
        showToast(context, "Subscription Failed")
        Log.i("plrk", "onSubscriptionFailed")
        Log.i("plrk", error.message)
        setSubscribedUser(false)
        val tags = ArrayList<String>()
        tags.add("reason:" + error.message)
        tags.add("referrer:" + referrerTag)
        acceleratelogEvent("payments.paywall.subscription.failed", tags)
    }

    /**
     * Adds to the tags list built in recordPayment. For a weekly SKU, the list ends as price,
     * currency, referrer, sku:<sku>, trial:7, context:no, referrer again, storyid and episodeid.
     */
    private fun sendSubscriptionSuccessEvent(purchase: Purchase, tags: ArrayList<String>, logger: AppEventsLogger?) {


        val appboyEventProperties = AppboyProperties()
        // This token is sent for every success; each plan branch below sends one more token.
        sendAdjustEvent("33dhoa")

        logFacebookEvent(logger, "Subscribed")

        // A SKU that matches none of the three plans, such as the popup SKU, gets only the generic
        // events, no sku or trial tags, and empty Appboy properties.
        if (purchase.sku == this.findSku("weekly")) {
            sendAdjustEvent("djvozi")
             logFacebookEvent(logger, "Subscribed Weekly")

            tags.add("sku" + ":" + purchase.sku)
            tags.add("trial:7")
            appboyEventProperties.addProperty("trial", 7)
            appboyEventProperties.addProperty("period", "weekly")
        } else if (purchase.sku == this.findSku("monthly")) {
            sendAdjustEvent("jqw3f2")
             logFacebookEvent(logger, "Subscribed Monthly")

            tags.add("sku" + ":" + purchase.sku)
            tags.add("trial:0")
            appboyEventProperties.addProperty("trial", 0)
            appboyEventProperties.addProperty("period", "monthly")
        } else if (purchase.sku == this.findSku("yearly")) {
            sendAdjustEvent("lych0h")
             logFacebookEvent(logger, "Subscribed Yearly")

            tags.add("sku" + ":" + purchase.sku)
            tags.add("trial:0")
            appboyEventProperties.addProperty("trial", 0)
            appboyEventProperties.addProperty("period", "yearly")
        }
        val appboyInstance = Appboy.getInstance(YarnApplication.getContext())
        appboyInstance.logCustomEvent("payments.paywall.subscription.succeeded", appboyEventProperties)

        tags.add("context:no")
        tags.add("referrer:" + referrerTag)
        tags.add("storyid:" + mPreferenceManager.getCurrentStoryId())
        tags.add("episodeid:" + mPreferenceManager.getCurrentEpisodeId())
        // Unlike acceleratelogEvent, this path stamps the event with the current time.
        logEvent("payments.paywall.subscription.succeeded", tags)
    }

    private fun sendAdjustEvent(eventToken: String) {
        AdjustSDKManager.sendAdjustEvent(eventToken)
    }

    private fun logFacebookEvent(logger: AppEventsLogger?, eventName: String) {
        logger?.logEvent(eventName)
    }


    /**
     * The negative button's empty handler still closes the dialog, through AlertDialog's default
     * dismiss on button clicks.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        acceleratelogEvent("payments.paywall.opened", tags)
        return AlertDialog.Builder(context!!, R.style.CustomDialogAlert).setTitle(Html.fromHtml("<b>" + getString(R.string.yarn_paywall_popup_title) + "</b>")).setCancelable(false)
                .setMessage(R.string.yarn_paywall_popup_message)
                .setNegativeButton(R.string.yarn_paywall_popup_negative) { _, _ ->
                }
                .setPositiveButton(R.string.yarn_paywall_popup_positive, null)
                .create().apply {
                    // The buy button leaves the dialog, and so this fragment, open until Play's
                    // answer is recorded.
                    setOnShowListener {
                        // The positive button exists only once the dialog is shown. Replacing its
                        // click listener here also replaces AlertDialog's automatic dismiss.
                        getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                            acceleratelogEvent("payments.paywall.plan.tapped", tags)
                            // With no listener nothing happens. skuDetails may still be null if
                            // the inventory query has not finished.
                            mListener?.launchPurchaseFlow(skuDetails)
                        }
                    }
                }
    }

    private fun takeToSimpleGenrePicker() {
        val direction =
                CalmPaywallFragmentDirections.actionCalmPaywallFragmentToSimpleGenreFragment()
        navSafe(direction, NavOptions.Builder().setPopUpTo(R.id.calmPaywallFragment, true).build())
    }

    private fun takeToChatFragment(storyId: Int, episodeId: Int) {
        val direction = CalmPaywallFragmentDirections.actionCalmPaywallFragmentToChatAndChatList().apply {
            this.storyId = storyId
            this.episodeId = episodeId
        }
        navSafe(direction, NavOptions.Builder().setPopUpTo(R.id.calmPaywallFragment, true).build())
    }

    /**
     * Builds a new list on each read, so callers can add tags without affecting later reads; for
     * example "paywall:popup" and "referrer:applaunch".
     */
    private val tags: ArrayList<String>
        get() {
            val tags = ArrayList<String>()
            tags.add("paywall:popup")
            tags.add("referrer:$referrerTag")
            return tags
        }

    /**
     * Written after every inventory result, successful subscription and failed payment, so the
     * last of these decides the stored value.
     */
    private fun setSubscribedUser(isSubscribed: Boolean) {
        PermanentPreferences.setValueForKey(
                context,
                "is_subscribed",
                isSubscribed
        )
    }

    // Returns the last stored SKU that contains the given text, or "" if none does.
    protected fun findSku(search: String):String {
        // With stored SKUs "a.weekly" and "b.weekly2", a search for "weekly" returns "b.weekly2",
        // because later matches overwrite earlier ones.
        var skuName = ""
        if(mPreferenceManager.skuList!=null){
            for (i in 0 until mPreferenceManager.skuList!!.size) {
                if (mPreferenceManager.skuList!![i]?.contains(search)!!) {
                    skuName = mPreferenceManager.skuList!![i]!!
                }
            }
        }

        return skuName
    }

    /**
     * The buy button reaches the host's purchase flow only through this interface.
     */
    interface PopUpPayWallListener {
        fun launchPurchaseFlow(skuDetails: SkuDetails?)
    }

    private fun showProgressDialog(message: String) {
        // Each call creates a new dialog and replaces the stored reference, so hideProgressDialog
        // dismisses only the most recent one.
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setMessage(message)
        progressDialog!!.show()
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    fun handleBack() {
        // If any origin flag is set, Back simply pops. Otherwise it goes to chat when the
        // first-run genre pick is done and a current story is stored, and to the genre picker if
        // not.
        if (fromSearch || fromChat || fromCatalog)
            navController.navigateUp()
        else {
            if (!mPreferenceManager.firstRunSimpleGenre && mPreferenceManager.currentStoryId >= 0) {
                // The fragment's own story id wins. For example, with storyId -1 and a stored
                // current story 5, chat opens story 5 with the stored episode.
                if (storyId > -1) {
                    takeToChatFragment(storyId, episodeId)
                } else {
                    takeToChatFragment(mPreferenceManager.currentStoryId, mPreferenceManager.currentEpisodeId)
                }
            } else {
                takeToSimpleGenrePicker()
            }
        }
    }

    private fun navSafe(action: NavDirections, navOptions: NavOptions) {
        // Navigates only when the current destination is calmPaywallFragment; otherwise the call
        // is skipped rather than letting navigate reject an action that is unknown from elsewhere.
        if (navController.currentDestination?.id == R.id.calmPaywallFragment)
            navController.navigate(action, navOptions)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "fragment destroyed")
    }

    fun logEvent(eventName: String, tags: ArrayList<String>?) {
        // Each event carries the value 1; tags are attached only when the list is non-null and
        // non-empty.
        val eventObj = Event()
        eventObj.name = eventName
        eventObj.value = 1
        if (tags != null && tags.size > 0) {
            eventObj.tags = tags
        }
        eventObj.time = System.currentTimeMillis()
        MammothEventsLogger.getInstance().logEvent(eventObj)
    }

    /**
     * Same as logEvent but sent through the accelerated path and without a timestamp.
     */
    fun acceleratelogEvent(eventName: String, tags: ArrayList<String>?) {
        val eventObj = Event()
        eventObj.name = eventName
        eventObj.value = 1
        if (tags != null && tags!!.size > 0) {
            eventObj.tags = tags!!
        }
        MammothEventsLogger.getInstance().logAcceleratedEvent(eventObj)
    }

    fun showToast(ctx: Context?, msg: String) {
        if (ctx != null) {
            val toast: Toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}
