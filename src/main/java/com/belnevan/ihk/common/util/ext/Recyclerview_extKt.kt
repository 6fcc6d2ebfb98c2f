/*
 * RecyclerView helpers that read visible positions and counts from the layout manager and scroll
 * with an offset. Most branch on the manager type and return -1, or do nothing, when it is not a
 * LinearLayoutManager.
 */
package com.belnevan.ihk.common.util.ext

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * -1 also comes back from the manager itself when no item is fully visible.
 */
fun RecyclerView.lastCompleteVisiblePosition(): Int = when (val manager = layoutManager) {
    is LinearLayoutManager -> manager.findLastCompletelyVisibleItemPosition()
    is GridLayoutManager -> manager.findLastCompletelyVisibleItemPosition()
    else -> -1
}

fun RecyclerView.lastVisiblePosition(): Int = when (val manager = layoutManager) {
    is LinearLayoutManager -> manager.findLastVisibleItemPosition()
    is GridLayoutManager -> manager.findLastVisibleItemPosition()
    else -> -1
}

fun RecyclerView.firstCompleteVisiblePosition(): Int = when (val manager = layoutManager) {
    is LinearLayoutManager -> manager.findFirstCompletelyVisibleItemPosition()
    is GridLayoutManager -> manager.findFirstCompletelyVisibleItemPosition()
    else -> -1
}

fun RecyclerView.firstVisiblePosition(): Int = when (val manager = layoutManager) {
    is LinearLayoutManager -> manager.findFirstVisibleItemPosition()
    is GridLayoutManager -> manager.findFirstVisibleItemPosition()
    else -> -1
}

/**
 * With an unsupported manager this does nothing. The offset is in pixels from the start edge, so 0
 * puts the item at the top.
 */
fun RecyclerView.scrollToPositionOffset(
    position: Int,
    offset: Int,
) = when (val manager = layoutManager) {
    is LinearLayoutManager -> manager.scrollToPositionWithOffset(position, offset)
    is GridLayoutManager -> manager.scrollToPositionWithOffset(position, offset)
    else -> {
    }
}

fun RecyclerView.scrollToPositionOffset(
    position: Int,
) = scrollToPositionOffset(position, 0)

/**
 * Works with any layout manager. It returns null when the position has no attached view, for
 * example when it is scrolled off screen.
 */
fun RecyclerView.findItemByPosition(
    position: Int,
): View? = layoutManager?.findViewByPosition(position)

/**
 * Counts only the attached child views, not the adapter's items.
 */
fun RecyclerView.childCount(): Int = when (val manager = layoutManager) {
    is LinearLayoutManager -> manager.childCount
    is GridLayoutManager -> manager.childCount
    else -> -1
}

/**
 * Unlike the other helpers, a missing layout manager gives 0 here rather than -1.
 */
fun RecyclerView.totalItemCount(): Int = layoutManager?.itemCount ?: 0
