/*
 * Contract for setting up the bill screen's views from its generated binding.
 */
package com.belnevan.ihk.ihkbusiness.machine.support

import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityBillBinding

interface BillUISupport {

    fun initBillActivityView(binding: ActivityBillBinding)
}
