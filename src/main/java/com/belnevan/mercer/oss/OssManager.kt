package com.belnevan.mercer.oss

import android.content.Context
import com.belnevan.mercer.oss.model.OssEntity
import com.belnevan.mercer.oss.model.Ploy
import java.time.Instant
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient

/**
 * OSS 管理: every OssManager() shares the set-up made by [initialize].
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
        entity = null
    }

    /**
     * The ploy given to [initialize]; [Ploy.Default] before that.
     */
    fun ploy(): Ploy = ploy

    /**
     * The credentials, fetched on first use and again once they expire. Credentials whose
     * expiration can't be read are fetched again every time.
     */
    internal suspend fun entity(): OssEntity {
        mutex.withLock {
            val current = entity
            if (current != null && !expired(current)) return current
            val provider = ossTokenProvider ?: throw IllegalStateException("OssManager is not initialized")
            return provider().also { entity = it }
        }
    }

    /**
     * Client the objects are read with.
     */
    internal val client: OkHttpClient get() = Companion.client

    private fun expired(entity: OssEntity): Boolean {
        val value = entity.expiration.trim()
        val expiresAt = value.toLongOrNull()
            ?: runCatching { Instant.parse(value).toEpochMilli() }.getOrNull()
            ?: return true
        return System.currentTimeMillis() >= expiresAt
    }

    companion object {
        private var context: Context? = null
        private var ossTokenProvider: (suspend () -> OssEntity)? = null
        private var keyGenerator: (() -> String)? = null
        private var ploy: Ploy = Ploy.Default

        @Volatile
        private var entity: OssEntity? = null
        private val mutex = Mutex()
        private val client: OkHttpClient by lazy { OkHttpClient() }
    }
}
