/*
 * Builds MaterialDialog windows around view-binding layouts: dine-number input, print-area
 * picking, change confirmation, generic prompts, member level, delivery method, upgrades, refund
 * errors, date ranges and scan hints. Each function inflates its binding, wires the buttons to
 * caller callbacks and shows the dialog. Most confirm handlers pass the dialog itself, so the
 * caller decides when to dismiss it. notSelected supports the print-area grid's single selection
 * by clearing the current record before a new one is marked.
 */
package com.belnevan.ihk.common.util

import com.belnevan.ihk.common.model.print.PrintAreaRecord
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.blankj.utilcode.util.KeyboardUtils
import com.belnevan.ihk.common.adapter.PrintAreaAdapter
import com.belnevan.ihk.common.model.print.PrintAreaCallback
import com.belnevan.ihk.common.tool.inputNumberLimit
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.rmbString
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.toTime
import com.belnevan.ihk.ihkbusiness.machine.common.databinding.CoreDialogRefundErrorBinding
import com.belnevan.ihk.ihkbusiness.machine.common.databinding.CoreDialogUpdateMemberLevelBinding
import com.belnevan.ihk.ihkbusiness.machine.common.databinding.DialogCommonLayoutBinding
import com.belnevan.ihk.ihkbusiness.machine.common.databinding.DialogConfirmChangeBackBinding
import com.belnevan.ihk.ihkbusiness.machine.common.databinding.DialogDeliveryMethodBinding
import com.belnevan.ihk.ihkbusiness.machine.common.databinding.DialogScanHintBinding
import com.belnevan.ihk.ihkbusiness.machine.common.databinding.DialogSelectDateBinding
import com.belnevan.ihk.ihkbusiness.machine.common.databinding.DialogSelectPrintAreaBinding
import com.belnevan.ihk.ihkbusiness.machine.common.databinding.DialogUpgradeVersionBinding
import com.belnevan.ihk.ihkbusiness.machine.common.databinding.LayoutDineNumberBinding
import java.math.BigDecimal

/**
 * indexOfFirst finds the first record with selected true. When none is selected it returns -1,
 * which fails the range check, so block is skipped. Otherwise that record is cleared and its index
 * is passed to block.
 */
fun MutableList<PrintAreaRecord>.notSelected(block:(Int) -> Unit){
    val notSelectedIndex = indexOfFirst { it.selected }
    if (notSelectedIndex in 0..lastIndex){
        this[notSelectedIndex].selected = false
        block(notSelectedIndex)
    }
}


object DialogUtils {

    /**
     * EXACT is handed to inputNumberLimit. PAYMENT_TYPE and REFUND_TYPE choose the texts in
     * refundErrorDialog.
     */
    const val EXACT = 0
    const val MAX_LENGTH = 2
    const val PAYMENT_TYPE = 1
    const val REFUND_TYPE = 0
    const val MAX_DINE_NUMBER = 10000
    const val MIN_DINE_NUMBER = 1

    /**
     * 接收输入餐号
     */
    fun inputDineNumberDialog(
        context: Context,
        dineNumber: Int?,
        cancel: (MaterialDialog) -> Unit,
        confirm: (String, MaterialDialog) -> Unit
    ) {
        val dialogBinding = LayoutDineNumberBinding.inflate(LayoutInflater.from(context))
        val dialog = MaterialDialog(context).customView(
            view = dialogBinding.root,
            noVerticalPadding = true
        )
            .cancelOnTouchOutside(false)

        // Assigning filters replaces any filters set by the layout, leaving only the one from
        // inputNumberLimit.
        dialogBinding.dineEdit.filters =
            arrayOf(inputNumberLimit(MIN_DINE_NUMBER, 1000000, EXACT))

        // 回显已有餐号
        if (dineNumber != null) {
            dialogBinding.dineEdit.setText(dineNumber.toString())
        }

        // Neither button dismisses; the callbacks receive the dialog. Confirm passes the trimmed
        // text, which may be empty.
        dialogBinding.confirmTv.setOnClickListener {
            confirm(dialogBinding.dineEdit.text.toString().trim(), dialog)
            KeyboardUtils.hideSoftInput(dialogBinding.dineEdit)
        }

        dialogBinding.cancelTv.setOnClickListener {
            cancel(dialog)
        }

        // The keyboard opens at once, and onDismiss hides it again whichever path closes the
        // dialog.
        KeyboardUtils.showSoftInput(dialogBinding.dineEdit)
        dialog.onDismiss {
            KeyboardUtils.hideSoftInput(dialogBinding.dineEdit)
        }
        dialog.show()
    }

    /**
     * 打印Area選擇弹框
     */
    fun selectPrintAreaDialog(
        context: Context,
        printList: MutableList<PrintAreaRecord>,
        block: (record: PrintAreaRecord, dialog: MaterialDialog) -> Unit = { _, _ -> },
    ) {
        val dialog = MaterialDialog(context)
        val dialogBinding = DialogSelectPrintAreaBinding.inflate(LayoutInflater.from(context))
        // Selection changes below write the selected flag on the adapter's records.
        val adapter = PrintAreaAdapter(printList)
        adapter.setDiffCallback(PrintAreaCallback())
        dialogBinding.printAreaRv.adapter = adapter

        // Shows three records per row.
        val layoutManager = GridLayoutManager(context, 3)
        dialogBinding.printAreaRv.layoutManager = layoutManager
        dialogBinding.printAreaRv.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // item點擊事件
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.getOrNull(position)?.let {
                // getOrNull ignores a position beyond the list. The previous selection is cleared
                // and redrawn before the clicked record is marked, so clicking the selected record
                // leaves it selected.
                adapter.data.notSelected { notSelectPosition ->
                    adapter.notifyItemChanged(notSelectPosition)
                }
                it.selected = true
                adapter.notifyItemChanged(position)
            }
        }

        dialogBinding.confirmTv.setOnClickListener {
            // Confirm does nothing until some record is selected, and it does not dismiss; block
            // gets the first selected record and the dialog.
            adapter.data.find { it.selected }?.let {
                block(it, dialog)
            }
        }

        dialogBinding.cancelTv.setOnClickListener {
            dialog.dismiss()
        }

        dialog.customView(view = dialogBinding.root, noVerticalPadding = true)
            .show()
    }

    /**
     * 确认找零弹出框
     */
    fun confirmChangeBackDialog(
        context: Context,
        title: String = string(com.belnevan.ihk.resource.R.string.zhengdantuikuan),
        payWay: String,
        totalAmount: BigDecimal,
        showOpenCash: Boolean = false,
        openCash: () -> Unit,
        block: (MaterialDialog) -> Unit
    ): MaterialDialog {
        val dialog = MaterialDialog(context)
        // Outside touches do not close it. Cancel dismisses, while confirm leaves dismissal to
        // block.
        dialog.cancelOnTouchOutside(false)
        val commonDialogBinding =
            DialogConfirmChangeBackBinding.inflate(LayoutInflater.from(context))
        // The dialog is shown before its views are filled, but the texts set next still appear
        // because they update the same bound views.
        dialog.customView(view = commonDialogBinding.root, noVerticalPadding = true).show()
        commonDialogBinding.titleTv.text = title
        commonDialogBinding.pendingRefundAmountTv.text = rmbString(totalAmount)
        commonDialogBinding.refundMethodTv.text = payWay
        commonDialogBinding.cashBoxTv.visibility = if (showOpenCash) View.VISIBLE else View.GONE
        commonDialogBinding.confirmTv.setOnClickListener {
            block(dialog)
        }
        commonDialogBinding.cancelTv.setOnClickListener { dialog.dismiss() }
        commonDialogBinding.cashBoxTv.setOnClickListener {
            // Without the cash-box flag in UserDataManager, a no-permission toast shows and
            // openCash is not called.
            if (!UserDataManager.hasCashBox) {
                showToast(com.belnevan.ihk.resource.R.string.no_permission)
                return@setOnClickListener
            }
            (openCash.invoke())
        }
        return dialog
    }

    /**
     * 通用弹出框
     * @param cancelTouchOutside 控制外部点击事件
     * @param showCancel 控制取消按钮显隐
     * @param showTitle 控制标题显隐
     * @param cancel 取消按钮事件,默认为dismiss弹出框
     */
    fun commonDialog(
        context: Context,
        title: String = string(com.belnevan.ihk.resource.R.string.tishi),
        showTitle: Boolean = false,
        showCancel: Boolean = true,
        cancelTouchOutside: Boolean = true,
        content: String?,
        confirmText: String = string(com.belnevan.ihk.resource.R.string.queding),
        cancel: (MaterialDialog) -> Unit = {
            it.dismiss()
        },
        block: (MaterialDialog) -> Unit
    ): MaterialDialog {
        val commonDialogBinding = DialogCommonLayoutBinding.inflate(LayoutInflater.from(context))
        val dialog = MaterialDialog(context)
        commonDialogBinding.titleTv.text = title
        commonDialogBinding.titleTv.showOrHide(showTitle)
        commonDialogBinding.cancelTv.showOrHide(showCancel)
        // A null content shows an empty message.
        commonDialogBinding.messageTv.text = content
        commonDialogBinding.confirmTv.text = confirmText
        // cancel defaults to dismissing, while confirm never dismisses by itself, so block must
        // call dismiss when the dialog should close.
        commonDialogBinding.cancelTv.setOnClickListener {
            cancel(dialog)
        }
        commonDialogBinding.confirmTv.setOnClickListener { block(dialog) }
        dialog.cancelOnTouchOutside(cancelTouchOutside)
        dialog.customView(view = commonDialogBinding.root, noVerticalPadding = true).show()
        return dialog
    }

    /**
     * 更新会员等级弹框
     */
    fun updateMemberLevelDialog(
        context: Context,
        cancel: () -> Unit = {},
        confirm: () -> Unit = {}
    ) {
        val updateMemberBinding = CoreDialogUpdateMemberLevelBinding.inflate(
            LayoutInflater.from(context)
        )
        val dialogMember = MaterialDialog(context)
        // setContentView on the Dialog puts the binding root in place of the MaterialDialog
        // content instead of wrapping it through customView.
        dialogMember.setContentView(updateMemberBinding.root)
        // Both buttons dismiss first and then run their callback.
        updateMemberBinding.cancelAction.setOnClickListener {
            dialogMember.dismiss()
            cancel()
        }
        updateMemberBinding.confirmButton.setOnClickListener {
            dialogMember.dismiss()
            confirm()
        }
        dialogMember.show()
    }

    /**
     * 配送对话框
     */
    fun deliveryDialog(
        context: Context,
        block: (MaterialDialog, Int) -> Unit,
    ) {
        val dialogDeliveryMethodBinding = DialogDeliveryMethodBinding.inflate(
            LayoutInflater.from(context)
        )
        val dialog = MaterialDialog(context)

        // Zero marks the first option and one the second. The value stays zero if the user
        // confirms without tapping either, whatever icons the layout shows.
        var deliveryMethod = 0
        dialogDeliveryMethodBinding.deliveryIhkTv.setOnClickListener {
            dialogDeliveryMethodBinding.deliveryIhkSelectIv.setImageResource(com.belnevan.ihk.resource.R.drawable.ic_selected_2)
            dialogDeliveryMethodBinding.deliveryMerchantSelectIv.setImageResource(com.belnevan.ihk.resource.R.drawable.ic_not_select)
            deliveryMethod = 0
        }
        dialogDeliveryMethodBinding.deliveryMerchantTv.setOnClickListener {
            dialogDeliveryMethodBinding.deliveryIhkSelectIv.setImageResource(com.belnevan.ihk.resource.R.drawable.ic_not_select)
            dialogDeliveryMethodBinding.deliveryMerchantSelectIv.setImageResource(com.belnevan.ihk.resource.R.drawable.ic_selected_2)
            deliveryMethod = 1
        }
        dialogDeliveryMethodBinding.confirmTv.setOnClickListener {
            // The dialog is not dismissed here; block gets it along with the chosen value.
            block(dialog, deliveryMethod)
        }
        dialog.customView(view = dialogDeliveryMethodBinding.root, noVerticalPadding = true).show()
    }

    /**
     * 升级版本對話框
     */
    fun upgradeVersionDialog(
        context: Context,
        versionName: String,
        upgradeContent: String,
        forceUpdate: Boolean,
        cancel: (MaterialDialog) -> Unit,
        exit: (MaterialDialog) -> Unit,
        upgrade: (MaterialDialog) -> Unit
    ) {
        val dialogUpgradeVersionBinding = DialogUpgradeVersionBinding.inflate(
            LayoutInflater.from(context)
        )
        val dialog = MaterialDialog(context)
            .customView(view = dialogUpgradeVersionBinding.root, noVerticalPadding = true)
            .cancelOnTouchOutside(false)
        // The dialog is non-cancelable, ignores outside touches and has a key listener that
        // consumes every key, including back. Only the three buttons act, and each one only calls
        // back.
        dialog.cancelable(false)
        dialog.setOnKeyListener { _, _, _ ->
            true
        }
        // A transparent dialog view lets only the layout's own background show.
        dialog.view.setBackgroundColor(Color.TRANSPARENT)
        dialogUpgradeVersionBinding.tvVersionName.text = versionName
        dialogUpgradeVersionBinding.upgradeContentTv.text = upgradeContent
        // A forced update hides the close button, leaving only update and quit.
        dialogUpgradeVersionBinding.ivClose.showOrHide(!forceUpdate)
        dialogUpgradeVersionBinding.tvUpdate.setOnClickListener {
            upgrade(dialog)
        }
        dialogUpgradeVersionBinding.tvQuit.setOnClickListener {
            exit(dialog)
        }
        dialogUpgradeVersionBinding.ivClose.setOnClickListener {
            cancel(dialog)
        }
        dialog.show()
    }

    /**
     * 退款錯誤彈出框
     */
    fun refundErrorDialog(
        context: Context,
        dialogType: Int = REFUND_TYPE,
        manualBlock: () -> Unit,
        refundBlock: () -> Unit = {}
    ) {
        val coreDialogRefundErrorBinding =
            CoreDialogRefundErrorBinding.inflate(LayoutInflater.from(context))
        // Any other dialogType keeps the layout's default texts.
        when (dialogType) {
            REFUND_TYPE -> {
                // 退款错误
                coreDialogRefundErrorBinding.refundErrorMsgTv.text =
                    string(com.belnevan.ihk.resource.R.string.core_refund_error_msg_hint)
                coreDialogRefundErrorBinding.manualSettlementTv.text =
                    string(com.belnevan.ihk.resource.R.string.core_transaction_successful_manual_settlement)
                coreDialogRefundErrorBinding.reRefundTv.text =
                    string(com.belnevan.ihk.resource.R.string.core_transaction_failed_refund_again)
            }
            PAYMENT_TYPE -> {
                // 提醒支付结果
                coreDialogRefundErrorBinding.refundErrorMsgTv.text =
                    string(com.belnevan.ihk.resource.R.string.core_payment_error_hint)
                coreDialogRefundErrorBinding.manualSettlementTv.text =
                    string(com.belnevan.ihk.resource.R.string.core_query)
                coreDialogRefundErrorBinding.reRefundTv.text =
                    string(com.belnevan.ihk.resource.R.string.core_transaction_failed_exit_re_accept)
            }
            else -> {}
        }

        val dialog = MaterialDialog(context)
            .customView(view = coreDialogRefundErrorBinding.root, noVerticalPadding = true)

        // Both actions dismiss before running their callback; refundBlock defaults to doing
        // nothing.
        coreDialogRefundErrorBinding.manualSettlementTv.setOnClickListener {
            dialog.dismiss()
            manualBlock()
        }
        coreDialogRefundErrorBinding.reRefundTv.setOnClickListener {
            dialog.dismiss()
            refundBlock()
        }

        dialog.show()
    }

    /**
     * 选择日期对话框
     */
    fun selectDateDialog(
        context: Context,
        block: (startDate: Long, endDate: Long) -> Unit
    ) {
        val dialogSelectDateBinding = DialogSelectDateBinding.inflate(LayoutInflater.from(context))
        val dialog = MaterialDialog(context)
            .customView(view = dialogSelectDateBinding.root, noVerticalPadding = true)
        dialogSelectDateBinding.cancelTv.setOnClickListener {
            dialog.dismiss()
        }

        dialogSelectDateBinding.confirmTv.setOnClickListener {
            // DatePicker months are zero-based, so index 2 becomes 3. The strings are unpadded,
            // like year-3-5, and are parsed with the yyyy-MM-dd pattern.
            val startDate =
                "${dialogSelectDateBinding.startDatePicker.year}-${dialogSelectDateBinding.startDatePicker.month + 1}-${dialogSelectDateBinding.startDatePicker.dayOfMonth}"
            val endDate =
                "${dialogSelectDateBinding.endDatePicker.year}-${dialogSelectDateBinding.endDatePicker.month + 1}-${dialogSelectDateBinding.endDatePicker.dayOfMonth}"
            // Both parsed values go to block unchecked, so a start after the end passes through.
            // The dialog closes after block returns.
            block(startDate.toTime("yyyy-MM-dd"), endDate.toTime("yyyy-MM-dd"))
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Both buttons only forward the dialog to cancel or confirm. The dialog is returned so the
     * caller can dismiss it later.
     */
    fun scanHintDialog(
        context: Context,
        cancel: (MaterialDialog) -> Unit,
        confirm: (MaterialDialog) -> Unit
    ): MaterialDialog {
        val scanHintBinding = DialogScanHintBinding.inflate(LayoutInflater.from(context))
        val dialog = MaterialDialog(context)
            .customView(view = scanHintBinding.root, noVerticalPadding = true)
        scanHintBinding.cancelTv.setOnClickListener {
            cancel(dialog)
        }
        scanHintBinding.confirmTv.setOnClickListener {
            confirm(dialog)
        }
        dialog.show()
        return dialog
    }

}
