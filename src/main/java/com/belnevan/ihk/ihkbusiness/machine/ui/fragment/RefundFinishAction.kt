package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Intent
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.resource.R
import kotlin.jvm.functions.Function0

/**
 * The refund toast always shows first. Then lite mode finishes the order in place, and other modes
 * start MainActivity.
 */
internal class RefundFinishAction(private val fragment: DineShoppingCartFragment) : Function0<Unit> {
    override fun invoke() {
        showToast(R.string.refund_processing)
        if (UserDataManager.isLiteMode) {
            fragment.orderFinish()
        } else {
            fragment.requireActivity().startActivity(Intent(fragment.requireActivity(), MainActivity::class.java))
        }
    }

}
