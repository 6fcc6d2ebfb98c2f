package com.belvazo.merchant.machine

import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideContext
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.signature.ObjectKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Images load through Glide with the app's AppGlideModule (J95). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1024dp-h640dp-land-mdpi")
class ImageCacheTest : AppTest() {
    @Test
    fun glideTakesTheAppsCacheSizeAndADailyCacheKey() {
        logInTo(MainActivity::class.java)
        val glide = Glide.get(RuntimeEnvironment.getApplication())

        val memory = Glide::class.java.getDeclaredField("memoryCache").apply { isAccessible = true }.get(glide) as LruResourceCache
        val heapShare = Runtime.getRuntime().maxMemory() / 8
        assertEquals(if (heapShare <= 250L * 1024 * 1024) 8L * 1024 * 1024 else heapShare, memory.maxSize)
        val options = (Glide::class.java.getDeclaredMethod("getGlideContext").apply { isAccessible = true }.invoke(glide) as GlideContext)
            .defaultRequestOptions
        // The cache key changes once a day.
        assertEquals(ObjectKey(System.currentTimeMillis() / 86400000L), options.signature)
        assertEquals(DiskCacheStrategy.RESOURCE, options.diskCacheStrategy)
    }
}
