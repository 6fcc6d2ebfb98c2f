/*
 * Spaces RecyclerView rows by a per-position gap above each and can paint a drawable into that
 * gap. getItemOffsets reserves the gap; onDraw, running before the children draw, fills the strip
 * from each child's top minus the gap up to its top.
 */
package com.belnevan.mercer.core.weidget.decoration

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] (of the item's position) above each item; [divider], where given, fills the gap.
 */
class SpaceDecoration(
    private val divider: Drawable?,
    private val space: (position: Int, parent: RecyclerView?) -> Float
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // toInt truncates, so a space of 12.7 reserves 12 pixels, and onDraw uses the same
        // truncated height.
        outRect.top = space(parent.getChildAdapterPosition(view), parent).toInt()
    }

    override fun onDraw(c: android.graphics.Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            drawable.setBounds(child.left, child.top - space(parent.getChildAdapterPosition(child), parent).toInt(), child.right, child.top)
            drawable.draw(c)
        }
    }
}
