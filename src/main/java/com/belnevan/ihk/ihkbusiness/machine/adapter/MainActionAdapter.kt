/*
 * Shows each (Int, String) pair as a row of app_item_main_action, putting only the String half
 * into main_action_tv; the Int half is not read here.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.ihkbusiness.machine.R

class MainActionAdapter(list: List<Pair<Int, String>>) : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(R.layout.app_item_main_action, list.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
        holder.setText(R.id.main_action_tv, item.second)
    }
}
