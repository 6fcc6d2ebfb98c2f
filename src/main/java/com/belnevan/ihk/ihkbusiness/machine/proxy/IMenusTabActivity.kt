/*
 * Fills a TabLayout for an activity and wires tab selection to that activity's navigation.
 */
package com.belnevan.ihk.ihkbusiness.machine.proxy

import android.app.Activity
import com.google.android.material.tabs.TabLayout

/**
 * @className IMenusTabActivity
 *
 * Description:
 *
 */
interface IMenusTabActivity {
    fun bindMenusActivityAndTabLayout(
        activity: Activity,
        tabLayout: TabLayout
    )
}
