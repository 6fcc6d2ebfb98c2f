/*
 * Clips the image to a rounded rectangle before drawing it, with the radius from riv_corner_radius
 * or, when riv_is_circle is set, half the shorter side.
 */
package com.belnevan.ihk.core.weidget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.belnevan.mercer.core.R

/**
 * An image clipped to rounded corners (riv_corner_radius), or to a circle (riv_is_circle).
 */
class RadiusImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private val radius: Float
    private val circle: Boolean
    private val path = Path()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView)
        radius = array.getDimension(R.styleable.RadiusImageView_riv_corner_radius, 0f)
        circle = array.getBoolean(R.styleable.RadiusImageView_riv_is_circle, false)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // E.g. a 120 by 80 view with riv_is_circle gets r = 40, which draws a pill rather than a
        // circle.
        val r = if (circle) minOf(width, height) / 2f else radius
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), r, r, Path.Direction.CW)
        // The clip is set before super.onDraw, so the image is drawn only inside the path.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
