/*
 * Declares resource lookups by id. string passes formatArgs to the string's format placeholders.
 */
package com.belnevan.mercer.core.support

import android.graphics.drawable.Drawable

interface OnResourceSupport {
    fun color(res: Int): Int

    fun dimension(res: Int): Float

    fun drawable(res: Int): Drawable

    fun string(res: Int, vararg formatArgs: Any?): String
}
