/*
 * Runs a paywall screen that sells four gem packs through a BillingViewModel and keeps the shown
 * gem balance current. Prices fill in once the SKU list arrives. Tapping a pack button records the
 * chosen SKU and starts the billing flow. When the view model emits a Purchase, the code wraps it
 * in a receipt and sends it to the view model for crediting. After success it asks for the balance
 * again, and the progress bar stays up until that balance is fetched or the purchase fails. The
 * chosen SKU and its price are shared state, set at tap time and read later by the receipt code
 * and by the analytics tags.
 */
package com.evrerio.yarnapp.ui.paywall

import android.animation.ObjectAnimator
import android.graphics.Path
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.base.BaseFragment
import com.evrerio.yarnapp.db.models.GemBalance
import com.evrerio.yarnapp.db.models.SkuDetail
import com.evrerio.yarnapp.utils.shortenGemBalance
import com.evrerio.yarnapp.viewmodel.BillingViewModel

class IapGemPaywallFragment : BaseFragment(), BillingViewModel.GemsPurchaseListener,
    BillingViewModel.GemsBalanceListener {


    private val TAG by lazy { IapGemPaywallFragment::class.java.simpleName }

    private lateinit var billingViewModel: BillingViewModel

    /**
     * These are defaults; onCreate replaces them only when the fragment has arguments.
     */
    private var choiceGemSku = ""
    private var choiceGemPrice = 0
    private var referrerTag = "balance"
    /**
     * This stays null until the first non-null SKU list arrives. Until then, pack buttons find no
     * SKU and do nothing.
     */
    private var iapSkuDetailsList: List<SkuDetail>? = null

    /**
     * These are set only by makePurchase. An incoming Purchase is acted on only after this has
     * been set, and the purchase tags read the price from here.
     */
    private var selectedSkuDetail: SkuDetails? = null
    private var selectedSkuPrice: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            choiceGemSku = IapGemPaywallFragmentArgs.fromBundle(it).gemSku
            choiceGemPrice = IapGemPaywallFragmentArgs.fromBundle(it).gemPrice
            referrerTag = IapGemPaywallFragmentArgs.fromBundle(it).referrer
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_iap_gem_paywall, container, false)
    }


    /**
     * The view must be focusable and focused to get key events. Only the back key's ACTION_UP is
     * consumed, so the close event is logged once per press.
     */
    override fun onStart() {
        super.onStart()
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { v, keyCode, event ->
            Log.i(tag, "keyCode: $keyCode")
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                logEvent("payments.paywall.closed", getTags())
                activity?.onBackPressed()
                true
            } else false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel::class.java)


        // A positive price shows the subtitle formatted with that price. Zero or less hides it.
        if (choiceGemPrice > 0) {
            requireView().findViewById<TextView>(R.id.balance_text).text =
                getString(R.string.yarn_paywall_gems_sub_title, choiceGemPrice)
            requireView().findViewById<TextView>(R.id.balance_text).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.balance_text).visibility = View.GONE
        }

        requireView().findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            logEvent("payments.paywall.closed", getTags())
            activity?.onBackPressed()
        }

        // Registering both listeners lets the view model report purchase results and balance
        // fetches back to this fragment.
        billingViewModel.setGemsPurchaseListener(this)
        billingViewModel.setGemsBalanceListener(this)

        // Null emissions are ignored, so the last list and the prices already shown stay in place.
        billingViewModel.inappSkuDetailsListLiveData.observe(
            viewLifecycleOwner,
            Observer<List<SkuDetail>?> { skuDetailList ->
                skuDetailList?.let {
                    iapSkuDetailsList = it
                    setIapPrices()
                }
            })

        // A null balance is shown as 0.
        billingViewModel.yarnStoreBalanceLiveData.observe(viewLifecycleOwner,
            Observer<GemBalance?> { balance ->
                val gems = balance?.balance ?: 0
                requireView().findViewById<TextView>(R.id.gemBalText).text = gems.shortenGemBalance(requireContext())
                Log.d(TAG, "Gem store balance $gems")
            })

        // A null purchase is dropped. A purchase that arrives before any pack was tapped here is
        // also dropped.
        billingViewModel.purchaseDetailsLiveData.observe(viewLifecycleOwner,
            Observer<Purchase?> { purchase ->
                Log.i(TAG, "purchase details fetched")
                selectedSkuDetail?.let {
                    purchase?.let { purchaseVirtualCurrency(it) }
                }
            })

        // If the SKU is not in the loaded list, makePurchase receives null and nothing happens.
        requireView().findViewById<Button>(R.id.btn_200_gems).setOnClickListener {
            makePurchase(getSkudetailBySku("yarn_iapc_gems_200pack"))
        }

        requireView().findViewById<Button>(R.id.btn_550_gems).setOnClickListener {
            makePurchase(getSkudetailBySku("yarn_iapc_gems_550pack"))
        }

        requireView().findViewById<Button>(R.id.btn_3250_gems).setOnClickListener {
            makePurchase(getSkudetailBySku("yarn_iapc_gems_3250pack"))
        }

        requireView().findViewById<Button>(R.id.btn_15000_gems).setOnClickListener {
            makePurchase(getSkudetailBySku("yarn_iapc_gems_15000pack"))
        }

        logEvent("payments.paywall.opened", getTags())

    }

    /**
     * Each label is set only when its SKU is found. Otherwise it keeps its layout text.
     */
    private fun setIapPrices() {
        getSkudetailBySku("yarn_iapc_gems_200pack")?.also {
            requireView().findViewById<TextView>(R.id.tv_price_200gems).text = it.price
        }
        getSkudetailBySku("yarn_iapc_gems_550pack")?.also {
            requireView().findViewById<TextView>(R.id.tv_price_550gems).text = it.price
        }
        getSkudetailBySku("yarn_iapc_gems_3250pack")?.also {
            requireView().findViewById<TextView>(R.id.tv_price_3250gems).text = it.price
        }
        getSkudetailBySku("yarn_iapc_gems_15000pack")?.also {
            requireView().findViewById<TextView>(R.id.tv_price_15000gems).text = it.price
        }
    }

    /**
     * From Lollipop on, moves the gem image along a straight path from (300, 500) to (900, 100)
     * over 2000 ms.
     */
    val animation1Listener = View.OnClickListener { view ->
        val path = Path()
        path.moveTo(300f, 500f)
        path.lineTo(900f, 100f)

        val mAnimator: ObjectAnimator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ObjectAnimator.ofFloat(
                requireView().findViewById<ImageView>(R.id.gem_animated_1),
                View.X,
                View.Y,
                path
            )
        } else {
            throw NotImplementedError("An operation is not implemented: ${"VERSION.SDK_INT < LOLLIPOP"}")
        }
        if (mAnimator != null) {
            mAnimator.duration = 2000
            mAnimator.start()
        }
    }

    /**
     * The receipt is a JSON object whose "data" is the purchase JSON written out again and whose
     * "signature" is the purchase signature. It is sent only when a pack has been selected.
     */
    private fun purchaseVirtualCurrency(purchase: Purchase) {
        // Rebuilt from its JSON so the billing SkuDetails fields, such as micros and currency, can
        // be read.
        val skuDetails = selectedSkuDetail?.originalJson?.let { SkuDetails(it) }

        // The bar stays visible until onGemsBalanceFetched or onGemsPurchaseFailed hides it.
        showProgressBar()
        val element = JsonParser().parse(purchase.originalJson)
        val jsonObject = element.asJsonObject

        val receiptObj = JsonObject().apply {
            addProperty("data", jsonObject.toString())
            addProperty("signature", purchase.signature)
        }

        val receipt = receiptObj.toString()

        skuDetails?.let {
            billingViewModel.purchaseVirtualCurrency(
                "Yarn.IAPC.Gems",
                purchase.sku,
                "google-iap",
                it.priceAmountMicros / 1000000.0,
                it.priceCurrencyCode,
                receipt,
                purchase.orderId,
                referrerTag
            )
        }
    }

    /**
     * A null argument, meaning the SKU was not found, is a no-op.
     */
    private fun makePurchase(skuDetails: SkuDetails?) {
        skuDetails?.let {
            selectedSkuDetail = it
            selectedSkuPrice = it.priceAmountMicros / 1000000.0

            logEvent("payments.purchase.initiated", getPurchaseTags(selectedSkuDetail))
            billingViewModel.makePurchase(requireActivity(), it)

        }
    }

    /**
     * The progress bar is not hidden here. Refreshing the balance leads to onGemsBalanceFetched,
     * which hides it.
     */
    override fun onGemsPurchaseSuccess() {
        Log.i(TAG, "onGemsPurchaseSuccess")
        val purchaseParams = getPurchaseTags(selectedSkuDetail).apply {
            add("result:succeeded")
        }
        logEvent(" payments.purchase.result", purchaseParams)
        billingViewModel.getGemBalance()
    }

    /**
     * No balance fetch follows a failure, so the progress bar is hidden directly.
     */
    override fun onGemsPurchaseFailed() {
        Log.i(TAG, "onGemsPurchaseFailed")
        val purchaseParams = getPurchaseTags(selectedSkuDetail).apply {
            add("result:failed")
        }
        logEvent(" payments.purchase.result", purchaseParams)
        hideProgressBar()
    }

    override fun onGemsBalanceFetched() {
        Log.i(TAG, "onGemsBalanceFetched")
        hideProgressBar()
    }

    /**
     * Returns the first entry whose sku matches, converted through its originalJson. The result is
     * null if the list is not loaded, nothing matches, or that JSON is null.
     */
    private fun getSkudetailBySku(sku: String?): SkuDetails? {
        val skuDetail = iapSkuDetailsList?.firstOrNull {
            it.sku == sku
        }
        return skuDetail?.originalJson?.let { SkuDetails(it) }
    }

    private fun showProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        // bringToFront makes the bar draw above its sibling views.
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.bringToFront()
    }

    private fun hideProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
    }

    /**
     * With the default referrer this gives ["paywall:iap", "referrer:balance"].
     */
    private fun getTags() = arrayListOf<String>().apply {
        add("paywall:iap")
        add("referrer:$referrerTag")
    }

    /**
     * The product comes from the argument, and a null argument yields "product:null". The price
     * always comes from selectedSkuPrice, not from the argument.
     */
    private fun getPurchaseTags(skuDetail: SkuDetails?) = arrayListOf<String>().apply {
        add("product:${skuDetail?.sku}")
        add("price:${selectedSkuPrice}")
        add("referrer:$referrerTag")
    }

}
