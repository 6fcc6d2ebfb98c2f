/*
 * Renders the steps of an audit as a numbered list whose look depends on the progress code passed
 * to the constructor. Each row shows either its number in a tinted badge or an icon in its place,
 * and status applies the text color and the badge tint together.
 */
package com.belnevan.ihk.ihkbusiness.machine.adapter

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.belvazo.merchant.machine.R
import com.belnevan.ihk.common.tool.textColor
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.core.weidget.STRING_CALLBACK
import com.belnevan.ihk.ihkbusiness.machine.databinding.UserItemAuditProgressBinding
import com.belnevan.mercer.core.weidget.rv.CommonAdapter
import com.belnevan.mercer.core.weidget.rv.ViewHolder

/**
 * These progress codes are compared against the constructor argument; 2 has no branch.
 */
private const val NOT_SUBMIT = 0
private const val WAIT_AUDIT = 1
private const val AUDITED = 3
private const val AUDIT_FAILED = 4

class AuditProgressAdapter(
    private val progress: Int
) : CommonAdapter<String, UserItemAuditProgressBinding>(STRING_CALLBACK) {
    override fun UserItemAuditProgressBinding.onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        element: String?
    ) {
        element ?: return
        // NOT_SUBMIT numbers every row and highlights only the first. WAIT_AUDIT and AUDITED share
        // a branch: the first step shows the icon instead of a number, the second is numbered and
        // highlighted, and later steps are grey. AUDIT_FAILED shows the icon on every row. Any
        // other code changes neither visibility nor colors, so only the text is updated.
        when (progress) {
            NOT_SUBMIT -> {
                when (position) {
                    0 -> {
                        tvStatus.visible()
                        status(color = R.color.ff333333, stateColor = R.color.ffee1c22)
                    }
                    else -> {
                        tvStatus.visible()
                        status(color = R.color.ff999999, stateColor = R.color.fffeeaea)
                    }
                }
            }
            AUDITED,
            WAIT_AUDIT -> {
                when (position) {
                    0 -> {
                        tvStatus.gone()
                        ivStatus.isVisible = true
                        status(color = R.color.ff333333, stateColor = R.color.ffee1c22)
                    }
                    1 -> {
                        tvStatus.visible()
                        ivStatus.isInvisible = true
                        status(color = R.color.ff333333, stateColor = R.color.ffee1c22)
                    }
                    else -> {
                        tvStatus.visible()
                        ivStatus.isInvisible = true
                        status(color = R.color.ff999999, stateColor = R.color.fffeeaea)
                    }
                }
            }
            AUDIT_FAILED -> {
                ivStatus.isVisible = true
                tvStatus.gone()
                status(color = R.color.ff333333, stateColor = R.color.ffee1c22)
            }

        }

        // The number is 1-based, so the third row reads 3. Rows whose badge is hidden skip this
        // step.
        if (tvStatus.isVisible)
            tvStatus.text = "${position + 1}"


        tvContent.text = getItem(position)
    }


    /**
     * The content text takes the color resource directly. The badge tint is built from the
     * adapter's color lookup of stateColor.
     */
    private fun UserItemAuditProgressBinding.status(
        @ColorRes color: Int,
        @ColorRes stateColor: Int
    ) {
        tvContent.textColor(color)
        tvStatus.backgroundTintList = ColorStateList.valueOf(this@AuditProgressAdapter.color(stateColor))
    }
}
