package com.belnevan.ihk.common.model.router

import com.belnevan.ihk.common.user.UserDataManager

/**
 * A "local_print_message" push: scope names the job ("daily_receipt_print", "cashier_box_open"
 * or a ticket), data says which ticket to fetch and on which printer to print it.
 */
data class PrintResult(
    val ordBusNewOrder: String?,
    val scope: String?,
    val data: PrinterData
) {
    /**
     * Paper width code of the target printer.
     */
    fun printSize(): Int = data.printerInfo.printSize

    /**
     * The store's ticket footer, empty when none is set.
     */
    fun footer(): String = UserDataManager.getFooterText() ?: ""
}
