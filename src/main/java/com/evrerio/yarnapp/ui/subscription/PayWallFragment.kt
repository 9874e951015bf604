/*
 * Shows a subscription pay wall. It reads the story, episode and background-image arguments, lets
 * the user highlight a weekly, monthly or yearly plan, and opens a terms popup with the stored
 * prices filled in. Once a purchase exists, recordPayment sends it to
 * PaymentUtility.recordPayments behind a non-cancelable progress dialog. The callbacks update the
 * persisted "is_subscribed" flag and touch the UI only while the fragment is at least STARTED.
 * onStop dismisses the dialog. A separate one-shot countdown writes mm:ss into tv_timer and
 * schedules a notification for the moment it ends.
 */
package com.evrerio.yarnapp.ui.subscription

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.appevents.AppEventsLogger
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.activities.WebviewActivity
import com.evrerio.yarnapp.base.BaseFragment
import com.evrerio.yarnapp.base.YarnApplication
import com.evrerio.yarnapp.databinding.FragmentPayWallBinding
import com.evrerio.yarnapp.payment.Payment
import com.evrerio.yarnapp.payment.PaymentCallbacks
import com.evrerio.yarnapp.payment.PaymentUtility
import com.evrerio.yarnapp.utils.PermanentPreferences
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.utils.Utility
import com.evrerio.yarnapp.viewmodel.SubscriptionViewModel
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class PayWallFragment : BaseFragment() {
    private lateinit var mBinding: FragmentPayWallBinding
    private val TAG = PayWallFragment::class.java.simpleName
    /**
     * Lazy, so the NavController is looked up on first use, which is the back-button click, after
     * the view is attached.
     */
    private val navController by lazy { findNavController() }

    private var logger: AppEventsLogger? = null

    /**
     * Stays -1 when no arguments bundle is supplied, and backImageUrl likewise stays empty.
     */
    private var storyId: Int = -1
    private var episodeId: Int = -1
    private var backImageUrl: String = ""
    /**
     * Only startTimer sets this, from false to true. After the first call, later calls do nothing.
     */
    private var isCountDownTimerRunning: Boolean = false
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Placeholders: "###" is the yearly price, "##" the monthly and "@@" the weekly.
     * showSubscriptionPopup replaces them in that order.
     */
    private val SUBSCRIPTION_CONSTANT =
        "●Yarn can subscribe unlimited access to Yarn content.\n" +
                "●Yarn offers offer weekly, monthly, and annual subscription.\n" +
                "●Monthly subscription will be charged at ##/month.\n" +
                "●Weekly subscription will be charged at @@/week after the free trial period of 7 days.\n" +
                "●Yearly subscription will be charged at ###/year.\n" +
                "●You will be able to access unlimited stories for the duration of your subscription.\n" +
                "●Payment will be charged to Google pay account at confirmation of purchase.\n" +
                "●Subscription automatically renews unless auto-renew is turned off at least 24-hours before the end of the current period."

    /**
     * Scoped to the host activity, so fragments of the same activity share one instance.
     * activity!! throws if this is first read while detached.
     */
    private val viewModel: SubscriptionViewModel by lazy {
        ViewModelProviders.of(activity!!)
            .get(SubscriptionViewModel::class.java)
    }

    /**
     * These prices fill the popup placeholders. While empty, the placeholders become blank text.
     */
    private var WeeklyPrice: String = ""
    private var MonthlyPrice: String = ""
    private var YearlyPrice: String = ""
    private val ACCEPTED = "accepted"
    private lateinit var mPreferenceManager: PreferenceManager

    /**
     * Sent as-is to recordPayments and written into the JSON object and g_params.
     */
    private var selectedPrice: Float = 0f
    private var selectedCurrency = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logger = AppEventsLogger.newLogger(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here and needed by findSku. A payment recorded before onCreate would hit an
        // uninitialized lateinit.
        mPreferenceManager = PreferenceManager(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent and attachToRoot false. The fragment framework attaches the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pay_wall,
            null,
            false
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Removes the progress dialog when the screen stops. The payment callbacks skip
        // hideProgressDialog in that state, so this is where the dialog goes away.
        hideProgressDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            storyId = PayWallFragmentArgs.fromBundle(it).storyId
            episodeId = PayWallFragmentArgs.fromBundle(it).episodeId
            backImageUrl = PayWallFragmentArgs.fromBundle(it).backImageUrl
            Log.i(TAG, "storyId: " + storyId)
            Log.i(TAG, "episodeId: " + episodeId)
            Log.i(TAG, "imageUrl: " + backImageUrl)
        }
        mBinding.backButton.setOnClickListener {
            navController.navigateUp()
        }

        // The view's R.string.key_sku tag must hold a SkuDetails, or the cast throws on click.
        mBinding.tvPlanWeeklyPrice.setOnClickListener {
            // Parameter order is monthly, weekly, yearly, so weekly is the second argument.
            setPlanBackgroundColor(false, true, false)
            val skuDetail = it.getTag(R.string.key_sku) as SkuDetails
        }

        mBinding.tvPlanMonthlyPrice.setOnClickListener {
            setPlanBackgroundColor(true, false, false)
            val skuDetail = it.getTag(R.string.key_sku) as SkuDetails
        }

        mBinding.tvPlanYearlyPrice.setOnClickListener {
            setPlanBackgroundColor(false, false, true)
            val skuDetail = it.getTag(R.string.key_sku) as SkuDetails
        }

        mBinding.tvPrivacyPolicy.setOnClickListener {
            val intent = Intent(activity, WebviewActivity::class.java)
            startActivity(intent)
        }

        mBinding.tvSubsInfo.setOnClickListener {
            showSubscriptionPopup()
        }
    }

    /**
     * An empty URL does nothing and keeps the current background. Otherwise Glide decodes a bitmap
     * sized for a 600x400 target and sets it as the bottom container's background.
     */
    fun setPayWallBackground(url: String) {
        if (!TextUtils.isEmpty(url)) {
            val options1 = RequestOptions()
                .placeholder(R.drawable.placeholder_image)
            Glide.with(this).asBitmap().apply(options1).load(url)
                .into(object : SimpleTarget<Bitmap>(600, 400) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val bg = BitmapDrawable(resources, resource)
                        mBinding.containerBottom.background = bg
                        // Background tinting needs API 21. On older devices the image shows
                        // untinted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mBinding.containerBottom.backgroundTintList = ContextCompat.getColorStateList(
                                    /* context = */ YarnApplication.getContext(),
                                    /* id = */ R.color.black_60
                                )
                            // SRC_OVER draws the semi-transparent black_60 tint over the image,
                            // which darkens it.
                            mBinding.containerBottom.backgroundTintMode = PorterDuff.Mode.SRC_OVER
                        }
                    }
                })
        }
    }

    fun showNextEpisodeOrStory() {
    }

    /**
     * Shows the progress dialog, works out whether the purchased SKU is a known plan, and builds
     * price and currency parameters. It then hands the purchase to the payment backend, and the
     * callbacks finish the flow.
     */
    private fun recordPayment(purchase: Purchase) {

        try {
            val progressMessage =
                getString(R.string.yarn_paywall_completing_purchase)
            showProgressDialog(progressMessage)
            val obj = JSONObject()

            // Entries are "key:value" strings, for example "price:4.99" and "currency:USD", passed
            // on to onSubscriptionSuccess.
            val g_params = ArrayList<String>()

            // Each plan is matched against findSku's stored SKU containing that term. A SKU that
            // matches none of the three is still recorded but does not grant a subscription.
            var isKnownPlan = false
            if (purchase.sku.equals(findSku("weekly"))) {
                Log.d(TAG, "Subscribed to Weekly Free trail ")
                isKnownPlan = true
            } else if (purchase.sku.equals(findSku("monthly"))) {
                isKnownPlan = true
                Log.d(TAG, "Subscribed to Monthly ")
            } else if (purchase.sku.equals(findSku("yearly"))) {
                isKnownPlan = true
                Log.d(TAG, "Subscribed to Yearly")
            }
            val grantSubscription = isKnownPlan

            val originalJson = purchase.originalJson
            val signature = purchase.signature
            val sku = purchase.sku
            val referrerTag = getReferrerTag()


            obj.put("Currency", selectedCurrency)
            obj.put("Price", selectedPrice)
            g_params.add("Price".toLowerCase() + ":" + selectedPrice)
            g_params.add("Currency".toLowerCase() + ":" + selectedCurrency)

            PaymentUtility.recordPayments(originalJson,
                sku, signature, "Yarn.Subscription", "google-subscription",
                referrerTag, selectedPrice, selectedCurrency,
                object : PaymentCallbacks<Payment> {
                    override fun paymentSuccess(payment: Payment?) {
                        // Written before the lifecycle check, so the flag is saved even if the
                        // user has left the screen.
                        if (grantSubscription) {
                            setSubscribedUser(true)
                        }
                        // Below STARTED, onStop has already dismissed the dialog, so UI follow-up
                        // is skipped.
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            return
                        }
                        hideProgressDialog()
                        onSubscriptionSuccess(purchase, g_params)
                    }

                    override fun paymentFailure(error: PaymentCallbacks.MammothError?) {
                        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            return
                        }
                        hideProgressDialog()
                        // A null error only hides the dialog. Nothing is logged and the flag is
                        // not changed.
                        if (error != null) {
                            onSubscriptionFailed(error!!)
                        }
                    }
                })
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
    }

    private fun onSubscriptionSuccess(
        purchase: com.android.billingclient.api.Purchase,
        g_params: ArrayList<String>,
    ) {

    }

    // Returns the last stored SKU that contains the given term, or "" if none does
    protected fun findSku(search: String): String {
        var sku = ""
        // Matching is a case-sensitive substring test, and later matches overwrite earlier ones.
        // For example, ["a_weekly", "b_weekly"] with "weekly" gives "b_weekly".
        if (mPreferenceManager.skuList != null) {

            val skuListSize = mPreferenceManager.skuList.size
            for (i in 0 until skuListSize) {
                if (mPreferenceManager.skuList.get(i).contains(search, false)) {
                    sku = mPreferenceManager.skuList[i]
                }
            }
        }
        return sku
    }

    private fun onSubscriptionFailed(error: PaymentCallbacks.MammothError) {
        Log.i("plrk", "onSubscriptionFailed")
        Log.i("plrk", error.message)
        // Writes false to the subscribed flag on every reported failure, even if it was true
        // before.
        setSubscribedUser(false)

        val params = ArrayList<String>()
        // Logged params look like "reason:<message>" and "referrer:catalog".
        params.add("reason:" + error.message)
        params.add("referrer:" + getReferrerTag())
        logEvent("payments.paywall.subscription.failed", params)
    }

    private fun getTags(): ArrayList<String> {
        val tags = ArrayList<String>()
        tags.add("referrer:catalog")
        return tags
    }

    /**
     * Always "catalog", the same value getTags puts in its "referrer:" entry.
     */
    private fun getReferrerTag(): String {
        return "catalog"
    }

    private fun showProgressDialog(progressMessage: String) {
        // Not cancelable, so the user cannot dismiss it while the payment is being recorded. Each
        // call creates a new dialog and overwrites the stored reference.
        progressDialog = ProgressDialog(activity).apply {
            setCancelable(false)
            setMessage(progressMessage)
            show()
        }
    }

    private fun hideProgressDialog() {
        // The reference is kept after dismiss, and dismissing a dialog that is no longer showing
        // has no effect.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    private var progressDialog: ProgressDialog? = null

    private fun setSubscribedUser(status: Boolean) {
        // Stored under "is_subscribed" in PermanentPreferences.
        PermanentPreferences.setValueForKey(context,
            "is_subscribed",
            status)
    }


    /**
     * Schedules a notification for the end time, then ticks once per second. onFinish calls
     * showNextEpisodeOrStory.
     */
    fun startTimer(timeInMillis: Long) {
        if (!isCountDownTimerRunning) {
            isCountDownTimerRunning = !isCountDownTimerRunning
            Utility.scheduleNotification(System.currentTimeMillis() + timeInMillis)
            mCountDownTimer = object : CountDownTimer(timeInMillis, 1000) {
                override fun onFinish() {
                    showNextEpisodeOrStory()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Minutes and seconds are taken modulo the larger unit and hours are dropped.
                    // For example, 3,725,000 ms gives 62-60=2 minutes and 3725-3720=5 seconds,
                    // which shows as "02:05".
                    val hms = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))

                    // Each tick needs the fragment view to still exist, because view!! throws once
                    // it has been destroyed.
                    view!!.findViewById<TextView>(R.id.tv_timer).setText(hms)
                }

            }.start()
        }
    }

    private fun setPlanBackgroundColor(
        isMonthlySelected: Boolean,
        isWeeklySelected: Boolean,
        isYearlySelected: Boolean,
    ) {
        // Only the isSelected state changes. How a selected plan looks comes from the views' own
        // resources.
        mBinding.tvPlanMonthlyPrice.isSelected = isMonthlySelected
        mBinding.tvPlanWeeklyPrice.isSelected = isWeeklySelected
        mBinding.tvPlanYearlyPrice.isSelected = isYearlySelected
    }

    private fun sendCloseChatScreenBroadcast() {
        // Does nothing when the fragment has no context. Otherwise it sends a local
        // "close_chat_screen" broadcast.
        context?.let {
            LocalBroadcastManager
                .getInstance(it)
                .sendBroadcast(Intent("close_chat_screen"))
        }
    }

    private fun showSubscriptionPopup() {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the dialog layout's own shape show. The dialog is
        // then stretched to full width and centered.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_subscription)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val subscriptionText = dialog.findViewById<TextView>(R.id.subscription_content)
        val tvVersionName = dialog.findViewById<TextView>(R.id.version_name)

        var text = ""
        try {
            // "###" has to be replaced before "##". Otherwise "##" would consume the first two
            // characters of the yearly placeholder and leave a stray "#".
            text = SUBSCRIPTION_CONSTANT.replace("###", YearlyPrice, false)
                .replace("##", MonthlyPrice, false)
                .replace("@@", WeeklyPrice, false)

        } catch (e: Exception) {
            e.printStackTrace()
            text = SUBSCRIPTION_CONSTANT
        }

        subscriptionText.text = text
        // Lets long terms text scroll inside the TextView rather than being clipped.
        subscriptionText.movementMethod = ScrollingMovementMethod()
        // The "" prefix turns the returned version into a string for setText.
        tvVersionName.setText("" + Utility.getAppVersion(activity!!))
        dialog.show()
    }
}
