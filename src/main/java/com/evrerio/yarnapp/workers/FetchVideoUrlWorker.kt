/*
 * Fetches one episode's info and records its video id in a per-story map that Utility persists.
 * doWork reads "episode_id" and "story_id", and fetchVideoUrl enqueues the asynchronous request.
 * The worker thread then blocks on a CountDownLatch until a callback stores the outcome in a
 * one-slot array. A non-2xx response asks WorkManager to retry, a transport failure ends in
 * failure, and a successful response updates the map and returns success.
 */
package com.evrerio.yarnapp.workers

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evrerio.yarnapp.model.EpisodeInfo
import com.evrerio.yarnapp.network.RetrofitManager
import com.evrerio.yarnapp.utils.Utility
import java.util.UUID
import java.util.concurrent.CountDownLatch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchVideoUrlWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    private val tag: String by lazy { FetchVideoUrlWorker::class.java.simpleName }

    private fun fetchVideoUrl(episodeId: Int, storyId: Int): Result {
        // A one-element array lets the anonymous callback replace the result. If the wait is
        // interrupted before any callback runs, the initial success is what gets returned.
        val result = arrayOf(Result.success())
        val latch = CountDownLatch(1)

        RetrofitManager.getInstance().getApiServices("https://catalog.example")
            .let {
                // Each attempt, including each retry, sends a new random request id.
                val requestId = UUID.randomUUID().toString()
                val call = it.getEpisode(
                    requestId = requestId,
                    storyId = storyId,
                    episodeId = episodeId
                )

                call.enqueue(object : Callback<EpisodeInfo> {
                    override fun onResponse(
                        call: Call<EpisodeInfo>,
                        response: Response<EpisodeInfo>
                    ) {
                        if (!response.isSuccessful) {
                            // Only HTTP error statuses are retried, and this happens before the
                            // map is touched.
                            result[0] = Result.retry()
                            latch.countDown()
                            return
                        }
                        val episodeInfo = response.body()
                        Log.i("plrk", "episodeInfo: $episodeInfo")

                        // A missing body, an empty message list or a null videoId is stored as an
                        // empty string, which overwrites any earlier value for this episode.
                        val videoId = (episodeInfo?.messages?.firstOrNull()?.videoId)?.trim()?.toString() ?: ""
                        // The whole map for a story is read, changed and saved again. For example,
                        // story 7, episode 3 sets key "3" to the video id inside the map stored
                        // under "7".
                        val map = Utility.loadMap(applicationContext, storyId.toString())
                        map[episodeId.toString()] = videoId

                        Log.i("plrk", "map: $map")

                        Utility.saveMap(applicationContext, storyId.toString(), map)
                        result[0] = Result.success()
                        latch.countDown()
                    }

                    override fun onFailure(
                        call: Call<EpisodeInfo>,
                        t: Throwable
                    ) {
                        Log.i(tag, "plrk bad resp" +
                                t.message + " " +
                                " " + t.cause + " " +
                                " " + t.toString() + " " +
                                " " + t.stackTrace)
                        result[0] = Result.failure()
                        latch.countDown()
                    }
                })
            }
        // wait for the async operation to finish
        try {
            // Each callback path counts the latch down exactly once, so this returns once the
            // request finishes.
            latch.await()
        } catch (e: InterruptedException) {
            // The interrupt is only printed, and execution falls through to return whatever result
            // holds at that moment.
            e.printStackTrace()
        }

        return result[0]
    }

    override fun doWork(): Result {
        val episodeId = inputData.getInt("episode_id", 0)
        val storyId = inputData.getInt("story_id", 0)
        return try {
            fetchVideoUrl(episodeId, storyId)
        } catch (throwable: Throwable) {
            return Result.failure()
        }
    }
}
