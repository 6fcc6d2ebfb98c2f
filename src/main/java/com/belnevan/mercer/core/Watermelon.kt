package com.belnevan.mercer.core

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the app's Retrofit set-up and the services made from it, one per base url.
 * The system property `backend.url`, where set, replaces every base url (it points the app at a
 * backend on this machine).
 */
class Watermelon {
    val cache: Map<String, Any?> get() = maps

    fun getRetrofit(baseUrl: String): Retrofit =
        retrofit!!.newBuilder().baseUrl(System.getProperty("backend.url") ?: baseUrl).client(client!!).build()

    fun okHttp(client: OkHttpClient) = apply { Companion.client = client }

    fun retrofit(retrofit: Retrofit) = apply { Companion.retrofit = retrofit }

    fun gson(gson: Gson) = apply { Companion.gson = gson }

    companion object {
        val maps: MutableMap<String, Any> = ConcurrentHashMap()
        private var client: OkHttpClient? = null
        private var retrofit: Retrofit? = null
        var gson: Gson = Gson()
            private set

        operator fun invoke(): Watermelon = Watermelon()
    }
}
