/*
 * Glide data fetcher that loads an image InputStream for a key from remote storage. Each loadData
 * launches a coroutine in a lazily created scope and asks OssManager for the current Ploy
 * strategy. It builds a flow for that variant and hands each emitted stream, or any error, to
 * Glide's callback. Both cancel and cleanup cancel that same scope.
 */
package com.belnevan.mercer.oss.gilde

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.belnevan.mercer.oss.OssManager
import com.belnevan.mercer.oss.model.Ploy

import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * desc   : Oss 数据抓取器
 */
class OssDataFetcher(private val key: String) : DataFetcher<InputStream> {
    private val scope: CoroutineScope by lazy { createScope() }

    override fun cleanup() {
        scope.cancel()
    }

    override fun cancel() {
        scope.cancel()
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        this.scope.launch {
            val poly = OssManager().ploy()
            val flow: Flow<InputStream> = when (poly) {
                is Ploy.Default -> flow(block = { loadDefault(poly, key) })
                is Ploy.Splice -> flow(block = { loadSplice(poly, key) })
                is Ploy.Dynamic -> flow(block = { loadDynamic(poly, key) })
            }
            // Errors thrown by the chosen loader are caught and passed to handleError with the
            // callback rather than escaping the coroutine.
            flow.catch { handleError(it, callback) }.collect{onCollected(it,callback)}
        }
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }
}
