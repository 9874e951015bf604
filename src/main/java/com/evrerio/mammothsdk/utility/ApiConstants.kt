/*
 * Service hosts and request paths: each BASE_URL_ constant pairs with the URL_ constant of the
 * same suffix to address the identity, event tracking, config and payment endpoints.
 */
package com.evrerio.mammothsdk.utility

object ApiConstants{
    const val BASE_URL_IDENTITY="https://identity.sdk-service.example"
    const val BASE_URL_EVENT="https://event.sdk-service.example"
    const val BASE_URL_CONFIG="https://config.sdk-service.example"
    const val BASE_URL_PAYMENTS="https://payment.sdk-service.example"

    const val URL_IDENTITY="/identify"
    const val URL_EVENT="/track"
    const val URL_CONFIG="/api/config/YarnAndroidWaterfall"
    const val URL_PAYMENTS="/api/payments"

}
