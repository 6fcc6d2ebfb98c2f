/*
 * A ViewPager whose height follows one chosen child, and whose own swipe handling is bypassed.
 * onMeasure measures the child at index current with no height limit, stores the result in
 * childHeight and fixes the pager to that height. resetHeight later switches current and writes
 * the stored height into the layout params. No measuring happens until setObjectForPosition has
 * registered more views than current.
 */
package com.belnevan.mercer.core.weidget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

class AutoHeightViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    /**
     * Zero until a measurement succeeds, so the pager starts zero pixels tall.
     */
    private var childHeight = 0
    private var current = 0

    var scroll = false

    /**
     * The delayed block writes the last onMeasure result rather than a fresh measurement of the
     * new page.
     */
    fun resetHeight(current: Int) {
        postDelayed({
            this.current = current
            if (mChildrenViews.size > current) {
                val layoutParams: ViewGroup.LayoutParams = layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    childHeight
                )
                layoutParams.height = childHeight
                setLayoutParams(layoutParams)
            }
        }, 500)
    }

    /**
     * Returns true without calling super, so touches never reach ViewPager's drag handling.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        kotlin.runCatching {
            if (mChildrenViews.size > current) {
                val child = getChildAt(current)
                child.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                val h = child.measuredHeight
                childHeight = h
            }
        }.exceptionOrNull()?.also {
            // getChildAt(current) may return null when the child is not attached yet
            Log.i("AutoHeightViewPager", "onMeasure: ${it.message}")
        }
        // EXACTLY pins the pager to the child's natural height and ignores the incoming height
        // spec.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
        )
    }


    /**
     * Only its size is read, as a gate; the measured child comes from getChildAt.
     */
    private val mChildrenViews: HashMap<Int, View> = LinkedHashMap()

    fun setObjectForPosition(view: View, position: Int) {
        mChildrenViews[position] = view
    }
}

fun AutoHeightViewPager.setScroll(scroll: Boolean) {
    this.scroll = scroll
}
