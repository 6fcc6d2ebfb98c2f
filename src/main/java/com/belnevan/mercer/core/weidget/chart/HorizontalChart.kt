/*
 * Draws a column of horizontal gradient bars, one per BarChartItem, each with a text label above
 * it, and grows them from the left over half a second. submitData stores the items and finds the
 * largest num. A posted block then runs after layout, so measuredWidth is known, and builds
 * parallel lists of rectangles, shaders and text layouts. The animator's listener rewrites each
 * right edge and invalidates, and onDraw paints the lists by index. Height comes from the bar
 * count and the width, not from the data.
 */
package com.belnevan.mercer.core.weidget.chart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.belnevan.ihk.common.model.data.BarChartItem
import com.belnevan.ihk.resource.R

class HorizontalChart @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {

        const val DEFAULT_NUMBER_OF_BAR = 5
    }

    private val datas = mutableListOf<BarChartItem>()

    /**
     * Read from the max_number_of_bar attribute and only used to size the view.
     */
    private var numberOfBar = DEFAULT_NUMBER_OF_BAR

    init {
        if (context != null) {
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.HorizontalChart, defStyleAttr, 0)
            numberOfBar =
                array.getInt(R.styleable.HorizontalChart_max_number_of_bar, DEFAULT_NUMBER_OF_BAR)
            array.recycle()
        }
    }

    private val animator by lazy {
        ValueAnimator.ofInt(0, 100).apply {
            duration = 500
        }
    }

    fun string(@StringRes res: Int, vararg formatArgs: Any) = context.getString(res, *formatArgs)

    fun dimension(@DimenRes res: Int) = context.resources.getDimension(res)

    fun color(@ColorRes res: Int) = ContextCompat.getColor(context, res)

    fun submitData(values: List<BarChartItem>?) {

        datas.clear()
        if (values != null) datas.addAll(values)
        // The largest num gets the full dp250 length and the others are proportional.
        max = if (datas.isNotEmpty()) {
            datas.maxOf { it.num.toFloat() }
        } else 0f
        post {

            // Dropping old listeners first stops an earlier call's animation from writing into the
            // rebuilt rectangles.
            animator.cancel()
            animator.removeAllUpdateListeners()
            animator.addUpdateListener {
                val value = it.animatedValue.toString().toInt()
                // right = offsetX + num / max * dp250 * value / 100, so num 30, max 60, dp250 200
                // px and value 50 reach offsetX + 50 px. getOrNull skips indexes without a
                // rectangle, and max 0 gives zero-width bars instead of a division by zero.
                datas.forEachIndexed { index, item ->
                    rectFs.getOrNull(index)?.right = offsetX +
                            (if (max == 0f) 0f else item.num.toFloat() / max) * dp250 / 100 * value
                }
                invalidate()
            }
            rectFs.clear()
            shaders.clear()
            layouts.clear()
            // Each row is dp32 + dp15 high and the bar fills its lower dp15. Row 0 spans offsetY +
            // dp32 to offsetY + dp32 + dp15, and row 1 starts at offsetY + 2 * dp32 + dp15,
            // leaving a gap for the label.
            datas.forEachIndexed { index, item ->
                val i = (index + 1).toFloat()
                val rectF = RectF(
                    offsetX,
                    offsetY + i * dp32 + index * dp15,
                    offsetX + (if (max == 0f) 0f else item.num.toFloat() / max) * dp250,
                    offsetY + i * dp32 + i * dp15
                )

                // The gradient spans the final length, so a growing bar shows only the left part
                // of it.
                val shader = LinearGradient(
                    rectF.left,
                    rectF.centerY(),
                    rectF.right,
                    rectF.centerY(),
                    fffa3333,
                    befa3333,
                    Shader.TileMode.CLAMP
                )
                shaders.add(shader)
                rectFs.add(rectF)
                val ts = item.content
                val boring = BoringLayout.isBoring(ts, textPaint)
                val width = (measuredWidth - paddingLeft - paddingRight - 2 * rectF.left).toInt()
                // Single-line text gets a BoringLayout ellipsized at the end; other text gets a
                // StaticLayout that wraps it.
                val layout = boring?.let {
                    BoringLayout(
                        ts,
                        textPaint,
                        width,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.5f,
                        0f,
                        it,
                        false,
                        TextUtils.TruncateAt.END,
                        width
                    )
                } ?: when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        StaticLayout.Builder.obtain(ts, 0, ts.length, textPaint, width).build()
                    }
                    else -> {
                        StaticLayout(
                            ts, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.5f, 0f, false
                        )
                    }
                }
                layouts.add(layout)
            }
            animator.start()
            invalidate()
        }
    }

    val data: List<BarChartItem>
        get() = datas

    private val rectPaint: Paint by lazy {
        Paint().apply {
            color = color(R.color.fffa3333)
            style = Paint.Style.FILL
        }
    }

    private val textPaint by lazy {
        TextPaint().apply {
            color = color(R.color.ff333333)
            style = Paint.Style.FILL
            textSize = dimension(R.dimen.sp_7)
        }
    }
    private val offsetX = dimension(R.dimen.dp_12)

    private val dp4 = dimension(R.dimen.dp_4)
    private val offsetY = dp4
    private val dp15 = dimension(R.dimen.dp_7)
    private val dp32 = dimension(R.dimen.dp_16)
    private val dp250 = dimension(R.dimen.dp_100)

    private val fffa3333: Int = color(R.color.fffa3333)

    private val befa3333: Int = color(R.color.befa3333)

    private val shaders = arrayListOf<Shader>()
    private val rectFs = arrayListOf<RectF>()
    private val layouts = arrayListOf<Layout>()
    private var max = 0f

    /**
     * The design height in dp is 35 per bar, 11 between bars and 14 at each end. For 5 bars that
     * gives 175 + 44 + 28 = 247, and a width of 1080 px gives 1080 / 360 * 247 = 741 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        // design height in dp for a 360dp wide screen
        val height = numberOfBar * 35 + 14 + (numberOfBar - 1) * 11 + 14
        setMeasuredDimension(width.toInt(), (width / 360 * height).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (canvas == null) {
            return
        }

        // Nothing is drawn until the posted block has built the rectangles.
        if (rectFs.isEmpty()) {
            return
        }

        // If any of the three lists lacks this index, runCatching skips that bar only.
        datas.forEachIndexed { index, _ ->
            kotlin.runCatching {
                val centerY = textPaint.fontMetrics.let { (it.bottom - it.top) / 2 }

                baseline(textPaint)
                rectPaint.shader = shaders[index]
                val rectF: RectF = rectFs[index]
                canvas.drawRect(
                    rectF,
                    rectPaint
                )


                // Moves the label's top-left dp15 + dp4 above the bar, into its row's gap;
                // restoreToCount undoes the shift.
                val count = canvas.save()
                canvas.translate(
                    rectF.left,
                    rectF.top - dp15 - dp4
                )
                layouts[index].draw(canvas)
                canvas.restoreToCount(count)


            }
        }
    }

    fun setBarValue(block: (Number) -> String) {
        barValue = block
    }

    private var barValue: ((Number) -> String)? = null

    /**
     * Distance from the text's centre to its baseline: with ascent -20 and descent 5 it is 12.5 -
     * 5 = 7.5.
     */
    private fun baseline(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        val mold = (fontMetrics.descent - fontMetrics.ascent) / 2
        return mold - fontMetrics.descent
    }
}
