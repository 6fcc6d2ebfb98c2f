/*
 * Extension helpers that attach an adapter and a linear or grid layout manager to a RecyclerView,
 * add item decorations and scroll listeners, and query or move the visible range. The position
 * queries dispatch on the current layout manager and return RecyclerView.NO_POSITION when it is
 * not a LinearLayoutManager. morePostRefresh builds on them to report, after a delay, whether the
 * items overflow the viewport. The decoration and listener helpers add a new object on every call,
 * so repeated calls stack.
 */
package com.belnevan.mercer.core.extension

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.dimension
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.weidget.manager.CustomerLinearLayoutManager

// 水平列表
fun RecyclerView.initHorizontal(
        context: Context,
        adapter: RecyclerView.Adapter<*>,
        hasAnnotation: Boolean = false,
) {
    this.adapter = adapter
    this.layoutManager = CustomerLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    // Unless hasAnnotation is true, the item animator is removed, so adapter updates apply without
    // change or move animations.
    if (!hasAnnotation) this.itemAnimator = null
}

// 垂直列表
fun RecyclerView.initVertical(
        context: Context = this.context,
        adapter: RecyclerView.Adapter<*>,
        /** 是否保留动画 */
        hasAnnotation: Boolean = false,
        canScrollVertically: Boolean = true
) {
    this.adapter = adapter
    this.layoutManager = object : CustomerLinearLayoutManager(context, RecyclerView.VERTICAL, false) {
        // Returns the captured flag on every call, so passing false stops the list from scrolling
        // vertically by touch.
        override fun canScrollVertically(): Boolean = canScrollVertically
    }
    if (!hasAnnotation) this.itemAnimator = null
}


// 网格列表(table列表)
fun RecyclerView.initGrid(
        context: Context,
        adapter: RecyclerView.Adapter<*>,
        span: Int,
        block: (Int) -> Int = { 1 }
) {
    this.adapter = adapter
    layoutManager = GridLayoutManager(context, span).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Each adapter position takes block(position) of the span columns. The default of 1
            // gives a plain grid, and with span 3 a block returning 3 for position 0 makes that
            // item fill its row.
            override fun getSpanSize(position: Int): Int {
                return block(position)
            }
        }
    }
}

// 网格列表装饰
fun RecyclerView.initGridDecoration(
        context: Context = this.context,
        adapter: RecyclerView.Adapter<*>,
        span: Int,
        decoration: (outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) -> Unit
) {
    this.adapter = adapter
    val gridLayoutManager = GridLayoutManager(context, span)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The base call resets outRect to zero, so the callback sets each offset starting from
            // an empty rect.
            super.getItemOffsets(outRect, view, parent, state)
            decoration.invoke(outRect, view, parent, state)
        }
    })
    this.layoutManager = gridLayoutManager
}

/**
 * 为 RecyclerView 相邻的item之间划线
 * @param progress 当前进度状态
 */
fun RecyclerView.informationDecoration(progress: Int) {
    // Draws a horizontal segment at a fixed height between each pair of neighbouring attached
    // children, colored by progress. Each call adds another decoration.
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        val paint: Paint = Paint().apply {
            strokeWidth = dimension(R.dimen.dp_2)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val childCount = parent.childCount
            val startY = dimension(R.dimen.dp_29)
            val offsetX = dimension(R.dimen.dp_45)
            val gap = dimension(R.dimen.dp_8)
            // 区分首尾
            // 具体区分是按照流程里哪一个为准的(节点状态)
            (0 until childCount).forEach {
                // The segment runs from the child's left plus offsetX plus gap to the next child's
                // left plus offsetX minus gap. For example, lefts of 0 and 200 with offsetX 45 and
                // gap 8 give a segment from 53 to 237.
                val startX = parent.getChildAt(it).left + offsetX + gap
                // progress 0 paints every segment with fffeeaea. A value of 1 or 3 paints only the
                // segment after child 0 with ffee1c22 and the rest with fffeeaea. Any other value
                // paints all segments with ffee1c22.
                paint.color = when (progress) {
                    0 -> color(R.color.fffeeaea)
                    1, 3 -> if (it == 0) color(R.color.ffee1c22) else color(R.color.fffeeaea)
                    else -> color(R.color.ffee1c22)
                }
                // 连线到下一个item,没有下一个则结束
                val next = parent.getChildAt(it + 1) ?: return
                c.drawLine(startX, startY, next.left + offsetX - gap, startY, paint)
            }
        }
    })
}

/**
 * 找到最后一个全部可见的item
 *
 * <p>当前只支持[LinearLayoutManager]和[GridLayoutManager]</p>
 */
fun RecyclerView.lastCompleteVisiblePosition(): Int {
    // A null or other layout manager yields NO_POSITION instead of throwing.
    return when (val manager = layoutManager) {
        is LinearLayoutManager -> manager.findLastCompletelyVisibleItemPosition()
        is GridLayoutManager -> manager.findLastCompletelyVisibleItemPosition()
        else -> RecyclerView.NO_POSITION
    }
}

/**
 * 找到最后一个可见的item
 *
 * <p>当前只支持[LinearLayoutManager]和[GridLayoutManager]</p>
 */
fun RecyclerView.lastVisiblePosition(): Int {
    return when (val manager = layoutManager) {
        is LinearLayoutManager -> manager.findLastVisibleItemPosition()
        is GridLayoutManager -> manager.findLastVisibleItemPosition()
        else -> RecyclerView.NO_POSITION
    }
}

/**
 * 找到第一个全部可见的item
 *
 * <p>当前只支持[LinearLayoutManager]和[GridLayoutManager]</p>
 */
fun RecyclerView.firstCompleteVisiblePosition(): Int {
    return when (val manager = layoutManager) {
        is LinearLayoutManager -> manager.findFirstCompletelyVisibleItemPosition()
        is GridLayoutManager -> manager.findFirstCompletelyVisibleItemPosition()
        else -> RecyclerView.NO_POSITION
    }
}

/**
 * 找到第一个可见的item
 *
 * <p>当前只支持[LinearLayoutManager]和[GridLayoutManager]</p>
 */
fun RecyclerView.firstVisiblePosition(): Int {
    return when (val manager = layoutManager) {
        is LinearLayoutManager -> manager.findFirstVisibleItemPosition()
        is GridLayoutManager -> manager.findFirstVisibleItemPosition()
        else -> RecyclerView.NO_POSITION
    }
}

/**
 * 滚动到指定位置（固定偏移量）
 *
 * <p>当前只支持[LinearLayoutManager]和[GridLayoutManager]</p>
 * @see [LinearLayoutManager.scrollToPositionWithOffset]
 * @see [GridLayoutManager.scrollToPositionWithOffset]
 */
@JvmOverloads
fun RecyclerView.scrollToPositionOffset(position: Int, offset: Int = 0) {
    // With any other layout manager, or none, the call does nothing.
    when (val manager = layoutManager) {
        is LinearLayoutManager -> manager.scrollToPositionWithOffset(position, offset)
        is GridLayoutManager -> manager.scrollToPositionWithOffset(position, offset)
    }
}

/**
 * 查找指定位置的Item
 *
 * @param position 指定的位置
 * @return 传入的{position}对应的[View]实例,如果未找到{position}对应的实例或者
 * 布局管理器为null,则返回null
 */
fun RecyclerView.findItemByPosition(position: Int): View? {
    // findViewByPosition only sees attached views, so a position scrolled off screen also returns
    // null.
    return layoutManager?.findViewByPosition(position)
}

/**
 * 获取子View的个数
 */
fun RecyclerView.childCount(): Int {
    // Counts attached child views, not adapter items. It returns -1 without a LinearLayoutManager,
    // unlike totalItemCount, which returns 0.
    return when (val manager = layoutManager) {
        is LinearLayoutManager -> manager.childCount
        is GridLayoutManager -> manager.childCount
        else -> -1
    }
}

/**
 * 获取Item的总数量
 */
fun RecyclerView.totalItemCount() = layoutManager?.itemCount ?: 0

/**
 * 扩展函数
 * @see RecyclerView.OnScrollListener.onScrollStateChanged
 * @param scrollStateChanged 滚动状态变化回调
 * @param scrolled 滚动回调
 */
fun RecyclerView.scrollListener(
        scrollStateChanged: (RecyclerView, Int) -> Unit = { _, _ -> },
        scrolled: (RecyclerView, Int, Int) -> Unit = { _, _, _ -> },
) = addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Forwards every scroll delta; dx and dy are the pixel change since the last callback.
        scrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        scrollStateChanged(recyclerView, newState)
    }
})

/**
 * Reports whether the items overflow the viewport, using the position queries above after layout
 * has had delayMillis to settle. The block runs on the view's main thread.
 */
fun RecyclerView.morePostRefresh(delayMillis: Long = 500L, block: (hasMore: Boolean) -> Unit) {
    postDelayed({
        val lastPosition = lastCompleteVisiblePosition()
        val totalPosition = totalItemCount() - 1
        // 底部还有未完全显示的item
        val scrolledBottom = lastPosition != RecyclerView.NO_POSITION && lastPosition < totalPosition
        val firstPosition = firstCompleteVisiblePosition()
        // 顶部还有未完全显示的item
        val scrolledTop = firstPosition != RecyclerView.NO_POSITION && firstPosition > 0
        block(scrolledBottom || scrolledTop)
    }, delayMillis)
}
