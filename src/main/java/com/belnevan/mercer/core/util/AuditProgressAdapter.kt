/*
 * Binds each audit step label into a row. The audit progress and the row position decide whether
 * the number badge (tvStatus) or the icon (ivStatus) shows, and which colour pair applies.
 * Highlighted rows use the ff333333/ffee1c22 pair and the rest use ff999999/fffeeaea. A visible
 * badge shows the row's 1-based number.
 */
package com.belnevan.mercer.core.util

import android.content.res.ColorStateList
import android.view.View
import com.belnevan.ihk.common.tool.textColor
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.core.weidget.STRING_CALLBACK
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.databinding.CoreItemAuditProgressBinding
import com.belnevan.mercer.core.weidget.rv.CommonAdapter
import com.belnevan.mercer.core.weidget.rv.ViewHolder

class AuditProgressAdapter(private val progress: Int) :
    CommonAdapter<String, CoreItemAuditProgressBinding>(STRING_CALLBACK) {
    override fun CoreItemAuditProgressBinding.onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        element: String?,
    ) {
        if (element == null) return
        // For progress values with no branch here, only the label text below is set.
        when (progress) {
            0 -> {
                if (position == 0) {
                    tvStatus.visible()
                    status(this, R.color.ff333333, R.color.ffee1c22)
                } else {
                    tvStatus.visible()
                    status(this, R.color.ff999999, R.color.fffeeaea)
                }
            }
            // For progress 1 or 3, row 0 swaps its badge for the icon. Row 1 keeps a highlighted
            // badge reading "2", and row 2 gets the grey pair with "3".
            1, 3 -> {
                if (position == 0) {
                    tvStatus.gone()
                    ivStatus.visibility = View.VISIBLE
                    status(this, R.color.ff333333, R.color.ffee1c22)
                } else if (position == 1) {
                    tvStatus.visible()
                    ivStatus.visibility = View.INVISIBLE
                    status(this, R.color.ff333333, R.color.ffee1c22)

                } else {
                    tvStatus.visible()
                    ivStatus.visibility = View.INVISIBLE
                    status(this, R.color.ff999999, R.color.fffeeaea)
                }
            }
            // For progress 4, every row shows the icon and is highlighted, so no number is
            // written.
            4 -> {
                ivStatus.visibility = View.VISIBLE
                tvStatus.gone()
                status(this, R.color.ff333333, R.color.ffee1c22)
            }
        }
        // Example: progress 0 at position 2 leaves the badge visible, so it reads "3".
        if (tvStatus.visibility == View.VISIBLE) {
            tvStatus.text = (position + 1).toString()
        }
        tvContent.text = getItem(position)
    }

    /**
     * Sets the label's text colour and tints the badge background with the colour resolved by
     * color().
     */
    private fun status(
        binding: CoreItemAuditProgressBinding,
        tvContentColor: Int,
        tvStatusColor: Int,
    ) {
        binding.tvContent.textColor(tvContentColor)
        binding.tvStatus.backgroundTintList = ColorStateList.valueOf(
            color(tvStatusColor)
        )
    }
}
