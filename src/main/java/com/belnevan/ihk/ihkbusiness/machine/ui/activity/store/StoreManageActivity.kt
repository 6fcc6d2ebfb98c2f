/*
 * Store settings screen: taps on rows and switches open dialogs or call `StoreVM` update methods,
 * and observers of the view model's work state, store detail, meal sign count and fee info redraw
 * the rows. The tab bar comes from the delegated `MenusTabActivity`. Data is loaded in
 * `initializeData`, then guild, work state and detail are reloaded on every resume and on an OK
 * result for `needRefreshDetailRequestCode`. Lite mode visibility is drawn first from
 * `UserDataManager` and redrawn whenever store detail arrives.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.ext.convert
import com.belnevan.ihk.common.model.store.extractPackingFeeInfo
import com.belnevan.ihk.common.tool.format
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.core.weidget.dialog.ConfirmInformationDialogFragment
import com.belnevan.ihk.core.weidget.dialog.LightMealDialog
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityStoreManageBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.ihkbusiness.machine.vm.StoreVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonActivity

/**
 * `IMenusTabActivity` calls are forwarded to a fresh `MenusTabActivity`, which provides
 * `bindMenusActivityAndTabLayout` used below.
 */
class StoreManageActivity : CommonActivity<ActivityStoreManageBinding, StoreVM>(),
    IMenusTabActivity by MenusTabActivity() {

    /**
     * Only wires listeners here; switch states are filled in later by the `storeDetail` observer
     * in `initializeEvent`.
     */
    override suspend fun ActivityStoreManageBinding.initializeView() {
        ivBack.setOnClickListener {
            finish()
        }
        bindMenusActivityAndTabLayout(this@StoreManageActivity, incTopBar.tbLayout)

        llWorkState.setOnClickListener {
            startActivity(Intent(this@StoreManageActivity, StoreWorkStatusActivity::class.java))
        }

        // 服务费
        dtvServicesFee.singleClick(300) {
            // Once the dialog's callback runs, the store work state is requested again; store
            // detail is not requested here.
            ServiceChargeDialog {
                viewModel().requestStoreWorkState()
            }.show(supportFragmentManager, "ServiceChargeDialog") //设置服务费点击事件
        }
        // 打包费
        dtvPackingFee.singleClick(300) {
            (viewModel().storeDetail.value)?.extractPackingFeeInfo()?.let {
                PackingFeeDialog(it) { viewModel().requestStoreDetail() }
                    .show(supportFragmentManager, "PackingFeeDialog") //设置打包费点击事件
            }
        }
        // 设置桌台分享的回调
        tcvTableSharing.setOnSwitchButtonClick {
            // The value sent is the negation of the switch's current activated flag, so an
            // activated switch asks for off. The switch itself is redrawn by `switchButton` in the
            // `storeDetail` observer. The same pattern holds for the toggles below.
            viewModel().updateShareTableState(!it.isActivated)
        }
        // 设置堂食预付的回调
        tcvDineInFuturePay.setOnSwitchButtonClick {
            viewModel().updateDineInPrepaymentState(!it.isActivated)
        }
        // 设置在线支付的回调
        tcvOnlinePay.setOnSwitchButtonClick {
            viewModel().updateOnlinePayState(!it.isActivated)
        }
        // 设置打印机补打的回调
        tcvPrinterReprint.setOnSwitchButtonClick {
            viewModel().updatePrinterReprintState(!it.isActivated)
        }
        // 设置自动接单的回调
        tcvAutoConfirmOrder.setOnSwitchButtonClick {
            viewModel().updateAutoConfirmOrderState(!it.isActivated)
        }
        // 设置自动抹零的回调
        tcvAutoWipeZero.setOnSwitchButtonClick {
            viewModel().updateAutoWipeZeroState(!it.isActivated)
        }
        // 设置堂食自动开发票的回调
        tcvDineInAutoPrintInvoice.setOnSwitchButtonClick {
            viewModel().updateAutoPrintInvoiceState(!it.isActivated)
        }
        // 设置业务模式
        dtvBusinessModel.singleClick(500) {
            // The chosen value enables lite mode only when it equals 1; any other value sends
            // false. The change is sent only after the confirm dialog's right action, which
            // dismisses the dialog first.
            LightMealDialog { lightMeal ->
                ConfirmInformationDialogFragment(
                    content = StringUtils.getString(R.string.tips_change_light_meal),
                    rightAction = {
                        it.dismiss()
                        viewModel().updateIsLiteMode(lightMeal == 1)
                    }
                ).onShow(supportFragmentManager)
            }.show(supportFragmentManager, null)
        }
        // 设置餐牌号数量
        dtvMealSignsNumber.singleClick(500) {
            // Started through the launcher below, so returning from that screen reloads the meal
            // sign count.
            mealSignsNumberSettingsLauncher.launch(Intent(this@StoreManageActivity, MealSignsNumberSettingsActivity::class.java))
        }

        // 设置打印收银小票的回调
        tcvPrintCashierReceipt.setOnSwitchButtonClick {
            viewModel().updateCashierReceiptState(!it.isActivated)
        }

        renderLiteModeUi(UserDataManager.isLiteMode)
    }

    /**
     * `onActivityResult` reloads guild, work state and detail only when the request code equals
     * this value and the result is `RESULT_OK`.
     */
    private val needRefreshDetailRequestCode = 1

    /**
     * The callback ignores the result code, so the count is requested again even when the settings
     * screen is cancelled.
     */
    private val mealSignsNumberSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel().requestMealSignsNumber()
        }

    /**
     * Lite mode shows the meal sign number row and the cashier receipt switch and hides table
     * sharing; otherwise it is the reverse. The business model row shows the matching mode name.
     */
    private fun renderLiteModeUi(isLiteMode: Boolean) {
        viewBinding().apply {
            clMealSignsNumber.visibility = if (isLiteMode) View.VISIBLE else View.GONE
            tcvTableSharing.visibility = if (isLiteMode) View.GONE else View.VISIBLE
            tcvPrintCashierReceipt.visibility = if (isLiteMode) View.VISIBLE else View.GONE
            dtvBusinessModel.setValue(
                StringUtils.getString(
                    if (isLiteMode) R.string.light_meal_mode else R.string
                        .heavy_meal_mode
                )
            )
        }
    }

    override suspend fun ActivityStoreManageBinding.initializeEvent() {
        // A logout event opens the login screen and finishes this one.
        observeNotNull(viewModel().logout) {
            val intent = Intent(this@StoreManageActivity, LoginActivity::class.java)
            this@StoreManageActivity.startActivity(intent)
            this@StoreManageActivity.finish()
        }

        observeNotNull(viewModel().storeWorkState) {
            llWorkState.isActivated = it
            ivWorkState.isActivated = it
            tvWorkState.setText(if (it) R.string.yingyezhong else R.string.dayangzhong)
        }

        observeNotNull(viewModel().storeDetail) {
            // A null packing fee description falls back to the per-product packing fee text.
            dtvPackingFee.setValue(it.packingFeeInformation ?: StringUtils.getString(R.string.packing_fee_by_product))
            tcvTableSharing.switchButton(it.groupDesk.convert())
            tcvDineInFuturePay.switchButton(it.futurePay.convert())
            tcvOnlinePay.switchButton(it.onlinePay.convert())
            tcvPrinterReprint.switchButton(it.makeUp.convert())
            tcvAutoConfirmOrder.switchButton(it.autoConfirmOrder.convert())
            // 开启堂食预付时隐藏自动接单
            tcvAutoConfirmOrder.isVisible = !it.futurePay.convert()
            tcvAutoWipeZero.switchButton(it.isWipeZero.convert())
            tcvDineInAutoPrintInvoice.switchButton(it.foodBillAutoInvoiceSwitch.convert())
            // Overrides the lite mode drawn from `UserDataManager` at the end of `initializeView`
            // with the value from the store detail.
            renderLiteModeUi(it.isLiteMode.convert())
            tcvPrintCashierReceipt.switchButton(it.cashierReceipt.convert())
        }

        observeNullable(viewModel().getMealSignsNumberCount()) {
            // A null, zero or negative count shows the "not set" text; a count such as 20 is put
            // into the meal sign setting format string.
            dtvMealSignsNumber.setValue(it?.takeIf { count -> count > 0 }?.let { count ->
                StringUtils.getString(R.string.format_meal_signs_number_setting, count)
            } ?: StringUtils.getString(R.string.weishezhi))
        }

        observeNotNull(viewModel().feeInfo) {
            // Each fee part is added only if enabled. A space goes before the lunch box part only
            // when the service charge part was written. If neither part is enabled, the row gets
            // an empty string.
            val (serviceCharge, lunchBox) = it
            val value = buildString {
                if (serviceCharge.isEnabled()) {
                    //订单比例
                    append(string(R.string.dingdanbili)).append(":")
                        .append(serviceCharge.value().format("000") + "%")
                }
                if (lunchBox.isEnabled()) {
                    if (!isBlank()) append(" ")
                    append(string(com.belvazo.merchant.machine.R.string.chaweifei)).append(":")
                        .append(string(R.string.hkd_s_ren, lunchBox.value().format("000")))
                }
            }
            dtvServicesFee.setValue(value)
        }
    }

    /**
     * The first load makes four requests; the meal sign count is left out of `onResume` and is
     * refreshed by the launcher's callback instead.
     */
    override suspend fun StoreVM.initializeData() {
        requestGuild()
        requestStoreWorkState()
        requestStoreDetail()
        requestMealSignsNumber()
    }

    /**
     * Reloads guild, work state and detail each time the screen returns, e.g. after
     * `StoreWorkStatusActivity` closes.
     */
    override fun onResume() {
        super.onResume()
        viewModel().apply {
            requestGuild()
            requestStoreWorkState()
            requestStoreDetail()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == needRefreshDetailRequestCode && resultCode == RESULT_OK) {
            viewModel().apply {
                requestGuild()
                requestStoreWorkState()
                requestStoreDetail()
            }
        }
    }
}
