package com.evrerio.yarnapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evrerio.yarnapp.model.Episode
import com.evrerio.yarnapp.network.RetrofitManager
import com.evrerio.yarnapp.repository.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the episode list of a story and publishes it as a success Resource.
 */
class EpisodeListViewModel : ViewModel() {
    val observableEpisodeList: MutableLiveData<Resource<List<Episode>>> = MutableLiveData()

    /**
     * Callbacks arrive on the main thread, so the value is set directly. An error status gives a
     * null body, published as a success with no data.
     */
    fun updateEpisodeList(storyId: Int) {
        RetrofitManager.getInstance()
            .getApiServices(
                "https://catalog.example",
            )
            .getEpisodeList(storyId)
            .enqueue(object : Callback<List<Episode>> {
                // On failure observers receive null, so the screens still hide their progress.
                override fun onFailure(call: Call<List<Episode>>, t: Throwable) {
                    observableEpisodeList.value = null
                }

                override fun onResponse(
                    call: Call<List<Episode>>,
                    response: Response<List<Episode>>
                ) {
                    observableEpisodeList.value = Resource.success(response.body())
                }
            })
    }

}
