/*
 * Compound view holding three text fields (title, count and amount) that it inflates into itself.
 * The init block fills them from XML attributes, and setValue later replaces all three from code.
 */
package com.belnevan.mercer.core.weidget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.databinding.CoreLayoutCustomTextViewBinding

class CustomTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Lazy, but first used inside init, so the layout is inflated and attached to this view during
     * construction.
     */
    private val binding by lazy {
        CoreLayoutCustomTextViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        initView(context, attrs, defStyle)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyle, 0)
        var text = ta.getString(R.styleable.CustomTextView_custom_title)
        binding.customTitleTv.text = text
        text = ta.getString(R.styleable.CustomTextView_count)
        binding.countTv .text = text
        text = ta.getString(R.styleable.CustomTextView_amount)
        binding.amountTv .text = text
        ta.recycle()

    }

    fun setValue(value:Triple<String,Int,String>){
        binding.customTitleTv.text = value.first
        // The count arrives as an Int and is shown as its decimal string, so 12 becomes "12".
        binding.countTv .text = value.second.toString()
        binding.amountTv .text = value.third

    }

}
