/*
 * Shows a paged list of hardware devices from ValueAddedVM in a refreshable RecyclerView. The
 * RefreshLoadMore delegate reports page changes, each of which becomes a requestHardwareList call,
 * and every non-null hardwareList result goes back through the delegate's handlerListData. The
 * first request, for page 1, comes from initializeData. Both the back icon and the system back key
 * go through back(), whose target depends on the back_type extra.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value

import com.alibaba.android.arouter.launcher.ARouter
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.adapter.HardwareAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityHardwareMallBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.IRefreshLoadMore
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.RefreshLoadMore
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity

/**
 * Describe:商城硬件设备页面
 */
class HardwareMallActivity : CommonActivity<ActivityHardwareMallBinding, ValueAddedVM>(),
    IRefreshLoadMore by RefreshLoadMore(), IMenusTabActivity by MenusTabActivity() {

    private val adapter by lazy { HardwareAdapter() }
    /**
     * Read lazily from the launching intent, with 0 when the extra is absent; only the value 1
     * changes where back() navigates.
     */
    private val backType by lazy { intExtras("back_type", 0) }

    override suspend fun ActivityHardwareMallBinding.initializeView() {
        bindMenusActivityAndTabLayout(this@HardwareMallActivity, incTopBar.tbLayout)
        ivBack.setOnClickListener { back() }
        bindSmartRefreshLayout(srlContent)
        // Each page number the delegate reports is turned into a ViewModel request for that page.
        setPageNumberChangeListener {
            viewModel().requestHardwareList(it)
        }

        rvDevices.itemAnimator = null
        rvDevices.setHasFixedSize(true)
        rvDevices.adapter = adapter
    }

    override suspend fun ActivityHardwareMallBinding.initializeEvent() {
        observeNotNull(viewModel().hardwareList) {
            // The second argument is true only while the current page number is 1; the rest hand
            // over this screen's adapter, refresh layout, empty-data view and the constant 50.
            handlerListData(
                it,
                currentPageNumber() == 1,
                adapter,
                srlContent,
                tvNoData,
                50
            )
        }
    }

    override suspend fun ValueAddedVM.initializeData() {
        viewModel().requestHardwareList(1)
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // With back_type 1, the screen opens the lite order page in lite mode or the main page
        // otherwise, then finishes; any other value only finishes.
        if (backType == 1) {
            if (UserDataManager.isLiteMode) {
                ARouter.getInstance()
                    .build("/order/LitePlaceOrderActivity")        // 精简版点单页
                    .navigation()
                finish()
            } else {
                ARouter.getInstance()
                    .build("/main/MainActivity")        // 主页
                    .navigation()
                finish()
            }
        } else {
            finish()
        }
    }
}
