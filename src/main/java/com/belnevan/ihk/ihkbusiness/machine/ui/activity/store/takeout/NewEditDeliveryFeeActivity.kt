/*
 * Edits the delivery fee rules of a takeout settings record and submits them. The record comes
 * from the intent, goes to the view model, and its freights become adapter rows. The user adds
 * rows, picks a free-shipping row after confirming a dialog, and saves from the top-right text.
 * Saving needs adapter verification to pass. When the view model's finishRefresh emits, the screen
 * closes with RESULT_OK.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.takeout

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.model.authenticator.TakeOutSettingsRecord
import com.belnevan.ihk.common.model.authenticator.toEditDeliveryFeeRecordList
import com.belnevan.ihk.common.model.store.EditDeliveryFeeRecord
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.core.weidget.dialog.ConfirmInformationDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityNewEditDeliveryFeeBinding
import com.belnevan.ihk.ihkbusiness.machine.vm.NewEditDeliveryFeeViewModel
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity

/**
 * 运费规则编辑详情
 */
class NewEditDeliveryFeeActivity :
    CommonActivity<ActivityNewEditDeliveryFeeBinding, NewEditDeliveryFeeViewModel>() {

    /**
     * The delegate reads the intent on every access. The value is null when the "key_obj" extra is
     * missing or is not a TakeOutSettingsRecord.
     */
    private val inputs by ParcelableExtraNullableDelegate<TakeOutSettingsRecord?>("key_obj", null)

    internal val adapter by lazy {
        // The observer re-runs onDataChange after inserts, removals and full data changes, so the
        // add button follows the row count.
        NewEditDeliveryFeeAdapter().also { adapter ->
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    onDataChange.invoke()
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    onDataChange.invoke()
                }

                override fun onChanged() {
                    super.onChanged()
                    onDataChange.invoke()
                }
            })
            adapter.onClearFocus = {
                currentFocus?.clearFocus()
            }
        }
    }


    /**
     * Shows the add button only while there are fewer than six rows. For example, five rows keep
     * it visible, and adding one more hides it.
     */
    internal val onDataChange: () -> Unit = {
        viewBinding().tvAddRule.visibility =
            if (adapter.itemCount < 6) View.VISIBLE else View.GONE
    }


    override suspend fun ActivityNewEditDeliveryFeeBinding.initializeView() {
        viewModel().attractTakeOutSettings(inputs)

        // The clicked position is captured here and used later when the dialog's right action
        // confirms the free-shipping choice.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_free_shipping -> {
                    ConfirmInformationDialogFragment(
                        content = StringUtils.getString(com.belnevan.ihk.resource.R.string.tips_select_free_shipping),
                        leftAction = {
                            it.dismissAllowingStateLoss()
                        },
                        rightAction = {
                            it.dismissAllowingStateLoss()
                            adapter.selectFreeShippingItem(position)
                        },
                    ).show(supportFragmentManager, "free_shipping")
                }
            }
        }

        rvList.adapter = adapter
        rvList.itemAnimator = null
        // Rows are built from the incoming record's freights. With no extra, the conversion
        // receives null.
        adapter.setList(inputs?.freightsVO.toEditDeliveryFeeRecordList())

        tvAddRule.setOnClickListener {
            val times = System.currentTimeMillis()
            // Taps within 80 ms of the last accepted tap are ignored. For example, taps at 1000
            // and 1050 add only one row.
            if (times - it.getLastClickTime() > 80) {
                it.setLastClickTime(times)
                adapter.addData(EditDeliveryFeeRecord())
                // Posting the scroll lets the new row be laid out first, so scrolling to the
                // bottom reaches it.
                nsvContent.post { nsvContent.fullScroll(View.FOCUS_DOWN) }
                currentFocus?.clearFocus()
            }
        }

        widgetTopNavigation.setOnRightTextClickListener {
            // Nothing is sent unless every row passes verification. Otherwise only a toast is
            // shown.
            if (adapter.verify()) {
                viewModel().editFreights(adapter.data)
            } else {
                showToast(com.belnevan.ihk.resource.R.string.delivery_fee_abnormal_tips)
            }
        }
    }

    override suspend fun ActivityNewEditDeliveryFeeBinding.initializeEvent() {
        // A non-null finishRefresh emission returns RESULT_OK to the caller and closes this
        // screen.
        observeNotNull(viewModel().finishRefresh) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


}
