/*
 * Declares a view model that extends VModel and adds no members.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.core.vm.VModel

class PrinterVM : VModel() {

}
