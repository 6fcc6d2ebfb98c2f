/*
 * Two extensions give ViewPager2 and the older ViewPager the same one-call setup: adapter,
 * offscreen page limit and current page, in that order.
 */
package com.belnevan.ihk.common.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * Sets the adapter, keeps offscreenPageLimit pages on each side alive and shows currentItem.
 */
fun ViewPager2.initViewPager(adapter: RecyclerView.Adapter<*>, offscreenPageLimit: Int, currentItem: Int = 0) {
    this.adapter = adapter
    this.offscreenPageLimit = offscreenPageLimit
    // Set after the adapter because the pager ignores the index while it has no adapter or an
    // empty one.
    this.currentItem = currentItem
}

/**
 * Same setup for the older ViewPager with a PagerAdapter, with currentItem again set last.
 */
fun ViewPager.initViewPager(adapter: PagerAdapter, offscreenPageLimit: Int, currentItem: Int = 0) {
    this.adapter = adapter
    this.offscreenPageLimit = offscreenPageLimit
    this.currentItem = currentItem
}
