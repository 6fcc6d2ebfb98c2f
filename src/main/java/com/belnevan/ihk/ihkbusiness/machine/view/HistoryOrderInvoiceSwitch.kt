/*
 * Provides a tips label and a switch image for the receipt option in order details. Both click
 * handlers are attached once at inflation. They read the callback fields at click time, so
 * callbacks can be registered or replaced at any point after construction.
 */
package com.belnevan.ihk.ihkbusiness.machine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * 功能描述:  历史订单 - 订单详情 rccept 开关view
 */
class HistoryOrderInvoiceSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var ivInvoiceSwitch: AppCompatImageView
    private lateinit var tvInvoiceTips: AppCompatTextView

    private var onTipsClickListener: ((View) -> Unit)? = null
    private var onSwitchClickListener: ((View) -> Unit)? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.history_order_invoice_switch, this, true)
        tvInvoiceTips = inflate.findViewById<AppCompatTextView>(R.id.tv_invoice_tips)!!
        ivInvoiceSwitch = inflate.findViewById<AppCompatImageView>(R.id.iv_invoice_switch)!!
        // A tips click always shows the fixed toast, even when no callback is registered. It then
        // calls the callback if one is set.
        tvInvoiceTips.setOnClickListener {
            showToast(com.belnevan.ihk.resource.R.string.tips_invoice_switch)
            onTipsClickListener?.invoke(it)
        }
        // Clicking does not flip the switch. Its shown state changes only through switchButton.
        ivInvoiceSwitch.setOnClickListener {
            onSwitchClickListener?.invoke(it)
        }
    }

    fun switchButton(open: Boolean){
        // Only the activated state changes here. Which image that shows depends on the drawable
        // set in the layout.
        ivInvoiceSwitch.isActivated = open
    }


    fun onTipsClickListener(onTipsClickListener: (View)-> Unit){
        this.onTipsClickListener = onTipsClickListener
    }

    fun onSwitchClickListener(onSwitchClickListener: (View)-> Unit){
        this.onSwitchClickListener = onSwitchClickListener
    }
}
