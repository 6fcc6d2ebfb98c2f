/*
 * Opens ChangeTableSeatActivity for an existing order and returns the "change_table_result" string
 * it sends back. The order's seat id, diner count, seat number and order id go in as extras.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.belnevan.ihk.common.model.order.OrderDetail
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.ChangeTableSeatActivity

class ChangeTableSeatContract : ActivityResultContract<OrderDetail, String>() {
    override fun createIntent(context: Context, input: OrderDetail): Intent {
        return Intent(context, ChangeTableSeatActivity::class.java).apply {
            putExtra("table_seat_id", input.seatId)
            putExtra("person_count", input.personCount)
            putExtra("seat_no", input.seatNo)
            putExtra("order_id", input.id)
        }
    }

    /**
     * resultCode is not checked, so a missing Intent or extra becomes an empty string, the same
     * value as an empty result.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String {
        return intent?.getStringExtra("change_table_result").orEmpty()
    }
}
