/*
 * Takes an 18-character customer payment number for an order that arrives as a JSON extra, submits
 * it through BillVM and acts on the pay status that comes back. Status 1 loads the order detail,
 * has each open BillActivity print the receipt, then leaves. Status 2 asks the view model for the
 * result; its first callback opens a dialog in which each confirm queries again. Leaving closes
 * the ordering, bill and scan screens and opens a screen chosen by order type and the store's
 * future-pay setting. The loading dialog follows the "wait_loading" and "dismiss_loading" events.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.ext.observer
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.model.order.ScanPayBean
import com.belnevan.ihk.common.model.order.ScanPayResult
import com.belnevan.ihk.common.tool.extra.lightStatusBarTheme
import com.belnevan.ihk.common.tool.extra.strExtra
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityPaymentNumberInputBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.vm.BillVM
import com.belnevan.mercer.authenticator.store
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.ui.CommonActivity
import com.belnevan.mercer.core.util.StatusBarUtil
import kotlinx.coroutines.launch

class PaymentNumberInputActivity : CommonActivity<ActivityPaymentNumberInputBinding, BillVM>(),
    IMenusTabActivity by MenusTabActivity() {
    /**
     * Parsed once, on first use, from the "order_info" string extra. enterPay writes the typed
     * number into dynamicId on this instance, and later steps read orderId, orderType and seatId
     * from the same object.
     */
    private val scanPayBean: ScanPayBean by lazy {
        strExtra("order_info").run {
            Gson().fromJson(this, object : TypeToken<ScanPayBean>() {}.type)
        }
    }

    /**
     * The top bar's tab layout is bound through the MenusTabActivity delegate.
     */
    override suspend fun ActivityPaymentNumberInputBinding.initializeView() {
        StatusBarUtil.fullScreen(this@PaymentNumberInputActivity)
        lightStatusBarTheme()
        bindMenusActivityAndTabLayout(this@PaymentNumberInputActivity, topBar.tbLayout)
    }

    override suspend fun ActivityPaymentNumberInputBinding.initializeEvent() {
        // Ignore repeated clicks within 500 ms
        submitTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: clicks at 1000 ms and 1400 ms submit once, since 400 <= 500. Only the time
            // of an accepted click is stored, so a third click at 1600 ms is accepted, because it
            // is 600 ms after 1000.
            if (currentTimeMillis - submitTv.lastClickTime <= 500) {
                return@setOnClickListener
            }
            submitTv.lastClickTime = currentTimeMillis
            enterPay(this@initializeEvent)
        }
        observer<String>("wait_loading") { string ->
            waitDialog(string)
        }
        observerUnit("dismiss_loading") {
            dismissWaiDialog()
        }
    }

    fun enterPay(binding: ActivityPaymentNumberInputBinding) {
        val customerPaymentNumber = binding.customerPaymentNumberEdit.string()
        // The checks run in order. Blank input stops with one toast, and any other length than 18,
        // such as 17 or 19 characters, stops with a different toast. Nothing is sent in either
        // case.
        when {
            customerPaymentNumber.isBlank() -> {
                showToast(com.belnevan.ihk.resource.R.string.order_please_enter_payment_number)
                return
            }

            customerPaymentNumber.length != 18 -> {
                showToast(com.belnevan.ihk.resource.R.string.order_please_enter_correct_payment_number)
                return
            }
        }
        scanPayBean ?: return
        // The number is set on the shared bean before the request, so a repeated submit sends the
        // latest entry for the same order.
        scanPayBean.dynamicId = customerPaymentNumber
        viewModel().enterPay(
            scanPayBean,
            { errorCode, msg -> },
            { result -> enterPayResult(result) })
    }

    //付款结果 0-失败 1-成功 2-结果未知，需查询
    private fun enterPayResult(scanPayResult: ScanPayResult) {
        // A status other than 0, 1 or 2 does nothing, with no toast and no navigation.
        when (scanPayResult.payStatus) {
            0 -> {
                showToast(com.belnevan.ihk.resource.R.string.order_payment_failed_please_try_again)
            }

            1 -> {
                paySuccess()
            }

            2 -> {
                paymentPolling(scanPayResult.orderId)
            }
        }
    }

    private fun paySuccess() {
        showToast(com.belnevan.ihk.resource.R.string.dingdanyiwanchengzhifu)
        // The receipt prints as on the bill screen (still open under this one) before the screens
        // are left.
        viewModel().getOrderDetail(scanPayBean.orderId.toString(), false) { orderDetail ->
            ActivityUtils.getActivityList().filterIsInstance<BillActivity>().forEach { it.paymentSuccessPrint(orderDetail) }
            leave()
        }
    }

    private fun leave() {
        when {
            // Order type 1 is checked before the store setting, so it always goes to
            // TakeAwayPlaceOrderActivity, whatever futurePay returns.
            scanPayBean.orderType == 1 -> {
                finishActivity()
                Intent(this@PaymentNumberInputActivity, TakeAwayPlaceOrderActivity::class.java).apply {
                    putExtra("order_id", scanPayBean.orderId.toString())
                    putExtra("order_type", scanPayBean.orderType)
                    startActivity(this)
                    finish()
                }
            }

            // Only this branch passes the seat id, under "key_table_seat_id".
            store.futurePay() -> {
                finishActivity()
                Intent(this@PaymentNumberInputActivity, DinerPlaceOrderActivity::class.java).apply {
                    putExtra("order_id", scanPayBean.orderId.toString())
                    putExtra("order_type", scanPayBean.orderType)
                    putExtra("key_table_seat_id", scanPayBean.seatId)
                    startActivity(this)
                    finish()
                }
            }

            else -> {
                // This branch closes no screens, including this one, and only starts MainActivity.
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

    private fun finishActivity() {
        // This activity matches none of the three types. That is why the branches that call this
        // method also call finish() on it themselves after starting the next screen.
        ActivityUtils.getActivityList().forEach { activity ->
            when (activity) {
                is BasePlaceOrderActivity<*, *> -> activity.finish()
                is BillActivity -> activity.finish()
                is ScanActivity -> activity.finish()
                else -> {}
            }
        }
    }

    private fun paymentPolling(orderId: Long) {
        // The second callback counts the payment as done and goes through paySuccess, so the
        // receipt and navigation are the same as for an immediate status 1.
        viewModel().paymentResult(orderId, {
            launcherManual(orderId)
        }, {
            paySuccess()
        })
    }

    private fun launcherManual(orderId: Long) {
        DialogUtils.refundErrorDialog(requireContext(), DialogUtils.PAYMENT_TYPE, manualBlock = {
            // Each confirm queries the result again, as on the bill screen (BillActivity.manualFail):
            // 1 is paid, 0 or 6 failed, and 2 (still paying) opens the same dialog again.
            viewModel().queryPaymentResult(orderId) { result ->
                when (result.payStatus) {
                    // A status outside 0, 1, 2 and 6 ends the loop with no toast and no new
                    // dialog.
                    0, 6 -> showToast(com.belnevan.ihk.resource.R.string.order_payment_failed_please_try_again)
                    1 -> paySuccess()
                    2 -> launcherManual(orderId)
                }
            }
        })
    }

    private fun waitDialog(loadingMsg: String) {
        // onLoading and onCancel run in this activity's lifecycle scope.
        requireLifecycleScope().launch {
            onLoading(loadingMsg)
        }
    }

    private fun dismissWaiDialog() {
        requireLifecycleScope().launch {
            onCancel()
        }
    }

}
