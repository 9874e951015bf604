/*
 * Loads a story from the catalog service and resolves an audio source for each released episode
 * through a three-step chain. The chain is story info, then episode info, then a Brightcove
 * playlist lookup, then a Brightcove edge video request. fetchBrightCoveVideosForStory is the
 * entry point, and every step after it runs in asynchronous callbacks that report through LiveData
 * with postValue. For subscribed users, the episodeListSize counter and brightCoveVideoMap are
 * shared across those callbacks, and the map is published once its size equals the counter.
 * Unsubscribed users get only one video: the requested preview episode, or else the first episode
 * of the story.
 */
package com.evrerio.yarnapp.ui.audio

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.PlaylistListener
import com.brightcove.player.model.Playlist
import com.brightcove.player.model.Video
import com.evrerio.yarnapp.R
import com.evrerio.yarnapp.model.EpisodeInfo
import com.evrerio.yarnapp.model.Episodes
import com.evrerio.yarnapp.model.ExternalMediaPaywall
import com.evrerio.yarnapp.model.StoryInfo
import com.evrerio.yarnapp.model.brightcove.BrightCoveVideo
import com.evrerio.yarnapp.network.RetrofitManager
import com.evrerio.yarnapp.utils.PreferenceManager
import com.evrerio.yarnapp.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.LinkedHashMap
import java.util.UUID

class AudioStoryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Computed once on first use from the class's simple name and used as the log tag throughout.
     */
    internal val TAG: String by lazy { AudioStoryViewModel::class.java.simpleName }
    private var preferenceManager: PreferenceManager =
        PreferenceManager(application.applicationContext)
    private var context: Context = application.applicationContext
    /**
     * Set from the story response; the unsubscribed branch reads its first element to decide which
     * video to publish.
     */
    private var episodeList: List<Episodes>? = null
    /**
     * Counts released episodes still expected to yield a video: raised once per released episode
     * when its request is queued, lowered by onEpisodeVideoSkipped.
     */
    private var episodeListSize: Int = 0
    /**
     * Keyed by episode id; entries follow the order in which video responses arrive, not episode
     * order.
     */
    private val brightCoveVideoMap = LinkedHashMap<Int, BrightCoveVideo>()
    /**
     * Ensures the paywall is posted only for the first episode response whose access is permitted.
     */
    private var mediaPayWallSet = false;

    /**
     * These backing fields are handed out by the getters below typed as read-only LiveData.
     */
    internal val _storyTitle = MutableLiveData<String>()
    internal val _storyImageUrl = MutableLiveData<String>()
    internal val _seasonNumber = MutableLiveData<Int>()
    internal val _episodesList = MutableLiveData<List<Episodes>>()
    internal val _externalMediaPaywall = MutableLiveData<ExternalMediaPaywall>()
    internal val _dataLoading = MutableLiveData<Boolean>()
    internal val _dataLoadingError = MutableLiveData<Boolean>()
    private val _brightCoveVideoMapLiveData = MutableLiveData<Map<Int, BrightCoveVideo>>()
    private val _episodesAccessMapLiveData = MutableLiveData<Map<Int, Boolean>>()
    private val _unsubscribedBCVideoLiveData = MutableLiveData<BrightCoveVideo>()
    private val _videoList = MutableLiveData<List<Video>>()
    fun getStoryTitle(): LiveData<String> {
        return _storyTitle
    }

    /**
     * Unlike the other getters, this and the next two return the mutable type, so callers can also
     * set values.
     */
    fun getBrightCoveVideoMapLiveData(): MutableLiveData<Map<Int, BrightCoveVideo>> {
        return _brightCoveVideoMapLiveData
    }

    fun getUnsubscribedBCVideoLiveData(): MutableLiveData<BrightCoveVideo> {
        return _unsubscribedBCVideoLiveData
    }

    fun getEpisodesAccessMapLiveData(): MutableLiveData<Map<Int, Boolean>> {
        return _episodesAccessMapLiveData
    }

    fun getStoryImageUrl(): LiveData<String> {
        return _storyImageUrl
    }

    fun getSeasonNumber(): LiveData<Int> {
        return _seasonNumber
    }

    fun getEpisodesList(): LiveData<List<Episodes>> {
        return _episodesList
    }

    fun getExternalMediaPaywall(): LiveData<ExternalMediaPaywall> {
        return _externalMediaPaywall
    }

    fun getDataLoading(): LiveData<Boolean> {
        return _dataLoading
    }

    fun getDataLoadingError(): LiveData<Boolean> {
        return _dataLoadingError
    }


    fun getVideoList(): LiveData<List<Video>> {
        return _videoList
    }

    /**
     * Lowers the expected count and publishes if the map already covers what remains; e.g. 3
     * released, 2 videos stored, third has no playlist: count drops to 2, equals the map size, so
     * the map is posted.
     */
    private fun onEpisodeVideoSkipped() {
        episodeListSize--
        if (Utility.isSubscribedUser() && brightCoveVideoMap.size == episodeListSize) {
            _dataLoading.postValue(false)
            _dataLoadingError.postValue(false)
            _brightCoveVideoMapLiveData.postValue(brightCoveVideoMap)
        }
    }

    /**
     * Fetches the playback data for one Brightcove video id; episodeId is the map key and
     * previewEpisodeId selects which video an unsubscribed user receives.
     */
    @SuppressLint("LogNotTimber")
    private fun getSourceAndPlayFromBrightCoveEndPoint(
        videoId: String,
        episodeId: Int,
        previewEpisodeId: Int
    ) {

        Log.d(TAG, "getSourceAndPlayFromBrightCoveEndPoint called")
        // The account id comes from a string resource and is sent with the video id to the edge
        // API.
        var accountId = context.getString(R.string.BC_ACCOUNT_ID)

        val videoCall = RetrofitManager.getInstance()
            .getApiServices("https://edge.api.brightcove.com/")
            .getVideo(accountId, videoId)
        videoCall.enqueue(object : Callback<BrightCoveVideo> {
            // A network failure on any single video marks the whole load as failed.
            override fun onFailure(call: Call<BrightCoveVideo>, t: Throwable) {
                Log.e(TAG, "onFailure: " + t.message)
                _dataLoadingError.postValue(true)
                _dataLoading.postValue(false)
            }

            override fun onResponse(
                call: Call<BrightCoveVideo>,
                response: Response<BrightCoveVideo>
            ) {
                if (response.isSuccessful) {
                    if (Utility.isSubscribedUser()) {
                        val bcVideo = response.body()
                        if (bcVideo != null) {
                            Log.d(TAG, "bcVideo: ${bcVideo.sources!![0].src}")
                            // A repeated episode id replaces the earlier entry without growing the
                            // map.
                            brightCoveVideoMap[episodeId] = bcVideo
                            // The map is published only once every released episode has a video
                            // or has been skipped for lacking one.
                            // For example, with three released episodes, the first two responses
                            // only fill the map and the third one posts it.
                            if (brightCoveVideoMap.size == episodeListSize) {
                                _dataLoading.postValue(false)
                                _dataLoadingError.postValue(false)
                                _brightCoveVideoMapLiveData.postValue(brightCoveVideoMap)
                            }
                        } else {
                            // A successful response with no body counts as a skipped episode, so
                            // the completion check can still be met.
                            onEpisodeVideoSkipped()
                        }
                    } else {
                        // A positive preview id means the caller asked for a specific episode;
                        // only that episode's response is published.
                        if (previewEpisodeId > 0) {
                            // Responses for other episodes are dropped without touching the
                            // loading flags.
                            if (episodeId == previewEpisodeId) {
                                val bcVideo = response.body()
                                _dataLoading.postValue(false)
                                _dataLoadingError.postValue(false)
                                _unsubscribedBCVideoLiveData.postValue(bcVideo)
                            }
                        } else {
                            // With no preview id, only the first episode of the story is
                            // published.
                            if (episodeList?.get(0) != null && episodeId == episodeList?.get(0)?.id) {
                                val bcVideo = response.body()
                                _dataLoading.postValue(false)
                                _dataLoadingError.postValue(false)
                                _unsubscribedBCVideoLiveData.postValue(bcVideo)
                            }
                        }
                    }

                } else {
                    // A non-success HTTP status for a video also ends loading with an error.
                    _dataLoading.postValue(false)
                    _dataLoadingError.postValue(true)
                }
            }

        })


    }

    /**
     * Entry point: catalog resolves episode playlists and episodeId is forwarded as the preview id
     * for unsubscribed playback.
     */
    fun fetchBrightCoveVideosForStory(
        storyId: Int,
        catalog: Catalog,
        episodeId: Int
    ) {
        Log.d(TAG, " fetchBrightCoveVideosForStory episodeId: ${episodeId}")

        // enqueue returns at once, so this coroutine ends after queueing the story request and the
        // work continues in callbacks.
        viewModelScope.launch(Dispatchers.IO) {

            val storyCall =
                RetrofitManager.getInstance().getApiServices("https://catalog.audio-stories.example")
                    .getStoryInfo(storyId)
            storyCall.enqueue(object : Callback<StoryInfo> {
                override fun onFailure(call: Call<StoryInfo>, t: Throwable) {
                    _dataLoadingError.postValue(true)
                    _dataLoading.postValue(false)
                }

                override fun onResponse(call: Call<StoryInfo>, response: Response<StoryInfo>) {
                    // On an HTTP error nothing else is posted and no episodes are requested.
                    if (!response.isSuccessful) {
                        _dataLoadingError.postValue(true)
                        _dataLoading.postValue(false)
                        return
                    }
                    val storyInfo = response.body()
                    _storyTitle.postValue(storyInfo?.title)
                    _storyImageUrl.postValue(storyInfo?.portraitImage)
                    // Taken from the first episode, falling back to 0 when the story or its
                    // episodes are missing.
                    _seasonNumber.postValue(storyInfo?.episodes?.firstOrNull()?.numberInSeason ?: 0)

                    episodeList = storyInfo?.episodes

                    episodeList?.let {
                        _episodesList.postValue(episodeList)
                        // This local shadows the field, which is why the counter below is
                        // incremented through this@AudioStoryViewModel.
                        val episodeListSize = it.size
                        for (i in 0 until episodeListSize) {
                            // A fresh trace id per episode is passed to both the service factory
                            // and the episode request.
                            val traceId = UUID.randomUUID().toString()
                            val releaseDate = Utility.convertDateToTimeStamp(
                                it[i].releaseDate,
                                "yyyy-MM-dd'T'HH:mm:ss"
                            )
                            // Only episodes whose parsed release time is already past are counted
                            // and fetched; future ones are ignored entirely.
                            val isEpisodeReleased = releaseDate < System.currentTimeMillis()
                            val releasedEpisodeId = it[i].id
                            if (isEpisodeReleased) {
                                // Counted when the request is queued, before its response, so the
                                // target grows with each released episode in the loop.
                                this@AudioStoryViewModel.episodeListSize++
                                val episodeCall = RetrofitManager.getInstance()
                                    .getApiServices("https://catalog.audio-stories.example", traceId)
                                    .getEpisode(traceId, storyId, releasedEpisodeId)
                                episodeCall.enqueue(object : Callback<EpisodeInfo> {
                                    override fun onFailure(call: Call<EpisodeInfo>, t: Throwable) {
                                        _dataLoadingError.postValue(true)
                                        _dataLoading.postValue(false)
                                    }

                                    override fun onResponse(
                                        call: Call<EpisodeInfo>,
                                        response: Response<EpisodeInfo>
                                    ) {

                                        // The body is read without checking the status, so an
                                        // error response yields null here and falls through to a
                                        // playlist id of 0.
                                        val episodeInfo = response.body()
                                        if (episodeInfo != null) {
                                            // Of the responses that permit access, only the first
                                            // to arrive supplies the paywall.
                                            if (episodeInfo.access.permitted) {
                                                if(!mediaPayWallSet) {
                                                    Log.d(
                                                        "tester",
                                                        episodeInfo.externalMediaPaywall.toString()
                                                    )
                                                    mediaPayWallSet = true
                                                    _externalMediaPaywall.postValue(episodeInfo.externalMediaPaywall)
                                                }
                                            }
                                        }
                                        // A missing episode or playlist id becomes 0, which is
                                        // treated as no playlist.
                                        val episodePlaylistId: Long =
                                            episodeInfo?.externalPlaylistId ?: 0
                                        Log.d(TAG, "episodePlaylistId: ${episodePlaylistId}")
                                        // Only positive playlist ids are looked up in the
                                        // Brightcove catalog.
                                        if (episodePlaylistId > 0) {
                                            catalog.findPlaylistByID(
                                                episodePlaylistId.toString(),
                                                object :
                                                    PlaylistListener {// this callback method is override for result
                                                    override fun onPlaylist(playList: Playlist?) {
                                                        // Takes the first video of the playlist; orEmpty
                                                        // turns a null playlist, empty list or missing id
                                                        // into an empty string.
                                                        val videoId =
                                                            playList?.videos?.firstOrNull()?.id.orEmpty()
                                                        if (videoId.isNotEmpty()) {
                                                            // The released episode's id becomes the map key and
                                                            // the caller's episodeId becomes the preview id.
                                                            getSourceAndPlayFromBrightCoveEndPoint(
                                                                videoId,
                                                                releasedEpisodeId,
                                                                episodeId
                                                            )
                                                        } else {
                                                            // A playlist without a usable video counts as
                                                            // skipped.
                                                            onEpisodeVideoSkipped()
                                                        }
                                                    }
                                                })
                                        } else {
                                            // An episode with no playlist id is skipped, so it no
                                            // longer counts toward the completion size.
                                            onEpisodeVideoSkipped()
                                        }}

                                })
                            }
                        }
                    }

                }

            })
        }



    }

}
