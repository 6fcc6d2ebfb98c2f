/*
 * Shows the store's invoice service status and its member plans. Loading fires two requests on
 * ValueAddedVM, and observers turn each result into the plan list, remaining days, expiry date and
 * status views. The action button opens a QR-code purchase dialog. Both back paths go through one
 * routine that reads the launch extra, and tab-menu binding is passed to a delegate.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value

import android.app.Activity

import androidx.core.view.isGone
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.tabs.TabLayout
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.adapter.ValueAddedMemberPlanAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityMyInvoiceBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.WechatQrcodeDialogFragment
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity

//我的发票
class MyInvoiceActivity : CommonActivity<ActivityMyInvoiceBinding, ValueAddedVM>(), IMenusTabActivity {

    /**
     * Receives the interface's tab-binding call, which is forwarded at the bottom of the class.
     */
    private val menusTabDelegate = MenusTabActivity()

    val adapter:ValueAddedMemberPlanAdapter by lazy { ValueAddedMemberPlanAdapter() }

    /**
     * Defaults to 0 when the extra is missing, and only the value 1 changes where back leads.
     */
    private val backType by lazy { intExtras("back_type",0) }

    override suspend fun ActivityMyInvoiceBinding.initializeView() {
        bindMenusActivityAndTabLayout(this@MyInvoiceActivity, incTopBar.tbLayout)
        ivBack.setOnClickListener {
            back()
        }
        // With no item animator, the list skips change animations when setList replaces its
        // contents.
        rvMemberPlan.itemAnimator = null
        rvMemberPlan.adapter = adapter
        tvAction.setOnClickListener {
            WechatQrcodeDialogFragment(R.string.tips_scan_qrcode_buy_service, url = "https://h5.merchant.example/merchant?open_type=0").show(supportFragmentManager, "WechatQrcodeDialog")
        }
    }

    override suspend fun ActivityMyInvoiceBinding.initializeEvent() {
        observeNotNull(viewModel().memberPackage) {
                adapter.setList(it)
            }

        observeNotNull(viewModel().openingSituation){
            tvShowName.text = UserDataManager.storeName
            // If daysOfInvoice is null the text is set to null, which leaves the view empty.
            tvRemainingDays.text = it.invoice.daysOfInvoice?.let {
                StringUtils.getString(R.string.remaining_s_days, it)
            }
            // Keeps the first ten characters of validityDate. A shorter string makes substring
            // throw, and runCatching turns that into null text.
            tvExpireTime.text = runCatching {
                it.invoice.validityDate?.substring(0, 10)?.let { date ->
                    StringUtils.getString(R.string.expires_in_s, date)
                }
            }.getOrNull()
            // Status 1 hides the status label and labels the button renew; any other value shows
            // the label and labels the button open.
            val isValid = it.invoice.invoiceStatus == 1
            tvStatus.isGone = isValid
            tvAction.setText(if (isValid) R.string.renew_now else R.string.open_now)
        }


    }

    override suspend fun ValueAddedVM.initializeData() {
        requestOpeningSituation()
        requestMemberPackage(0)
    }

    /**
     * System back goes through the same routing as the toolbar arrow.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back(){
        // When backType is 1, opens the lite place-order screen or the main screen, chosen by
        // isLiteMode, before finishing; otherwise it only finishes.
        if (backType == 1){
            if (UserDataManager.isLiteMode) {
                //精简版 跳转 下单台
                ARouter.getInstance()
                    .build("/order/LitePlaceOrderActivity")
                    .navigation()
                finish()
            } else {
                //跳转 首页
                ARouter.getInstance()
                    .build("/main/MainActivity")
                    .navigation()
                finish()
            }
        }else{
            finish()
        }
    }

    override fun bindMenusActivityAndTabLayout(activity: Activity, tabLayout: TabLayout) = menusTabDelegate.bindMenusActivityAndTabLayout(activity, tabLayout)

}
