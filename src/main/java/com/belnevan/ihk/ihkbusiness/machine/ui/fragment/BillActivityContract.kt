/*
 * Activity-result contract that opens BillActivity with the input string as the "order_id" extra,
 * and reads the same extra back when the activity returns.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.BillActivity

internal class BillActivityContract : ActivityResultContract<String, String>() {
    override fun createIntent(context: Context, input: String): Intent {
        val intent = Intent(context, BillActivity::class.java)
        intent.putExtra("order_id", input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        // A missing result intent or a missing extra gives an empty string rather than null.
        return intent?.getStringExtra("order_id") ?: ""
    }
}
