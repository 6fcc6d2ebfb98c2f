/*
 * Supplies the three pages of a ViewPager2 (goods list, specification and order detail), with
 * FragmentStateAdapter creating each fragment fresh by position.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.GoodsListFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.OrderDetailFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.SpecificationFragment

class PlaceViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = FRAGMENT_COUNT

    /**
     * Positions 0 and 1 match their constants. Every other position, including
     * ORDER_DETAIL_FRAGMENT (2), falls through to OrderDetailFragment.
     */
    override fun createFragment(position: Int): Fragment =
            when (position) {
                GOODS_FRAGMENT -> GoodsListFragment()
                SPECIFICATION_FRAGMENT -> SpecificationFragment()
                else -> OrderDetailFragment()
            }

    companion object {
        /**
         * Page positions run from 0 to FRAGMENT_COUNT - 1, so adding a page needs both a new
         * constant and a larger count.
         */
        const val FRAGMENT_COUNT = 3
        //商品
        const val GOODS_FRAGMENT = 0
        //规格
        const val SPECIFICATION_FRAGMENT = 1
        //订单详情
        const val ORDER_DETAIL_FRAGMENT = 2
    }
}
