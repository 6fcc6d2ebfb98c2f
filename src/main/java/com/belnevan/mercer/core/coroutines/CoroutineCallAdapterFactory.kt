package com.belnevan.mercer.core.coroutines

import retrofit2.CallAdapter

/**
 * Lets Retrofit services return `Deferred`; the served adapter does the work.
 */
class CoroutineCallAdapterFactory {
    companion object {
        fun create(): CallAdapter.Factory = com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory()
    }
}
