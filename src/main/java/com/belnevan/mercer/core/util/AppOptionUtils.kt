/*
 * Throttles repeated clicks and shows a dialog listing three audit steps, drawn horizontally by
 * AuditProgressAdapter and styled by the audit status. informationDialog inflates the binding and
 * wraps it in a MaterialDialog. It then feeds informationList to the adapter, wires a throttled
 * close button, logs the status and shows the dialog. The isFastClick timestamp is one object-wide
 * field, so all callers share a single throttle window.
 */
package com.belnevan.mercer.core.util

import android.content.Context
import android.view.LayoutInflater
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.belnevan.ihk.common.model.core.AuditInformation
import com.belnevan.ihk.common.util.info
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.databinding.CoreDialogInformationBinding
import com.belnevan.mercer.core.extension.initHorizontal
import com.belnevan.mercer.core.extension.informationDecoration
import com.belnevan.mercer.core.extension.lastClickTime

object AppOptionUtils {
    private var lastClickTime: Long = 0
    /**
     * 最快连续点击间隔时间 ms
     */
    private const val FAST_CLICK_DELAY_TIME = 1000

    /**
     *手机正则
     */
    private const val HK_MOBILE_PHONE = "^(2[1-9]|3[1,4-7,9])\\d{6}$"

    private const val HK_FIXED_PHONE = "^(5[1-6,9]|6[0-9]|9[0-8])\\d{6}$"

    fun isFastClick(): Boolean {
        return isFastClick(FAST_CLICK_DELAY_TIME)
    }

    /**
     * Returns true when fewer than delayTime ms have passed since the previous call. The timestamp
     * is updated even when it returns true, so steady tapping keeps being rejected. With a 1000 ms
     * delay, calls at 0, 600, 1300 and 2400 ms give false, true, true, false.
     */
    fun isFastClick(delayTime: Int): Boolean {
        var flag = false
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - lastClickTime < delayTime) {
            flag = true
        }
        lastClickTime = curClickTime
        return flag
    }

    /**
     * Built once, when the object is first accessed, so the three labels are fixed at that point.
     */
    val informationList = mutableListOf<String>(
        string(R.string.tijiaoziliao),
        string(R.string.ziliaoshenhe),
        string(R.string.kaishiyinye),
    )

    fun informationDialog(context: Context, auditInformation: AuditInformation) {
        val view =
            CoreDialogInformationBinding.inflate(LayoutInflater.from(context))
        val dialog = MaterialDialog(context).customView(view = view.root, noVerticalPadding = true)
        val adapter = AuditProgressAdapter(auditInformation.auditStatus)
        adapter.submitList(informationList)
        // 500 ms click throttle on the close button
        view.closeIv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // This throttle uses the close view's own lastClickTime, not the object-wide field,
            // and needs strictly more than 500 ms.
            if (currentTimeMillis - view.closeIv.lastClickTime > 500L) {
                view.closeIv.lastClickTime = currentTimeMillis
                dialog.dismiss()
            }
        }
        view.informationRv.initHorizontal(context, adapter)
        view.informationRv.informationDecoration(auditInformation.auditStatus)
        initInformation(view, auditInformation)
        dialog.show()
    }

    private fun initInformation(
        view: CoreDialogInformationBinding,
        auditInformation: AuditInformation,
    ) {
        // A status with no branch, such as 2, logs nothing.
        when (auditInformation.auditStatus) {
            0 -> {
                info("AUDIT_STATUS_0")
            }
            1 -> {
                info("AUDIT_STATUS_1")
            }
            3 -> {
                info("AUDIT_STATUS_3")
            }
            4 -> {
                info("AUDIT_STATUS_4")
            }
        }
    }

}
