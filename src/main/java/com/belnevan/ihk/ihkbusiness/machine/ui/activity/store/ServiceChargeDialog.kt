/*
 * Lets the user switch a service fee and a tea fee on or off, enter an amount for each, and save
 * both through StoreVM. Each feeInfo emission redraws both toggle icons and input fields. Toggle
 * taps only call the view model and do not change the views directly. On Save, both fields are
 * read as BigDecimal and passed to editServiceCharge. When finishRefresh emits, the dialog
 * dismisses itself and then runs the caller's onRefresh callback.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.belvazo.merchant.machine.R
import com.belnevan.ihk.common.tool.format
import com.belnevan.ihk.common.tool.inputNumberLimit
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityStoreServiceChargeBinding
import com.belnevan.ihk.ihkbusiness.machine.vm.StoreVM
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment
import java.math.BigDecimal

/**
 * onRefresh defaults to a no-op, so callers that need no reload can omit it.
 */
class ServiceChargeDialog(private val onRefresh: () -> Unit = {}) : ViewBindingDialogFragment<ActivityStoreServiceChargeBinding>() {
    private val vm by viewModels<StoreVM>()

    override suspend fun ActivityStoreServiceChargeBinding.initializeEvent() {
        ivClose.setOnClickListener {
            dismiss()
        }
        observeNotNull(vm.finishRefresh) {
            dismiss()
            onRefresh()
        }
        // The pair holds the service fee first and the tea fee second. A field that already has
        // text keeps it, so a re-emission does not overwrite what the user typed.
        observeNotNull(vm.feeInfo) {
            val serviceFee = it.first
            val teaFee = it.second
            val enabled = serviceFee.isEnabled()
            renderImageStatus(ivServiceChargeScale, enabled)
            // A disabled fee gets an empty field, so saving sends zero for it; an enabled one keeps
            // what was typed in it.
            etServiceChargeScale.setText(if (enabled) etServiceChargeScale.text.toString().ifEmpty { serviceFee.value().format("000") } else "")
            etServiceChargeScale.visibility = if (enabled) View.VISIBLE else View.GONE

            val teaEnabled = teaFee.isEnabled()
            renderImageStatus(ivTeaCharge, teaEnabled)
            // The tea fee follows the same rule as the service fee above.
            etTeaCharge.setText(if (teaEnabled) etTeaCharge.text.toString().ifEmpty { teaFee.value().format("000") } else "")
            etTeaCharge.visibility = if (teaEnabled) View.VISIBLE else View.GONE
        }
        // Assigning a new array replaces any input filters set on these fields in the layout.
        etServiceChargeScale.filters = arrayOf(inputNumberLimit(0, 99, 0))
        etTeaCharge.filters = arrayOf(inputNumberLimit(0, 99, 0))
        etTeaCharge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field, including the setText("") done for a disabled fee, hides the
                // unit label. Whitespace-only input also hides it.
                tvTeaChargeUnit.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        etServiceChargeScale.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvServiceChargeScaleUnit.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        ivServiceChargeScale.setOnClickListener {
            // Index 0 is the service fee and 1 is the tea fee, matching convertInputBigDecimal.
            vm.toggleSecondFee(0)
        }
        ivTeaCharge.setOnClickListener {
            vm.toggleSecondFee(1)
        }
        tvSave.setOnClickListener {
            val serviceChargeScale = convertInputBigDecimal(0)
            val teaCharge = convertInputBigDecimal(1)
            vm.editServiceCharge(serviceChargeScale, teaCharge)
        }
    }

    // Falls back to zero when the input is not a valid number
    private fun convertInputBigDecimal(type: Int): BigDecimal {
        return try {
            // Type 0 reads the service field and any other value reads the tea field. Example: "
            // 12 " trims to 12, while an empty field makes the constructor throw, so 0 is
            // returned.
            BigDecimal((if (type == 0) viewBinding().etServiceChargeScale else viewBinding().etTeaCharge).text.toString().trim())
        } catch (e: Exception) {
            BigDecimal.valueOf(0L)
        }
    }

    override suspend fun ActivityStoreServiceChargeBinding.initializeView() {
    }

    override fun initializeData() {
        super.initializeData()
        vm.requestStoreWorkState()
    }

    private fun renderImageStatus(imageView: ImageView, value: Boolean) {
        // true shows the opened image and false the closed one.
        imageView.setImageResource(if (value) R.mipmap.bg_btn_opend else R.mipmap.bg_btn_closed)
    }
}
