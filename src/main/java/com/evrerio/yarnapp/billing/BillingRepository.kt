/*
 * Connects the app to Google Play Billing and keeps a local database cache of product details, gem
 * balances and story message progress. startDataSourceConnections creates the preferences helper,
 * builds and connects the billing client, and opens LocalDb. When setup succeeds,
 * onBillingSetupFinished fetches subscription and in-app product details into the database and
 * then reads the user's existing purchases. Every purchase, whether from that read or from
 * onPurchasesUpdated, goes through processPurchases, which consumes gem packs and acknowledges
 * everything else. The suspend helpers and the LiveData properties share the same lateinit
 * database handle, so it must be opened first, either by startDataSourceConnections or by a
 * LiveData access.
 */
package com.evrerio.yarnapp.billing

import android.app.Activity
import android.app.Application
import android.util.Log

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.evrerio.yarnapp.db.LocalDb
import com.evrerio.yarnapp.db.models.BalanceType
import com.evrerio.yarnapp.db.models.ChoiceMessage
import com.evrerio.yarnapp.db.models.GemBalance
import com.evrerio.yarnapp.db.models.SkuDetail
import com.evrerio.yarnapp.db.models.StoredMessages
import com.evrerio.yarnapp.model.Messages
import com.evrerio.yarnapp.utils.PermanentPreferences
import com.evrerio.yarnapp.utils.PreferenceManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only from getInstance. The class serves as both
 * the purchase-update listener and the connection-state listener for the client it builds.
 */
class BillingRepository private constructor(private val application: Application)
    : PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        private const val TAG = "BillingRepository"

        @Volatile
        private var INSTANCE: BillingRepository? = null

        /**
         * The first check reads the volatile field without locking. The second check inside
         * synchronized ensures that concurrent first calls create only one instance. Once the
         * instance exists, the application passed to later calls is ignored.
         */
        fun getInstance(application: Application): BillingRepository =
                INSTANCE ?: synchronized(this) {
                    INSTANCE
                            ?: BillingRepository(
                                    application
                            ).also { INSTANCE = it }
                }
    }

    /**
     * Created once in startDataSourceConnections. getSKUListToQuery adds the paywall SKUs only
     * when this is set.
     */
    private var mPreferenceManager: PreferenceManager? = null
    private val BASE_64_ENCODED_PUBLIC_KEY = "CONSTRUCT_YOUR_KEY_AND_PLACE_IT_HERE"

    /**
     * Only one listener is held, and setPurchaseListener replaces any previous one.
     */
    private var purchaseListener: PurchaseListener? = null

    object SKUS {
        /**
         * Queried as the SUBS type and used as the base of getSKUListToQuery.
         */
        val SUBS_SKUS = listOf(
            SUBSCRIPTION.YARN_WEEKLY_499_B,
            SUBSCRIPTION.YARN_YEARLY_6999,
            SUBSCRIPTION.YARN_WEEKLY_999,
            SUBSCRIPTION.YARN_YEARLY_50OFF_FIRSTYEAR,
            SUBSCRIPTION.YARN_WEEKLY_99CENT_FIRSTWEEK,
            SUBSCRIPTION.YARN_WEEKLY,
            SUBSCRIPTION.YARN_MONTHLY,
            SUBSCRIPTION.YARN_YEARLY,
            SUBSCRIPTION.YARN_WEEKLY_499_C,
            SUBSCRIPTION.YARN_SUBSCRIPTION_YEARLY_3999_7DAY_TRIAL
        )
        /**
         * Membership here decides how processPurchases treats a purchase: matching SKUs are
         * consumed and all others are acknowledged. The list is also queried as the INAPP type
         * after setup.
         */
        val IAP_SKUS = listOf(
            IAP.YARN_IAPC_GEMS_3250_PACK,
            IAP.YARN_IAPC_GEMS_15000_PACK,
            IAP.YARN_IAPC_GEMS_200_PACK,
            IAP.YARN_IAPC_GEMS_550_PACK,
        )

        object SUBSCRIPTION {
            const val YARN_WEEKLY_499_B: String = "yarn_weekly_499_b"
            const val YARN_YEARLY_6999: String = "yarn_yearly_6999"
            const val YARN_WEEKLY_999: String = "yarn_weekly_999"
            const val YARN_YEARLY_50OFF_FIRSTYEAR: String = "yarn_yearly_50off_firstyear"
            const val YARN_WEEKLY_99CENT_FIRSTWEEK: String = "yarn_weekly_99cent_firstweek"
            const val YARN_WEEKLY: String = "yarn_weekly"
            const val YARN_MONTHLY: String = "yarn_monthly"
            const val YARN_YEARLY: String = "yarn_yearly"
            const val YARN_WEEKLY_499_C: String = "yarn_weekly_499_c"
            const val YARN_SUBSCRIPTION_YEARLY_3999_7DAY_TRIAL: String = "yarn_subscription_yearly_3999_7day_trial"
        }

        object IAP {
            const val YARN_IAPC_GEMS_3250_PACK: String = "yarn_iapc_gems_3250pack"
            const val YARN_IAPC_GEMS_15000_PACK: String = "yarn_iapc_gems_15000pack"
            const val YARN_IAPC_GEMS_200_PACK: String = "yarn_iapc_gems_200pack"
            const val YARN_IAPC_GEMS_550_PACK: String = "yarn_iapc_gems_550pack"
        }
    }

    /**
     * This listener provides onSubscriptionPurchased() and onSKUDetailsFetched() events.
     */
    interface PurchaseListener {
        /**
         * Called from processPurchases for each PURCHASED purchase delivered with an OK result to
         * onPurchasesUpdated, including gem pack purchases. It is not called for purchases found
         * by queryPurchasesAsync.
         */
        fun onSubscriptionPurchased(purchase: Purchase)
        /**
         * Fired only for a fetched detail whose SKU matches skuToFetch, ignoring case.
         */
        fun onSKUDetailsFetched(skuDetail: SkuDetails)
    }

    // Billing
    private lateinit var localCacheBillingClient: LocalDb
    // This value is initialized by calling startDataSourceConnections()
    private lateinit var mBillingClient: BillingClient
    // optional to call this during	the	data source	connections process to run the filter
    private var skuToFetch: String? = null

    /**
     * On first access this opens the database if startDataSourceConnections has not yet done so.
     * Because the property is lazy, the DAO query runs once and the same LiveData is returned
     * afterwards. The three properties below follow the same pattern.
     */
    val subsSkuDetailsListLiveData: LiveData<List<SkuDetail>> by lazy {
        if (!::localCacheBillingClient.isInitialized)
            localCacheBillingClient = LocalDb.getInstance(application)
        localCacheBillingClient.skuDetailDao().getSubscriptionSkuDetails()
    }

    val yarnStoreBalanceLiveData: LiveData<GemBalance> by lazy {
        if (!::localCacheBillingClient.isInitialized)
            localCacheBillingClient = LocalDb.getInstance(application)
        localCacheBillingClient.gemBalanceDao().getYarnStoreGemBalance()
    }

    val googleBalanceLiveData: LiveData<GemBalance> by lazy {
        if (!::localCacheBillingClient.isInitialized)
            localCacheBillingClient = LocalDb.getInstance(application)
        localCacheBillingClient.gemBalanceDao().getGoogleGemBalance()
    }

    val inappSkuDetailsListLiveData: LiveData<List<SkuDetail>> by lazy {
        if (!::localCacheBillingClient.isInitialized)
            localCacheBillingClient = LocalDb.getInstance(application)
        localCacheBillingClient.skuDetailDao().getInappSkuDetails()
    }

    /**
     * Unlike the LiveData properties, this and the following suspend helpers do not check the
     * lateinit database handle. Calling them before it is set throws
     * UninitializedPropertyAccessException.
     */
    @WorkerThread
    suspend fun insertGemBalance(gemBalance: GemBalance){
        withContext(Dispatchers.IO){
            localCacheBillingClient.gemBalanceDao().insert(gemBalance)
        }
    }

    @WorkerThread
    suspend fun insertOrUpdateSkuDetail(mSkuDetails: SkuDetails): SkuDetails {
        return withContext(Dispatchers.IO) {
            localCacheBillingClient.skuDetailDao().insertOrUpdate(mSkuDetails)
        }
    }

    @WorkerThread
    suspend fun insertChoiceMessage(choiceMessage: ChoiceMessage) {
        withContext(Dispatchers.IO)  {
            localCacheBillingClient.choiceMessageDao().insert(choiceMessage)
        }
    }

    @WorkerThread
    suspend fun deleteSelectedMessages(storedMessages: StoredMessages) {
        withContext(Dispatchers.IO) {
            localCacheBillingClient.storedMessagesDao().delete(storedMessages)
        }
    }

    @WorkerThread
    suspend fun deleteForStoryIdAndEpisodeId(storyId : Int, episodeId : Int) {
        withContext(Dispatchers.IO) {
            localCacheBillingClient.storedMessagesDao().deleteAllStoredMessagesForStoryIdAndEpisodeId(storyId, episodeId)
        }
    }

    @WorkerThread
    suspend fun deleteAllChoiceMessagesForStoryIdAndEpisodeId(storyId:Int, episodeId:Int) {
        withContext(Dispatchers.IO) {
            localCacheBillingClient.choiceMessageDao().deleteAllChoiceMessagesForStoryIdAndEpisodeId(storyId,episodeId)
        }
    }

    @WorkerThread
    suspend fun insertSelectedMessagesIntoDb(storyId : Int, episodeId : Int, messageIdList : List<Int>, messages : List<Messages>, trim : Boolean) {
        withContext(Dispatchers.IO) {
            val sm = StoredMessages().also {
                it.storyId = storyId
                it.episodeId = episodeId
                it. messageIdList = messageIdList
            }
            if (trim) {
                // Find the last message that offers more than one next message
                var lastDecisionPointId  = 0
                for (messageId in messageIdList) {
                    val msg = findMessageFromId(messages, messageId)
                    // Found a decision point
                    if (msg != null && msg.nextMessages.size > 1) {
                        lastDecisionPointId = msg.id
                    }
                }
                // indexOf returns the first occurrence, so a repeated id resolves to its earliest
                // position.
                val decisionPointIndex =  messageIdList.indexOf(lastDecisionPointId)
                // This excludes both the not-found case (-1) and a decision point at index 0. In
                // both cases the prefix field is left unset.
                if (decisionPointIndex > 0) {
                    // The end index of subList is exclusive, so +1 keeps the decision point
                    // itself. The result is a view backed by messageIdList.
                    sm.messageIdListUpToLastDecisionPoint = messageIdList.subList(0, decisionPointIndex + 1)
                }
            }
            localCacheBillingClient.storedMessagesDao().insert(sm)
        }
    }

    /**
     * Opens the database lazily, the same way the LiveData properties do, and returns the DAO's
     * LiveData for the given story and episode.
     */
    fun getStoredMessagesLiveData(storyId: Int, episodeId: Int): LiveData<StoredMessages>? {
        if(!::localCacheBillingClient.isInitialized)
            localCacheBillingClient = LocalDb.getInstance(application)

        return localCacheBillingClient.storedMessagesDao().getStoredMessagesForStoryIdAndEpisodeId(storyId, episodeId)
    }

    fun setPurchaseListener(purchaseListener: PurchaseListener) {
        this.purchaseListener  = purchaseListener
    }

    /**
     * Read inside the querySkuDetailsAsync callback. It must be set before details arrive for
     * onSKUDetailsFetched to fire.
     */
    fun setSkuToFetch(sku: String) {
        skuToFetch = sku
    }

    /**
     * A synchronous DAO read on the caller's thread. It requires the database handle to be
     * initialized.
     */
    fun getIAPSkuDetails(sku: String):SkuDetail? {
        return localCacheBillingClient.skuDetailDao().getById(sku)
    }

    /**
     * Requires the client built by startDataSourceConnections. The returned result is ignored, and
     * the outcome arrives later in onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, mSkuDetails: SkuDetails) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(mSkuDetails)
            .build()
        mBillingClient.launchBillingFlow(activity, flowParams)
    }

    /**
     * Returns true only for OK. On SERVICE_DISCONNECTED it starts a reconnect and returns false,
     * so the current purchase query skips subscriptions.
     */
    private fun areSubscriptionsSupported(): Boolean {
        val billingResult = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val responseCode = billingResult.responseCode
        var areSubscriptionSupported = false
        if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            connectToPlayBillingService()
        } else if (responseCode == BillingClient.BillingResponseCode.OK) {
            areSubscriptionSupported = true
        } else { // Don't support all types
            Log.w(TAG, "isSubscriptionSupported() error: " + billingResult.debugMessage)
        }
        return areSubscriptionSupported
    }

    /**
     * Returns true when a connection attempt was started and false when the client is already
     * ready. Callers ignore the value. The attempt's result arrives in onBillingSetupFinished.
     */
    private fun connectToPlayBillingService(): Boolean {

        Log.d(TAG, "connectToPlayBillingService")

        if (!mBillingClient.isReady) {
            mBillingClient.startConnection(this)
            return true
        }
        return false
    }

    private fun instantiateAndConnectToPlayBillingService() {
        // Build the billing client with this class as its PurchasesUpdatedListener, then connect.
        Log.d(TAG, "initiating billing client.")
        // Building with setListener(this) routes purchase updates to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(application.applicationContext)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        connectToPlayBillingService()
    }

    /**
     * Gathers in-app purchases and, when supported, subscription purchases from the client's
     * queryPurchases into one set. It updates the subscribed flag and then processes the set
     * without listener notifications.
     */
    private fun queryPurchasesAsync() {

        Log.i(TAG, "queryPurchasesAsync local")
        // Set of purchases that must be processed:
        val purchasesList = HashSet<Purchase>()

        // Check for IAP and add to the set:
        val resultIAP = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
        Log.d(TAG, "queryPurchasesAsync local INAPP purchases size: ${resultIAP?.purchasesList?.size}")
        if (resultIAP != null) {
           resultIAP.purchasesList?.let { purchasesList.addAll(it) }
        }

        // This stays false unless a subscription purchase is in the PURCHASED state. When
        // subscriptions are reported unsupported or disconnected, false is what gets stored.
        var isSubscribedUser = false

        // Check for subscriptions and add to the set:
        if(areSubscriptionsSupported()) {
            val resultSubs = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
            val responseCodeSubs = resultSubs.billingResult.responseCode
            Log.d(TAG, "queryPurchasesAsync local SUBS response code= $responseCodeSubs message= ${resultSubs.billingResult.debugMessage }")
            resultSubs.purchasesList?.let { purchasesList.addAll(it) }
            Log.d(TAG, "queryPurchasesAsync local SUBS size: ${resultSubs.purchasesList?.size}")

            resultSubs.purchasesList?.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    Log.d(TAG, "Purchased valid SKU ${purchase.sku}")
                    isSubscribedUser = true
                }
            }
        }
        // set subscription state in PermanentPreferences
        setSubscribedUser(isSubscribedUser)

        // process the purchases
        processPurchases(purchasesList, false)
    }

    // Builds the list of subscription SKUs to query, including the SKUs of the configured paywalls:
    private fun getSKUListToQuery(): ArrayList<String> {
        // Copies SUBS_SKUS so the additions below do not change the shared list. Each paywall SKU
        // from preferences is added only if the manager exists and the value is non-null.
        val skuList = ArrayList(SKUS.SUBS_SKUS)
        skuList.add("yarn_weekly_999")
        skuList.add("yarn_yearly_6999")
        mPreferenceManager?.let {
            it.getMinimalPaywallProductSKU()?.let { sku -> skuList.add(sku) }
        }
        mPreferenceManager?.let {
            it.getCalmPaywallGemOptions()?.let { calmPaywallWithGemOptions -> calmPaywallWithGemOptions.sku?.let { sku -> skuList.add(sku) }  }
        }
        mPreferenceManager?.let {
            it.getComparisonPayWallOptionsOne()?.let { calmPaywallWithGemOptions -> calmPaywallWithGemOptions.sku?.let { sku -> skuList.add(sku) }  }
        }
        mPreferenceManager?.let {
            it.getComparisonPayWallOptionsTwo()?.let { calmPaywallWithGemOptions -> calmPaywallWithGemOptions.sku?.let { sku -> skuList.add(sku) }  }
        }
        Log.i(TAG, "getSKUListToQuery() $skuList")
        return skuList
    }

    /**
     * Queries the details of the given SKUs of the given type and caches them locally.
     */
    private fun querySkuDetailsAsync(
        skuType: String,
        skuList: List<String>
    ) {
        // The callback is dropped silently when the details list is null. A non-OK response is
        // logged.
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
        mBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if(skuDetailsList != null) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Log.d(TAG, "querySkuDetailsAsync $skuType remote size  ${skuDetailsList.size}")
                        if (skuDetailsList.isNotEmpty()) {
                                for (skuDetails in skuDetailsList) {
                                    if (skuDetails != null) {
                                        // Each detail is written in its own coroutine on a fresh
                                        // scope that is not tied to any lifecycle. Inserts may run
                                        // concurrently, and the listener below can fire before its
                                        // insert completes.
                                        CoroutineScope(Job() + Dispatchers.IO).launch {
                                            localCacheBillingClient.skuDetailDao().insertOrUpdate(skuDetails)
                                        }
                                        // Optionally send notification:
                                        skuToFetch?.let {
                                            // A case-insensitive match against the SKU the caller
                                            // asked to hear about.
                                            if(skuDetails.sku.equals(it, ignoreCase = true)) {
                                                purchaseListener?.onSKUDetailsFetched(skuDetails)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    else -> {
                        Log.e(TAG, billingResult.debugMessage)
                    }
                }
            }
        }
    }

    /**
     * Only PURCHASED purchases continue. PENDING ones are logged and dropped, and other states are
     * ignored without logging. The notification is sent before the split, so consumables notify
     * too.
     */
    private fun processPurchases(allPurchases : Set<Purchase>, sendNotification: Boolean) {
        Log.d(TAG, "processPurchases called")
        // The capacity hint is the input size, since at most every purchase is kept.
        val newBatch = HashSet<Purchase>(allPurchases.size)
        Log.d(TAG, "processPurchases newBatch content")
        for (purchase: Purchase in allPurchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                Log.i(TAG, "onPurchasesUpdated Purchased sku ${purchase.sku}")
                newBatch.add(purchase)
                if(sendNotification)
                    purchaseListener?.onSubscriptionPurchased(purchase)
            } else {
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    Log.d(TAG, "Received a pending purchase of SKU: ${purchase.sku}")
                }
            }
        }
        // The first list holds purchases whose SKU is in IAP_SKUS. For example,
        // yarn_iapc_gems_200pack is consumed, while yarn_yearly is acknowledged.
        val (consumables, nonConsumables) = newBatch.partition {
            SKUS.IAP_SKUS.contains(it.sku)
        }
        handleConsumablePurchasesAsync(consumables)
        acknowledgeNonConsumablePurchasesAsync(nonConsumables)
    }

    /**
     * Call this to kickstart data source connection to the Play Billing Library:
     */
    fun startDataSourceConnections() {
        // The preference manager is created only once, but every call builds a new billing client.
        if(mPreferenceManager == null) mPreferenceManager = PreferenceManager(application.applicationContext)
        Log.d(TAG, "startDataSourceConnections")
        instantiateAndConnectToPlayBillingService()
        // Connection completion is asynchronous.
        localCacheBillingClient = LocalDb.getInstance(application)
    }

    fun endDataSourceConnections() {
        // mBillingClient is lateinit, so this throws if called before startDataSourceConnections.
        mBillingClient.endConnection()
        Log.d(TAG, "endDataSourceConnections")
    }

    /**
     * OK processes the delivered purchases with notifications. ITEM_ALREADY_OWNED re-reads and
     * processes existing purchases without notifications. A disconnect triggers a reconnect, and
     * any other code is only logged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.i(TAG, "onPurchasesUpdated")

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ->
                connectToPlayBillingService()
            BillingClient.BillingResponseCode.OK -> {
                purchases?.let { processPurchases(it.toSet(), true) }
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.d(TAG, billingResult.debugMessage)
                queryPurchasesAsync()
            }
            else -> {
                // Handle any other error messages
                billingResult.debugMessage?.let  {
                    Log.i(TAG, it)
                }
            }
        }
    }

    /**
     * Reconnects immediately. A successful reconnect calls onBillingSetupFinished again, which
     * repeats the detail and purchase queries.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
        connectToPlayBillingService()
    }

    /**
     * The two detail queries are asynchronous, while queryPurchasesAsync runs at once. Purchase
     * processing can therefore happen before any details are cached.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {

        Log.d(TAG, "onBillingSetupFinished")
        when(billingResult.responseCode){

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Log.d(TAG, billingResult.debugMessage)
            }
            BillingClient.BillingResponseCode.OK -> {
                Log.d(TAG, "onBillingSetupFinished successfully")
                querySkuDetailsAsync(BillingClient.SkuType.SUBS, getSKUListToQuery())
                querySkuDetailsAsync(BillingClient.SkuType.INAPP, SKUS.IAP_SKUS)
                queryPurchasesAsync()
            }
            else -> {
                billingResult.debugMessage?.let {
                    Log.d(TAG, it)
                }
            }
        }
    }

    /**
     * Handle a consumable purchase.
     */
    private fun handleConsumablePurchasesAsync(consumables: List<Purchase>) {
        // Consuming lets the same gem pack be bought again. The result is only logged, and no gem
        // balance is changed here.
        Log.d(TAG, "handleConsumablePurchasesAsync called")
        consumables.forEach {
            Log.d(TAG, "handleConsumablePurchasesAsync foreach")
            val params = ConsumeParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            mBillingClient.consumeAsync(params) { billingResult, outToken ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Log.i(TAG, "consumed product ${it.sku}")
                    }
                    else -> {
                        Log.w(TAG, billingResult.debugMessage)
                    }
                }
            }
        }
    }

    /**
     * Acknowledges every non-consumable passed in. Failures are only logged, and this method does
     * not retry.
     */
    private fun acknowledgeNonConsumablePurchasesAsync(nonConsumables: List<Purchase>) {
        Log.d(TAG, "acknowledgeNonConsumablePurchasesAsync()")
        nonConsumables.forEach {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            mBillingClient.acknowledgePurchase(params) { billingResult ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Log.d(TAG, "Acknowledged purchase  ${params.purchaseToken}")
                    }
                    else -> {
                        Log.d(TAG, "Acknowledge failure debug message =  ${billingResult.debugMessage}")
                    }
                }
            }

        }
    }

    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        return false
    }

    private fun handlePurchase(purchase: Purchase) {
        val purchaseData: String = purchase.originalJson
        val dataSignature = purchase.signature
        val purchaseValid = verifyValidSignature(purchaseData, dataSignature)

        if(!purchaseValid) {
            Log.i(TAG, "Got a purchase: ${purchase}; but signature is bad. Skipping...")
            return
        }
        Log.d(TAG, "Got a verified purchase: ${purchase}")
    }

    /**
     * Stored under the is_subscribed key and rewritten after every purchase query.
     */
    private fun setSubscribedUser(isSubscribedUser: Boolean) {
        PermanentPreferences.setValueForKey(application.applicationContext, "is_subscribed", isSubscribedUser)
    }

    /**
     * A linear scan that returns the first message with the id, or null if there is none.
     * insertSelectedMessagesIntoDb calls it once per id.
     */
    private fun findMessageFromId(mChoiceMessages: List<Messages>, messageId : Int) : Messages? {
        mChoiceMessages.forEach {
            if(it.id == messageId) return it
        }
        return null
    }

    @WorkerThread
    suspend fun changeGemBalance(balance: Int, type: BalanceType) {
        withContext(Dispatchers.IO) {
            when (type) {
                BalanceType.YARN_BALANCE -> {
                    val current = localCacheBillingClient.gemBalanceDao().getYarnStoreGemBalanceSync()
                    current?.let {
                        val updated = GemBalance().also { gemBalance ->
                            gemBalance.itemId = it.itemId
                            gemBalance.balance = it.balance + balance
                            gemBalance.balanceType = it.balanceType
                            gemBalance.currency = it.currency
                        }
                        localCacheBillingClient.gemBalanceDao().updateGemBalanceDirectly(updated)
                    }
                }
                BalanceType.GOOGLE_BALANCE -> {
                    val current = localCacheBillingClient.gemBalanceDao().getGoogleGemBalanceSync()
                    current?.let {
                        val updated = GemBalance().also { gemBalance ->
                            gemBalance.itemId = it.itemId
                            gemBalance.balance = it.balance + balance
                            gemBalance.balanceType = it.balanceType
                            gemBalance.currency = it.currency
                        }
                        localCacheBillingClient.gemBalanceDao().updateGemBalanceDirectly(updated)
                    }
                }
                // NONE leaves both balances unchanged.
                BalanceType.NONE -> Unit
            }
        }
    }
}
