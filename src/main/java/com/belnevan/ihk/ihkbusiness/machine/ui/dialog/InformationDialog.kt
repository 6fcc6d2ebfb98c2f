/*
 * Displays a dialog whose horizontal list is filled by an AuditProgressAdapter; show(progress)
 * stores the value first, and view setup then builds the adapter from it.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog

import com.belnevan.ihk.ihkbusiness.machine.adapter.AuditProgressAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.DialogInformationBinding
import com.belnevan.mercer.core.extension.initHorizontal
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

class InformationDialog : ViewBindingDialogFragment<DialogInformationBinding>() {

    private var progress = 0

    /**
     * Created on first use, so it keeps the progress that show set; later changes to the field do
     * not reach it.
     */
    private val adapter by lazy { AuditProgressAdapter(progress) }

    override suspend fun DialogInformationBinding.initializeView() {
        progressRv.initHorizontal(requireContext(), adapter)
    }

    override suspend fun DialogInformationBinding.initializeEvent() {
    }

    fun show(progress: Int) {
        this.progress = progress
        show(requireSupportFragmentManager(), "information")
    }
}
