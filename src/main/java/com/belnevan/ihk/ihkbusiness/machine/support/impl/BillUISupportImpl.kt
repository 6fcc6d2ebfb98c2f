/*
 * Sets up the bill screen's editable fields so they never bring up the system soft keyboard.
 * initBillActivityView runs the detail-section setup and then the payment-section setup. Each step
 * gives its fields the TYPE_NULL input type and attaches the two listeners held as fields here.
 * One listener hides the keyboard when a field gains focus, the other when Enter is pressed. The
 * discount field is also given input filters.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import android.content.Context
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.Utils
import com.belvazo.merchant.machine.R
import com.belnevan.ihk.common.tool.inputLengthLimit
import com.belnevan.ihk.common.tool.inputNumberLimit
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityBillBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutBillDetailBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.LayoutPaymentBinding
import com.belnevan.ihk.ihkbusiness.machine.support.BillUISupport

// The key listener in the assignment form; View has no getter for it, so this one is write-only.
private var View.onKeyListener: View.OnKeyListener?
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) = setOnKeyListener(value)

class BillUISupportImpl: BillUISupport {


    // One instance is shared by every field below. On gaining focus it asks the app-wide
    // InputMethodManager to hide any keyboard for that field's window; losing focus does nothing.
    private val onFocusListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            val im =
                Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(v.getWindowToken(), 0)
        }

    }

    private val onKeyListener = View.OnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // The keyboard is hidden through the current top activity, not through the window of
            // v.
            KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
        }
        // Returning false leaves the key event unconsumed, so the field still gets its normal
        // Enter handling after the keyboard is hidden.
        false
    }

    override fun initBillActivityView(binding: ActivityBillBinding) {
        binding.detailLayout()
        binding.paymentLayout()
    }

    /**
     * 详情
     */
    private fun ActivityBillBinding.detailLayout() = with<LayoutBillDetailBinding, Unit>(billDetailLayout) {
        /**
         * 商家优惠
         */

        merchantDiscountTv.setIllustrateText(string(R.string.hkd_d,"0.00"))


        /**
         *折扣
         */
        billDetailLayout.discountEt.inputType = InputType.TYPE_NULL
        billDetailLayout.discountEt.onFocusChangeListener = onFocusListener
        // This goes through the write-only extension property declared above, so it is a plain
        // setOnKeyListener call.
        billDetailLayout.discountEt.onKeyListener = onKeyListener
        val discountFilter = arrayOf(inputLengthLimit(3), inputNumberLimit(0, 10,1))
        // Setting filters replaces any filters from the layout, so these two are the only ones on
        // the discount field.
        billDetailLayout.discountEt.filters = discountFilter


        /**
         * 折扣金额
         */
        billDetailLayout.discountAmountEt.inputType = InputType.TYPE_NULL
        billDetailLayout.discountAmountEt.onFocusChangeListener = onFocusListener
        billDetailLayout.discountAmountEt.onKeyListener = onKeyListener

        /**
         * 就餐人数
         */
        billDetailLayout.dinersEt.inputType = InputType.TYPE_NULL
        billDetailLayout.dinersEt.onFocusChangeListener = onFocusListener
        billDetailLayout.dinersEt.onKeyListener = onKeyListener
    }

    /**
     * 支付
     */
    private fun ActivityBillBinding.paymentLayout() = with<LayoutPaymentBinding, Unit>(paymentLayout) {
        /**
         * 实收金额
         */
        paymentLayout.actualReceiptEt.inputType = InputType.TYPE_NULL
        // The received-amount field gets the same no-keyboard setup as the detail fields, but no
        // filters.
        paymentLayout.actualReceiptEt.onFocusChangeListener = onFocusListener
        paymentLayout.actualReceiptEt.onKeyListener = onKeyListener
    }

}
