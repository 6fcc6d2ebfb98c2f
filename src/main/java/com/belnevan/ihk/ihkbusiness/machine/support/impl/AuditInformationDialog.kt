/*
 * Exposes one function object that shows the given AuditInformation in an information dialog.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.blankj.utilcode.util.ActivityUtils
import com.belnevan.ihk.common.model.core.AuditInformation
import com.belnevan.mercer.core.util.AppOptionUtils

internal object AuditInformationDialog : (AuditInformation) -> Unit{
    override fun invoke(information: AuditInformation) {
        // Looks up the top activity on each call, so no activity reference is kept between calls.
        AppOptionUtils.informationDialog(ActivityUtils.getTopActivity(), information)
    }
}
