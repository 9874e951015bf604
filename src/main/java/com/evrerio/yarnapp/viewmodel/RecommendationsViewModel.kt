/*
 * Fetches recommended content for a story and episode from the catalog API and publishes the
 * result to observableRecommendations as a Resource.
 */
package com.evrerio.yarnapp.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evrerio.yarnapp.model.Content
import com.evrerio.yarnapp.network.RetrofitManager
import com.evrerio.yarnapp.repository.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecommendationsViewModel : ViewModel() {
    val observableRecommendations: MutableLiveData<Resource<List<Content>>> = MutableLiveData()

    fun getRecommendations(
        storyId: Int,
        episodeId: Int,
    ) {
        RetrofitManager.getInstance()
            .getApiServices(
                "https://catalog.example",
            )
            .getRecommendations(storyId, episodeId)
            .enqueue(object : Callback<List<Content>> {
                // Failures are only logged. The LiveData keeps its previous value, so observers
                // get no update.
                override fun onFailure(call: Call<List<Content>>, t: Throwable) {
                    Log.i("plrk", "recommendations failure")
                }

                override fun onResponse(
                    call: Call<List<Content>>,
                    response: Response<List<Content>>
                ) {
                    val responseItems = response.body()

                    // The result is always wrapped as success, even for a non-2xx response, where
                    // body() is null.
                    observableRecommendations.value = Resource.success(response.body())
                }
            })
    }

}
