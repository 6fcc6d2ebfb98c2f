/*
 * Shows a horizontal tab row (UniteMainActionAdapter in tabRv) above a ViewPager2. Both are backed
 * by the same mutable menus list, so a tab's index is also its page index. initializeView reads
 * the "main_menus_code" extra and may insert a placeholder entry. It then attaches the pager,
 * jumps to the matching page and flags the matching tab. Tab clicks and onNewIntent both update
 * menusCode, clear the other selections, mark the chosen item and switch pages without animation.
 * onBackPressed chooses where to go from back_type and lite mode.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.belnevan.ihk.common.ext.notSelected
import com.belnevan.ihk.common.model.authenticator.OneMachinePermissions
import com.belnevan.ihk.common.support.selected
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.adapter.UniteMainActionAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityUniteFragmentBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.CheckOrderFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.CustomerAppointmentFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.DataCenterFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFragment
import com.belnevan.mercer.core.ui.ViewBindingActivity
import com.belnevan.mercer.core.weidget.manager.CustomerLinearLayoutManager

class UniteFragmentTwoActivity :
    ViewBindingActivity<ActivityUniteFragmentBinding>() {

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val menuCode = intent?.getIntExtra("main_menus_code", -1) ?: -1
        select(menuCode)
    }

    private fun select(menuCode: Int) {
        // Finds the page by menu code. For example, with codes [301, 302, 303] and menuCode 302,
        // the index is 1 and the pager moves to page 1. An unknown code returns without any
        // change.
        val index = menus.indexOfFirst { it.code == menuCode }
        if (index == -1) return
        val data = mainActionAdapter.data.getOrNull(index)
        data?.let {
            this.menusCode = it.code
            // The rows reported by notSelected are redrawn before the new row is marked.
            mainActionAdapter.data.notSelected {
                mainActionAdapter.notifyItemChanged(it)
            }
            data.selected = true
            mainActionAdapter.notifyItemChanged(index)
            viewBinding().viewPager.setCurrentItem(index, false)
        }
    }

    private var menusCode: Int? = null // 传递的menuCode
    private val backType: Int by lazy {
        intExtras("back_type")
    }
    private val hasMenus: Int by lazy {
        intExtras("has_menus", 0)
    }
    internal val orderStatus: Int by lazy { intExtras("order_status", 0) }
    /**
     * toMutableList gives this activity its own list, so addEmpty can insert an entry without
     * changing the list held by UserDataManager.
     */
    private val menus by lazy { UserDataManager.getActionMenus().toMutableList() }
    internal val mainActionAdapter: UniteMainActionAdapter by lazy {
        UniteMainActionAdapter(
            menus
        )
    }

    private val pageAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return menus.count()
            }

            override fun createFragment(position: Int): Fragment {
                // Code 301 and every unknown code both open CheckOrderFragment with the
                // order_status extra.
                return when (menus[position].code) {
                    301 -> CheckOrderFragment(orderStatus)
                    302 -> DataCenterFragment()
                    303 -> StoreFragment()
                    304 -> CustomerAppointmentFragment()
                    else -> CheckOrderFragment(orderStatus)
                }
            }
        }
    }


    override suspend fun ActivityUniteFragmentBinding.initializeView() {
        menusCode = intent?.getIntExtra("main_menus_code", -1) ?: -1
        // This must run before the pager and the tab adapter read menus, since both the page count
        // and the index lookup include the inserted entry.
        addEmpty()
        viewPager.apply {
            // Swiping is turned off, so pages change only through a tab click or select.
            isUserInputEnabled = false
            // Setting the limit to the list size keeps every created page within the offscreen
            // range.
            offscreenPageLimit = menus.size
            adapter = pageAdapter

            val currentIndex = menus.indexOfFirst { it.code == this@UniteFragmentTwoActivity.menusCode }
            if (currentIndex != -1) {
                setCurrentItem(currentIndex, false)
            }
        }
        // Clears any stale flags, then flags the entry that matches the passed code, before the
        // tab adapter is attached below.
        menus.forEach {
            it.isSelected = false
        }
        menus.firstOrNull { it.code == menusCode }?.let {
            it.isSelected = true
        }
        viewBinding().apply {
            incTopBar.apply {
                tabRv.adapter = mainActionAdapter
                tabRv.layoutManager = CustomerLinearLayoutManager(this@UniteFragmentTwoActivity, RecyclerView.HORIZONTAL, false)
            }
        }

    }

    private fun addEmpty(){
        // With code 1 and has_menus -1, a placeholder built with the value 1 goes in at index 0.
        // Its page falls to the createFragment else branch, so it shows CheckOrderFragment.
        if(menusCode == 1 && hasMenus == -1){
            menus.add(0,OneMachinePermissions(1, "", "", "", -1)  )
        }
    }

    override fun initializeEvent() {
        // Uses the same steps as select, but takes the clicked position directly instead of
        // looking it up by code.
        mainActionAdapter.setOnItemClickListener { _, _, position ->
            val data = mainActionAdapter.data.getOrNull(position)
            data?.let {
                this.menusCode = it.code
                mainActionAdapter.data.notSelected {
                    mainActionAdapter.notifyItemChanged(it)
                }
                data.selected = true
                mainActionAdapter.notifyItemChanged(position)
                viewBinding().viewPager.setCurrentItem(position, false)
            }
        }
    }

    override fun onBackPressed() {
        // With back_type 1, opens the lite order screen or the main screen depending on
        // isLiteMode, then finishes. Any other value just finishes.
        if (backType == 1) {
            if(UserDataManager.isLiteMode()){
                ARouter.getInstance().build("/order/LitePlaceOrderActivity").navigation()
                finish()
            }else{
                ARouter.getInstance().build("/main/MainActivity").navigation()
                finish()
            }
        } else {
            finish()
        }
    }
}
