/*
 * Shows each found Bluetooth device as one list row, from a string holding the name and the
 * address joined by a newline.
 */
package com.belnevan.ihk.ihkbusiness.print.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.ihkbusiness.print.R

class BluetoothListAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bluetooth_list, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // An item with no newline makes list[1] throw an IndexOutOfBoundsException.
        val list = item.split("\n")
        holder.setText(R.id.bluetooth_name, list[0])
            .setText(R.id.bluetooth_mac_id, list[1])
    }
}
