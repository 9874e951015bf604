/*
 * Fetches a story's episode list and schedules one FetchVideoUrlWorker job per episode. doWork
 * reads "story_id" and calls fetchEpisodeList, which runs the Retrofit call synchronously on the
 * worker thread and passes the response straight to a local Callback. For each episode, that
 * callback builds input data holding the episode and story ids and enqueues unique work named by
 * the episode's list position. Anything thrown while fetching or enqueuing reaches doWork and
 * becomes Result.failure.
 */
package com.evrerio.yarnapp.workers

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evrerio.yarnapp.model.Episode
import com.evrerio.yarnapp.network.RetrofitManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchEpisodeListWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    private val tag: String by lazy { FetchEpisodeListWorker::class.java.simpleName }

    private fun fetchEpisodeList(inputStoryId: Int) {
        val workManager = WorkManager.getInstance()
        val call = RetrofitManager.getInstance()
            .getApiServices("https://catalog.example")
            .getEpisodeList(inputStoryId)
        // Reads the same "story_id" key that doWork passed in as inputStoryId, so both values
        // match.
        val inputId  = inputData.getInt("story_id", 0)

        val callback = object : Callback<List<Episode>> {
            override fun onResponse(
                call: Call<List<Episode>>,
                response: Response<List<Episode>>
            ) {
                // A null body yields no follow-up jobs, and the worker still succeeds; Retrofit
                // leaves the body null for non-2xx responses.
                response.body()?.withIndex()?.forEach { (index, episode) ->
                    Log.i(FetchEpisodeListWorker::class.java.simpleName, "episode: $episode")
                    // An episode without an id is queued with episode_id 0.
                    val episodeId = episode.id ?: 0
                    val fetchVideoUrlInputData = Data.Builder()
                        .putInt("episode_id", episodeId)
                        .putInt("story_id", inputId)
                        .build()

                    val fetchVideoUrlRequest =
                        OneTimeWorkRequest.Builder(FetchVideoUrlWorker::class.java)
                            .setInputData(fetchVideoUrlInputData)
                            .addTag("episode_info")
                            .build()

                    // The unique name depends only on the index, and KEEP drops a new request
                    // while one with that name is unfinished. For example, episode 0 of a second
                    // story is skipped if "workName0" from an earlier story is still pending.
                    workManager.enqueueUniqueWork(
                        "workName$index",
                        ExistingWorkPolicy.KEEP,
                        fetchVideoUrlRequest
                    )
                }
            }

            override fun onFailure(
                call: Call<List<Episode>>,
                t: Throwable
            ) {
                t.message?.let { Log.i(tag, it) }
            }
        }
        // execute() blocks here, so a network exception propagates to doWork rather than reaching
        // onFailure.
        callback.onResponse(call, call.execute())
    }

    override fun doWork(): Result {
        with(inputData.getInt("story_id", 0)) {
            // Success means the list request completed without throwing and follow-up work was
            // requested before this Result is returned.
            return try {
                fetchEpisodeList(this)
                Result.success()
            } catch (throwable: Throwable) {
                throwable.message?.let { Log.e(tag, it) }
                Result.failure()
            }
        }
    }
}
