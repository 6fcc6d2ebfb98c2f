/*
 * Builds and reshapes the rows of a printer settings form, each row a PrinterFieldBean identified
 * by its dataType. cloudPrinterData builds the first set of rows from an optional
 * PrintDeviceRecord and uses its printWay to decide which rows appear. When the connection type
 * changes, usbPrinter, wifiPrinter and cloudPrinter edit the adapter's data in place. Each one
 * removes the dataTypes in its exclude list and then adds back any required row that is missing.
 * clickSelect lets a caller change one row, found by dataType, and refresh only that item.
 */
package com.belnevan.ihk.common.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.PrintDeviceRecord
import com.belnevan.ihk.common.model.print.PrinterFieldBean
import com.belnevan.ihk.common.model.print.ipAddressFour
import com.belnevan.ihk.common.model.print.ipAddressOne
import com.belnevan.ihk.common.model.print.ipAddressThree
import com.belnevan.ihk.common.model.print.ipAddressTwo
import com.belnevan.ihk.resource.R

// Field data types removed from the form for each printer connection type
val usbExcludeDataType = mutableListOf(6, 12, 13, 14)
/**
 * WiFi keeps dataType 6, the IP row that usbPrinter drops, and removes only 12, 13 and 14.
 */
val wifiExcludeDataType = mutableListOf(12, 13, 14)
/**
 * Cloud removes the IP row (6) and the host row (3), and cloudPrinter never adds 3 back, while the
 * USB and WiFi layouts do.
 */
val cloudExcludeDataType = mutableListOf(3, 6)

/**
 * 云打印机
 */
fun cloudPrinterData(printerPosition :Int ,printerDevice: PrintDeviceRecord? = null): List<PrinterFieldBean> {

    // Rows are added in form order, and wifiPrinter later inserts its IP row at index 4 of this
    // list.
    val list = mutableListOf<PrinterFieldBean>()

    list.add(PrinterFieldBean(code = 0, dataType = 0, title = com.belnevan.ihk.common.util.string(R.string.prienter_device_type), valueStr = com.belnevan.ihk.common.util.string(R.string.printer)))

    list.add(PrinterFieldBean(code = 1, dataType = 1, title = com.belnevan.ihk.common.util.string(R.string.printer_brand), value = printerDevice?.brand ?: "", valueStr = printerDevice?.brandName ?: "", imageId = R.drawable.ic_next_black))

    printerDevice.let {
        // The IP row (dataType 6) appears only for printWay 2 or 4. With a null device,
        // it?.printWay is null and not in the list, so a new form has no IP row.
        if (it?.printWay in listOf(2, 4)) {
            val bean = PrinterFieldBean(4, 6, com.belnevan.ihk.common.util.string(R.string.ip_address), it?.ip ?: "", it?.ip ?: "", null, true)
            it?.ip?.let {
                // Each of the first four dot-separated parts fills one address field. Missing
                // parts leave their fields unset.
                val split = it.split(".")
                split.getOrNull(0)?.let { part -> bean.ipAddressOne = part }
                split.getOrNull(1)?.let { part -> bean.ipAddressTwo = part }
                split.getOrNull(2)?.let { part -> bean.ipAddressThree = part }
                split.getOrNull(3)?.let { part -> bean.ipAddressFour = part }
            }
            list.add(bean )
        }
    }

    // The scan icon appears only when printerDevice is null. Editing an existing device shows no
    // icon on this row.
    list.add(PrinterFieldBean(2, 4, com.belnevan.ihk.common.util.string(R.string.dayingjibianhao), printerDevice?.printNo ?: "", printerDevice?.printNo ?: "", if (printerDevice == null) R.mipmap.ic_scanit else null, true, hintText = com.belnevan.ihk.common.util.string(R.string.scan_printer_code)))

    // Index 0 (58mm) is checked only when printSize is exactly 58. Any other size, or a null
    // device, checks index 1 (80mm).
    list.add(PrinterFieldBean(code = 5, dataType = 8, title = com.belnevan.ihk.common.util.string(R.string.dayingjichicun), imageId = R.drawable.ic_next_black, radioText = mutableListOf("58mm", "80mm"), checkedIndex = if (printerDevice?.printSize != 58) 1 else 0))

    // printerPosition is used both as the checked radio index and as the string value, so it must
    // be 0 or 1 to match the two radio texts.
    list.add(
        PrinterFieldBean(
            code = 5,
            dataType = 9,
            title = com.belnevan.ihk.common.util.string(R.string.dayingjiweizhi),
            imageId = R.drawable.ic_next_black,
            radioText = mutableListOf(com.belnevan.ihk.common.util.string(R.string.shouyin), com.belnevan.ihk.common.util.string(R.string.chufang)),
            checkedIndex = printerPosition,
            value = "$printerPosition",
        )
    )

    // The title follows the device's printLocation when it is set, and falls back to
    // printerPosition otherwise. A 0 gives the shouyinquyu title and any other value gives
    // chufangquyu. For example, printLocation null with printerPosition 1 gives chufangquyu.
    list.add(
        PrinterFieldBean(
            code = 1,
            dataType = 10,
            title = if ((printerDevice?.printLocation ?: printerPosition) == 0) {
                com.belnevan.ihk.common.util.string(R.string.shouyinquyu)
            } else {
                com.belnevan.ihk.common.util.string(R.string.chufangquyu)
            },
            imageId = R.drawable.ic_next_black,
            hintText = com.belnevan.ihk.common.util.string(R.string.please_select),
            value = (printerDevice?.areaId ?: "").toString(),
            valueStr = printerDevice?.childAreaName ?: ""
        )
    )

    // The host row (dataType 3) is added for a new device and for any printWay except 0. printWay
    // 0 gets the rows 12 and 13 below instead, so this builder never emits both sets together.
    if (printerDevice == null || printerDevice.printWay != 0) {
        list.add(
            PrinterFieldBean(
                1,
                3,
                com.belnevan.ihk.common.util.string(R.string.printer_host),
                printerDevice?.hostId?.toString() ?: "",
                printerDevice?.printHostName() ?: "",
                R.drawable.ic_next_black,
                false,
                hintText = com.belnevan.ihk.common.util.string(R.string.please_select)
            )
        )
    }

    if ( printerDevice != null ) {
        if(printerDevice.printWay == 0) {
            list.add(PrinterFieldBean(code = 1, dataType = 12, title = com.belnevan.ihk.common.util.string(R.string.bobaoyuyanleixing), imageId = R.drawable.ic_next_black, value = printerDevice.printVoiceType ?: "", valueStr = printerDevice.printVoiceTypeName ?: ""))

            // setCompensation 0 shows the closed image, and any other value, including null, shows
            // the opened one. The value field holds the same number as text, which becomes "null"
            // when the field is absent.
            list.add(PrinterFieldBean(code = 1, dataType = 13, title = com.belnevan.ihk.common.util.string(R.string.store_printer_automatically_reprints), imageId = if (printerDevice?.setCompensation == 0) R.mipmap.bg_btn_closed else R.mipmap.bg_btn_opend, value = "${printerDevice?.setCompensation}"))
        }
    }

    return list
}

/**
 * Drops dataTypes 6, 12, 13 and 14, appends a blank host row if none is left, then refreshes the
 * whole list.
 */
fun BaseQuickAdapter<PrinterFieldBean, BaseViewHolder>.usbPrinter() {
    data.removeAll { it.dataType in usbExcludeDataType }

    if (data.none { it.dataType == 3 }) {
        data.add(PrinterFieldBean(code = 1, dataType = 3, title = com.belnevan.ihk.common.util.string(R.string.printer_host), imageId = R.drawable.ic_next_black))
    }
    notifyDataSetChanged()
}

fun BaseQuickAdapter<PrinterFieldBean, BaseViewHolder>.wifiPrinter(printerDevice: PrintDeviceRecord? = null) {//wifi 打印机
    data.removeAll { it.dataType in wifiExcludeDataType }

    // An existing IP row keeps whatever the user entered. A new row is built from printerDevice
    // only when no IP row exists.
    data.find { it.dataType == 6 }.let {
        if (it == null) {
            val bean = PrinterFieldBean(4, 6, com.belnevan.ihk.common.util.string(R.string.ip_address), printerDevice?.ip ?: "", "", null, true)

            // Unlike cloudPrinterData, this walks every part, but it stores only positions 1 to 4.
            // A fifth or later part is ignored.
            printerDevice?.ip?.split(".")?.forEachIndexed { index, s ->
                val position = index + 1
                when (position) {
                    1 -> bean.ipAddressOne = s
                    2 -> bean.ipAddressTwo = s
                    3 -> bean.ipAddressThree = s
                    4 -> bean.ipAddressFour = s

                }
            }

            // The row is inserted at index 4 instead of being appended, so it holds a fixed slot
            // in the form. This needs at least four rows already in data.
            data.add(4, bean)
        }
    }

    if (data.none { it.dataType == 3 }) {
        data.add(PrinterFieldBean(code = 1, dataType = 3, title = com.belnevan.ihk.common.util.string(R.string.printer_host), imageId = R.drawable.ic_next_black))
    }
    notifyDataSetChanged()
}

/**
 * Appends blank rows for dataTypes 12 and 13 only if they are missing. The new row 13 starts with
 * the closed switch image.
 */
fun BaseQuickAdapter<PrinterFieldBean, BaseViewHolder>.cloudPrinter() {
    data.removeAll { it.dataType in cloudExcludeDataType }

      if (data.none { it.dataType == 12 }) {
         data.add(PrinterFieldBean(code = 1, dataType = 12, title = com.belnevan.ihk.common.util.string(R.string.bobaoyuyanleixing), imageId = R.drawable.ic_next_black))
      }

      if (data.none { it.dataType == 13 }) {
         data.add(PrinterFieldBean(code = 1, dataType = 13, title = com.belnevan.ihk.common.util.string(R.string.store_printer_automatically_reprints), imageId = R.mipmap.bg_btn_closed))
      }

    notifyDataSetChanged()
}

/**
 * 点击
 */
inline fun BaseQuickAdapter<PrinterFieldBean, BaseViewHolder>.clickSelect(dataType: Int, block: PrinterFieldBean.() -> Unit) {
    // index and the found row use the same first-match test, so both point to one item. When
    // nothing matches, block is not run and nothing is refreshed.
    val index = data.indexOfFirst { it.dataType == dataType }
    data.find { it.dataType == dataType }?.let {
        block(it)
        notifyItemChanged(index)
    }
}
