package com.belnevan.mercer.oss

import android.content.Context
import com.belnevan.mercer.oss.model.OssEntity
import com.belnevan.mercer.oss.model.Ploy
import okhttp3.OkHttpClient

/**
 * OSS management: every OssManager() shares the set-up made by [initialize].
 */
class OssManager {

    /**
     * @param ossTokenProvider fetches fresh credentials
     * @param keyGenerator names a new object to upload
     * @param ploy how a key becomes the url it is read from
     */
    fun initialize(
        context: Context,
        ossTokenProvider: suspend () -> OssEntity,
        keyGenerator: () -> String,
        ploy: Ploy,
    ) {
        Companion.context = context.applicationContext ?: context
        Companion.ossTokenProvider = ossTokenProvider
        Companion.keyGenerator = keyGenerator
        Companion.ploy = ploy
    }

    /**
     * The ploy given to [initialize]; [Ploy.Default] before that.
     */
    fun ploy(): Ploy = ploy

    /**
     * The credentials, fetched from the provider given to [initialize] on each use.
     */
    internal suspend fun entity(): OssEntity {
        val provider = ossTokenProvider ?: throw IllegalStateException("OssManager is not initialized")
        return provider()
    }

    /**
     * Client the objects are read with.
     */
    internal val client: OkHttpClient get() = Companion.client

    companion object {
        private var context: Context? = null
        private var ossTokenProvider: (suspend () -> OssEntity)? = null
        private var keyGenerator: (() -> String)? = null
        private var ploy: Ploy = Ploy.Default
        private val client: OkHttpClient by lazy { OkHttpClient() }
    }
}
