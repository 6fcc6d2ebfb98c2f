/*
 * Text label with an optional red dot and an optional count in parentheses. It is styled from XML
 * attributes at construction and restyled at runtime through setters. The binding is lazy, but the
 * init block reads it first, so inflation happens during construction. selected and unSelected
 * switch between two fixed sets of background, text colour and typeface.
 */
package com.belnevan.ihk.ihkbusiness.machine.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.databinding.AppRedPointTextViewBinding
import com.belnevan.ihk.resource.R

class RedPointTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * This declaration must stay above the init block. Kotlin runs property initialisers and init
     * blocks in order, so otherwise the init block would find the lazy delegate not yet set.
     */
    private val binding: AppRedPointTextViewBinding by lazy {
        AppRedPointTextViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RedPointTextView, defStyle, 0
        )
        val rootBackground = typedArray.getDrawable(0)
        binding.rootLayout.background = rootBackground
        binding.textTv.text = typedArray.getString(3)
        val isVisibility = typedArray.getBoolean(1, false)
        // In the layout editor, the red dot keeps whatever visibility the layout declares.
        if (!isInEditMode) {
            binding.redPointView.showOrHide(isVisibility)
        }
        // Index 2 falls back to the ff333333 colour. The single result colours both the label and
        // the count.
        val textColor =
            typedArray.getColor(
                2,
                color(resources, com.belvazo.merchant.machine.R.color.ff333333)
            )
        binding.textTv.setTextColor(textColor)
        binding.orderCountTv.setTextColor(textColor)
        typedArray.recycle()
    }


    fun setContent(text: String) {
        binding.textTv.text = text
    }

    fun showRedPoint(show: Boolean) {
        binding.redPointView.showOrHide(show)
    }

    fun showOrderCountTv(count: Int) {
        // A negative count leaves the count view unchanged. For example, a count of 3 shows "(3)"
        // and makes the view visible.
        if (count >= 0) {
            binding.orderCountTv.visible()
            binding.orderCountTv.text = "($count)"
        }
    }

    fun hideOrderCountTv() {
        binding.orderCountTv.gone()
    }

    fun setCountTvColor(color: Int) {
        binding.orderCountTv.setTextColor(color)
    }

    fun setContentTextSize(textSize: Float) {
        // This writes straight to the paint, so the value is in pixels with no unit conversion,
        // unlike TextView.setTextSize.
        binding.textTv.paint.textSize = textSize
    }

    fun setRootBackgroundResource(resourceId: Int, textColor: Int) {
        binding.rootLayout.setBackgroundResource(resourceId)
        binding.textTv.setTextColor(textColor)
    }

    fun setRootBackgroundColor(color: Int, textColor: Int) {
        binding.rootLayout.setBackgroundColor(color)
        binding.textTv.setTextColor(textColor)
    }

    fun setTextColor(textColor: Int) {
        binding.textTv.setTextColor(textColor)
    }

    fun selected() {
        binding.rootLayout.setBackgroundColor(color(R.color.ee1c22))
        binding.textTv.setTextColor(color(com.belnevan.ihk.ihkbusiness.machine.R.color.white))
        binding.textTv.typeface = Typeface.DEFAULT_BOLD
    }

    fun unSelected() {
        binding.rootLayout.setBackgroundColor(color(com.belnevan.ihk.ihkbusiness.machine.R.color.white))
        binding.textTv.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
        binding.textTv.typeface = Typeface.DEFAULT
    }
}
