/*
 * Builds the refund confirmation dialog for an order. It checks the user's refund permission,
 * decides whether to offer opening the cash box, and passes the pay-way label and total to
 * DialogUtils.
 */
package com.belnevan.ihk.common.util.ext

import android.annotation.SuppressLint
import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.OrderUtils
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R

@SuppressLint("ResourceType")
fun showRefundDialog(
    context: Context,
    title: String = string(R.string.zhengdantuikuan),
    orderDetail: OrderDetail,
    openCashBox: () -> Unit = {},
    confirmRefund: () -> Unit,
): MaterialDialog {

    // Without refund permission this throws instead of returning a dialog, so callers need to
    // handle the exception.
    if (UserDataManager.hasRefund.not()) {
        throw Exception(string(R.string.no_permission))
    }
    val showOpenBox = showCashBox(orderDetail)

    return DialogUtils.confirmChangeBackDialog(
        context = context,
        title = title,
        payWay = OrderUtils.getPayWayText(orderDetail.payWay, orderDetail.payType),
        totalAmount = orderDetail.totalRealAmount,
        showOpenCash = showOpenBox,
        openCash = { openCashBox() },
    ) {
        // Confirming dismisses the dialog first, then runs confirmRefund.
        it.dismiss()
        confirmRefund()
    }
}

/**
 * payType 1 rules out the cash box even when payWay is 3. Otherwise only payWay 3 shows it.
 */
private fun showCashBox(orderDetail: OrderDetail): Boolean = orderDetail.run {
    when {
        payType == 1 -> false
        payWay == 3 -> true
        else -> false
    }
}
