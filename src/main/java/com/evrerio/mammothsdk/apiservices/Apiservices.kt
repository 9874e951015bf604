/*
 * Retrofit endpoints for identity lookup, batched event upload and fetching a string-list config.
 */
package com.evrerio.mammothsdk.apiservices

import com.evrerio.mammothsdk.events.Events
import com.evrerio.mammothsdk.models.IdentityEntity

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface Apiservices {
    @Headers("Accept: application/identity.v2+json")
    @POST("/identify")
    fun identify(): Call<IdentityEntity>

    /**
     * The Events batch becomes the JSON request body; Void means no response body is parsed.
     */
    @Headers("API-Version: 2")
    @POST("/track")
    fun events(@Body batch: Events): Call<Void>

    @GET("/api/config/YarnAndroidWaterfall")
    fun config(): Call<List<String>>
}
