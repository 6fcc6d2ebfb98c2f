/*
 * Edits a store's packing fee in one of two modes: sum mode (sent as isWholePackageFee = 0) or a
 * whole-bill mode (isWholePackageFee = 1) priced either as a percentage of the goods' original
 * total or as a fixed amount. initializeView fills the switches and fields from the PackingFeeInfo
 * passed in. initializeEvent keeps the two top switches, and the two method switches, mutually
 * exclusive. Save checks the input and passes it to PackingFeeViewModel, whose finishRefresh event
 * closes the dialog and calls onRefresh.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store

import android.view.View
import androidx.fragment.app.viewModels
import com.belnevan.ihk.common.model.store.PackingFeeInfo
import com.belnevan.ihk.common.tool.getIntString
import com.belnevan.ihk.common.tool.inputNumberLimit
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityPackingFeeBinding
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.stringNullable
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment
import java.math.BigDecimal

/**
 * settingsInfo holds the saved settings used to fill the form and supplies packingFeeId for the
 * save request; onRefresh runs after a successful save.
 */
class PackingFeeDialog(
    private val settingsInfo: PackingFeeInfo,
    private val onRefresh: () -> Unit,
) : ViewBindingDialogFragment<ActivityPackingFeeBinding>() {
    // For the system, which rebuilds the dialog with its activity.
    constructor() : this(PackingFeeInfo(null, null, null, null, null), {})

    /**
     * Scoped to this fragment, so the ViewModel survives configuration changes but not the dialog
     * itself.
     */
    private val vm: PackingFeeViewModel by viewModels()

    override suspend fun ActivityPackingFeeBinding.initializeView() {
        val binding = this
        binding.ivClose.setOnClickListener { dismiss() }

        // Flips a switch's activated state; for the whole-bill switch, its options panel and the
        // divider line are shown or hidden together. setOnClickListener keeps one listener per
        // view, so these are replaced by the listeners in initializeEvent if that runs later.
        val onSwitchClickListener = View.OnClickListener {
            it.isActivated = !it.isActivated
            if (it.id == binding.ivSwitchWholeBillCalculation.id) {
                binding.clWholeBillCalculation.visibility =
                    if (it.isActivated) View.VISIBLE else View.GONE
                binding.vLine.visibility =
                    if (binding.clWholeBillCalculation.visibility == View.VISIBLE)
                        View.VISIBLE
                    else
                        View.GONE
            }
        }

        binding.ivSwitchSum.setOnClickListener(onSwitchClickListener)
        binding.ivSwitchWholeBillCalculation.setOnClickListener(onSwitchClickListener)
        binding.ivSwitchFixedCharge.setOnClickListener(onSwitchClickListener)
        binding.ivSwitchOriginalPricePercentage.setOnClickListener(onSwitchClickListener)

        // The percentage is a whole number from 1 to 100; the amount allows one decimal place, up
        // to 10000.
        binding.etOriginalTotalPricePercentage.filters = arrayOf(inputNumberLimit(min = 1, max = 100, decNum = 0))
        binding.etAmountUnit.filters = arrayOf(inputNumberLimit(min = 0, max = 10000, decNum = 1))

        binding.tvSave.setOnClickListener {
            // Sum mode needs no further input, so all fee fields are sent as null.
            if (binding.ivSwitchSum.isActivated) {
                vm.submitPackingFee(settingsInfo.packingFeeId, isWholePackageFee = 0, isGoodsPackageFee = null, goodsTotalPricePercentage = null, amount = null)
                return@setOnClickListener
            }
            val calculateByOriginalPrice = binding.ivSwitchOriginalPricePercentage.isActivated
            val fixedCharge = binding.ivSwitchFixedCharge.isActivated
            // 没选择

            if (!calculateByOriginalPrice && !fixedCharge) {
                showToast(R.string.please_open_a_way)
                return@setOnClickListener
            }
            // Percentage text is passed through as entered, while the amount is parsed and kept
            // only within 0.1..10000. For example, an empty field or "0" becomes BigDecimal.ZERO,
            // fails the range check and yields null, but "12.5" passes and is sent as "12.5".
            var inputPrice: String? = if (calculateByOriginalPrice) {
                binding.etOriginalTotalPricePercentage.stringNullable()
            } else {
                val inputString = binding.etAmountUnit.stringNullable()
                var price = inputString?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                if (price >= BigDecimal("0.1") && price <= BigDecimal("10000")) {
                    price.toString()
                } else {
                    null
                }
            }
            // Null covers both an empty field and an out-of-range amount, so one message per
            // method handles both cases.
            if (inputPrice.isNullOrBlank()) {
                showToast(if (calculateByOriginalPrice) R.string.please_enter_a_percentage_value else R.string.please_enter_the_amount_to_be_charged)

                return@setOnClickListener
            }
            // The same input string goes to goodsTotalPricePercentage when the percentage switch
            // is on, and to amount when the fixed-charge switch is on.
            vm.submitPackingFee(
                settingsInfo.packingFeeId,
                isWholePackageFee = 1,
                isGoodsPackageFee = if (calculateByOriginalPrice) 1 else 0,
                goodsTotalPricePercentage = if (calculateByOriginalPrice) inputPrice else null,
                amount = if (fixedCharge) inputPrice else null,
            )

        }

        // A null packingFeeType means nothing has been saved yet, so sum mode is shown. A value of
        // 0 is also sum mode and returns before the method switches or fields are touched.
        when (val packingFeeType = settingsInfo.packingFeeType) {
            null -> {
                updateViewState(true)
            }

            else -> {
                val isSum = packingFeeType == 0
                updateViewState(isSum)
                if (isSum) return
                // isGoodsPackageFee == 1 selects the percentage method, and any other value,
                // including null, selects fixed charge. The stored packingFee goes into the
                // matching field and the other field is cleared.
                val isShowOriginalPricePercentage = settingsInfo.isGoodsPackageFee == 1
                updateChildViewState(isShowOriginalPricePercentage)
                if (isShowOriginalPricePercentage) {
                    binding.etOriginalTotalPricePercentage.setText(
                        settingsInfo.packingFee.getIntString() )
                    binding.etAmountUnit.setText(null)
                } else {
                    binding.etOriginalTotalPricePercentage.setText(null)
                    binding.etAmountUnit.setText(settingsInfo.packingFee?.let { it.getIntString() })
                }
            }
        }

    }

    override suspend fun ActivityPackingFeeBinding.initializeEvent() {
        val binding = this
        // A successful save closes the dialog first and then tells the caller to reload.
        observeNotNull(vm.finishRefresh) {
            dismiss()
            onRefresh()
        }
        // Sum and whole-bill work as a pair: tapping either one flips both through
        // updateViewState's default argument.
        binding.ivSwitchSum.setOnClickListener {
            updateViewState()
        }
        binding.ivSwitchWholeBillCalculation.setOnClickListener {
            updateViewState()
        }
        binding.ivSwitchOriginalPricePercentage.setOnClickListener {
            // If neither method is on, tapping turns percentage on; otherwise the two methods
            // swap, so after any tap exactly one is active.
            if (isNotSelectedAnywhere()) {
                updateChildViewState(true)
            } else {
                updateChildViewState()
            }
        }
        // Mirrors the percentage handler, but falls back to fixed charge when neither method is
        // on.
        binding.ivSwitchFixedCharge.setOnClickListener {
            if (isNotSelectedAnywhere()) {
                updateChildViewState(false)

            } else {
                updateChildViewState()
            }
        }

    }

    /**
     * The default argument inverts the current sum state, so calling this without arguments
     * toggles the mode. The whole-bill switch is set to the opposite of sum, and its panel and
     * divider follow it.
     */
    private fun updateViewState(isSum: Boolean = !viewBinding().ivSwitchSum.isActivated) {
        val binding = viewBinding()
        binding.ivSwitchSum.isActivated = isSum
        binding.ivSwitchWholeBillCalculation.isActivated = !isSum

        binding.clWholeBillCalculation.visibility =
            if (binding.ivSwitchWholeBillCalculation.isActivated) View.VISIBLE else View.GONE
        binding.vLine.visibility =
            if (binding.clWholeBillCalculation.visibility == View.VISIBLE)
                View.VISIBLE
            else
                View.GONE
    }

    private fun isNotSelectedAnywhere(): Boolean {
        val binding = viewBinding()
        return !binding.ivSwitchOriginalPricePercentage.isActivated && !binding.ivSwitchFixedCharge.isActivated
    }

    /**
     * As in updateViewState, the default flips the percentage switch, and fixed charge is set to
     * its opposite.
     */
    private fun updateChildViewState(isShowOriginalPricePercentage: Boolean = !viewBinding().ivSwitchOriginalPricePercentage.isActivated) {
        val binding = viewBinding()
        binding.ivSwitchOriginalPricePercentage.isActivated = isShowOriginalPricePercentage
        binding.ivSwitchFixedCharge.isActivated = !isShowOriginalPricePercentage

    }
}
