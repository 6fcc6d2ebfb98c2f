/*
 * Supplies three shopping-cart pages to an AutoHeightViewPager: dine-in, self-pickup and takeout.
 * Each page receives the same pager instance through its instance() factory.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.DineShoppingCartFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.TakeAwayShoppingCartFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.TakeOutShoppingCartFragment
import com.belnevan.mercer.core.weidget.AutoHeightViewPager

class ShoppingCartViewPagerAdapter(fm: FragmentManager, private val viewPager: AutoHeightViewPager)
    : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment {
        when (position) {
            //堂食
            0 -> {
                return DineShoppingCartFragment.instance(viewPager)
            }
            //自提
            1 -> {
                return TakeAwayShoppingCartFragment.instance(viewPager)
            }
            //外卖
            2 -> {
                return TakeOutShoppingCartFragment.instance(viewPager)
            }
            else -> return TakeOutShoppingCartFragment.instance(viewPager)
        }
    }
}
