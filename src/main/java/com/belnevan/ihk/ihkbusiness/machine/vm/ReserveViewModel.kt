/*
 * Declares a reservation view model inheriting VModel with no added members.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.core.vm.VModel

class ReserveViewModel : VModel() {

}
