/*
 * Shows value-added packages as selectable plan cards. Tapping a card calls select with its
 * position. Each card shows a fixed title, the original price with deleteLineFlag applied, and the
 * package money in the per-year text.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.adapter.SimpleSelectItemAdapter
import com.belnevan.ihk.common.model.core.OptionalItem
import com.belnevan.ihk.common.model.store.ValueAddedPackage
import com.belnevan.ihk.common.tool.getIntString
import com.belnevan.ihk.common.tool.rmb
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.mercer.core.extension.deleteLineFlag
import com.belnevan.ihk.resource.R as ResR

class ValueAddedMemberPlanAdapter(isApplet: Boolean = false) :
    SimpleSelectItemAdapter<ValueAddedPackage>(R.layout.item_my_applet_member_plan) {

    private val isApplet: Boolean

    /**
     * The click listener is registered once at construction, so every card selects by its current
     * adapter position.
     */
    init {
        this.isApplet = isApplet
        setOnItemClickListener { _, _, position -> this.select(position) }
    }

    override fun convert(holder: BaseViewHolder, item: OptionalItem<ValueAddedPackage>) {
        // Setting isSelected drives any state_selected drawables in the item layout, so the card's
        // look follows item.select.
        holder.itemView.isSelected = item.select
        // The title depends only on isApplet and not on the package, so every card in one adapter
        // shares it.
        holder.setText(
            R.id.tv_plan_title,
            if (isApplet) "小程序定制服务" else "发票服务"
        )
        val originalPriceTv =
            holder.itemView.findViewById<TextView>(R.id.tv_original_price)
        originalPriceTv.text = StringUtils.getString(
            ResR.string.format_original_price,
            item.data.originalPrice.rmb()
        )
        originalPriceTv.deleteLineFlag()
        holder.setText(
            R.id.tv_plan_desc,
            StringUtils.getString(ResR.string.s_pre_yaer, item.data.packageMoney.getIntString())
        )
    }
}
