/*
 * Each lookup asks Utils.getApp() at call time, so values follow the application's configuration
 * and theme rather than any single screen's.
 */
package com.belnevan.mercer.core.support.impl

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.belnevan.mercer.core.support.OnResourceSupport

/**
 * Reads resources through the application context.
 */
class OnResourceSupportImpl : OnResourceSupport {
    override fun color(res: Int): Int = ContextCompat.getColor(Utils.getApp(), res)

    override fun dimension(res: Int): Float = Utils.getApp().resources.getDimension(res)

    /**
     * ContextCompat.getDrawable is nullable, and !! turns a null result into a
     * NullPointerException.
     */
    override fun drawable(res: Int): Drawable = ContextCompat.getDrawable(Utils.getApp(), res)!!

    override fun string(res: Int, vararg formatArgs: Any?): String = StringUtils.getString(res, *formatArgs)
}
