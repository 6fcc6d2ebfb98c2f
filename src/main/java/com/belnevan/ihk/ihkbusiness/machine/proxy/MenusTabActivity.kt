/*
 * Builds one tab per entry of the user's menu list from UserDataManager and turns a tap on any tab
 * into a launch of UniteFragmentTwoActivity carrying that menu's code. Each menu is a pair whose
 * second value is the tab label and whose first value is the code sent as the "main_menus_code"
 * extra. In lite mode the current activity stays open beneath the new one; otherwise it is
 * finished.
 */
package com.belnevan.ihk.ihkbusiness.machine.proxy

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.UniteFragmentTwoActivity

/**
 * @className MenusTabActivity
 *
 * Description:
 *
 */

class MenusTabActivity : IMenusTabActivity {

    /**
     * Loaded on first use and then reused by this instance, so building the tabs and looking up
     * menus both use the same list.
     */
    private val menus by lazy { UserDataManager.getMenus() }

    override fun bindMenusActivityAndTabLayout(activity: Activity, tabLayout: TabLayout) {
        for (menu in menus) {
            val inflate = View.inflate(tabLayout.context, R.layout.tab_text_view, null) ?: break
            val tv = inflate as TextView
            tv.apply {
                text = menu.second
                setTextColor(color(com.belvazo.merchant.machine.R.color.color_333333))
            }
            val tab = tabLayout.newTab().also { tab ->
                tab.customView = inflate
            }
            // TabLayout selects the first tab it is given; because the listener is registered only
            // after this loop, that initial selection launches nothing.
            tabLayout.addTab(tab)
        }
        tabLayout.setSelectedTabIndicator(null)

        // 重复
        val reselected = true

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                // Tabs were added in menu order, so the selected position indexes straight into
                // menus; with three menus, tapping the third tab gives position 2 and sends
                // menus[2].first.
                val selectedTabPosition = tabLayout.selectedTabPosition
                if (UserDataManager.isLiteMode) {
                    Intent(activity, UniteFragmentTwoActivity::class.java).apply {
                        putExtra("main_menus_code", menus[selectedTabPosition].first)
                    }.run {
                        activity.startActivity(this)
                    }
                } else {
                    Intent(activity, UniteFragmentTwoActivity::class.java).apply {
                        putExtra("main_menus_code", menus[selectedTabPosition].first)
                    }.run {
                        activity.startActivity(this)
                        activity.finish()
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Tapping the tab that is already selected, such as the first tab right after setup,
            // launches exactly as selecting a new tab does.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                if (reselected) {
                    val selectedTabPosition = tabLayout.selectedTabPosition
                    if (UserDataManager.isLiteMode) {
                        Intent(activity, UniteFragmentTwoActivity::class.java).apply {
                            putExtra("main_menus_code", menus[selectedTabPosition].first)
                        }.run {
                            activity.startActivity(this)
                        }
                    } else {
                        Intent(activity, UniteFragmentTwoActivity::class.java).apply {
                            putExtra("main_menus_code", menus[selectedTabPosition].first)
                        }.run {
                            activity.startActivity(this)
                            activity.finish()
                        }
                    }
                }

            }
        })


    }
}
