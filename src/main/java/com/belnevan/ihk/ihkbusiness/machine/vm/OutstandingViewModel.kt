/*
 * Declares a view model that adds no fields or methods to VModel.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.core.vm.VModel

class OutstandingViewModel : VModel()
