package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog

import com.belnevan.ihk.ihkbusiness.machine.databinding.DialogPlanUseRuleBinding
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

/**
 * Shows the use rules of a plan; a null rule text leaves the content empty.
 */
class PlanUseRuleDialog(private val ruleDesc: String? = null) : ViewBindingDialogFragment<DialogPlanUseRuleBinding>() {

    override suspend fun DialogPlanUseRuleBinding.initializeView() {
        tvTitle.setText(R.string.use_rule)
        tvContent.text = ruleDesc.orEmpty()
    }

    override suspend fun DialogPlanUseRuleBinding.initializeEvent() {
        ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }
}
