/*
 * Background job that rebuilds events from JSON strings passed as input data, sends them to the
 * tracking endpoint as one batch, and turns the outcome into a WorkManager result. doWork runs on
 * a worker thread and blocks on a one-count latch until the asynchronous Retrofit callback fires.
 * The callback writes success into a volatile flag, which doWork reads only after the wait.
 */
package com.evrerio.mammothsdk.events

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.evrerio.mammothsdk.apiservices.Apiservices
import com.evrerio.mammothsdk.retrofit.RetrofitManager

import java.util.concurrent.CountDownLatch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventUploadWorker(
    context: Context, params: WorkerParameters
) : Worker(context, params) {
    private val TAG: String by lazy {
        EventUploadWorker::class.java.simpleName
    }
    private var events: ArrayList<Event> = ArrayList()
    @Volatile
    private var uploaded = false
    private val done = CountDownLatch(1)
    override fun doWork(): Result {
        // If the Earray input is missing, the job fails outright and is not retried.
        val eventList = inputData.getStringArray("Earray")
        if(eventList != null) {
            for(json in eventList) {
                val event = Event.deserializeFromJson(json)
                events.add(event)

            }
            uploadEvents(Events(events))
        } else{
            return Result.failure()
        }
        // Success is reported only once the server accepts the batch; otherwise WorkManager retries.
        done.await()
        return if (uploaded) Result.success() else Result.retry()
    }

    fun uploadEvents(batch: Events) {
        val apiService = RetrofitManager.getInstance()
            .getRetrofit("https://event.scimo.io").create(
                Apiservices::class.java
            )
        apiService.events(batch)
            .enqueue(object : Callback<Void> {
                // Every HTTP status, including error codes, ends up here.
                override fun onResponse(call: Call<Void>, response: Response<Void>
                ) {
                    // Only a 2xx status counts as uploaded; any other status makes doWork return
                    // retry.
                    uploaded = response.isSuccessful
                    done.countDown()
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    // Network or conversion errors leave uploaded false, so the job is retried.
                    Log.i(TAG, "onFailure  ")
                    done.countDown()
                }
            })
    }
}
