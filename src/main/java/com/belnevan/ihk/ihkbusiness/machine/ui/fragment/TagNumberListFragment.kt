/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists tag number records
 * loaded through PlaceOrderVM, and reports the user's choice to a caller-supplied callback.
 * Callers open it with onShowDialog, which stores the preselected id and the callback before
 * showing. When the data loads, initializeData flags the matching record. Tapping a row marks only
 * that row and reports (record, false). The re-election view clears every mark and reports (null,
 * true). Both then dismiss, as does an "order_info_change" event.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.belnevan.ihk.common.ext.observer
import com.belnevan.ihk.common.model.light.TagNumberRecords
import com.belnevan.ihk.common.support.Select
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.adapter.callback.TagNumberRecordsCallback
import com.belnevan.ihk.ihkbusiness.machine.adapter.ligth.TagNumberAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.OrderFragmentTagNumberListBinding
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.mercer.core.extension.initVertical
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

class TagNumberListFragment : ViewBindingDialogFragment<OrderFragmentTagNumberListBinding>() {
    /**
     * Compared with each record's tagNum when data loads; null leaves every record unflagged.
     */
    private var selectTagNumberId: String? = null
    private val viewModel: PlaceOrderVM by viewModels()
    /**
     * Defaults to a no-op, so the dialog reports nothing if shown without onShowDialog.
     */
    private var select: (TagNumberRecords?, Boolean) -> Unit = { _, _ -> }

    /**
     * The diff callback lets setDiffNewData update only the rows that changed.
     */
    private val tagNumberListAdapter by lazy {
        TagNumberAdapter(ArrayList()).apply {
            setDiffCallback(TagNumberRecordsCallback())
        }
    }

    override suspend fun OrderFragmentTagNumberListBinding.initializeEvent() {
        //牌号列表 点击事件
        tagNumberListAdapter.setOnItemClickListener { _, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime moves only on accepted clicks, so taps at 1000 and 1300 ms keep just
            // the first, since 300 is not above 500.
            if (currentTimeMillis - view.lastClickTime > 500) {
                view.lastClickTime = currentTimeMillis
                // getOrNull skips positions that no longer exist in the current data.
                tagNumberListAdapter.data.getOrNull(position)?.let {
                    tagNumberItemClick(it, position)
                }
            }
        }
        // Ignore repeated clicks within 500 ms
        reElectionTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - reElectionTv.lastClickTime > 500L) {
                reElectionTv.lastClickTime = currentTimeMillis
                reset()
            }
        }
        observer<String>("order_info_change") { dismiss() }
    }

    override suspend fun OrderFragmentTagNumberListBinding.initializeView() {
        tagNumberRecyclerView.initVertical(requireContext(), tagNumberListAdapter)
    }

    /**
     * Sets the id and callback before show, so initializeData sees the preselection.
     */
    fun onShowDialog(
        fragmentManager: FragmentManager,
        tagNumberId: String?,
        confirm: (TagNumberRecords?, Boolean) -> Unit
    ) {
        selectTagNumberId = tagNumberId
        select = confirm
        show(fragmentManager, "tag-number-select")
    }

    override fun initializeData() {
        viewModel.queryTagNumber(1, Int.MAX_VALUE) {
            viewBinding().noMenuAvailableTv.showOrHide((it.records == null || it.records.isEmpty()))

            val result = it.records.toMutableList()
            // Only the first record whose tagNum matches gets flagged.
            selectTagNumberId?.let { id ->
                result.firstOrNull { record ->
                    record.tagNum == id
                }?.select = true
            }
            tagNumberListAdapter.setDiffNewData(result)
        }
    }

    override fun onStart() {
        super.onStart()
        // dialog and window exist by onStart, so the size set here applies to the shown dialog.
        dialog?.window?.let { window ->  // 获取Window对象
            val params: WindowManager.LayoutParams = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT // 指定宽度
            // Integer math: a 2400 px screen gives 2400 * 3 / 5 = 1440 px.
            params.height = ScreenUtils.getScreenHeight() * 3 / 5
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
    }

    private fun tagNumberItemClick(tagNumberRecords: TagNumberRecords, position: Int) {
        // Every adapter item must be a Select, or the cast throws.
        tagNumberListAdapter.data.getOrNull(position)?.let { select ->
            tagNumberListAdapter.data.forEachIndexed { pos, any ->
                (any as Select).let { select ->
                    if (select.isSelected) {
                        select.isSelected = false
                        // Only rows whose flag actually changed are redrawn.
                        tagNumberListAdapter.notifyItemChanged(pos)
                    }
                }
            }
            select.isSelected = true
            tagNumberListAdapter.notifyItemChanged(position)
        }
        // The callback runs even when the position lookup finds no item.
        select.invoke(tagNumberRecords, false)
        dismiss()
    }

    private fun reset() {
        tagNumberListAdapter.data.forEachIndexed { pos, any ->
            (any as Select).let { select ->
                if (select.isSelected) {
                    select.isSelected = false
                    tagNumberListAdapter.notifyItemChanged(pos)
                }
            }
        }
        // null with true tells the caller the choice was cleared rather than made.
        select.invoke(null, true)
        dismiss()
    }
}
