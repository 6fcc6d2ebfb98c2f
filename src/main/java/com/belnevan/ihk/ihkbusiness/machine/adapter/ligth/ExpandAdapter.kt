/*
 * Binds each ExpandBean to one item_expand_layout row: the whole row is tinted with the bean's
 * background color, the name fills the title, and the icon appears only for type 0 beans.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.ligth

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.light.ExpandBean
import com.belnevan.ihk.common.model.light.expandList
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R

class ExpandAdapter(list:MutableList<ExpandBean> = expandList):BaseQuickAdapter<ExpandBean,BaseViewHolder>(R.layout.item_expand_layout,list) {

    override fun convert(holder: BaseViewHolder, item: ExpandBean) {
        val icon = holder.getView<AppCompatImageView>(R.id.icon_iv)
        // item.background is used directly as a color int, so a tint list built from it colors the
        // row's background drawable in every state.
        holder.itemView.backgroundTintList = ColorStateList.valueOf(item.background)
        holder.setText(R.id.title_tv,item.name).let { icon.showOrHide(item.type == 0) }
    }
}
