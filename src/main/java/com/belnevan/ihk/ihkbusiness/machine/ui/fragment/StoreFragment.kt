/*
 * Store dashboard screen. It fills the header from cached UserDataManager values, then loads four
 * function-entry lists from StoreFunctionEntry. Each list's click callback maps a value either to
 * an activity, to a ToolsDialog variant, or to a StoreVM request. Request results come back
 * through the observers set in initializeEvent, which open a WebViewActivity, show a QR dialog,
 * set an entry badge or replace the address. onResume repeats the badge and store-detail requests
 * every time the screen shows, and back() picks where to go based on the back_type extra.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Intent
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.tool.load
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.databinding.AppFragmentStoreBinding
import com.belnevan.ihk.ihkbusiness.machine.help.StoreFunctionEntry
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.UniteFragmentTwoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.StoreInfoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.StoreManageActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.TakeOutManageActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.devices.PrinterInfoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.ToolsDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.WechatQrcodeDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.member.MemberCenterActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.money.CollectMoneyActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.plan.PlanDetailsActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value.HardwareMallActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value.MyAppletActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value.MyInvoiceActivity
import com.belnevan.ihk.ihkbusiness.machine.vm.StoreVM
import com.belnevan.ihk.ihkbusiness.machine.vm.baiWangCloudInvoiceUrl
import com.belnevan.ihk.ihkbusiness.machine.vm.baiWangCloudSubscriptCount
import com.belnevan.ihk.ihkbusiness.machine.vm.jumpToThirdPartyDelivery
import com.belnevan.ihk.ihkbusiness.machine.vm.onlineService
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonFragment
import com.belnevan.mercer.core.ui.WebViewActivity

class StoreFragment : CommonFragment<AppFragmentStoreBinding, StoreVM>() {
    private val adapterWordSetting: FunctionEntryAdapter by lazy { FunctionEntryAdapter() }
    private val adapterValueAdded: FunctionEntryAdapter by lazy { FunctionEntryAdapter() }
    private val adapterOthersTools: FunctionEntryAdapter by lazy { FunctionEntryAdapter() }
    private val adapterMoreTools: FunctionEntryAdapter by lazy { FunctionEntryAdapter() }
    /**
     * Read lazily from the "back_type" intent extra. Only the value 1 changes what back() does;
     * any other value simply finishes the host activity.
     */
    private val backType by lazy { intExtras("back_type") }

    override suspend fun AppFragmentStoreBinding.initializeView() {
        tvBack.setOnClickListener { back() }
        clShopInfo.singleClick(500) {
            requireActivity().startActivity(Intent(requireActivity(), StoreInfoActivity::class.java))
        }

        // These values come from cached user data so the header shows at once. The location is
        // later replaced by storeDetail.busAddress when requestStoreDetail returns.
        tvStoreName.text = UserDataManager.storeName
        ivStoreAvatar.load(UserDataManager.getShopAvatar())
        tvStoreLocation.text = UserDataManager.obtainFullLocation()

        // Only three lists lose their item animator; rvMoreTools keeps its default one.
        rvWorkSetting.itemAnimator = null
        rvValueAdded.itemAnimator = null
        rvOthersTools.itemAnimator = null

        rvWorkSetting.adapter = adapterWordSetting
        rvValueAdded.adapter = adapterValueAdded
        rvOthersTools.adapter = adapterOthersTools
        rvMoreTools.adapter = adapterMoreTools

        val workSettingList = StoreFunctionEntry.obtainWorkSetting()
        val valueAddedList = StoreFunctionEntry.obtainValueAdded()

        // 工作设置
        tvWorkSetting.isVisible = workSettingList.isNotEmpty()
        // 增值服务模块仅对老板账号显示
        tvValueAdd.isVisible = UserDataManager.isBoss
        // The value-added list is still filled below even when it is hidden for non-boss accounts.
        rvValueAdded.isVisible = UserDataManager.isBoss

        adapterWordSetting.setList(workSettingList)
        adapterValueAdded.setList(valueAddedList)
        adapterOthersTools.setList(StoreFunctionEntry.obtainOthersTools())
        adapterMoreTools.setList(StoreFunctionEntry.obtainMoreTools())

        // Branches on the value the adapter passes to the click callback. Values not listed do
        // nothing. Branches 7 and 10 open the same ToolsDialog type 2, and branch 4 is the entry
        // whose badge is set from baiWangCloudSubscriptCount.
        adapterWordSetting.onItemClick {
            when (it) {
                0 -> {
                    requireActivity().startActivity(
                        Intent(requireActivity(), TakeOutManageActivity::class.java)
                    )
                }
                1 -> {
                    requireActivity().startActivity(Intent(requireActivity(), StoreManageActivity::class.java))
                }
                2 -> {
                    // If the user has no menu whose first is 302, the click is silently ignored;
                    // when one is found, code is always 302.
                    val menu = UserDataManager.menus.find { menu -> menu.first == 302 } ?: return@onItemClick
                    val code = menu.first

                    requireActivity().startActivity(
                        Intent(requireActivity(), UniteFragmentTwoActivity::class.java).also { intent ->
                            intent.putExtra("main_menus_code", code)
                        }
                    )
                }
                3 -> {
                    requireActivity().startActivity(Intent(requireActivity(), PrinterInfoActivity::class.java))
                }
                4 -> {
                    // Nothing opens here. The URL arrives later through the baiWangCloudInvoiceUrl
                    // observer, which starts a WebViewActivity titled audit_billing.
                    viewModel().requestBaiWangCloudUrl()
                }
                5 -> {
                    requireActivity().startActivity(Intent(requireActivity(), MemberCenterActivity::class.java))
                }
                6 -> {
                    ToolsDialog.show(parentFragmentManager, 1)
                }
                7 -> {
                    ToolsDialog.show(parentFragmentManager, 2)
                }
                8 -> {
                    // The link arrives later through the jumpToThirdPartyDelivery observer, which
                    // opens it in a WebViewActivity.
                    viewModel().requestThirdPartyDelivery()
                }
                9 -> {
                    ToolsDialog.show(parentFragmentManager, 8)
                }
                10 -> {
                    ToolsDialog.show(parentFragmentManager, 2)
                }
            }
        }

        // The matched values are not contiguous (10–13, 16, 18), and the order of branches does
        // not matter. Any other value is ignored.
        adapterValueAdded.onItemClick {
            when (it) {
                18 -> {
                    ToolsDialog.show(parentFragmentManager, 9)
                }
                10 -> {
                    requireActivity().startActivity(Intent(requireActivity(), PlanDetailsActivity::class.java))
                }
                11 -> {
                    requireActivity().startActivity(Intent(requireActivity(), MyInvoiceActivity::class.java))
                }
                12 -> {
                    requireActivity().startActivity(Intent(requireActivity(), CollectMoneyActivity::class.java))
                }
                13 -> {
                    requireActivity().startActivity(Intent(requireActivity(), MyAppletActivity::class.java))
                }
                16 -> {
                    requireActivity().startActivity(Intent(requireActivity(), HardwareMallActivity::class.java))
                }
            }
        }

        adapterOthersTools.onItemClick {
            when (it) {
                22 -> {
                    ToolsDialog.show(parentFragmentManager, 3)
                }
                28 -> {
                    // This opens the same MemberCenterActivity as work-setting branch 5.
                    requireActivity().startActivity(Intent(requireActivity(), MemberCenterActivity::class.java))
                }
                24 -> {
                    ToolsDialog.show(parentFragmentManager, 5)
                }
                25 -> {
                    ToolsDialog.show(parentFragmentManager, 6)
                }
            }
        }

        adapterMoreTools.onItemClick {
            when (it) {
                30 -> {
                    // The result is delivered to the onlineService observer, which shows the
                    // customer-service QR dialog.
                    viewModel().requestOnlineService()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Both requests run on every resume, not just the first one. Returning from a pushed
        // activity such as StoreInfoActivity therefore refreshes the badge count and the address.
        viewModel().requestBaiWangCloudSubscriptCount()
        viewModel().requestStoreDetail()
    }

    override suspend fun AppFragmentStoreBinding.initializeEvent() {
        viewModel().jumpToThirdPartyDelivery.observe(this@StoreFragment) {
            // activity?.run skips the launch if the fragment is no longer attached. Inside the
            // block, this refers to the activity used as the start context.
            activity?.run {
                WebViewActivity.start(this, it, string(R.string.third_party_delivery))
            }
        }

        viewModel().baiWangCloudInvoiceUrl.observe(this@StoreFragment) {
            activity?.run {
                WebViewActivity.start(this, it, string(R.string.audit_billing))
            }
        }

        viewModel().baiWangCloudSubscriptCount.observe(this@StoreFragment) {
            // Sets the badge on work-setting entry 4, the same entry whose click requests the
            // invoice URL.
            adapterWordSetting.updateSubscriptCountByCode(4, it)
        }

        viewModel().onlineService.observe(this@StoreFragment) { onlineService ->
            val fragment = WechatQrcodeDialogFragment(
                title = R.string.desc_contact_customer_service,
                url = onlineService
            )
            // A new dialog is built and shown for each emission of onlineService, using the tag
            // "WechatQrcodeDialog".
            fragment.show(parentFragmentManager, "WechatQrcodeDialog")
        }

        // observeNotNull ignores null details, so the cached location set in initializeView stays
        // until a real result arrives.
        this@StoreFragment.observeNotNull(viewModel().storeDetail) {
            tvStoreLocation.text = it.busAddress
        }
    }

    private fun back() {
        // With back_type 1, back goes to a home screen instead of just closing. Lite mode routes
        // to LitePlaceOrderActivity and other modes to MainActivity; the host activity is finished
        // after navigation is requested in both cases. These route strings must match paths
        // registered with ARouter.
        if (backType == 1) {
            activity?.run {
                if (UserDataManager.isLiteMode) {
                    ARouter.getInstance().build("/order/LitePlaceOrderActivity").navigation()
                    finish()
                } else {
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                    finish()
                }
            }
        } else {
            // Any other back_type just closes the host activity; the call does nothing if the
            // fragment is detached.
            activity?.finish()
        }
    }
}
