/*
 * Shows a non-cancelable permission notice with agree and decline buttons in an untitled,
 * transparent window half the screen wide. The text and the agree label depend on isDisable. Each
 * button dismisses the dialog before running its callback. The callbacks exist only in the
 * constructor, so an instance the system recreates closes itself. show adds the fragment with
 * state loss allowed after setting DialogFragment's internal flags by reflection, and both dismiss
 * paths hide the soft keyboard first.
 */
package com.belnevan.ihk.common.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.ihkbusiness.machine.common.R

class PermissionInfoDialog(
        private val permissionInfo: String = "",
        private val isDisable: Boolean = false,
        private val onCancel: (() -> Unit)? = null,
        private val onConfirm: (isDisable: Boolean) -> Unit = {}
) : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no title bar and a transparent window background, only the inflated layout is
        // visible.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_permission_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system with its activity, it lacks its callbacks, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        val tv = view.findViewById<TextView>(R.id.tv_dialog_content)!!
        val tvAgree = view.findViewById<TextView>(R.id.tv_dialog_agree)!!
        val tvNotAgree = view.findViewById<TextView>(R.id.tv_dialog_do_not_agree)!!
        // Back presses and outside touches no longer close it, so only the two buttons can.
        isCancelable = false
        // The suffix is appended only when isDisable is true; otherwise the text is permissionInfo
        // alone.
        tv.text = "$permissionInfo${
            if (isDisable) 
                StringUtils.getString(
                    com.belnevan.ihk.resource.R.string.permissions_are_disabled_suffix
                )
                else ""
        }"
        if (isDisable) tvAgree.setText(com.belnevan.ihk.resource.R.string.to_open)
        // Both listeners dismiss first, so each callback runs with the dialog already closing.
        tvNotAgree.setOnClickListener {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        }
        tvAgree.setOnClickListener {
            dismissAllowingStateLoss()
            // isDisable is passed on so one callback can tell the two agree labels apart.
            onConfirm.invoke(isDisable)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            this.attributes = this.attributes.apply {
                // The width is half the screen: 1080 px gives 540. Zeroed decor padding lets the
                // layout fill that width.
                width = (ScreenUtils.getScreenWidth() * 0.5F).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            decorView.setPadding(0, 0, 0, 0)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // An instance that is already added is removed first, so the add below does not attach it
        // twice.
        if (isAdded) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        // These two fields mirror the flags DialogFragment.show sets. getDeclaredField throws
        // NoSuchFieldException if a field is absent from the library in use.
        DialogFragment::class.java.getDeclaredField("mDismissed").apply {
            isAccessible = true
            this.set(this@PermissionInfoDialog, false)
        }
        DialogFragment::class.java.getDeclaredField("mShownByMe").apply {
            isAccessible = true
            this.set(this@PermissionInfoDialog, true)
        }
        // commitAllowingStateLoss lets this run after the host saved its state without an
        // IllegalStateException. The tag defaults to the class name.
        manager.beginTransaction().add(this, tag ?: javaClass.name).commitAllowingStateLoss()
    }

    fun isShowing(): Boolean {
        // Returns false before the dialog is created or after it is gone.
        return dialog?.isShowing ?: false
    }

    override fun dismiss() {
        (dialog?.currentFocus as? TextView)?.let {
            KeyboardUtils.hideSoftInput(it)
        }
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        (dialog?.currentFocus as? TextView)?.let {
            KeyboardUtils.hideSoftInput(it)
        }
        super.dismissAllowingStateLoss()
    }
}
