package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store

import android.content.Intent
import android.text.InputType
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.ext.convert
import com.belnevan.ihk.common.tool.format
import com.belnevan.ihk.core.weidget.dialog.CommonEditDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityTakeOutManageBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.takeout.NewEditDeliveryFeeActivity
import com.belnevan.ihk.ihkbusiness.machine.vm.TakeOutManageVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity
import java.math.BigDecimal

/**
 * Take-out settings: the switches of the take-out functions, the delivery-fee rules of merchant
 * delivery and the self-pickup discount of the store.
 */
class TakeOutManageActivity : CommonActivity<ActivityTakeOutManageBinding, TakeOutManageVM>(),
    IMenusTabActivity by MenusTabActivity() {

    /**
     * The rules screen ends with RESULT_OK once it saved them; the settings are then fetched again.
     */
    private val deliveryFeeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) viewModel().requestTakeOutSettings()
        }

    override suspend fun ActivityTakeOutManageBinding.initializeView() {
        ivBack.setOnClickListener { finish() }
        bindMenusActivityAndTabLayout(this@TakeOutManageActivity, incTopBar.tbLayout)

        // Each switch asks for the opposite of what it shows; it only changes once the settings
        // come back from the server.
        tcvTakeOutFunction.setOnSwitchButtonClick { viewModel().updateTakeOutFunctionState(!it.isActivated) }
        tcvTakeOutSelf.setOnSwitchButtonClick { viewModel().updateTakeOutSelfState(!it.isActivated) }
        tcvAutoOrder.setOnSwitchButtonClick { viewModel().updateAutoOrderState(!it.isActivated) }
        tcvRiderShipping.setOnSwitchButtonClick { viewModel().updateRiderShippingState(!it.isActivated) }
        tcvMerchantDelivery.setOnSwitchButtonClick { viewModel().updateMerchantShippingState(!it.isActivated) }

        tvShippingSettings.singleClick {
            val settings = viewModel().takeOutSettings.value ?: return@singleClick
            deliveryFeeLauncher.launch(
                Intent(this@TakeOutManageActivity, NewEditDeliveryFeeActivity::class.java).putExtra("key_obj", settings)
            )
        }

        // Turning the discount on asks for its ratio first; turning it off needs none.
        ivTakeawayDiscountStatus.singleClick {
            if (it.isActivated) viewModel().updateTakeOutSelfDiscountState(false) else showDiscountDialog()
        }
        layerTakeawayDiscount.singleClick {
            if (ivTakeawayDiscountStatus.isActivated) showDiscountDialog()
        }
    }

    /**
     * The ratio is entered as shown to customers, e.g. 8.5 for 15 % off.
     */
    private fun showDiscountDialog() {
        CommonEditDialogFragment.newInstance(
            StringUtils.getString(R.string.youhuizhekou),
            StringUtils.getString(R.string.please_enter_a_discount),
            { it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL }
        ) { dialog, content ->
            dialog.dismiss()
            viewModel().updateTakeOutSelfDiscountState(true, content.trim())
        }.show(supportFragmentManager, "TakeawayDiscountDialog")
    }

    override suspend fun ActivityTakeOutManageBinding.initializeEvent() {
        observeNotNull(viewModel().takeOutSettings) {
            tcvTakeOutFunction.switchButton(it.businessTakeout.convert())
            tcvTakeOutSelf.switchButton(it.isSelf.convert())
            tcvAutoOrder.switchButton(it.autoOrder.convert())
            tcvRiderShipping.switchButton(it.platDelivery.convert())
            tcvMerchantDelivery.switchButton(it.businessDelivery.convert())
            // Delivery-fee rules only apply to merchant delivery.
            llShippingSettings.isVisible = it.businessDelivery.convert()
        }

        observeNotNull(viewModel().storeDetail) {
            val open = it.discount.convert()
            ivTakeawayDiscountStatus.isActivated = open
            groupTakeawayDiscount.isVisible = open
            // The server keeps the ratio times ten, e.g. 85 for 8.5.
            tvTakeawayDiscount.text = StringUtils.getString(
                R.string.zhekou_s, it.discountRatio?.divide(BigDecimal.TEN).format("0.#")
            )
        }
    }

    override suspend fun TakeOutManageVM.initializeData() {
        requestTakeOutSettings()
        requestStoreDetail()
    }
}
