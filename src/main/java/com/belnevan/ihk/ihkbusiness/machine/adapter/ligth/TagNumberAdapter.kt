/*
 * Lists tag-number records by their tagNum text and shows the check image only on records whose
 * select flag is true.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter.ligth

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.light.TagNumberRecords
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.R

class TagNumberAdapter(tagNumberList:MutableList<TagNumberRecords>):BaseQuickAdapter<TagNumberRecords,BaseViewHolder>(R.layout.order_item_tag_number,tagNumberList) {

    override fun convert(holder: BaseViewHolder, item: TagNumberRecords) {
        val imageView = holder.getView<AppCompatImageView>(R.id.select_iv)
        holder.setText(R.id.tag_number_tv,item.tagNum)
            .let {
                // Visibility is set on every bind, so a recycled row never keeps another record's
                // check mark.
                imageView.showOrHide(item.select)
            }
    }
}
