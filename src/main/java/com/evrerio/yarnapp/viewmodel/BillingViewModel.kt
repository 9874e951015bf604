/*
 * Connects the app's screens to a shared billing repository and to a remote store HTTP API. On
 * creation it registers itself as the repository's purchase listener, starts the repository's data
 * source connections, and re-exposes the repository's SKU and balance LiveData. Store calls run
 * asynchronously through Retrofit and report back through optional listener interfaces that the UI
 * must set before calling. Database writes and deletes run as coroutines in viewModelScope, so
 * they are cancelled if the ViewModel is cleared first.
 */
package com.evrerio.yarnapp.viewmodel

import android.app.Activity
import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.gson.JsonObject
import com.evrerio.mammothsdk.Mammoth
import com.evrerio.yarnapp.billing.BillingRepository
import com.evrerio.yarnapp.db.models.BalanceType
import com.evrerio.yarnapp.db.models.ChoiceMessage
import com.evrerio.yarnapp.db.models.GemBalance
import com.evrerio.yarnapp.db.models.SkuDetail
import com.evrerio.yarnapp.db.models.StoredMessages
import com.evrerio.yarnapp.db.models.SubscriptionStatus
import com.evrerio.yarnapp.model.Messages
import com.evrerio.yarnapp.model.store.YarnStoreBalance
import com.evrerio.yarnapp.model.store.YarnStoreResponse
import com.evrerio.yarnapp.network.RetrofitManager

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementing PurchaseListener lets the repository push fetched SKU details and completed
 * purchases into the LiveData fields below.
 */
class BillingViewModel(application: Application): AndroidViewModel(application), BillingRepository.PurchaseListener {
    private val repository: BillingRepository
    private val TAG = "BillingViewModel"

    val subsSkuDetailsListLiveData: LiveData<List<SkuDetail>>
    val inappSkuDetailsListLiveData: LiveData<List<SkuDetail>>
    val yarnStoreBalanceLiveData: LiveData<GemBalance>
    val googleBalanceLiveData: LiveData<GemBalance>

    init {
        // The listener is registered before connections start, and the repository's LiveData is
        // read only afterwards; the public fields hold the repository's own objects rather than
        // copies.
        repository = BillingRepository.getInstance(application)
        repository.setPurchaseListener(this)
        repository.startDataSourceConnections()
        subsSkuDetailsListLiveData = repository.subsSkuDetailsListLiveData
        inappSkuDetailsListLiveData = repository.inappSkuDetailsListLiveData
        yarnStoreBalanceLiveData = repository.yarnStoreBalanceLiveData
        googleBalanceLiveData = repository.googleBalanceLiveData
    }

    /**
     * Only logs; repository connections stay open until endDataSourceConnections is called.
     */
    override fun onCleared() {
        super.onCleared()
        Log.d(TAG, "onCleared")
    }

    // LiveData for the different API calls

    private val _yarnStoreResponseLiveData = MutableLiveData<YarnStoreResponse>()
    /**
     * Read-only view of the private mutable holder, so observers cannot post values.
     */
    val yarnStoreResponseLiveData: LiveData<YarnStoreResponse>
        get() = _yarnStoreResponseLiveData

    private val _storedMessagesLiveData = MutableLiveData<StoredMessages>()
    val storedMessagesLiveData: LiveData<StoredMessages>
        get() = _storedMessagesLiveData

    val subscriptionStatusLiveData: LiveData<SubscriptionStatus> = MutableLiveData<SubscriptionStatus>()

    // Keeps track of the SKU details shown on the paywall
    val paywallSkuDetailsLiveData = MutableLiveData<SkuDetails>()
    // Requests the SKU Details from Google Play
    fun setSkuToFetch(sku: String){
        Log.d(TAG, "setSkuToFetch")
        // The result is not returned here; it arrives later through onSKUDetailsFetched.
        repository.setSkuToFetch(sku)
    }

    // Receives the fetched SkuDetails Object
    override fun onSKUDetailsFetched(skuDetails: SkuDetails) {
        Log.d(TAG, "onSKUDetailsFetched")
        // LiveData.setValue must run on the main thread, so this assumes the repository calls back
        // there; a newer fetch overwrites the older value.
        paywallSkuDetailsLiveData.value = skuDetails

    }

    // Holds the Purchase (transaction) object
    val purchaseDetailsLiveData = MutableLiveData<Purchase>()
    // Called when a subscription purchase completes
    override fun onSubscriptionPurchased(purchase: Purchase) {
        Log.d(TAG, "onSubscriptionPurchased ${purchase}")
        // Holds only the latest purchase; observers that attach late see just that one.
        purchaseDetailsLiveData.value = purchase
    }




    // Yarn Store Calls

    private var gemsPurchaseListener: GemsPurchaseListener? = null
    /**
     * Each listener slot holds at most one receiver; when a slot is null, the matching result is
     * silently dropped.
     */
    private var gemsBalanceListener: GemsBalanceListener? = null
    private var balanceRewardListener: BalanceRewardListener? = null

    interface GemsPurchaseListener{
        fun onGemsPurchaseSuccess()
        fun onGemsPurchaseFailed()
    }
    /**
     * Fired on both network failure and success, so it signals that the request finished, not that
     * it succeeded.
     */
    interface GemsBalanceListener{
        fun onGemsBalanceFetched()
    }
    interface BalanceRewardListener{
        fun onBalanceRewardSuccess()
        fun onBalanceRewardFailed()
    }

    /**
     * A second call replaces the earlier listener rather than adding to it.
     */
    fun setGemsPurchaseListener(gemsPurchaseListener: GemsPurchaseListener){
        this.gemsPurchaseListener = gemsPurchaseListener
    }
    fun setGemsBalanceListener(gemsBalanceListener: GemsBalanceListener){
        this.gemsBalanceListener = gemsBalanceListener
    }

    fun setBalanceRewardListener(balanceRewardListener: BalanceRewardListener){
        this.balanceRewardListener = balanceRewardListener
    }

    /**
     * Enqueues the balance request without blocking; a successful body is turned into a GemBalance
     * of type YARN_BALANCE, stored, and then the listener is notified.
     */
    fun getGemBalance(){
        val yarnStoreService = RetrofitManager.getInstance().getApiServices("https://api.storefront.example/")
        val call = yarnStoreService.getStoreBalance()
        call.enqueue(object: Callback<YarnStoreBalance> {
            override fun onFailure(call: Call<YarnStoreBalance>, t: Throwable) {
                Log.i(TAG, "get gem balance api failed")
                // Notifies even on failure, so a waiting screen is not left hanging.
                gemsBalanceListener?.onGemsBalanceFetched()

            }

            override fun onResponse(call: Call<YarnStoreBalance>, response: Response<YarnStoreBalance>) {
                Log.i(TAG, "get gem balance api success")

                // Retrofit's body() is null for non-2xx responses, so an error status neither
                // stores a balance nor notifies the listener.
                response.body()?.let {
                    val gemBalance = GemBalance()
                    gemBalance.balance = it.balance
                    gemBalance.balanceType = BalanceType.YARN_BALANCE
                    gemBalance.currency = it.currency
                    // The insert is only launched here, so the notification on the next line can
                    // fire before the row is written.
                    insertBalanceInDb(gemBalance)
                    gemsBalanceListener?.onGemsBalanceFetched()
                }
            }
        })
    }


    /**
     * Builds a JSON body with nine properties, the eight arguments plus userId taken from
     * Mammoth.scimoLocalId, and posts it to the store.
     */
    fun purchaseVirtualCurrency(product: String, sku: String, method: String, price: Double, currency: String, receipt: String, receiptId: String, referrer: String) {
        val data = JsonObject()
        data.addProperty("product", product)
        data.addProperty("sku", sku)
        data.addProperty("method", method)
        // Added as a JSON number, so a price of 4.99 is sent as 4.99, not "4.99".
        data.addProperty("price", price)
        data.addProperty("currency", currency)
        data.addProperty("receipt", receipt)
        data.addProperty("receiptId", receiptId)
        data.addProperty("userId", Mammoth.scimoLocalId)
        data.addProperty("referrer", referrer)

        val yarnStoreService = RetrofitManager.getInstance().getApiServices("https://api.storefront.example/")
        val call = yarnStoreService.postVirtualCurrencyPurchased(data)

        call.enqueue(object : Callback<YarnStoreResponse?> {
            override fun onFailure(call: Call<YarnStoreResponse?>, t: Throwable) {
                Log.i(TAG, "gems purchase virtual currency failed")
                gemsPurchaseListener?.onGemsPurchaseFailed()
            }

            override fun onResponse(call: Call<YarnStoreResponse?>, response: Response<YarnStoreResponse?>) {
                // isSuccessful covers codes 200 to 299; anything else, for example 402, counts as
                // a failure. The response body is never inspected.
                if (!response.isSuccessful) {
                    Log.i(TAG, "gems purchase virtual currency failed: " + response.code())
                    gemsPurchaseListener?.onGemsPurchaseFailed()
                    return
                }
                Log.i(TAG, "gems purchase virtual currency success")

                gemsPurchaseListener?.onGemsPurchaseSuccess()
            }
        })
    }

    /**
     * Posts an amount, currency and note; the outcome is reported only through
     * balanceRewardListener.
     */
    fun postBalanceReward(amount: Int, currency: String, note: String) {
        val data = JsonObject()
        data.addProperty("amount", amount)
        data.addProperty("currency", currency)
        data.addProperty("note", note)

        val yarnStoreService = RetrofitManager.getInstance().getApiServices("https://api.storefront.example/")
        val call = yarnStoreService.postBalanceReward(data)

        call.enqueue(object : Callback<YarnStoreBalance?> {
            override fun onFailure(call: Call<YarnStoreBalance?>, t: Throwable) {
                Log.w(TAG, "balance reward failed: " + t.message);

                balanceRewardListener?.onBalanceRewardFailed()

            }

            override fun onResponse(call: Call<YarnStoreBalance?>, response: Response<YarnStoreBalance?>) {
                // Success is decided by HTTP status alone; the balance returned in the body is not
                // stored.
                if (!response.isSuccessful) {
                    Log.w(TAG, "balance reward failed: " + response.code())
                    balanceRewardListener?.onBalanceRewardFailed()
                    return
                }
                // Logs the Response wrapper, not its parsed body.
                Log.d(TAG, "balance reward success: " + response);

                balanceRewardListener?.onBalanceRewardSuccess()
            }
        })
    }

    fun changeYarnStoreGemBalance(amount: Int, type: BalanceType) {
        // Runs in viewModelScope, so the change is abandoned if the ViewModel is cleared before
        // the suspend call completes.
        viewModelScope.launch { repository.changeGemBalance(balance = amount, type = type) }
    }



    /**
     *  ViewModel methods for either the Yarn or Google balance table
     */

    fun insertBalanceInDb(gemBalance: GemBalance) {
        // Used by getGemBalance for the Yarn balance; the same table also holds the Google
        // balance.
        viewModelScope.launch { repository.insertGemBalance(gemBalance) }
    }



    /**
     *  Chat functions
     */

    fun saveStoredMessagesInLocalDb(storyId: Int, episodeId: Int, scimoMapIdList: List<Int>, messageList: List<Messages>, replace: Boolean) {
        // Passes scimoMapIdList as messageIdList, and the replace flag becomes the repository's
        // trim argument.
        viewModelScope.launch { repository.insertSelectedMessagesIntoDb(
                storyId = storyId, episodeId = episodeId, messageIdList = scimoMapIdList, messages = messageList, trim = replace
        ) }
    }

    fun deleteStoredMessages(storedMessages: StoredMessages) {
        viewModelScope.launch { repository.deleteSelectedMessages(storedMessages = storedMessages) }
    }

    /**
     * Returns the repository's LiveData directly and may return null; no coroutine is needed
     * because the data arrives through observation.
     */
    fun getStoreMessagesInLocalDbForStoryIdAndEpisodeId(storyId: Int, episodeId: Int): LiveData<StoredMessages>? {
        return repository.getStoredMessagesLiveData(storyId = storyId, episodeId = episodeId)
    }

    fun deleteStoredMessageInLocalDb(storyId: Int, episodeId: Int) {
        // Deletes by story and episode ids instead of by a loaded StoredMessages object, unlike
        // deleteStoredMessages.
        viewModelScope.launch { repository.deleteForStoryIdAndEpisodeId(storyId, episodeId) }
    }






    fun makePurchase(activity: Activity, skuDetails: SkuDetails){
        // The activity hosts the Play billing UI; the outcome comes back through the
        // PurchaseListener callbacks above, not through a return value.
        repository.launchBillingFlow(activity, skuDetails)
    }

    fun endDataSourceConnections(){
        // The owner must call this explicitly, because onCleared does not.
        repository.endDataSourceConnections()
    }



    // Choice message controls

    fun insertChoiceMessageInLocalDb(cm : ChoiceMessage) {
        // Insert runs asynchronously, so a read made right after this call may not see the new row
        // yet.
        viewModelScope.launch { repository.insertChoiceMessage(cm) }
    }

    fun deleteAllChoiceMessagesForStoryIdAndEpisodeId(storyId: Int, epId: Int) {
        viewModelScope.launch { repository.deleteAllChoiceMessagesForStoryIdAndEpisodeId(storyId, epId) }
    }
}
