/*
 * Shows a dialog with a title and one radio button per string in array, with the first button
 * preselected. Tapping OK closes the dialog and passes the chosen position to onChoose. onStart
 * sizes the window to a fraction of the screen width.
 */
package com.belnevan.ihk.core.weidget.dialog

import android.util.Log
import android.view.WindowManager
import android.widget.RadioButton
import com.blankj.utilcode.util.ScreenUtils
import com.belnevan.mercer.core.databinding.CoreDialogSingleChooseBinding
import com.belnevan.mercer.core.databinding.CoreDialogSingleChooseRadioItemBinding
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

open class SingleChooseDialogFragment(
    private val title: String = "",
    private val array: Array<String> = emptyArray(),
    private val onChoose: (index:Int) -> Unit = {},
) : ViewBindingDialogFragment<CoreDialogSingleChooseBinding>() {
    override suspend fun CoreDialogSingleChooseBinding.initializeView() {
        tvTitle.text = title
        // This counter does two jobs: it tags each button with its position, and because it is
        // zero only on the first pass, it checks the first button.
        var index = 0
        array.forEach {
            val item = CoreDialogSingleChooseRadioItemBinding.inflate(layoutInflater,radioGroup,true)
            item.root.text = it
            item.root.tag = index
            // The first option is selected by default
            item.root.isChecked = index++ == 0
        }
        tvOk.setOnClickListener {
            dismiss()
            // The tag holds the position in array, not the view id. If array is empty, no button
            // is checked, the lookup yields null and onChoose is never called.
            val id = radioGroup.checkedRadioButtonId
            val view = radioGroup.findViewById<RadioButton>(id)
            view?.let { onChoose(it.tag as Int) }
        }
    }

    override suspend fun CoreDialogSingleChooseBinding.initializeEvent() {
        Log.i("initializeEvent", "")
    }

    override fun initializeData() {
        Log.i("initializeData", "")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes = attributes.apply {
                // For example, a 1080 px wide screen gives a window 864 px wide.
                width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

}
