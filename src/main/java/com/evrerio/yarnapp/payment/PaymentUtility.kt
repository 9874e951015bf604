/*
 * Sends one purchase record to the payments server and reports the result to a callback supplied
 * by the caller. recordPayments packs the purchase data and the SDK's local user id into a JSON
 * body. It posts that body through the Retrofit service for the payments base URL. The
 * asynchronous answer becomes either paymentSuccess with the server's Payment or paymentFailure
 * with an error.
 */
package com.evrerio.yarnapp.payment

import com.google.gson.JsonObject
import com.evrerio.mammothsdk.Mammoth
import com.evrerio.yarnapp.constants.ApiConstants
import com.evrerio.yarnapp.network.RetrofitManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Records a store purchase on the payments server (POST /api/payments) and reports the answer
 * through the PaymentCallbacks of the paywall that made it.
 */
object PaymentUtility {

    fun recordPayments(
        jsonObject: String,
        productId: String,
        receipt: String,
        history: String,
        store: String,
        eventGroup: String,
        price: Float,
        currencyCode: String = "",
        callback: PaymentCallbacks<out Payment?>
    ) {
        val data = JsonObject()
        data.addProperty("jsonObject", jsonObject)
        data.addProperty("productId", productId)
        data.addProperty("receipt", receipt)
        data.addProperty("history", history)
        data.addProperty("store", store)
        data.addProperty("eventGroup", eventGroup)
        data.addProperty("price", price)
        data.addProperty("currencyCode", currencyCode)
        // The user id comes from the SDK rather than from the caller, and is read at the moment of
        // the call.
        data.addProperty("userId", Mammoth.scimoLocalId)

        val paymentService = RetrofitManager.getInstance().getApiServices(ApiConstants.BASE_URL_PAYMENTS)
        // enqueue returns at once, and exactly one of the two callbacks below runs later.
        paymentService.payments(data).enqueue(object : Callback<Payment> {
            override fun onFailure(call: Call<Payment>, t: Throwable) {
                // Covers transport and parsing failures. The message passed on may be null.
                callback.paymentFailure(PaymentCallbacks.MammothError(t.message))
            }

            override fun onResponse(call: Call<Payment>, response: Response<Payment>) {
                val payment = response.body()
                // Only a successful (2xx) answer with a parsed body counts as success. A 500, for
                // example, reaches paymentFailure with the HTTP message and code 500.
                if (!response.isSuccessful || payment == null) {
                    callback.paymentFailure(PaymentCallbacks.MammothError(response.message(), response.code()))
                    return
                }
                callback.paymentSuccess(payment)
            }
        })
    }
}
