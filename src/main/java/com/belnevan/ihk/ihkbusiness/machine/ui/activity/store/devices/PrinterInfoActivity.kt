/*
 * Hosts two tabbed pages, a printer list and a printer host page, in a ViewPager2 whose tab titles
 * come from tabItems by position. On start it links the top bar menu tabs, asks for Bluetooth
 * permission, registers a Bluetooth receiver and then attaches the tab mediator. The back button
 * and system back both route through back(), whose target depends on the back_type extra.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.devices

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutMediator
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.compatHeight
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityPrinterInfoBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.PrinterFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.PrinterHostFragment
import com.belnevan.ihk.ihkbusiness.print.bluetooth.BluetoothHelp
import com.belnevan.mercer.core.ui.ViewBindingActivity

class PrinterInfoActivity :
    ViewBindingActivity<ActivityPrinterInfoBinding>(),
    IMenusTabActivity by MenusTabActivity() {

    /**
     * Titles are looked up by position, so their order must match createFragment: index 0 is the
     * printer page and index 1 is the printer host page.
     */
    private val tabItems by lazy {
        arrayOf(
            getString(com.belvazo.merchant.machine.R.string.printer),
            getString(com.belvazo.merchant.machine.R.string.printer_host)
        )
    }

    private val backType by lazy {
        // A missing extra yields 0, which makes back() only finish.
        intExtras("back_type", 0)
    }

    private val adapter by lazy {
        object : FragmentStateAdapter(this@PrinterInfoActivity) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) PrinterFragment() else PrinterHostFragment()
            }
            override fun getItemCount() = 2
        }
    }

    /**
     * With auto refresh off, the tabs are filled once on attach. That is enough here because the
     * page count is fixed at 2.
     */
    private val tabLayoutMediator by lazy {
        TabLayoutMediator(
            viewBinding().tbLayoutContent,
            viewBinding().vpContent,
            false
        ) { tab, position ->
            tab.text = tabItems[position]
        }
    }

    override suspend fun ActivityPrinterInfoBinding.initializeView() {

        bindMenusActivityAndTabLayout(this@PrinterInfoActivity, incTopBar.tbLayout)

        BluetoothHelp.permissionBluetooth(this@PrinterInfoActivity)
        // 注册蓝牙监听
        BluetoothHelp.registerBluetoothReceiver(this@PrinterInfoActivity)

        ivBack.setOnClickListener {
            back()
        }

        tbLayoutContent.compatHeight()
        vpContent.adapter = adapter
        // This must come after setting the adapter, because TabLayoutMediator.attach throws when
        // the ViewPager2 has no adapter.
        tabLayoutMediator.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        tabLayoutMediator.detach()
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // For back_type 1 the next screen is the lite order page in lite mode and the main page
        // otherwise; the current activity finishes either way.
        if (backType == 1) {
            if (UserDataManager.isLiteMode()) {
                ARouter.getInstance().build("/order/LitePlaceOrderActivity").navigation()
                finish()
            } else {
                ARouter.getInstance().build("/main/MainActivity").navigation()
                finish()
            }
        } else {
            finish()
        }
    }
}
