/*
 * Loads a story and then one of its episodes from the catalog API, exposing the story, the episode
 * and the chosen episode id as LiveData. getStory is the entry point. After the story arrives, it
 * picks the episode, stores it as current in PreferenceManager and calls getEpisodeInfo. Episode
 * data therefore follows only a story response.
 */
package com.evrerio.yarnapp.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.evrerio.yarnapp.model.EpisodeInfo
import com.evrerio.yarnapp.model.StoryInfo
import com.evrerio.yarnapp.network.RetrofitManager
import com.evrerio.yarnapp.repository.Resource
import com.evrerio.yarnapp.utils.PreferenceManager
import java.util.UUID
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryInfoViewModel(application: Application) : AndroidViewModel(application) {
    val observableStoryInfo: MutableLiveData<Resource<StoryInfo>>? = MutableLiveData()
    val observableEpisodeInfo: MutableLiveData<Resource<EpisodeInfo>>? = MutableLiveData()
    val observableEpisodeId: MutableLiveData<Int>? = MutableLiveData()

    private var preferenceManager: PreferenceManager

    init {
        preferenceManager = PreferenceManager(application.applicationContext)
    }

    /**
     * Each call gets a fresh UUID request id, passed both to getApiServices and to the episode
     * request.
     */
    fun getEpisodeInfo(storyId: Int, episodeId: Int) {
        val requestId: String = UUID.randomUUID().toString()
        RetrofitManager.getInstance()
            .getApiServices("https://catalog.example", requestId)
            .getEpisode(requestId, storyId, episodeId)
            .enqueue(object : Callback<EpisodeInfo> {
                override fun onFailure(call: Call<EpisodeInfo>, t: Throwable) {
                    // Failure sets null rather than a Resource, so observers must handle a null
                    // value.
                    observableEpisodeInfo?.value = null
                }

                override fun onResponse(
                    call: Call<EpisodeInfo>,
                    response: Response<EpisodeInfo>
                ) {
                    observableEpisodeInfo?.value = Resource.success(response.body())
                }
            })
    }

    fun getStory(storyId: Int, episodeId: Int) {
        RetrofitManager.getInstance()
            .getApiServices(
                "https://catalog.example",
            )
            .getStoryInfo(storyId)
            .enqueue(object : Callback<StoryInfo> {
                override fun onResponse(
                    call: Call<StoryInfo>,
                    response: Response<StoryInfo>
                ) {
                    Log.d("StoryInfoViewModel", "response storyInfo received")
                    observableStoryInfo?.value = Resource.success(response.body())

                    // A caller-supplied id of 0 or more wins. For example, getStory(7, 3) stores
                    // 3, posts it and loads episode 3.
                    if (episodeId > -1) {
                        preferenceManager.setCurrentEpisodeId(episodeId)
                        observableEpisodeId?.postValue(episodeId)
                        getEpisodeInfo(storyId, episodeId)
                    } else {
                        // Otherwise the story's first episode is used. With no episodes the id is
                        // -1, which is still posted but is neither stored nor loaded.
                        val defaultEpisodeId = response.body()?.episodes?.getOrNull(0)?.id ?: -1
                        observableEpisodeId?.postValue(defaultEpisodeId)
                        if (defaultEpisodeId > -1) {
                            preferenceManager.setCurrentEpisodeId(defaultEpisodeId)
                            getEpisodeInfo(storyId, defaultEpisodeId)
                        }
                    }
                }

                // Story failures are ignored, so no observable changes and no episode is loaded.
                override fun onFailure(call: Call<StoryInfo>, t: Throwable) {
                }
            })
    }

}
