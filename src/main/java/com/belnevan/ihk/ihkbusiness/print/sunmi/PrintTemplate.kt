/*
 * Groups receipt template steps; commonTitle only calls initPrinter on
 * SunmiPrintHelper.getInstance().
 */
package com.belnevan.ihk.ihkbusiness.print.sunmi

object PrintTemplate {
    private fun commonTitle() {
        SunmiPrintHelper.getInstance().apply {
            this.initPrinter()
        }
    }
}
