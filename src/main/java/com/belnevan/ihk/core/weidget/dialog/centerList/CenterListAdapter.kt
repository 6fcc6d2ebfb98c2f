/*
 * Binds the center list dialog's rows by showing each string in the row's text view, and
 * STRING_CALLBACK diffs the rows by their text.
 */
package com.belnevan.ihk.core.weidget.dialog.centerList

import com.belnevan.ihk.core.weidget.STRING_CALLBACK
import com.belnevan.mercer.core.databinding.CoreItemCenterListBinding
import com.belnevan.mercer.core.weidget.rv.CommonAdapter
import com.belnevan.mercer.core.weidget.rv.ViewHolder

/**
 * One text row per string of the center list dialog.
 */
class CenterListAdapter : CommonAdapter<String, CoreItemCenterListBinding>(STRING_CALLBACK) {

    override fun CoreItemCenterListBinding.onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        element: String?
    ) {
        // A null element clears the text.
        tv.text = element
    }
}
