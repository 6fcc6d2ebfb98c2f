/*
 * Configures Glide defaults for the app: it sizes the memory and disk caches and sets request
 * options that every load uses unless the load overrides them. Loads are stored on disk as
 * full-quality PNG, decoded as ARGB_8888, and show a placeholder while loading.
 */
package com.belnevan.ihk.core.oss

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.belnevan.ihk.resource.R

class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {

  override fun applyOptions(
    context: Context,
    builder: GlideBuilder,
  ) {
    super.applyOptions(context, builder)
    val maxMemory = Runtime.getRuntime().maxMemory() / 8

    // An eighth of the heap limit is used only when it exceeds 250 MB; otherwise the cache gets 8
    // MB. For example, a 512 MB heap gives 64 MB, so the cache is 8 MB.
    val memoryCacheSize = if (maxMemory <= 250 * 1024 * 1024) 8 * 1024 * 1024L else maxMemory

    // 250M
    val diskCacheSize: Long = 250 * 1024 * 1024L

    builder
        .setMemoryCache(LruResourceCache(memoryCacheSize))
        .setDiskCache(InternalCacheDiskCacheFactory(context, diskCacheSize))
        // 默认加载设置
        .setDefaultRequestOptions(requestOptions())
  }

  /**
   * The signature is the count of whole days since the epoch, computed when these defaults are
   * built, so disk-cache keys differ from one day to the next.
   */
  private fun requestOptions(): RequestOptions {
    // 1day 变动一次 key
    val oneDayChangeSignature = ObjectKey(System.currentTimeMillis() / 86400000L)
    return RequestOptions()
        .signature(oneDayChangeSignature)
        .encodeFormat(Bitmap.CompressFormat.PNG)
        .encodeQuality(100)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .format(DecodeFormat.PREFER_ARGB_8888)
        .placeholder(R.mipmap.ic_default_placeholder)
        .skipMemoryCache(false)
  }
}
