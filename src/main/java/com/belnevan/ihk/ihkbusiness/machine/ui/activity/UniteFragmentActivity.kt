/*
 * Shows a ViewPager2 with one page for each entry in UserDataManager's menu list, and picks each
 * page's fragment from the first value of that menu entry. initializeView stores the
 * "main_menus_code" extra in menuCode before it attaches the adapter, because createFragment reads
 * that field together with the has_menus extra. onNewIntent reads the same extra from a newly
 * delivered intent and passes it to select.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityUniteFragmentBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.CheckOrderFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.CustomerAppointmentFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.DataCenterFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFragment
import com.belnevan.mercer.core.ui.ViewBindingActivity

class UniteFragmentActivity :
    ViewBindingActivity<ActivityUniteFragmentBinding>() {


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // If the intent or the extra is missing, the code falls back to -1.
        val menuCode = intent?.getIntExtra("main_menus_code", -1) ?: -1
        select(menuCode)
    }

    private fun select(menuCode: Int) {
        for (menu in menus) {
            if (menu.first == menuCode) break
        }
    }


    /**
     * Set in initializeView; createFragment compares it with 1.
     */
    private var menuCode: Int? = null // 传递的menuCode

    private val menus by lazy { UserDataManager.menus }
    private val orderStatus: Int by lazy { intExtras("order_status", 0) }
    private val hasMenus: Int by lazy { intExtras("has_menus", 0) }

    private val pageAdapter by lazy {
        object : FragmentStateAdapter(this) {
            /**
             * There is one page for each menu entry, so an empty menu list shows no pages.
             */
            override fun getItemCount(): Int {
                return menus.count()
            }

            override fun createFragment(position: Int): Fragment {
                // When the passed code is 1 and has_menus is -1, every position gets a
                // CheckOrderFragment, whatever its menu entry holds.
                return if(menuCode == 1 && hasMenus == -1){
                    CheckOrderFragment()
                }else{
                    // Codes 301 to 304 map to fixed fragments, and any other code falls back to
                    // CheckOrderFragment. For example, entries with codes 302 and 999 give
                    // DataCenterFragment, then CheckOrderFragment.
                    when (menus[position].first) {
                        301 -> CheckOrderFragment()
                        302 -> DataCenterFragment()
                        303 -> StoreFragment()
                        304 -> CustomerAppointmentFragment()
                        else -> CheckOrderFragment()
                    }
                }
            }
        }
    }


    override suspend fun ActivityUniteFragmentBinding.initializeView() {
        // This runs before the adapter is attached, so createFragment already sees the passed
        // code.
        menuCode = intExtras("main_menus_code", -1)
        viewPager.adapter = pageAdapter
        val menuCode = intent?.getIntExtra("main_menus_code", -1) ?: -1
        select(menuCode)

    }

}
