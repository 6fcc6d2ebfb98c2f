package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.belnevan.ihk.ihkbusiness.machine.R

/**
 * Shows one of the tool description layouts; its close icon (iv_close), where the layout has one,
 * dismisses the dialog.
 */
class ToolsDialogFragment(@LayoutRes layout: Int) : DialogFragment(layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View?>(R.id.iv_close)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
