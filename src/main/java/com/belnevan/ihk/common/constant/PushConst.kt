/*
 * String names for print-related messages and scopes. LOCAL_PRINT_MESSAGE and PRINTER_CALLBACK
 * each have a separate *_KEY string, so the message name and the key for its payload differ. Each
 * string must match exactly on the sending and receiving side.
 */
package com.belnevan.ihk.common.constant

object PushConst {

    const val PRINTER_ENABLE = "printer_enable"

    /**
     * 后台推打印任务到前台打印，带参调用打印的方法
     */
    const val LOCAL_PRINT_MESSAGE = "local_print_message"
    const val LOCAL_PRINT_MESSAGE_KEY = "print_message"

    const val PRINTER_CALLBACK = "printer_callback"
    const val PRINTER_CALLBACK_KEY = "printer_callback_key"

    const val LOCAL_PRINT_FOR_DAILY_REPORT = "local_print_for_daily_report"
    const val LOCAL_PRINT_FOR_PRE_BILL = "local_print_for_pre_bill"
    const val LOCAL_PRINT_FOR_ORDER_STICKER = "local_print_for_order_sticker"
    const val LOCAL_PRINT_FOR_CASHIER_TICKET = "local_print_for_cashier_ticket"

    const val CASHIER_BOX_OPEN_SCOPE = "cashier_box_open"
    const val DAILY_RECEIPT_PRINT_SCOPE = "daily_receipt_print"
}
