/*
 * Renders member cards, each showing a member's name, level name, level image and a multi-line
 * benefits list. The card background changes with selection, and the exclusive tag is styled by
 * merchant type. Item changes can go through the diff callback registered at construction. Every
 * bind rewrites each view it touches, so recycled rows keep no earlier state.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.ext.imgId
import com.belnevan.ihk.common.ext.interestText
import com.belnevan.ihk.common.model.member.Member
import com.belnevan.ihk.common.tool.load
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.MemberCallback
import com.belnevan.ihk.resource.R as ResR

class MemberAdapter(memberList: List<Member>) : BaseQuickAdapter<Member, BaseViewHolder>(R.layout.order_item_member, memberList.toMutableList()) {
    init {
        // Registers MemberCallback so that diff-based updates such as setDiffNewData compare old
        // and new members through it instead of replacing the whole list.
        setDiffCallback(MemberCallback())
    }

    override fun convert(holder: BaseViewHolder, item: Member) {

        val layout: ConstraintLayout = holder.getView(R.id.content_layout)
        val nameTv: AppCompatTextView = holder.getView(R.id.member_name_tv)
        val levelTv: AppCompatTextView = holder.getView(R.id.member_level_tv)
        val levelIv: AppCompatImageView = holder.getView(R.id.member_level_iv)
        val benefitsTv: AppCompatTextView = holder.getView(R.id.member_benefits_tv)
        val exclusiveTv: AppCompatTextView = holder.getView(R.id.exclusive_tag_tv)
        // Unselected cards use the c16 gradient drawable and selected ones use its w1_c16 variant.
        layout.setBackgroundResource(if (!item.isSelected) ResR.drawable.shape_rectangle_gradient_fef8ed_ffecd6_c16 else ResR.drawable.shape_rectangle_gradient_fef8ed_ffecd6_w1_c16)


        // Ordinary merchants get a filled tag with white text. For other members the tag's
        // background and text are made transparent, so the tag keeps its place in the layout but
        // shows nothing.
        if (item.isOrdinaryMerchant()) {
            exclusiveTv.setBackgroundResource(ResR.drawable.shape_rectangle_fe6102_c4)
            exclusiveTv.setTextColor(Color.WHITE)
        } else {
            exclusiveTv.setBackgroundColor(Color.TRANSPARENT)
            exclusiveTv.setTextColor(Color.TRANSPARENT)

        }

        nameTv.text = item.userName
        levelTv.text = item.memberLevelName
        levelIv.load(imgId(item.memberLevelNumber))

        val spanUtils = SpanUtils.with(benefitsTv)
        item.memberBenefits?.let {
            val size = it.size
            // Benefits are joined by newlines with none after the last, so three benefits A, B and
            // C become A\nB\nC across three lines.
            it.forEachIndexed { index, interest ->
                spanUtils.append(if (index < size - 1) interest.interestText() + "\n" else interest.interestText())
            }

        }
        // create() writes the built text into benefitsTv even when memberBenefits is null and
        // nothing was appended, which clears benefits left behind by a recycled row.
        spanUtils.create()

    }
}
