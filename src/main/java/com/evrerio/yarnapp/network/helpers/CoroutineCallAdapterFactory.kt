package com.evrerio.yarnapp.network.helpers

import retrofit2.CallAdapter

/**
 * Retrofit call adapters for `Deferred<T>` and `Deferred<Response<T>>`; hands on to the coroutines adapter library.
 */
object CoroutineCallAdapterFactory {

    @JvmStatic
    fun create(): CallAdapter.Factory =
        com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory()
}
