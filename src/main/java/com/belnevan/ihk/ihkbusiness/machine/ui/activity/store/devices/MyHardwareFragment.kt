/*
 * Shows a store's printer areas as a selectable grid and the selected area's printers as a list,
 * and lets the user edit, enable or disable each printer. Tapping an area asks MyHardwareViewModel
 * for that area's devices, and the two observed LiveData lists fill the adapters. Enabling a
 * printer follows a path chosen by its type and printWay: a direct status update, a Bluetooth
 * connect plus link test, or a status update that waits for a "printer_callback_key" event. The
 * last path shares startTimestamp and atomicBoolean with a timeout thread, so whichever of the
 * callback or five seconds comes first closes the loading dialog.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.devices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import com.afollestad.materialdialogs.MaterialDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.belnevan.ihk.common.ext.observer
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.print.CreatePrinterDevice
import com.belnevan.ihk.common.model.print.PrintDeviceRecord
import com.belnevan.ihk.common.model.print.PrintHardwareAreaRecord
import com.belnevan.ihk.common.model.print.PrinterLinkBean
import com.belnevan.ihk.common.model.router.PrinterCallbackResult
import com.belnevan.ihk.common.support.Select
import com.belnevan.ihk.common.tool.asJson
import com.belnevan.ihk.common.tool.getAndroidId
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.core.weidget.dialog.ConfirmInformationDialogFragment
import com.belnevan.ihk.core.weidget.dialog.bottomChoose.BottomListChooseDialogFragment
import com.belnevan.ihk.core.weidget.view.DescTextView
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentHardwareBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.CreatePrinterHostActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.NewPrinterActivity
import com.belnevan.ihk.ihkbusiness.machine.vm.MyHardwareViewModel
import com.belnevan.ihk.ihkbusiness.print.bluetooth.BluetoothHelp
import com.belnevan.ihk.ihkbusiness.print.ext.btConnect
import com.belnevan.ihk.ihkbusiness.print.ext.btPosPrinter
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.initGrid
import com.belnevan.mercer.core.extension.initVertical
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.ui.CommonFragment
import net.posprinter.IPOSListener
import net.posprinter.POSConnect
import net.posprinter.POSPrinter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

class MyHardwareFragment :
    CommonFragment<FragmentHardwareBinding, MyHardwareViewModel>() {

    companion object {

        /**
         * Event key: posting it with postUnit reaches the observerUnit registered in
         * initializeEvent, which reloads the devices of the selected area.
         */
        const val REFRESH_PRINT_DEVICES_LIST = "REFRESH_PRINT_DEVICES_LIST"

        /**
         * Stores type under "key_type"; initializeView reads it back with a default of 0, and type
         * 1 marks the kitchen variant passed to the edit dialog.
         */
        fun newInstance(type: Int): MyHardwareFragment {
            val fragment = MyHardwareFragment()
            val bundle = Bundle()
            bundle.putInt("key_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Wall-clock start of the current enable request, read by the timeout thread and reset to 0 by
     * updateDeviceCallback.
     */
    private var startTimestamp: Long = 0L
    /**
     * True while an enable request is awaiting its callback; clearing it ends the timeout thread's
     * loop without the failure toast.
     */
    private val atomicBoolean = AtomicBoolean(false)

    /**
     * Opens NewPrinterActivity with the device JSON and print location; parseResult returns Unit,
     * so the callback runs on any result code and reloads the areas.
     */
    private val printerLauncher = registerForActivityResult(
        object : ActivityResultContract<Pair<String, Int>, Unit>() {
            override fun createIntent(context: Context, input: Pair<String, Int>): Intent {

                return Intent(context, NewPrinterActivity::class.java).apply {
                    putExtra("printer_device", input.first)
                    putExtra("printer_position", input.second)
                }
            }

            override fun parseResult(resultCode: Int, intent: Intent?) {

            }

        }
    ) {
        viewModel().requestAreas()
    }


    /**
     * 提示弹窗
     */
    private val switchDialogFragment: ConfirmInformationDialogFragment by lazy {
        ConfirmInformationDialogFragment(
            title = string(com.belvazo.merchant.machine.R.string.tishi),
            content = string(R.string.querenqiehuanqiyongdangqiandayinji)
        )
    }

    private val areaAdapter by lazy { HardwareAreaAdapter() }
    /**
     * Registers iv_switch as a child-click view so taps on it reach the child click listener
     * rather than the item click listener.
     */
    private val printerAdapter by lazy { PrinterHardwareAdapter().apply { addChildClickViewIds(com.belnevan.ihk.ihkbusiness.machine.R.id.iv_switch) } }


    override suspend fun FragmentHardwareBinding.initializeView() {
        val type = arguments?.getInt("key_type", 0) ?: 0
        val isKitchen = type == 1
        viewModel().setType(type)

        rvArea.initGrid(requireContext(), areaAdapter, 10)
        rvPrinter.initVertical(requireContext(), printerAdapter)

        // Clicks on the same view within 500 ms of the last accepted one are ignored, for example
        // a second tap 300 ms later does nothing.
        areaAdapter.setOnItemClickListener { adapter, view, position ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - view.lastClickTime > 500) {
                view.lastClickTime = currentTime

                val item = areaAdapter.data.getOrNull(position) as? PrintHardwareAreaRecord
                if (item != null) {
                    // The same element is cast again to Select; selection is single-choice, so
                    // every selected entry is cleared and redrawn before the tapped one is marked.
                    val s = areaAdapter.data.getOrNull(position) as? Select
                    if (s != null) {
                        areaAdapter.data.forEachIndexed { i, select ->
                            select as Select
                            if (select.isSelected) {
                                select.isSelected = false
                                areaAdapter.notifyItemChanged(i)
                            }
                        }
                        s.isSelected = true
                        areaAdapter.notifyItemChanged(position)
                    }

                    viewModel().requestPrintDevices(item.id)
                }
            }
        }

        srlContent.setOnRefreshListener {
            // Pull-to-refresh reloads the currently selected area; if no area is selected the id
            // passed is null.
            viewModel().requestPrintDevices(areaAdapter.data.find { it.isSelected }?.id, true)
        }

        printerAdapter.setOnItemClickListener { adapter, view, position ->
            val item = printerAdapter.getItem(position)

            // Type 0 printers open NewPrinterActivity directly instead of through printerLauncher,
            // so no result callback follows; onResume still reloads the areas on return.
            if (item.type == 0) {
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        NewPrinterActivity::class.java
                    ).apply {
                        putExtra("printer_device", item.asJson())
                        putExtra("printer_position", item.printLocation)
                    }
                )
            } else {
                editPosDevice(item, isKitchen)
            }
        }

        printerAdapter.setOnItemChildClickListener { adapter, view, position ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - view.lastClickTime > 500) {
                view.lastClickTime = currentTime

                // A row with enableStatus 1 is switched off; any other value goes through the
                // enable flow in desktopPrinterStatus.
                printerAdapter.data.getOrNull(position)?.let { item ->
                    if (item.enableStatus == 1) {
                        closePrinterDevice(item)
                    } else {
                        desktopPrinterStatus(item, position)
                    }
                }
            }
        }
    }

    /**
     * 桌面打印机 打开状态
     */
    private fun desktopPrinterStatus(printDeviceRecord: PrintDeviceRecord, position: Int) {
        // Types 1 and 3 only flip the status on the server and then reload the list, without
        // checking print hosts. Example: enableStatus 0 sends 1, and 1 sends 0.
        if (printDeviceRecord.type == 1 || printDeviceRecord.type == 3) {
            printDeviceRecord.id?.also { id ->
                viewModel().printerStatusUpdate(id, if (printDeviceRecord.enableStatus == 0) 1 else 0) {
                    if (printDeviceRecord.type != 0) {
                        postUnit(REFRESH_PRINT_DEVICES_LIST)
                    }
                }
            }
        } else {
            //桌面打印机
            viewModel().printerHostList({}) {
                // Enabling needs at least one print host; with none, the dialog's action leads to
                // CreatePrinterHostActivity.
                if (it.isNullOrEmpty()) {
                    confirmDialog(string(R.string.store_not_printer_host)) { dialog ->
                        dialog.dismiss()
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                CreatePrinterHostActivity::class.java
                            )
                        )
                    }
                } else {
                    // A printer that prints through a host (printWay not 0) but has no bound host
                    // is sent to NewPrinterActivity via printerLauncher after its details load, so
                    // the areas reload when it returns.
                    if (printDeviceRecord.printWay != 0 && printDeviceRecord.msPrintHostEntity == null) {
                        confirmDialog(string(R.string.store_printer_unbound_print_host_hint)) { dialog ->
                            viewModel().getPrinterDeviceDetail(printDeviceRecord.id!!) {
                                dialog.dismiss()

                                printerLauncher.launch(Pair(printDeviceRecord.asJson(), printDeviceRecord.printLocation))
                            }
                        }
                    } else {
                        when (printDeviceRecord.printWay) {
                            0 -> {
                                // This path is reached from the child click only when enableStatus
                                // is not 1, so for a stored 0 the request asks for 1, which
                                // matches the local update below.
                                viewModel().printerStatusUpdate(printDeviceRecord.id!!, if (printDeviceRecord.enableStatus == 0) 1 else 0) {
                                    // only one printer stays enabled: switch off the previously enabled one
                                    printerAdapter.data.indexOfFirst { it.enableStatus == 1 }.takeIf { it >= 0 }?.let { index ->
                                        printerAdapter.data[index].enableStatus = 0
                                        printerAdapter.notifyItemChanged(index)
                                    }
                                    // The tapped row is marked enabled locally, with printState 1,
                                    // after the server accepts the change.
                                    printerAdapter.data[position].apply {
                                        printState = 1
                                        enableStatus = 1
                                    }
                                    printerAdapter.notifyItemChanged(position)
                                }
                            }

                            3 -> {
                                val msPrintHostEntity = printDeviceRecord.msPrintHostEntity

                                // Bluetooth is only tried when the bound host's deviceId equals
                                // this device's Android ID; a null host also takes this branch,
                                // and the hint names the host that owns the printer.
                                if (msPrintHostEntity?.deviceId != requireContext().getAndroidId()) {
                                    ConfirmInformationDialogFragment(
                                        content = string(R.string.store_bluetooth_hint, msPrintHostEntity?.hostName)
                                    ).onShow(parentFragmentManager, rightAction = {
                                        it.dismiss()
                                    })
                                } else {
                                    // The callback receives the address of the printer's Bluetooth
                                    // device, whether already known or newly found.
                                    BluetoothHelp.checkOrFindBluetooth(requireActivity(), printDeviceRecord.bluetooth) { address ->
                                        btConnect?.close()

                                        // 2: bluetooth device
                                        btConnect = POSConnect.createDevice(2)
                                        //连接
                                        btConnect?.connect(address, object : IPOSListener {
                                            override fun onStatus(code: Int, msg: String?) {
                                                when (code) {
                                                    // connected
                                                    1 -> {
                                                        // The success link test is reported only if
                                                        // btPosPrinter already exists when status 1 arrives.
                                                        btPosPrinter?.also {
                                                            printLinkTest(printDeviceRecord.id!!, address, 1)
                                                        }
                                                    }
                                                    // connection failed
                                                    2 -> {
                                                        showToast(R.string.store_blutooth_connect_fail)

                                                        // A failed connect is still reported to the server,
                                                        // with status 0 and the same address.
                                                        printLinkTest(printDeviceRecord.id!!, address, 0)
                                                    }
                                                    // Statuses 3 to 6 only surface the listener's
                                                    // message as a toast.
                                                    3, 4, 5, 6 -> {
                                                        showToast(msg)
                                                    }
                                                }
                                            }
                                        })
                                        // The printer wrapper is bound to the connection just
                                        // created; connect above was already started.
                                        btPosPrinter = POSPrinter(btConnect)
                                    }
                                }
                            }

                            else -> {
                                // The remaining print ways enable asynchronously: the loading
                                // dialog is shown, the flag and timestamp are set before the
                                // timeout thread starts, and the result arrives later through
                                // "printer_callback_key".
                                printDeviceRecord.id?.also { id ->
                                    postMode("wait_loading", "")

                                    atomicBoolean.set(true)
                                    startTimestamp = System.currentTimeMillis()
                                    startCountDownTime()

                                    viewModel().printerStatusUpdate(id, if (printDeviceRecord.enableStatus == 0) 1 else 0) {
                                        if (printDeviceRecord.type != 0) {
                                            postUnit(REFRESH_PRINT_DEVICES_LIST)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 打印机链接测试
     */
    private fun printLinkTest(
        printDeviceId: Long, address: String, status: Int,
        type: Int = 1,
        userId: Long = UserDataManager.userInfo?.id!!, block: () -> Unit = {}
    ) {
        // userId defaults to the logged-in user's id, and the !! throws if no user info is loaded
        // when the default is used; type defaults to 1.
        viewModel().printerLinkTest(PrinterLinkBean(printDeviceId, userId, status, type, address)) {
            block()
        }
    }

    private fun editPosDevice(device: PrintDeviceRecord, isKitchen: Boolean) {
        // Tapping the area field in the dialog loads the print areas and opens printerAreaDialog
        // on that field.
        PrinterDeviceDetailsDialog(
            isKitchen = isKitchen,
            device = device,
            block = { view ->
                viewModel().queryPrintArea { list ->
                    printerAreaDialog(list, view)
                }
            },
            save = { printNo, select, dailog ->
                viewModel().editPrintDevice(CreatePrinterDevice(device.id, printNo, device.type.toString(), device.printLocation.toString(), select ?: device.areaId?.toString())) {
                    dailog.dismiss()
                    // The dialog closes and the list reloads only after the edit request succeeds.
                    postUnit(REFRESH_PRINT_DEVICES_LIST)
                }
            }).show(parentFragmentManager, "PrinterDeviceDetailsDialog")
    }

    /**
     * 桌面打印机 关闭状态
     */
    private fun closePrinterDevice(printDeviceRecord: PrintDeviceRecord) {
        // The row object itself is updated after the server call, and the whole list is redrawn
        // since its position is not passed in.
        viewModel().printerStatusUpdate(printDeviceRecord.id!!, 0) {
            printDeviceRecord.enableStatus = 0

            printerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 打印机区域选择
     */
    private fun printerAreaDialog(printerArea: List<PrintHardwareAreaRecord>, textView: DescTextView?) {
        // Each area must have a childAreaName, as the !! throws on null; list order matches
        // printerArea, so index i maps a choice back to its record.
        val list = printerArea.map { it.childAreaName }.map {
            BottomListChooseDialogFragment.ChooseItem(it!!) { dialogFragment, _, i ->
                dialogFragment.dismiss()

                textView?.setValue(it)
                // The chosen area's id is kept in the view's tag alongside the shown name.
                textView?.tag = printerArea[i].id
            }
        }.toMutableList()
        BottomListChooseDialogFragment(string(R.string.cash_are), list).onShow(parentFragmentManager)
    }

    override suspend fun FragmentHardwareBinding.initializeEvent() {
        // Each observed entry wraps a PrintHardwareAreaRecord in data with a separate select flag,
        // which is copied onto the record before the adapter diffs the new list.
        viewModel().printerAreas.observe(this@MyHardwareFragment) { areas ->

            val result = ArrayList<PrintHardwareAreaRecord>()

            areas.forEach {
                val record = it.data as PrintHardwareAreaRecord
                record.select = it.select
                result.add(record)
            }

            areaAdapter.setDiffNewData(result.toMutableList())
        }

        viewModel().printerDevices.observe(this@MyHardwareFragment) {
            // Replaces the printer list, shows the empty label when there are no printers, and
            // ends both refresh and load-more indicators.
            printerAdapter.setList(it)

            tvNoData.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE

            srlContent.finishLoadMore().finishRefresh()
        }
        // Reload keeps the current area selection; with none selected it passes a null id.
        observerUnit(REFRESH_PRINT_DEVICES_LIST) {
            viewModel().requestPrintDevices(areaAdapter.data.find { it.isSelected }?.id)
        }

        observer<PrinterCallbackResult>("printer_callback_key") { callback ->
            updateDeviceCallback(callback)
        }
        // The string payload is ignored; any post on this key shows the loading dialog.
        observer<String>("wait_loading") {
            WaitDialog.show(string(com.belvazo.merchant.machine.R.string.jiazaizhong))
        }
        observerUnit("dismiss_loading") {
            WaitDialog.dismiss()
        }
    }


    override suspend fun MyHardwareViewModel.initializeData() {
    }

    override fun onResume() {
        super.onResume()
        // Areas reload on every resume, including the return from a printer screen started with
        // startActivity.
        viewModel().requestAreas()
    }

    override fun handleThrowableEvent(throwable: Throwable) {
        super.handleThrowableEvent(throwable)

        // Without this, the pull-to-refresh indicator would keep spinning after a failed request.
        viewBinding().srlContent.finishLoadMore().finishRefresh()
    }

    private fun updateDeviceCallback(bean: PrinterCallbackResult) {
        // Clearing the flag inside the lock stops the timeout thread, so no failure toast follows
        // a callback that arrives within five seconds.
        postUnit("dismiss_loading")
        synchronized(MyHardwareFragment::class.java) {
            atomicBoolean.set(false)
            startTimestamp = 0L

            printerAdapter.data.forEach {
                // For an enable result, every other row is switched off and the matching row takes
                // the callback's printState and enableStatus. Example: rows with ids 7 and 9 and a
                // callback for id 9 leave row 7 at 0. Rows with a null id are also set to 0.
                if (bean.data.enableStatus == 1) {
                    if (it.id == null || it.id != bean.data.id) {
                        //其他都影藏处理
                        it.enableStatus = 0
                    } else {
                        it.printState = bean.data.printState
                        it.enableStatus = bean.data.enableStatus
                    }
                }
            }

            if (bean.data.enableStatus == 1) {
                printerAdapter.notifyDataSetChanged()

                // Only type 1 gets a toast naming the host that enabled the printer.
                if (bean.data.type == 1) {
                    showToast(string(R.string.store_open_printer_device_hint, bean.data.hostName))
                }
            } else {
                // A result that is not enabled leaves the rows unchanged and picks a hint by
                // printWay: 1 USB, 2 or 4 same network, 3 Bluetooth, any other an empty string.
                val hint = when (bean.data.printWay) {
                    1 -> string(com.belvazo.merchant.machine.R.string.please_make_sure_connect_usb)
                    2, 4 -> string(com.belvazo.merchant.machine.R.string.store_please_make_sure_the_devices_are_in_the_same_lan)
                    3 -> string(com.belvazo.merchant.machine.R.string.store_blutooth_connect_fail)
                    else -> ""
                }
                showToast(hint)
            }
        }
    }

    /**
     * Wraps DialogUtils.commonDialog; block receives the dialog and is responsible for dismissing
     * it.
     */
    private fun confirmDialog(
        content: String,
        block: (dialog: MaterialDialog) -> Unit,
    ) {
        DialogUtils.commonDialog(
            context = requireContext(),
            content = content,
            block = block
        )
    }

    private fun startCountDownTime() {
        // Runs on a background thread and polls until the flag clears; once 5000 ms have passed
        // since startTimestamp with the flag still set, it hides the loading dialog, shows the
        // failure toast and exits. Example: a request started at t with no callback fails at t +
        // 5000 ms.
        thread {
            while (atomicBoolean.get()) {
                if (System.currentTimeMillis() - startTimestamp >= 5000) {
                    // The flag is checked again so a callback that cleared it during the
                    // elapsed-time check does not also trigger the failure toast.
                    if (atomicBoolean.get()) {
                        postUnit("dismiss_loading")
                        showToast(R.string.store_printer_start_fail_hint)

                        break
                    }
                }
            }
        }
    }
}
