package com.belnevan.mercer.oss.gilde

import com.bumptech.glide.load.data.DataFetcher
import com.belnevan.mercer.oss.OssManager
import com.belnevan.mercer.oss.model.Ploy
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Scope of one fetch; its work runs off the main thread.
 */
internal fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Emits the object [key] read through the current OSS credentials.
 */
internal suspend fun FlowCollector<InputStream>.loadDefault(ploy: Ploy.Default, key: String) {
    emit(fetch(ploy.process(OssManager().entity(), key)))
}

internal suspend fun FlowCollector<InputStream>.loadSplice(ploy: Ploy.Splice, key: String) {
    emit(fetch(ploy.process(Unit, key)))
}

internal suspend fun FlowCollector<InputStream>.loadDynamic(ploy: Ploy.Dynamic, key: String) {
    emit(fetch(ploy.process(Unit, key)))
}

internal fun handleError(throwable: Throwable, callback: DataFetcher.DataCallback<in InputStream>) {
    callback.onLoadFailed(throwable as? Exception ?: Exception(throwable))
}

internal fun onCollected(stream: InputStream, callback: DataFetcher.DataCallback<in InputStream>) {
    callback.onDataReady(stream)
}

/**
 * The whole body of [url], read into memory so no connection stays open after the fetch.
 */
private suspend fun fetch(url: String): InputStream = withContext(Dispatchers.IO) {
    OssManager().client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        val body = response.body
        if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}: $url")
        ByteArrayInputStream(body.bytes())
    }
}
