/*
 * Checks how a local image is cached through Glide. The test writes a 4x4 PNG to the cache
 * directory and loads it twice: first from disk, then from memory. The memory copy must then be
 * found under a day-number signature that the run covers, and must be missed under key 0. The
 * private load helper submits a 4x4 request, records the DataSource that its listener reports and
 * waits until one arrives, so every call returns only after Glide has answered.
 */
package com.belvazo.merchant.machine

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Images load through Glide with the app's AppGlideModule. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w1024dp-h640dp-land-mdpi")
class ImageCacheTest : AppTest() {

    /** Loads [file] as the app does and tells where Glide took it from. */
    private fun load(file: File, options: RequestOptions = RequestOptions()): DataSource {
        // Stays null until the listener fires, and the wait below ends on the first non-null
        // value.
        var source: DataSource? = null
        Glide.with(RuntimeEnvironment.getApplication()).load(file).apply(options)
            .listener(object : RequestListener<Drawable> {
                // A failed load ends the test at once instead of leaving the wait below to time
                // out.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) =
                    throw AssertionError("the image did not load", e)

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    source = dataSource
                    // Returning false lets Glide go on and deliver the resource to its target as
                    // usual.
                    return false
                }
            }).submit(4, 4)
        waitUntil("the image") { source != null }
        return source!!
    }

    @Test
    fun anImageLoadedOnceComesFromTheCacheNextTimeUnderTheDaysKey() {
        // The day number since the epoch, at 86400000 ms per day, is taken before login, so the
        // range below starts at the day the app started.
        val firstDay = System.currentTimeMillis() / 86400000L
        logInTo(MainActivity::class.java)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "goods.png")
        // The bitmap is written at the same 4x4 size that load requests.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The first load decodes the file and reports LOCAL. The second, with the same default
        // options, is served from the memory cache.
        assertEquals(DataSource.LOCAL, load(file))
        assertEquals(DataSource.MEMORY_CACHE, load(file))
        // The cached copy is kept under the key of the day the app started (the day may turn during
        // the run); another key misses it.
        val lastDay = System.currentTimeMillis() / 86400000L
        assertTrue((firstDay..lastDay).any { load(file, RequestOptions.signatureOf(ObjectKey(it))) == DataSource.MEMORY_CACHE })
        // Key 0 is the epoch's first day and lies outside the run, so a signature built on it must
        // not reach the cached entry.
        assertNotEquals(DataSource.MEMORY_CACHE, load(file, RequestOptions.signatureOf(ObjectKey(0L))))
    }
}
