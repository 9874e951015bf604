/*
 * Shows a subscription paywall for audio stories and carries a Google Play subscription purchase
 * through to a server-side payment record and analytics events. Navigation arguments read in
 * onCreate and gem options from PreferenceManager decide which SKU BillingViewModel fetches. The
 * fetched SkuDetails supply the price and currency, and the continue button starts the purchase.
 * The resulting Purchase arrives on a LiveData that calls recordPayment, whose callback stores the
 * subscribed flag, logs events and, on success, moves to the success screen. The hardware back key
 * and the on-screen back button both call activity.onBackPressed, which the callback registered in
 * onAttach handles with handleBack.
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
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import com.facebook.appevents.AppEventsLogger
import com.evrerio.mammothsdk.models.CalmPaywallWithGemOptions
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.BaseFragment
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.databinding.FragmentAudioStoryPaywallBinding
import com.evrerio.yarnapp.db.models.SubscriptionStatus
import com.evrerio.yarnapp.payment.Payment
import com.evrerio.yarnapp.payment.PaymentCallbacks
import com.evrerio.yarnapp.payment.PaymentUtility
import com.evrerio.yarnapp.utils.PermanentPreferences
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.utils.makeLinks
import com.evrerio.yarnapp.utils.partitionText
import com.evrerio.yarnapp.viewmodel.BillingViewModel
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class AudioStoryPaywallFragment : BaseFragment() {
    private val TAG by lazy { AudioStoryPaywallFragment::class.java.simpleName }
    private lateinit var billingViewModel: BillingViewModel
    private var skuDetails: SkuDetails? = null
    /**
     * Set from the SkuDetails micros in the paywallSkuDetailsLiveData observer. It stays 0 until
     * details arrive and is sent with the payment record and its tags.
     */
    private var selectedPrice = 0f
    /**
     * Gem allowance shown in the third bullet. It stays 0 when no gem options are stored.
     */
    private var allowanceAmount = 0
    private var selectedCurrency = ""
    /**
     * Defaults to "balance" and is replaced by the navigation argument in onCreate. It is used as
     * the referrer tag on the analytics events and sent with the payment.
     */
    private var referrerTag = "balance"
    /**
     * Both ids stay -1 unless navigation arguments are present. They are passed on to the success
     * screen.
     */
    private var storyId: Int = -1;
    private var episodeId: Int = -1;
    private var fromCatalog: Boolean = false
    private var fromChat: Boolean = false
    private var fromSearch: Boolean = false
    /**
     * Video id for the header player. Only a null value skips the catalog lookup in
     * onActivityCreated.
     */
    private var externalMediaPaywallId: String? = ""
    private val navController by lazy { findNavController() }
    private lateinit var catalog: Catalog
    private lateinit var mPreferenceManager: PreferenceManager

    private var progressDialog: ProgressDialog? = null

    private lateinit var mBinding : FragmentAudioStoryPaywallBinding

    /**
     * Builds a new list on each read, so a caller that adds to the list never changes what the
     * next read returns.
     */
    private val tags: ArrayList<String>
        private get() {
            val list = ArrayList<String>()
            list.add("paywall:subscriptionGemAllowance")
            list.add("referrer:$referrerTag")
            return list
        }
    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    private lateinit var logger: AppEventsLogger

    /**
     * Navigates only while the current destination is still this paywall. Once an earlier
     * navigation has moved away, later calls do nothing instead of firing an action from a
     * different destination.
     */
    private fun navSafe(action: NavDirections, navOptions: NavOptions?) {
        val current: NavDestination? = navController?.currentDestination


        if (current != null && current.id == R.id.audioStoryPaywallFragment)
            navController?.navigate(action,navOptions)

    }

    /**
     * Stores the user as not subscribed and logs a failure event tagged with the error message and
     * the referrer.
     */
    private fun onSubscriptionFailed(error: PaymentCallbacks.MammothError) {
        setSubscribedUser(false)
        val list = ArrayList<String>()
        list.add("reason:" + error.message)
        list.add("referrer:$referrerTag")
        logEvent("payments.paywall.subscription.failed", list)
    }

    /**
     * The order matters: the subscribed flag is stored before the events are sent, navigation then
     * pops this paywall, and the gem balance refresh runs last through the view model.
     */
    private fun onSubscriptionSuccess(purchase: Purchase, tags: ArrayList<String>) {
        setSubscribedUser(true)
        sendSubscriptionSuccessEvent(purchase, tags, logger)
        takeToSubscribeSuccess()
        billingViewModel.getGemBalance()
    }

    /**
     * Shows a blocking progress dialog, builds price, currency and referrer tags, and sends the
     * receipt, signature and SKU to PaymentUtility. The dialog is dismissed only in the payment
     * callbacks. A JSONException from the payload puts is only printed, and no callback is
     * registered in that case.
     */
    private fun recordPayment(purchase: Purchase) {
        try {
            val progressText = getString(R.string.yarn_paywall_completing_purchase)
            showProgressDialog(progressText)
            val privatePayload = JSONObject()
            val tags = ArrayList<String>()
            Log.i("mdb", purchase.sku)
            // This chain only logs which plan was bought. Each comparison uses findSkuMatching, so
            // it matches by substring against the stored SKU list.
            if(purchase.sku == findSkuMatching("weekly")) {
                Log.d(TAG,"Subscribed to Weekly Free trail ")
                // This is a free trial subscriber.
            }else if(purchase.sku == findSkuMatching("monthly")) {
                Log.d(TAG,"Subscribed to Monthly ")
            }
            else if(purchase.sku == findSkuMatching("yearly")) {
                Log.d(TAG,"Subscribed to Yearly")
            }
            else if(purchase.sku == findSkuMatching(mPreferenceManager.minimalPaywallProductSKU)) {
                Log.d(TAG,"Subscribed to subscriptiongemallowancepaywall sku")
            }
            val receipt = purchase.originalJson
            val signature = purchase.signature
            val contentID = purchase.sku
            val referrer = referrerTag
            privatePayload.put("Currency", selectedCurrency)
            privatePayload.put("Price", selectedPrice)
            // Lowercasing the literal keys gives tags such as price:4.99, currency:USD and
            // referrer:balance.
            val selectedPriceTag = "Price".lowercase(Locale.getDefault())
            tags.add("$selectedPriceTag:$selectedPrice")
            val selectedCurrencyTag = "Currency".lowercase(Locale.getDefault())
            tags.add("$selectedCurrencyTag:$selectedCurrency")
            // This local shadows the field of the same name, so the value part must read
            // this.referrerTag to get the referrer string.
            val referrerTag = "referrer".lowercase(Locale.getDefault())
            tags.add("$referrerTag:${this.referrerTag}")
            // The callbacks may arrive after the fragment has stopped. The stored flag is written
            // either way, but the dialog, the events and the navigation run only while the
            // lifecycle is at least STARTED.
            PaymentUtility.recordPayments(
                receipt, contentID, signature, "Yarn.Subscription", "google-subscription", referrer,selectedPrice, selectedCurrency, object : PaymentCallbacks<Payment?> {
                    override fun paymentFailure(error: PaymentCallbacks.MammothError?) {
                        setSubscribedUser(false)
                        if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))  {
                            hideProgressDialog()
                            // With a null error the dialog closes but no failure event is logged.
                            if (error != null) {
                                onSubscriptionFailed(error)
                            }
                        }
                    }

                    override fun paymentSuccess(payment: Payment?) {
                        setSubscribedUser(true)
                        if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))  {
                            hideProgressDialog()
                            // Passes on the tag list built above, which
                            // sendSubscriptionSuccessEvent then extends.
                            onSubscriptionSuccess(purchase, tags)
                        }
                    }
                })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Adds the SKU and trial length to the list it is given, so the caller's list grows. The
     * branch is chosen by which search term the purchased SKU matches. A SKU matching none of
     * weekly, monthly or yearly gets only the generic events and the common tags.
     */
    private fun sendSubscriptionSuccessEvent(purchase: Purchase, tags: java.util.ArrayList<String>, logger: AppEventsLogger) {
        var properties = AppboyProperties()
        sendAdjustEvent("33dhoa")
        logFacebookEvent(logger, "Subscribed")
        if (purchase.sku == findSkuMatching("weekly")) {
            sendAdjustEvent("djvozi")
            logFacebookEvent(logger, "Subscribed Weekly")
            tags.add("sku:" + purchase.sku)
            // Only the weekly plan is tagged with a 7-day trial. Monthly and yearly record a trial
            // of 0.
            tags.add("trial:7")
            properties.addProperty("trial", 7)
            properties.addProperty("period", "weekly")
        } else if (purchase.sku == findSkuMatching("monthly") ) {
            sendAdjustEvent("jqw3f2")
            logFacebookEvent(logger, "Subscribed Monthly")
            tags.add("sku:" + purchase.sku)
            tags.add("trial:0")
            properties.addProperty("trial", 0)
            properties.addProperty("period", "monthly")
        } else if (purchase.sku == findSkuMatching("yearly") ) {
            sendAdjustEvent("lych0h")
            logFacebookEvent(logger, "Subscribed Yearly")
            tags.add("sku:" + purchase.sku)
            tags.add("trial:0")
            properties.addProperty("trial", 0)
            properties.addProperty("period", "yearly")
        }
        // Appboy receives only the trial and period properties. The tag list also carries the
        // context, the referrer, and the story and episode ids stored in PreferenceManager rather
        // than this fragment's arguments.
        var appboy = Appboy.getInstance(YarnApplication.getContext())
        appboy.logCustomEvent("payments.paywall.subscription.succeeded", properties)
        tags.add("context:no")
        tags.add("referrer:$referrerTag")
        tags.add("storyid:${mPreferenceManager.currentStoryId}")
        tags.add("episodeid:${mPreferenceManager.currentEpisodeId}")
        acceleratelogEvent("payments.paywall.subscription.succeeded", tags)
    }

    private fun setSubscribedUser(isSubscribedUser:Boolean){
        // The flag is kept under the key is_subscribed through PermanentPreferences.
        PermanentPreferences.setValueForKey(context,"is_subscribed",isSubscribedUser)
    }

    private fun showProgressDialog(message: String) {
        // Each call replaces the field with a new dialog that cannot be cancelled, so
        // hideProgressDialog dismisses only the latest one.
        progressDialog = ProgressDialog(activity)
        progressDialog?.setCancelable(false)
        progressDialog?.setMessage(message)
        progressDialog?.show()
    }

    private fun takeToChatFragment(storyId: Int, episodeId: Int) {
        val action: AudioStoryPaywallFragmentDirections.ActionAudioStoryPaywallFragmentToChatAndChatList = AudioStoryPaywallFragmentDirections.actionAudioStoryPaywallFragmentToChatAndChatList()
        action.setStoryId(storyId)
        action.setEpisodeId(episodeId)
        // Pops this paywall off the back stack while it opens the chat for the given story and
        // episode.
        navSafe(action, NavOptions.Builder().setPopUpTo(R.id.audioStoryPaywallFragment, true).build())

    }

    /**
     * Passes this fragment's story and episode ids with the render type audio. The paywall is
     * popped, so going back from the success screen does not return here.
     */
    private fun takeToSubscribeSuccess() {

        val action: AudioStoryPaywallFragmentDirections.ActionAudioStoryPaywallFragmentToSubscribeSuccessFragment = AudioStoryPaywallFragmentDirections.actionAudioStoryPaywallFragmentToSubscribeSuccessFragment()
        action.setStoryId(storyId)
        action.setEpisodeId(episodeId)
        action.setRenderType("audio")
        navSafe(action, NavOptions.Builder().setPopUpTo(R.id.audioStoryPaywallFragment, true).build())
    }
    private fun takeToTerms(url: String) {

        val action: AudioStoryPaywallFragmentDirections.ActionAudioStoryPaywallFragmentToWebViewFragment = AudioStoryPaywallFragmentDirections.actionAudioStoryPaywallFragmentToWebViewFragment()
        action.setWebUrl(url)
        // The paywall stays on the back stack, so going back from the web view returns here.
        navSafe(action, null)

    }


    /**
     * Scans the stored SKU list for entries containing search as a substring and keeps the last
     * match. For example, with weekly_a and weekly_b stored, "weekly" returns weekly_b. With no
     * list or no match it returns an empty string.
     */
    protected fun findSkuMatching(search: String): String {
        var sku = ""
        if (mPreferenceManager.getSkuList() != null) {
            val size: Int = mPreferenceManager.getSkuList().size
            var i = 0
            while (i < size) {
                if ((mPreferenceManager.getSkuList()[i] as String).contains(search)) {
                    sku = mPreferenceManager.getSkuList()[i] as String
                }
                i++
            }
        }
        return sku
    }


    /**
     * Ignores this fragment's own ids. It navigates to the catalog with the back story id, episode
     * id and title kept in PreferenceManager.
     */
    fun handleBack() {
        var bundle = Bundle()
        bundle.putInt("story_id", mPreferenceManager.backStoryId)
        bundle.putInt("episode_id", mPreferenceManager.backEpisodeId)
        bundle.putString("story_title", mPreferenceManager.backStoryTitle)
        findNavController().navigate(R.id.catalogScreenFragment, bundle)
    }

    /**
     * Runs after onCreateView, so mBinding is already set. The player's media controls are hidden
     * through its event emitter before any video loads.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        logger = AppEventsLogger.newLogger(activity)
        var eventEmitter = mBinding.brightcoveVideoView.eventEmitter
        eventEmitter.emit("hideMediaControls")
        catalog = Catalog(eventEmitter, getString(R.string.BC_ACCOUNT_ID), getString(R.string.BC_POLICY_KEY))
        Log.i("paywall-debug", "in audiopaywall externalMediaPaywallId "+externalMediaPaywallId)
        externalMediaPaywallId?.let {
            // The lookup is asynchronous. The video is added and started only if one comes back.
            catalog.findVideoByID(it , object : VideoListener() {
                override fun onVideo(video: Video?) {
                    if (video != null) {
                        mBinding.brightcoveVideoView.add(video)
                        mBinding.brightcoveVideoView.start()
                    }
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering with this fragment as the lifecycle owner ties the callback to it, so back
        // presses reach handleBack only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) /** true : enabled by default */ {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    handleBack()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // PreferenceManager is created here because onViewCreated, onActivityCreated and the back
        // handler all read it.
        mPreferenceManager = PreferenceManager(context)

        // Without arguments the field defaults stand: ids of -1, false flags and the referrer
        // "balance".
        arguments?.let {
            storyId = AudioStoryPaywallFragmentArgs.fromBundle(it).storyId
            episodeId = AudioStoryPaywallFragmentArgs.fromBundle(it).episodeId
            fromCatalog = AudioStoryPaywallFragmentArgs.fromBundle(it).fromCatalog
            fromChat = AudioStoryPaywallFragmentArgs.fromBundle(it).fromChat
            fromSearch = AudioStoryPaywallFragmentArgs.fromBundle(it).fromSearch
            referrerTag = AudioStoryPaywallFragmentArgs.fromBundle(it).referrer
            externalMediaPaywallId = AudioStoryPaywallFragmentArgs.fromBundle(it).externalMediaPaywallId
        }
        Log.i(TAG,"storyid ${storyId} episodeid ${episodeId}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to a parent. The binding must exist before
        // onViewCreated and onActivityCreated use it.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_audio_story_paywall,null,false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The root view needs focus to receive key events. The listener is set again on each
        // start.
        view?.isFocusableInTouchMode = true;
        view?.requestFocus()
        view?.setOnKeyListener(object :View.OnKeyListener{
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                Log.i(tag, "keyCode: $keyCode")
                // Only the key-up of back is consumed and logged, so one press logs a single
                // closed event. The key-down is not consumed.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    if(event.action == KeyEvent.ACTION_UP){
                        logEvent("payments.paywall.closed", tags)
                        activity?.onBackPressed()
                        return true
                    }
                }
                return false
            }

        })

        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, and the observers below use the fragment as
        // their lifecycle owner.
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel::class.java)

        // The stored gem options supply both the allowance count and the SKU to fetch. Without a
        // SKU here, this fragment requests nothing.
        val moreStories: CalmPaywallWithGemOptions? = mPreferenceManager.calmPaywallGemOptions

        moreStories?.allowanceAmount?.let {
            allowanceAmount = it.toInt()
        }
        moreStories?.sku?.let {
            Log.i(TAG, "setSkuToFetch " + it)
            billingViewModel.setSkuToFetch(it)
        }

        billingViewModel.subscriptionStatusLiveData.observe(this, Observer<SubscriptionStatus>{ subscriptionStatus ->
            Log.i(TAG, "subscriptionStatusLiveData " + subscriptionStatus.isSubscribed)
        })

        billingViewModel.paywallSkuDetailsLiveData.observe(this, Observer<SkuDetails>{ details ->
            Log.i(TAG,"paywall sku details fetched $details");
            skuDetails = details
            if (skuDetails != null) {
                // Micros convert to currency units by dividing by one million, so 4990000 becomes
                // 4.99.
                selectedPrice = skuDetails!!.priceAmountMicros / 1000000f
                selectedCurrency = skuDetails!!.priceCurrencyCode
                Log.i(TAG," sku selectedPrice " + selectedPrice + " currency " + selectedCurrency)
            }
        })

        billingViewModel.purchaseDetailsLiveData.observe(this, Observer<Purchase>{ purchase ->
            Log.i(TAG,"purchase details fetched $purchase");
            // Each purchase emitted here is recorded through recordPayment, which shows the
            // progress dialog.
            recordPayment(purchase)
        })

        mBinding.tvSubscriptionGemAllowanceWallContinue.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Taps made before the SKU details arrive do nothing. The plan-tapped event is
                // logged only when a purchase flow is started.
                if(skuDetails != null){
                    billingViewModel.makePurchase(activity!!, skuDetails!!)
                    logEvent("payments.paywall.plan.tapped", tags)
                }
            }
        })

        // The value is read right away, so the allowance string is formatted once with the amount
        // set above.
        val allowanceText = lazy {
            resources.getString(R.string.yarn_paywall_calm_stories_from_iap,allowanceAmount.toString())
        }

        mBinding.tvSubscriptionGemAllowanceBullet3.text = allowanceText.value
        mBinding.tvSubscriptionGemAllowanceBullet2.text = getString(R.string.yarn_cyoa_paywall_feature_middle)
        mBinding.tvSubscriptionGemAllowanceBullet1.text = getString(R.string.yarn_paywall_calm_hundreds_stories)

        // partitionText must return at least two parts. The first becomes the terms link and the
        // second the privacy link.
        var texts: List<String> = mBinding.tvSubscriptionGemAllowanceToc.text.toString().partitionText()
        Log.d(TAG, "texts: $texts")
        mBinding.tvSubscriptionGemAllowanceToc.makeLinks(true,
            Pair(texts[0], object : View.OnClickListener {
                override fun onClick(view: View) {
                    takeToTerms(" https://app.example/terms")
                }
            }), Pair(texts[1], object : View.OnClickListener {
                override fun onClick(view: View) {
                    takeToTerms("https://app.example/privacy")
                }
            }))

        mBinding.goBackButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Logs the closed event and then goes through the activity's back handling, the
                // same path as the hardware back key.
                logEvent("payments.paywall.closed", tags)
                activity?.onBackPressed()
            }
        })

        // Logged once per view creation with the paywall and referrer tags.
        logEvent("payments.paywall.opened", tags)
    }



}
