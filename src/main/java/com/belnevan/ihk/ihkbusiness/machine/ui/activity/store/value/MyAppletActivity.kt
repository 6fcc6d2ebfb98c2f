/*
 * Shows the store's mini-program status and a list of member plans, both loaded from ValueAddedVM.
 * initializeData requests the opening situation and page 1 of the member packages. Each non-null
 * result is rendered: plans go into the adapter, and the status fills the store name,
 * remaining-days, expiry and action texts. The action button opens a QR code dialog for buying the
 * service, and back navigation follows the back_type rule in back().
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.adapter.ValueAddedMemberPlanAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityMyAppletBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.WechatQrcodeDialogFragment
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity

/**
 * Describe:我的小程序
 */
class MyAppletActivity : CommonActivity<ActivityMyAppletBinding, ValueAddedVM>(),
    IMenusTabActivity by MenusTabActivity() {

    val adapter by lazy { ValueAddedMemberPlanAdapter(true) }
    private val backType by lazy { intExtras("back_type", 0) }

    override suspend fun ActivityMyAppletBinding.initializeView() {
        bindMenusActivityAndTabLayout(this@MyAppletActivity, incTopBar.tbLayout)
        ivBack.setOnClickListener { back() }

        rvMemberPlan.itemAnimator = null
        // Item animations are switched off, so list updates redraw without change animations.
        rvMemberPlan.adapter = adapter

        tvAction.setOnClickListener {
            WechatQrcodeDialogFragment(
                com.belnevan.ihk.resource.R.string.tips_scan_qrcode_buy_service,
                url = "https://h5.shop.example/merchant?open_type=1"
            ).show(supportFragmentManager, "WechatQrcodeDialog")
        }
    }

    override suspend fun ActivityMyAppletBinding.initializeEvent() {
        observeNotNull(viewModel().memberPackage) {
            adapter.setList(it)
        }
        observeNotNull(viewModel().openingSituation) {
            tvShowName.text = UserDataManager.getStoreName()
            // Stays null when daysOfApplets is null, so the text is cleared rather than formatted.
            tvRemainingDays.text = it.applets.daysOfApplets?.let { days ->
                StringUtils.getString(com.belnevan.ihk.resource.R.string.remaining_s_days, days)
            }
            // Only the first ten characters of validityDate are shown. A shorter value makes
            // substring throw, and runCatching turns that into a null text instead of a crash.
            tvExpireTime.text = runCatching {
                it.applets.validityDate?.let { time ->
                    val date = time.substring(0, 10)
                    StringUtils.getString(com.belnevan.ihk.resource.R.string.expires_in_s, date)
                }
            }.getOrNull()

            // An appletsStatus of 1 shows the renew label; any other value shows the open label.
            tvAction.setText(if (it.applets.appletsStatus == 1) com.belnevan.ihk.resource.R.string.renew_now else com.belnevan.ihk.resource.R.string.open_now)
        }
    }

    override suspend fun ValueAddedVM.initializeData() {
        requestOpeningSituation()
        requestMemberPackage(1)
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // A back_type of 1 routes to the lite order page in lite mode or to the main page
        // otherwise, finishing this screen either way; any other value just finishes.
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
