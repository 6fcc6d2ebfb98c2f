/*
 * Packages one UI step as a no-argument function. Invoking it calls the gone extension on the
 * binding's serviceLayout view. ServiceExpirationClickListener passes it to the view model.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.ihkbusiness.machine.databinding.AppFragmentStoreFrontBinding

class HideServiceLayoutAction(private val binding: AppFragmentStoreFrontBinding) :
    Function0<Unit> {
    override fun invoke() {
        binding.serviceLayout.gone()
    }
}
