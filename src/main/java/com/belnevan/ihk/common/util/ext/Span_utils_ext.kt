/*
 * Adds SpanUtils builder overloads that take string and color resource ids, resolving them through
 * StringUtils and ColorUtils before delegating to SpanUtils. Each one returns the builder, so the
 * calls can be chained.
 */
package com.belnevan.ihk.common.util.ext

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils

fun SpanUtils.append(@StringRes stringId: Int): SpanUtils = this.append(StringUtils.getString(stringId))


fun SpanUtils.setClickSpanWithColorId(
        @ColorRes colorId: Int,
        underlineText: Boolean = false,
        listener: View.OnClickListener? = null
): SpanUtils {
    return this.setClickSpan(ColorUtils.getColor(colorId), underlineText, listener)
}



fun SpanUtils.appendColorText(@StringRes stringId: Int, @ColorRes colorId: Int): SpanUtils {
    return this.appendColorText(StringUtils.getString(stringId), ColorUtils.getColor(colorId))
}

fun SpanUtils.appendColorText(text: String, @ColorInt color: Int): SpanUtils {
    val spannable = SpannableString(text)
    // The color span covers index 0 to text.length, which is the whole text. EXCLUSIVE_EXCLUSIVE
    // keeps text inserted at either edge from taking the color.
    spannable.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this.append(spannable)
}


fun SpanUtils.setClickSpanWithColorId2(
        @ColorRes colorId: Int,
        underlineText: Boolean = false,
        listener: View.OnClickListener? = null
): SpanUtils {
    val color = ColorUtils.getColor(colorId)
    // Builds its own ClickableSpan instead of using the stock click span, so it can apply the
    // color and underline itself in updateDrawState and clear any shadow layer.
    return this.setClickSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            if (widget is TextView) {
                // A transparent highlight stops the TextView from painting a colored box over the
                // tapped span.
                widget.highlightColor = Color.TRANSPARENT
            }
            // listener may be null, in which case a tap only clears the highlight.
            listener?.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underlineText
            ds.clearShadowLayer()
        }
    })
}
