package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * Shows one of the tool description layouts; its close icon (iv_close), where the layout has one,
 * dismisses the dialog. The layout is kept in the arguments, so a rebuilt dialog shows it again.
 */
class ToolsDialogFragment() : DialogFragment() {

    constructor(@LayoutRes layout: Int) : this() {
        arguments = Bundle().apply { putInt(KEY_LAYOUT, layout) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(KEY_LAYOUT), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View?>(R.id.iv_close)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private companion object {
        const val KEY_LAYOUT = "layout"
    }
}
