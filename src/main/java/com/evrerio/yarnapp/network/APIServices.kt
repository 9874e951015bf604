/*
 * Declares the Retrofit endpoints the app calls: catalog and story browsing, search, episode
 * fetches, store balance and purchases, identity, onboarding, payments and a video playback
 * lookup. Each method only describes a request, and YarnApiFactory turns the interface into a live
 * client bound to one base URL. Callers then execute or await the returned wrapper. Every path
 * starts with "/", so Retrofit resolves it against the host root and drops any path segments in
 * the base URL. Most calls set a versioned Accept media type per method, and the POSTs without
 * @Headers send no Accept from this interface.
 */
package com.evrerio.yarnapp.network

import com.google.gson.JsonObject
import com.evrerio.mammothsdk.models.IdentityEntity
import com.evrerio.yarnapp.model.Category
import com.evrerio.yarnapp.model.Content
import com.evrerio.yarnapp.model.Episode
import com.evrerio.yarnapp.model.EpisodeInfo
import com.evrerio.yarnapp.model.GenreSelectorOptions
import com.evrerio.yarnapp.model.NextEpisode
import com.evrerio.yarnapp.model.Search
import com.evrerio.yarnapp.model.Stories
import com.evrerio.yarnapp.model.StoryInfo
import com.evrerio.yarnapp.model.brightcove.BrightCoveVideo
import com.evrerio.yarnapp.model.store.YarnStoreBalance
import com.evrerio.yarnapp.model.store.YarnStoreResponse
import com.evrerio.yarnapp.payment.Payment
import io.reactivex.Observable
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface APIServices {

    /**
     * Returns the whole category list in one response, with no paging parameters, unlike category
     * stories and search.
     */
    @Headers("Accept: application/catalog.v2+json")
    @GET("/catalog")
    fun getCatalog(): Call<List<Category>>


    /**
     * Each map entry becomes its own query parameter with the Int written as text, so
     * mapOf("offset" to 20, "limit" to 10) appends ?offset=20&limit=10, and an empty map adds
     * nothing.
     */
    @Headers("Accept: application/catalog.v2+json")
    @GET("/category/{categoryId}/story")
    fun getCategoryStories(
            @Path("categoryId") categoryId: Int,
            @QueryMap options: Map<String, Int>
    ): Call<Stories>


    /**
     * Paged search where offset counts items to skip and limit caps the page, so the third page of
     * 10 uses offset 20 and limit 10, and Retrofit URL-encodes the query text.
     */
    @Headers("Accept: application/catalog.v2+json")
    @GET("/search")
    fun getSearch(@Query("q") query: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Call<Search>


    /**
     * The Accept header here carries a pk parameter next to the media type, and both ids are
     * strings placed into the path.
     */
    @Headers("Accept: application/json;pk=YOUR_POLICY_KEY")
    @GET("/playback/v1/accounts/{account_id}/videos/{video_id}")
    fun getVideo(
            @Path("account_id") accountId: String,
            @Path("video_id") videoId: String
    ): Call<BrightCoveVideo>


    @Headers("Accept: application/catalog.v2+json")
    @GET("/story/{storyId}")
    fun getStoryInfo(
            @Path("storyId") storyId: Int
    ): Call<StoryInfo>

    @Headers("Accept: application/catalog.v2+json")
    @GET("/story/{storyId}/episode")
    fun getEpisodeList(
            @Path("storyId") storyId: Int
    ): Call<List<Episode>>

    /**
     * request-id travels as a per-call header, and getEpisodeRx hits the same URL with the same
     * header, returning an Observable instead of a Call.
     */
    @Headers("Accept: application/catalog.v2+json")
    @GET("/story/{storyId}/episode/{episodeId}")
    fun getEpisode(
            @Header("request-id") requestId: String,
            @Path("storyId") storyId: Int,
            @Path("episodeId") episodeId: Int
    ): Call<EpisodeInfo>


    @Headers("Accept: application/catalog.v2+json")
    @GET("/story/{storyId}/episode/{episodeId}")
    fun getEpisodeRx(
            @Header("request-id") requestId: String,
            @Path("storyId") storyId: Int,
            @Path("episodeId") episodeId: Int
    ): Observable<EpisodeInfo>

    /**
     * Fetches the episode that follows episodeId in the same story, as a separate resource under
     * /next.
     */
    @Headers("Accept: application/catalog.v2+json")
    @GET("/story/{storyId}/episode/{episodeId}/next")
    fun getNextEpisode(
            @Path("storyId") storyId: Int,
            @Path("episodeId") episodeId: Int
    ): Call<NextEpisode>


    @Headers("Accept: application/catalog.v2+json")
    @GET("/story/{storyId}/episode/{episodeId}/recommendations")
    fun getRecommendations(
            @Path("storyId") storyId: Int,
            @Path("episodeId") episodeId: Int
    ): Call<List<Content>>

    @Headers("Accept: application/catalog.v2+json")
    @GET("/balance")
    fun getStoreBalance(): Call<YarnStoreBalance>

    /**
     * The caller builds the JsonObject, and Gson sends it unchanged, so its field names must match
     * what the server reads.
     */
    @POST("/purchase/virtualcurrency")
    fun postVirtualCurrencyPurchased(
            @Body jsonObject: JsonObject
    ): Call<YarnStoreResponse?>

    @POST("/balance/reward")
    fun postBalanceReward(
            @Body jsonObject: JsonObject
    ): Call<YarnStoreBalance?>


    /**
     * Returns a Deferred rather than a Call and relies on the coroutine call adapter that the
     * factory registers, and awaiting it gives a Response whose status the caller checks.
     */
    @POST("/purchase/virtualproduct")
    fun postVirtualProductConsumed(
            @Body jsonObject: JsonObject
    ): Deferred<Response<YarnStoreResponse>>


    /**
     * POST with no body, and only the identity media type in Accept sets it apart from the catalog
     * calls.
     */
    @Headers("Accept: application/identity.v2+json")
    @POST("/identify")
    fun identify(): Call<IdentityEntity>

    @Headers("Accept: application/catalog.v2+json")
    @GET("/onboarding/genre/config")
    fun getOnboarding(): Call<GenreSelectorOptions>


    /**
     * The only path under /api.
     */
    @POST("/api/payments")
    fun payments(
            @Body jsonObject: JsonObject
    ): Call<Payment>

}
