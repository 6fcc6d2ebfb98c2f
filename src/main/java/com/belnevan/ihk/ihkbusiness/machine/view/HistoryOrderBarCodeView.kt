/*
 * Displays a barcode image together with its text for a history order. The layout is inflated into
 * this frame when the view is built. setBarcodeContent then fills both child views and decides
 * whether the frame is shown.
 */
package com.belnevan.ihk.ihkbusiness.machine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.belnevan.ihk.common.util.QRCodeUtils
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * 功能描述:  历史订单 - 订单详情 条形码样式view
 */
class HistoryOrderBarCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var tvBarCode: TextView
    private lateinit var ivBarCode: AppCompatImageView

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.history_order_bar_code_view, this, true)
        ivBarCode = inflate.findViewById<AppCompatImageView>(R.id.iv_bar_code)!!
        tvBarCode = inflate.findViewById<TextView>(R.id.tv_bar_code)!!
    }

    fun setBarcodeContent(content: String?) {
        // Null or blank content hides the whole view as GONE. Any other content is encoded, and
        // only a successful encoding fills the views and sets the view to VISIBLE.
        if (content.isNullOrBlank().not()) {
            val barCode = content?.run {
                // runCatching turns an encoding exception into null. A failed encode therefore
                // leaves the previous text, image and visibility unchanged.
                runCatching { QRCodeUtils.createBarCode(this) }
                    .getOrNull()
            }
            barCode?.let { bc ->
                tvBarCode.text = content
                ivBarCode.setImageBitmap(bc)
                visibility = View.VISIBLE
            }
        } else {
            visibility = View.GONE
        }
    }

}
