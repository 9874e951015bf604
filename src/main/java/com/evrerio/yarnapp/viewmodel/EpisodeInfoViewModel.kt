package com.evrerio.yarnapp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.evrerio.yarnapp.model.EpisodeInfo
import com.evrerio.yarnapp.network.RetrofitManager
import com.evrerio.yarnapp.repository.Resource
import java.util.UUID
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads one episode of a story and publishes it through observableEpisodeInfo.
 */
class EpisodeInfoViewModel(application: Application) : AndroidViewModel(application) {
    val observableEpisodeInfo: MutableLiveData<Resource<EpisodeInfo>> = MutableLiveData()

    fun getEpisodeInfo(storyId: Int, episodeId: Int) {
        // The same request id goes to the service setup and to the call itself.
        val requestId: String = UUID.randomUUID().toString()
        RetrofitManager.getInstance()
            .getApiServices("https://catalog.example", requestId)
            .getEpisode(requestId, storyId, episodeId)
            .enqueue(object : Callback<EpisodeInfo> {
                override fun onFailure(call: Call<EpisodeInfo>, t: Throwable) {
                    observableEpisodeInfo.value = null
                }

                override fun onResponse(call: Call<EpisodeInfo>, response: Response<EpisodeInfo>) {
                    observableEpisodeInfo.value = Resource.success(response.body())
                }
            })
    }
}
