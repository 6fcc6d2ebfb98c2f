/*
 * Sizes and paints one span as a padded label with rounded corners inside a line of text.
 */
package com.belnevan.mercer.core.extension

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text in [textColor] on a rounded rectangle of [bgColor].
 */
class RoundBackgroundColorSpan(private val bgColor: Int, private val textColor: Int) : ReplacementSpan() {
    /**
     * Adds half the text size as padding. For example, textSize 40 and text 100 wide give a width
     * of 120.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + paint.textSize / 2).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The paint is shared with the rest of the line, so its color is restored afterwards.
        val color = paint.color
        paint.color = bgColor
        val radius = paint.textSize / 4
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + getSize(paint, text, start, end, null), bottom.toFloat()), radius, radius, paint)
        paint.color = textColor
        // The quarter-size offset centres the text. In the example above that leaves 10 px on each
        // side, matching the corner radius.
        canvas.drawText(text ?: "", start, end, x + paint.textSize / 4, y.toFloat(), paint)
        paint.color = color
    }
}
