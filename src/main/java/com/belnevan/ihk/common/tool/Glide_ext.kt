/*
 * Loads images into ImageViews through Glide and fetches bitmaps or cached files synchronously. It
 * also shrinks images, either on disk with Luban or in memory by re-encoding as JPEG. The download
 * functions block on Glide's future, and downloadPhoto passes its result to compressAndImage. A
 * null placeholder or error resource falls back to R.mipmap.ic_default_placeholder.
 */
package com.belnevan.ihk.common.tool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belnevan.ihk.resource.R

import java.io.ByteArrayOutputStream
import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Skips the memory cache and keeps only the transformed result on disk, so each load decodes
 * again; errorRes defaults to the placeholder that was passed.
 */
fun ImageView.load(url: Any?, @DrawableRes placeholderRes: Int? = null, @DrawableRes errorRes: Int? = placeholderRes) {
    Glide.with(this)
        .load(url)
        .placeholder(placeholderRes ?: R.mipmap.ic_default_placeholder)
        .skipMemoryCache(true)
        .diskCacheStrategy(
            DiskCacheStrategy.RESOURCE
        )
        .error(errorRes ?: R.mipmap.ic_default_placeholder)
        .into(this)
}

/**
 * corners is truncated to an Int pixel radius, so 4.7 becomes 4; here errorRes does not default to
 * placeholderRes.
 */
fun ImageView.loadRounded(url: Any?, corners: Number, @DrawableRes placeholderRes: Int? = null, @DrawableRes errorRes: Int? = null) {
    Glide.with(this)
        .load(url)
        .transform(RoundedCorners(corners.toInt()))
        .placeholder(placeholderRes ?: R.mipmap.ic_default_placeholder) // 设置占位符
        .error(errorRes ?: R.mipmap.ic_default_placeholder) // 设置错误占位符
        .into(this)
}

fun ImageView.loadCircle(url: Any?, @DrawableRes placeholderRes: Int? = null, @DrawableRes errorRes: Int? = null) {
    Glide.with(this)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade())
        .circleCrop()
        .placeholder(placeholderRes ?: R.mipmap.ic_default_placeholder) // 设置占位符
        .error(errorRes ?: R.mipmap.ic_default_placeholder) // 设置错误占位符
        .into(this)
}


/**
 * submit().get() blocks until the image arrives and throws if the load fails, and Glide rejects a
 * blocking get on the main thread.
 */
fun downloadBitmap(context: Context, url: String): Bitmap {
    return Glide.with(context).asBitmap().load(url).submit().get()
}

fun downloadPhoto(context: Context, url: String): Bitmap {
    val bitmap = Glide.with(context).asBitmap().load(url).submit().get()
    return compressAndImage(bitmap)
}

/**
 * Returns the path of the file Glide keeps for this url, not a location the caller chooses.
 */
fun downloadFile(context: Context, url: String): String {
    return Glide.with(context).asFile().load(url).submit().get().absolutePath
}

/**
 * 压缩图片
 */
fun compress(
    context: Context,
    url: String,
    block: (File) -> Unit,
) {
    // Files below the 100 KB threshold are passed through, and output goes to the external
    // downloads directory. If compression fails, block still runs with a File for the original
    // url.
    Luban.with(context)
        .load(url)
        .ignoreBy(100)
        .setTargetDir(PathUtils.getExternalDownloadsPath())
        .filter { path -> !path.isNullOrBlank() }
        .setCompressListener(object : OnCompressListener {
            override fun onStart() {}
            override fun onSuccess(file: File) {
                block(file)
            }

            override fun onError(e: Throwable?) {
                block(File(url))
            }
        }).launch()
}

/**
 * 对图片进行压缩
 */
fun compressAndImage(image: Bitmap): Bitmap {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // Quality steps down by 10 from 100 while the output is over 512 KB. The check uses integer
    // KB, so 524,287 bytes (511) stops the loop, while 525,312 bytes (513) does not.
    var options = 100
    image.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream)
    // 循环判断如果压缩后图片是否大于512kb,大于继续压缩
    while (byteArrayOutputStream.toByteArray().size / 1024 > 512) {
        // Clears the earlier bytes so each pass measures only the newest encoding.
        byteArrayOutputStream.reset()
        // Once quality has reached 10, one last pass at quality 1 is written and the loop ends
        // even if the output is still over 512 KB.
        if (options <= 10) {
            image.compress(Bitmap.CompressFormat.JPEG, 1, byteArrayOutputStream)
            break
        }
        options -= 10
        image.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream)
    }
    val byteArray = byteArrayOutputStream.toByteArray()
    // Decoding the JPEG bytes gives a new Bitmap, leaves the input untouched and loses any
    // transparency.
    return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
}
