/*
 * Provides a screen for creating or editing a printer record, plus an adapter helper that reads a
 * field's submitted value by its dataType. The activity reads an optional JSON device record and a
 * position from its intent. When a record is present, it switches to detail mode and preselects
 * the print method. The PrinterFieldBean rows come from cloudPrinterData and are reshaped by the
 * adapter extensions cloudPrinter, usbPrinter and wifiPrinter whenever the print-method radio
 * group changes. Row taps open bottom pickers that fill a field's value and valueStr. savePrinter
 * reads those values back through itemValue, validates them, calls the view model to create or
 * edit, then posts REFRESH_PRINT_DEVICES_LIST and finishes.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.print.PrinterFieldBean
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.ext.clickSelect
import com.belnevan.ihk.common.ext.cloudPrinter
import com.belnevan.ihk.common.ext.cloudPrinterData
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.ext.usbPrinter
import com.belnevan.ihk.common.ext.wifiPrinter
import com.belnevan.ihk.common.model.print.CreatePrinterDevice
import com.belnevan.ihk.common.model.print.PrintDeviceRecord
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.tool.extra.strExtra
import com.belnevan.ihk.common.tool.load
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.core.weidget.dialog.bottomChoose.BottomListChooseDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityNewPrinterBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider.PrinterFieldFiveProvider
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider.PrinterFieldFourProvider
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider.PrinterFieldOneProvider
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider.PrinterFieldSixProvider
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider.PrinterFieldThreeProvider
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider.PrinterFieldTwoProvider
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.provider.PrinterProvider
import com.belnevan.ihk.ihkbusiness.machine.vm.MyHardwareViewModel
import com.belnevan.ihk.ihkbusiness.print.bluetooth.BluetoothHelp
import com.belnevan.ihk.resource.R as ResourceR
import com.belnevan.mercer.core.extension.initVertical
import com.belnevan.mercer.core.throwable.exception.LocalException
import com.belnevan.mercer.core.ui.CommonActivity
import net.posprinter.POSPrinter

/**
 * Looks up the first row with the given dataType, so later duplicates are ignored. Types 6 and 8
 * are converted rather than read raw; every other type returns the row's value, or "" when the row
 * is missing.
 */
fun BaseQuickAdapter<PrinterFieldBean, BaseViewHolder>.itemValue(dataType: Int): String {
    val bean = data.firstOrNull { it.dataType == dataType }
    return when (dataType) {
        // The connection field yields its address only when isWholeIp() accepts it; a partly
        // filled address yields "", which savePrinter then rejects for Wi-Fi and net printers.
        6 -> if (bean != null && bean.isWholeIp()) {
            bean.ipAddress()
        } else {
            ""
        }

        // Size is derived from the radio index: checkedIndex 0 gives "58", and anything else,
        // including a missing row, gives "80".
        8 -> if (bean?.checkedIndex == 0) {
            "58"
        } else {
            "80"
        }

        else -> {
            bean?.value ?: ""
        }
    }
}


class NewPrinterActivity : CommonActivity<ActivityNewPrinterBinding, MyHardwareViewModel>(), IMenusTabActivity by MenusTabActivity() {

    /**
     * Passed to the view model as its type and to cloudPrinterData. A value of 1 hides the USB and
     * Bluetooth options.
     */
    private val printerPosition by lazy { intExtras("printer_position") }
    /**
     * Null when the extra is absent or blank, which puts the screen in create mode; a parsed
     * record puts it in edit mode and is reused for its id on save.
     */
    internal val printerDevice by lazy {
        val json = strExtra("printer_device")
        if (json.isNullOrBlank()) null else Gson().fromJson<PrintDeviceRecord>(json, object : TypeToken<PrintDeviceRecord>() {}.type)
    }

    /**
     * The list starts from cloudPrinterData for the position and record. The field-two and
     * field-three rows register child click ids for their tip, title and field views. The
     * field-six row reports user radio changes to PrinterMessageCheckListener.
     */
    internal val printerMessageAdapter by lazy {
        PrinterProvider(cloudPrinterData(printerPosition, printerDevice).toMutableList()).apply {
            addItemProvider(PrinterFieldOneProvider())
            addItemProvider(PrinterFieldTwoProvider(fragmentManager = supportFragmentManager).apply {
                addChildClickViewIds(R.id.iv_tips, R.id.tv_title, R.id.iv_field)
            })
            addItemProvider(PrinterFieldThreeProvider().apply {
                addChildClickViewIds(R.id.iv_tips, R.id.tv_title, R.id.iv_field)
            })
            addItemProvider(PrinterFieldFourProvider())
            addItemProvider(PrinterFieldFiveProvider())
            addItemProvider(PrinterFieldSixProvider(checkListener = PrinterMessageCheckListener(this@NewPrinterActivity)))
        }
    }

    /**
     * Bluetooth permission is requested and its receiver registered here; onDestroy unregisters
     * it.
     */
    override suspend fun ActivityNewPrinterBinding.initializeView() {
        bindMenusActivityAndTabLayout(this@NewPrinterActivity, incTopBar.tbLayout)
        rvPrinterMessage.initVertical(requireContext(), printerMessageAdapter)
        BluetoothHelp.permissionBluetooth(this@NewPrinterActivity)
        BluetoothHelp.registerBluetoothReceiver(this@NewPrinterActivity)
        if (printerDevice != null) {
            printerDevice?.apply {
                bottomLayout.visible()
                tvDelete.visible()
                // In edit mode the test button appears only when the record's showEnable() allows
                // it, and the method detail group is hidden for cloud printers (printWay 0).
                tvTestPrinter.showOrHide(showEnable())
                groupPrinterMethod.showOrHide(printWay != 0)
                tvPrinterMethod.visible()
                tvPrinterMethodIllustrate.visible()
                tvTitle.text = string(ResourceR.string.printer_host_detail)
                // Maps the stored printWay to a radio id: 0 cloud, 2 Wi-Fi, 3 Bluetooth, 4 net.
                // Any other value, such as 1, falls back to USB.
                var id = R.id.radio_usb_printer
                when (printWay) {
                    0 -> id = R.id.radio_cloud_printer
                    3 -> id = R.id.radio_bluetooth_printer
                    2 -> id = R.id.radio_wifi_printer
                    4 -> id = R.id.radio_net_printer
                }
                radioGroupPrintingMethod.check(id)
                // Applies the method's labels and fields directly instead of relying on the
                // group's change listener, which is attached in initializeEvent.
                checkPrinterMethod(id)
            }
        }
        // Position 1 hides USB and Bluetooth, matching the rule checkListener applies when the
        // type field is "1".
        printerPosition.takeIf { it == 1 }?.apply {
            radioUsbPrinter.gone()
            radioBluetoothPrinter.gone()
        }
    }

    override suspend fun MyHardwareViewModel.initializeData() {
        setType(printerPosition)
    }

    override suspend fun ActivityNewPrinterBinding.initializeEvent() {
        // Clicks within 500 ms of the previous one are ignored
        var lastItemClickTime = 0L
        // The debounce time is a local captured by this one listener. Taps within 500 ms of the
        // last accepted tap are dropped before dispatching to itemClick.
        printerMessageAdapter.setOnItemClickListener { _, _, position ->
            val now = System.currentTimeMillis()
            if (now - lastItemClickTime < 500) return@setOnItemClickListener
            lastItemClickTime = now
            val item = printerMessageAdapter.getItem(position)
            itemClick(item, position)
        }
        ivBack.clickNoRepeat {
            finish()
        }
        tvTestPrinter.setOnClickListener(PrinterTestClickListener(tvTestPrinter, 500, this@NewPrinterActivity))
        tvDelete.clickNoRepeat {
            printerDevice?.let {
                deleteDevice(it)
            }
        }
        tvSave.clickNoRepeat {
            savePrinter()
        }
        // Every change shows the method labels and bottom bar; the detail group is hidden only for
        // cloud. A cleared group reports -1, which checkPrinterMethod ignores.
        radioGroupPrintingMethod.setOnCheckedChangeListener { _, checkedId ->
            tvPrinterMethod.visible()
            tvPrinterMethodIllustrate.visible()
            groupPrinterMethod.showOrHide(checkedId != R.id.radio_cloud_printer)
            bottomLayout.visible()
            checkPrinterMethod(checkedId)
        }
        // Reopens the brand picker whenever a printer_brand event is posted.
        observerUnit("printer_brand") {
            printerBrand()
        }
    }

    // Ignores clicks that follow the previous one within [interval] ms
    private fun View.clickNoRepeat(interval: Long = 500L, action: () -> Unit) {
        // Each view gets its own timestamp. Because it starts at 0, the first click always passes.
        // The interval is measured from the last accepted click: for example, clicks at t, t+300
        // and t+600 run the action at t and t+600.
        var lastClickTime = 0L
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= interval) {
                lastClickTime = now
                action()
            }
        }
    }

    /**
     * Runs after the user toggles the dataType 9 radio. It reads the new type ("0" or "1" as
     * written by the radio row) and hands it to the area field through clickSelect. It then resets
     * the print-method choice, so printerWay returns -1 until one is picked again.
     */
    internal fun checkListener() {
        val type = printerMessageAdapter.itemValue(9)
        printerMessageAdapter.clickSelect(10, CheckListener(type, this))
        val binding = viewBinding()
        // clearCheck fires the group listener with -1, which makes the method views visible. The
        // hides below must come after it so that they win.
        binding.radioGroupPrintingMethod.clearCheck()
        binding.groupPrinterMethod.gone()
        binding.tvPrinterMethod.gone()
        binding.tvPrinterMethodIllustrate.gone()
        // Type "1" hides USB and Bluetooth, just as printer position 1 does on entry.
        binding.radioUsbPrinter.showOrHide(type != "1")
        binding.radioBluetoothPrinter.showOrHide(type != "1")
        printerMessageAdapter.usbPrinter()
    }

    /**
     * Wi-Fi and net share one layout. An unmatched id, such as -1, changes nothing.
     */
    private fun ActivityNewPrinterBinding.checkPrinterMethod(checkedId: Int) {
        when (checkedId) {
            R.id.radio_cloud_printer -> cloudPrinter()
            R.id.radio_usb_printer -> usbPrinter()
            R.id.radio_wifi_printer, R.id.radio_net_printer -> wifiNetPrinter()
            R.id.radio_bluetooth_printer -> bluetoothPrinter()
        }
    }

    /**
     * Only brand (1), host (3), area (10) and voice (12) rows open pickers; taps on other types
     * are ignored here.
     */
    internal fun itemClick(item: PrinterFieldBean, position: Int) {
        when (item.dataType) {
            1 -> printerBrand()
            3 -> printerHostClick(item, position)
            10 -> cashAreaClick(item, position)
            12 -> printerVoiceClick(item, position)
        }
    }

    /**
     * A null list shows nothing. On pick, the dataType 1 row gets the brand text as valueStr and
     * the first entry with that text supplies value, or "" if none matches.
     */
    private fun printerBrand() {
        viewModel().printerBrandList { brandList ->
            brandList ?: return@printerBrandList
            brandList.map { it.itemText }.map { brand ->
                BottomListChooseDialogFragment.ChooseItem(brand) { dialog, _, _ ->
                    printerMessageAdapter.data.firstOrNull { it.dataType == 1 }?.let { field ->
                        field.valueStr = brand
                        field.value = brandList.firstOrNull { it.itemText == brand }?.itemValue.orEmpty()
                        printerMessageAdapter.notifyItemChanged(printerMessageAdapter.getItemPosition(field))
                    }
                    dialog.dismiss()
                }
            }.toMutableList().run {
                BottomListChooseDialogFragment(getString(ResourceR.string.store_please_select_brand), this).onShow(supportFragmentManager)
            }
        }
    }

    private fun cashAreaClick(item: PrinterFieldBean, position: Int) {
        // Requires the dataType 9 row to hold a numeric value such as "0" or "1". A value of 0
        // chooses the first area prompt title; any other number chooses the second.
        val use = Integer.parseInt(printerMessageAdapter.itemValue(9))
        viewModel().queryPrintArea(use) { list ->
            list ?: return@queryPrintArea
            list.map { it.childAreaName.orEmpty() }.map { area ->
                BottomListChooseDialogFragment.ChooseItem(area) { dialog, _, _ ->
                    item.value = list.firstOrNull { it.childAreaName.orEmpty() == area }?.id?.toString().orEmpty()
                    item.valueStr = area
                    printerMessageAdapter.notifyItemChanged(printerMessageAdapter.getItemPosition(item))
                    dialog.dismiss()
                }
            }.toMutableList().run {
                BottomListChooseDialogFragment(if (use == 0) {
                    string(ResourceR.string.qingxuanzeshouyinquyu)
                } else {
                    string(ResourceR.string.qingxuanzechufangquyu)
                }, this).onShow(supportFragmentManager)
            }
        }
    }

    private fun printerHostClick(item: PrinterFieldBean, position: Int) {
        // A null or empty host list shows a dialog whose action is PrinterHostDialogAction instead
        // of a picker. Otherwise the picked host's name becomes valueStr and the first matching id
        // becomes value.
        viewModel().printerHostList({ }, { list ->
            if (list.isNullOrEmpty()) {
                DialogUtils.commonDialog(this, "", content = string(ResourceR.string.store_not_printer_host), block = PrinterHostDialogAction(this))
            } else {
                list.map { it.hostName }.map { host ->
                    BottomListChooseDialogFragment.ChooseItem(host) { dialog, _, _ ->
                        item.valueStr = host
                        item.value = list.firstOrNull { it.hostName == host }?.id?.toString().orEmpty()
                        printerMessageAdapter.notifyItemChanged(printerMessageAdapter.getItemPosition(item))
                        dialog.dismiss()
                    }
                }.toMutableList().run {
                    BottomListChooseDialogFragment(string(ResourceR.string.please_select_printer_host), this).onShow(supportFragmentManager)
                }
            }
        })
    }

    private fun printerVoiceClick(item: PrinterFieldBean, position: Int) {
        viewModel().getVoice { list ->
            val result =
                list.map { it.itemText }.map { voice ->
                    BottomListChooseDialogFragment.ChooseItem(voice) { dialog, _, _ ->
                        item.valueStr = voice
                        item.value = list.firstOrNull { it.itemText == voice }?.itemValue.orEmpty()
                        printerMessageAdapter.notifyItemChanged(printerMessageAdapter.getItemPosition(item))
                        dialog.dismiss()
                    }
                }.toMutableList()
            // Unlike the other pickers, this dialog is built without a title and receives its
            // items through onShow.
            BottomListChooseDialogFragment().onShow(supportFragmentManager, result)
        }
    }

    private fun ActivityNewPrinterBinding.usbPrinter() {
        tvPrinterMethod.text = string(ResourceR.string.usb_printer) + "："
        tvPrinterMethodIllustrate.text = string(ResourceR.string.usb_printer_illustrate)
        ivPrinterMethod.load(ResourceR.mipmap.ic_usb_printer)
        tvPrinterMethodLink.text = string(ResourceR.string.usb_link_printer)
        // Bluetooth also uses the adapter's usbPrinter field set; the two methods differ only in
        // labels, icon and link text.
        printerMessageAdapter.usbPrinter()
    }

    private fun ActivityNewPrinterBinding.bluetoothPrinter() {
        tvPrinterMethod.text = string(ResourceR.string.bluetooth_printer) + "："
        tvPrinterMethodIllustrate.text = string(ResourceR.string.bluetooth_printer_illustrate)
        ivPrinterMethod.load(ResourceR.mipmap.ic_bluetooth_printer)
        tvPrinterMethodLink.text = string(ResourceR.string.bluetooth_link)
        printerMessageAdapter.usbPrinter()
    }

    private fun ActivityNewPrinterBinding.wifiNetPrinter() {
        tvPrinterMethod.text = string(ResourceR.string.wifi_net_printer) + "："
        tvPrinterMethodIllustrate.text = string(ResourceR.string.wifi_net_printer_illustrate)
        ivPrinterMethod.load(ResourceR.mipmap.ic_wifi_net_printer)
        tvPrinterMethodLink.text = string(ResourceR.string.wifi_net_link)
        // Passes the loaded record, which is null in create mode, into the adapter's Wi-Fi field
        // set.
        printerMessageAdapter.wifiPrinter(printerDevice)
    }

    /**
     * Cloud leaves the icon and link text unchanged, since its detail group stays hidden.
     */
    private fun ActivityNewPrinterBinding.cloudPrinter() {
        tvPrinterMethod.text = string(ResourceR.string.cloud_printer) + "："
        tvPrinterMethodIllustrate.text = string(ResourceR.string.cloud_printer_illustrate)
        printerMessageAdapter.cloudPrinter()
    }

    /**
     * Prints a fixed text line, feeds 5 lines, then cuts the paper.
     */
    private fun POSPrinter.test() {
        printString("测试打印测试打印测试打印")
        feedLine(5)
        cutPaper()
    }

    override fun onDestroy() {
        super.onDestroy()
        BluetoothHelp.unregister(this)
    }

    internal fun deleteDevice(device: PrintDeviceRecord) {
        // The delete runs only after the user confirms, and it requires the record to carry a
        // non-null id.
        DialogUtils.commonDialog(requireContext(), block = {
            viewModel().deletePrinterDevice(device.id!!, device.printNo) {
                postUnit("REFRESH_PRINT_DEVICES_LIST")
                finish()
            }
        }, content = string(ResourceR.string.sure_delete_printer))
    }

    internal fun savePrinter() {
        // Each check throws LocalException, and onFailure shows its message as a toast. The check
        // order therefore decides which missing field is reported first.
        runCatching {
            val printerNo = printerMessageAdapter.itemValue(4)
            val printWay = viewBinding().printerWay()
            val brand = printerMessageAdapter.itemValue(1)
            //0 收银机 其他为餐厅机
            val use = printerMessageAdapter.itemValue(9)
            val areaId = printerMessageAdapter.itemValue(10)
            //标签类型
            val labelType = printerMessageAdapter.itemValue(8)
            val hostId = printerMessageAdapter.itemValue(3)
            //连接信息
            val connectInfo = printerMessageAdapter.itemValue(6)
            val printerPlatform = printerMessageAdapter.itemValue(13)
            //打印语音
            val voice = printerMessageAdapter.itemValue(12)

            if (printerNo.isNullOrBlank()) throw LocalException(string(ResourceR.string.store_please_enter_printer_number))
            if (printWay == -1) throw LocalException(string(ResourceR.string.store_please_select_the_type_of_printing_method))
            if (labelType.isNullOrBlank()) throw LocalException(string(ResourceR.string.store_please_select_printing_size))
            if (use.isNullOrBlank()) throw LocalException(string(ResourceR.string.store_please_printer_position))
            if (areaId.isNullOrBlank()) {
                throw LocalException(if (use == "0") {
                    string(ResourceR.string.qingxuanzeshouyinquyu)
                } else {
                    string(ResourceR.string.qingxuanzechufangquyu)
                })
            }
            // A host is required for every method except cloud. An IP is required only for Wi-Fi
            // (2) and net (4). A voice is required only for cloud.
            if (printWay != 0) {
                if (hostId.isNullOrBlank()) throw LocalException(string(ResourceR.string.store_please_select_printer_host))
            }
            if (printWay in arrayListOf(2, 4)) {
                if (connectInfo.isNullOrBlank()) throw LocalException(string(ResourceR.string.store_please_enter_printer_ip))
            }
            if (printWay == 0) {
                if (voice.isNullOrBlank()) throw LocalException(string(ResourceR.string.store_please_select_printer_voice))
            }
            val printerDeviceRecord =
                CreatePrinterDevice(
                    printerDevice?.id,
                    printerNo,
                    "0",
                    use,
                    areaId,
                    null,
                    labelType,
                    connectInfo,
                    brand,
                    printWay.toString(),
                    voice,
                    printerPlatform,
                    hostId,
                )

            if (printerDevice == null) {
                viewModel().createPrinterDevice(printerDeviceRecord) {
                    postUnit("REFRESH_PRINT_DEVICES_LIST")
                    finish()
                }
            } else {
                // Confirmation is needed only when the method, host or area differs from the
                // stored record and that record has enableStatus 1. For example, an enabled Wi-Fi
                // record (2) switched to net (4) prompts first; an unchanged or disabled one saves
                // directly.
                val isEdit =
                    printerDevice?.run {
                        if (printWay == this.printWay &&
                            hostId == this.hostId.toString() &&
                            areaId == this.areaId.toString()
                        ) {
                            return@run false
                        }
                        enableStatus == 1
                    } ?: false
                if (isEdit) {
                    DialogUtils.commonDialog(requireContext(), block = {
                        viewModel().editPrintDevice(printerDeviceRecord) {
                            postUnit("REFRESH_PRINT_DEVICES_LIST")
                            finish()
                        }
                    }, content = string(ResourceR.string.store_edit_printer_hint))
                } else {
                    viewModel().editPrintDevice(printerDeviceRecord) {
                        postUnit("REFRESH_PRINT_DEVICES_LIST")
                        finish()
                    }
                }
            }
        }.onFailure {
            showToast(it.message)
        }
    }

    /**
     * Maps the checked radio to the stored printWay code; -1 means nothing is checked, which
     * savePrinter rejects.
     */
    private fun ActivityNewPrinterBinding.printerWay(): Int {
        return when (radioGroupPrintingMethod.checkedRadioButtonId) {
            R.id.radio_usb_printer -> 1
            R.id.radio_cloud_printer -> 0
            R.id.radio_wifi_printer -> 2
            R.id.radio_bluetooth_printer -> 3
            R.id.radio_net_printer -> 4
            else -> -1
        }
    }

}
