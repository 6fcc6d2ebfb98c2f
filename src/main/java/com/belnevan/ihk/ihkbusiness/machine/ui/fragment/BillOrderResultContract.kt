/*
 * Opens BillActivity with an order id and reads an order id back from the result, for use with an
 * Activity Result launcher.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.belnevan.ihk.ihkbusiness.machine.ui.activity.BillActivity

class BillOrderResultContract : ActivityResultContract<String, String>() {
    override fun createIntent(context: Context, input: String): Intent {
        val billIntent = Intent(context, BillActivity::class.java)
        billIntent.putExtra("order_id", input)
        return billIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        // The result code is ignored. A missing intent or a missing extra gives an empty string.
        return intent?.getStringExtra("order_id") ?: ""
    }
}
