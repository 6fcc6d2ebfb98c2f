/*
 * Puts orderDetail's id as a string extra named "order_id" on the Intent it is handed.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.content.Intent
import com.belnevan.ihk.common.model.order.OrderDetail

class BillJumpSecondCallback(private val orderDetail: OrderDetail) : (Intent) -> Unit {
    override fun invoke(resultFinish: Intent) {
        resultFinish.putExtra(
            "order_id",
            orderDetail.id.toString()
        )
    }
}
