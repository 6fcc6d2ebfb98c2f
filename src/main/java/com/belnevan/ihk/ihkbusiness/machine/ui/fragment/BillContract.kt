/*
 * Launches BillActivity with an optional order id and turns the result into an order id string.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.belnevan.ihk.ihkbusiness.machine.ui.activity.BillActivity

class BillContract: ActivityResultContract<String?, String>() {
    override fun createIntent(context: Context, input: String?): Intent {
        return Intent(context, BillActivity::class.java).apply {
            // A null input still writes the "order_id" extra, with a null value.
            putExtra("order_id", input)
        }
    }

    /**
     * resultCode is ignored, so a cancelled result, a missing Intent or a missing extra each give
     * an empty string, never null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String {
        return intent?.getStringExtra("order_id").orEmpty()
    }
}
