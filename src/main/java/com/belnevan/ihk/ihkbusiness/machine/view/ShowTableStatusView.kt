/*
 * Shows a status marker, a status label and a table text. The marker background and the label come
 * from XML attributes, read once at construction. After that, only the table text can change.
 */
package com.belnevan.ihk.ihkbusiness.machine.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.belnevan.ihk.ihkbusiness.machine.databinding.AppLayoutShowTableStatusViewBinding
import com.belnevan.ihk.resource.R

class ShowTableStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var statusDrawable: Drawable? = null
    private var statusText: String? = ""

    private val binding: AppLayoutShowTableStatusViewBinding by lazy {
        AppLayoutShowTableStatusViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        initView(attrs, defStyle)
    }

    private fun initView(attrs: AttributeSet?, def: Int) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ShowTableStatusView, def, 0)
        statusDrawable = typedArray.getDrawable(0)
        // Without the attribute, the marker keeps the background set in its layout.
        if (statusDrawable != null) {
            binding.pointView.background = statusDrawable
        }
        // getString returns null when the attribute is absent, which replaces the empty default.
        statusText = typedArray.getString(1)
        binding.tableStatusTv.text = statusText

        typedArray.recycle()
    }

    /**
     * @param tableCount 显示桌型
     */
    fun setTableCount(tableCount: String){
        // Sets the table text directly; the string is shown exactly as given.
        binding.tableNoTv.text = tableCount
    }

}
