/*
 * Maps a tool constant to a ToolsDialogFragment built from that tool's layout and shows it through
 * the given FragmentManager. Only the ten constants below open a dialog. Any other value produces
 * nothing.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog

import androidx.fragment.app.FragmentManager
import com.belnevan.ihk.ihkbusiness.machine.R

object ToolsDialog {
    const val GOODS_MANAGE = 1
    const val TABLE_MANAGE = 2
    const val COUPON_MANAGE = 3
    const val PRINTER_MANAGE = 4
    const val EVENT_MANAGE = 5
    const val STORE_PROMOTE = 6
    const val DEVICES_PLATFORM = 7
    const val STAFF_MANAGE = 8
    const val MY_ORDERS = 9
    const val PRINTER_HOST_ILLUSTRATE = 10

    /**
     * The tag joins the class's simple name and the type, so type 3 gives "ToolsDialog-3" and each
     * tool's dialog gets its own tag. An unknown type makes the when return null, and the ?. call
     * skips show.
     */
    fun show(fm: FragmentManager, @ToolsType type: Int) {
        when (type) {
            GOODS_MANAGE -> ToolsDialogFragment(R.layout.dialog_tools_goods_manage)
            TABLE_MANAGE -> ToolsDialogFragment(R.layout.dialog_tools_table_manage)
            COUPON_MANAGE -> ToolsDialogFragment(R.layout.dialog_tools_coupon_manage)
            PRINTER_MANAGE -> ToolsDialogFragment(R.layout.dialog_tools_printer_manage)
            EVENT_MANAGE -> ToolsDialogFragment(R.layout.dialog_tools_event_manage)
            STORE_PROMOTE -> ToolsDialogFragment(R.layout.dialog_tools_store_promote)
            DEVICES_PLATFORM -> ToolsDialogFragment(R.layout.activity_hardware_mall)
            STAFF_MANAGE -> ToolsDialogFragment(R.layout.dialog_tools_staff_manage)
            MY_ORDERS -> ToolsDialogFragment(R.layout.dialog_tools_my_orders)
            PRINTER_HOST_ILLUSTRATE -> ToolsDialogFragment(R.layout.dialog_tools_printer_host)
            else -> null
        }?.show(fm, ToolsDialog::class.java.simpleName + "-" + type)
    }
}
