/*
 * Shows a dropdown popup at the end of an anchor view with the user's phone, the app version, a
 * new-version badge and six account options. show inflates the content, keeps the badge in step
 * with MainViewModel.shouldUpdateVersion through an observer that the dismiss listener removes,
 * sizes the popup to the widest text, and reports a clicked option's type through a callback.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.dimension
import com.belnevan.ihk.common.util.drawable
import com.belnevan.ihk.ihkbusiness.machine.vm.MainViewModel
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.string
import com.belnevan.ihk.ihkbusiness.machine.R as MachineR

class UserInfoOptionPopupWindow(private val lifecycleOwner: LifecycleOwner) {

    /**
     * Each type, 0 to 5, is the value handed to onOptionSelected; labels are read once when the
     * window is built.
     */
    private val options = mutableListOf(UserOption(0, StringUtils.getString(R.string.login_password)), UserOption(1, StringUtils.getString(R.string.lock_screen_password)), UserOption(2, StringUtils.getString(R.string.shiyongxieyi)), UserOption(3, StringUtils.getString(R.string.yinsizhengce)
        ), UserOption(4, StringUtils.getString(R.string.tuichudenglu)), UserOption(5, StringUtils.getString(R.string.destroy_account)))

    /**
     * Kept in a field so the dismiss listener can remove the observer that show registered.
     */
    private var newVersionObserver: Observer<Boolean>? = null

    @SuppressLint("SetTextI18n")
    fun show(targetView: View, onCheckNewVersion: () -> Unit, onOptionSelected: ((Int) -> Unit)? = null) {
        val contentView = View.inflate(targetView.context, MachineR.layout.popup_dialog_user_info, null)
        val tvPhone = contentView.findViewById<TextView>(MachineR.id.tv_phone)
        val llCheckVersion = contentView.findViewById<LinearLayoutCompat>(MachineR.id.ll_version)
        val tvVersionName = contentView.findViewById<TextView>(MachineR.id.tv_version_name)
        val ivNewVersion = contentView.findViewById<ImageView>(MachineR.id.iv_new_version)
        tvPhone.text = StringUtils.getString(R.string.phone_s, UserDataManager.getPhone().orEmpty())
        val rvOption = contentView.findViewById<RecyclerView>(MachineR.id.rv_option)

        // Set from the current flag first; the observer below then updates the badge while the
        // popup is open.
        ivNewVersion.visibility = if (MainViewModel.isShouldUpdateVersion()) View.VISIBLE else View.GONE
        tvVersionName.text = StringUtils.getString(R.string.version_s, AppUtils.getAppVersionName())

        llCheckVersion.setOnClickListener { onCheckNewVersion() }

        newVersionObserver = Observer { ivNewVersion.visibility = if (it) View.VISIBLE else View.GONE }
        MainViewModel.shouldUpdateVersion.observe(lifecycleOwner, newVersionObserver!!)

        // Width is the widest of the phone line and every option label, measured with the phone
        // line's paint; e.g. 180 px and a longest label of 150 px, with dp_20 at 40 px, give a 220
        // px popup.
        val textPaint = tvPhone.paint
        var width = textPaint.measureText(tvPhone.string())
        for (option in options) {
            val measureText = textPaint.measureText(option.text)
            if (measureText > width) {
                width = measureText
            }
        }
        val popupWindow = PopupWindow(contentView, (width + dimension(R.dimen.dp_20)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // The adapter gets the same text size the labels were measured with, so rows fit the
        // computed width.
        val optionAdapter = OptionAdapter(tvPhone.textSize, options)
        // Dismissing first closes the popup, and through the dismiss listener removes the
        // observer, before the caller acts on the type.
        optionAdapter.setOnItemClickListener { adapter, view, position ->
            popupWindow.dismiss()
            val item = optionAdapter.getItem(position)
            onOptionSelected?.invoke(item.type)
        }
        rvOption.adapter = optionAdapter

        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.update()
        popupWindow.setBackgroundDrawable(drawable(R.drawable.bg_popup_window))
        popupWindow.showAsDropDown(targetView, 0, 0, Gravity.END)
        popupWindow.setOnDismissListener {
            if (newVersionObserver != null) {
                MainViewModel.shouldUpdateVersion.removeObserver(
                    newVersionObserver!!
                )
            }
        }
    }

    private data class UserOption(val type: Int, val text: String)

    /**
     * Renders each option as the row's root view, which convert casts to TextView, so item_option
     * must have a TextView as its root.
     */
    private class OptionAdapter(private val textSize: Float, data: MutableList<UserOption>) : BaseQuickAdapter<UserOption, BaseViewHolder>(MachineR.layout.item_option, data) {
        override fun convert(holder: BaseViewHolder, item: UserOption) {
            (holder.itemView as TextView).apply {
                // PX because textSize comes from TextView.getTextSize, which is already in pixels;
                // a scaled unit would scale it again.
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                text = item.text
            }
        }
    }

}
