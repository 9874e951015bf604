/*
 * Reports the consumption of a virtual product to the store service. The companion's run builds a
 * one-time request from the caller's constraints and input data, enqueues it, and returns LiveData
 * for watching that request's WorkInfo. doWork reads the KEY_ fields, using an empty string or 0
 * when a key is missing. reportGemConsumption sends them as a JSON object, suspends until the call
 * completes and logs the response body. Anything thrown becomes Result.failure, and any response
 * that arrives counts as success.
 */
package com.evrerio.yarnapp.workers

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.JsonObject
import com.evrerio.yarnapp.network.RetrofitManager
import kotlinx.coroutines.coroutineScope

class UploadGemConsumptionWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    private val tag: String by lazy {
        UploadGemConsumptionWorker::class.java.simpleName
    }

    /**
     * The property names in the JSON body are the field names the store endpoint receives.
     */
    internal suspend fun reportGemConsumption(objectId: Int, price: Int, referrer: String, currency: String, product: String, objectType: String, sku: String) {
        val jsonObject = JsonObject().apply {
            addProperty("objectId", objectId)
            addProperty("price", price)
            addProperty("referrer", referrer)
            addProperty("currency", currency)
            addProperty("product", product)
            addProperty("objectType", objectType)
            addProperty("sku", sku)
        }

        // If getApiServices yields null, call is null and nothing is sent, yet doWork still
        // reports success.
        val call = RetrofitManager.getInstance().getApiServices("https://store.example/")?.postVirtualProductConsumed(jsonObject)

        coroutineScope {
            // The call is awaited here, and any exception it throws passes through coroutineScope
            // to doWork's catch.
            val response = call?.await()
            val responseBody = response?.body()

            Log.d(tag, "$responseBody")
        }
    }

    override suspend fun doWork(): Result = coroutineScope {
        val inputProduct = inputData.getString("KEY_PRODUCT") ?: ""
        val inputSku = inputData.getString("KEY_SKU") ?: ""
        val inputPrice = inputData.getInt("KEY_PRICE", 0)
        val inputCurrency = inputData.getString("KEY_CURRENCY") ?: ""
        val inputReferrer = inputData.getString("KEY_REFERRER") ?: ""
        val inputObjectType = inputData.getString("KEY_OBJECT_TYPE") ?: ""
        val inputObjectId = inputData.getInt("KEY_OBJECT_ID", 0)

        try {
            reportGemConsumption(inputObjectId, inputPrice, inputReferrer, inputCurrency, inputProduct, inputObjectType, inputSku)
            // This line is reached only when reportGemConsumption returns without throwing,
            // whatever the response status was.
            Result.success()
        } catch (throwable: Throwable) {
            throwable.message?.let { Log.e(tag, it) }
            Result.failure()
        }
    }

    companion object {

        fun run(constraints: Constraints, inputData: Data): LiveData<WorkInfo> {
            val consume = OneTimeWorkRequest.Builder(UploadGemConsumptionWorker::class.java)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build()

            // A plain enqueue is used, so repeated run calls queue independent reports.
            WorkManager.getInstance().enqueue(consume)

            // The LiveData is looked up by the id of the request just enqueued, so callers observe
            // only this report.
            return WorkManager.getInstance().getWorkInfoByIdLiveData(consume.id)
        }
    }
}
