/*
 * Binds permission entries into a menu list, picking each label for the current language and
 * marking the selected entry in red, both in its text and in the mediator strip.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.authenticator.OneMachinePermissions
import com.belnevan.ihk.common.util.color
import com.belnevan.ihk.common.util.ext.getCurrentLanguageTag
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belvazo.merchant.machine.R as MerchantR
import com.belnevan.ihk.resource.R as ResR

/**
 * toMutableList copies the given list, so later changes to the caller's list do not reach the
 * adapter. The adapter's own data has to be changed instead.
 */
class UniteMainActionAdapter(list: List<OneMachinePermissions>) :
    BaseQuickAdapter<OneMachinePermissions, BaseViewHolder>(R.layout.app_unite_item_main_action, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: OneMachinePermissions) {
        val menusNameTv = holder.getView<AppCompatTextView>(R.id.menus_name_tv)
        val mediatorTv = holder.getView<AppCompatTextView>(R.id.mediator_tv)
        val language = getCurrentLanguageTag()
        // Only the exact tags zh_CN and en_US pick their own values. Any other tag, including
        // other spellings of those languages, falls back to hkValue.
        menusNameTv.text = when {
            language == "zh_CN" -> item.cnValue
            language == "en_US" -> item.usValue
            else -> item.hkValue
        }
        if (item.isSelected) {
            menusNameTv.setTextColor(color(ResR.color.ee1c22))
            mediatorTv.setBackgroundColor(color(ResR.color.ee1c22))
        } else {
            menusNameTv.setTextColor(color(MerchantR.color.ff333333))
            mediatorTv.setBackgroundColor(color(R.color.white))
        }
    }
}
