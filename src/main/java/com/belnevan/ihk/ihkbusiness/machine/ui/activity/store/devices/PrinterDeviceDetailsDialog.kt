/*
 * Shows one print device's details, or a form for adding a new one, filled from the record, flags
 * and callbacks passed to the constructor. Save checks the entered printer number, then passes the
 * number, the area row's tag and the dialog itself to the save callback; the dialog does not close
 * itself after saving. Delete asks for confirmation, calls the view model, then posts a refresh
 * event and closes. Tapping the area row hands that row to block, and save reads the row's tag as
 * the table ids.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.devices

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.print.PrintDeviceRecord
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.core.weidget.view.DescTextView
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.DialogHardwareDetailsBinding
import com.belnevan.ihk.ihkbusiness.machine.vm.MyHardwareViewModel
import com.belnevan.mercer.core.extension.lastClickTime

/**
 * Ignores a click that follows the previous accepted one within [duration] ms.
 */
private inline fun View.click(duration: Long = 500L, crossinline action: (View) -> Unit) {
    // A click runs only when more than duration ms have passed since the last accepted one, and
    // only accepted clicks update lastClickTime. With 500 ms, a tap 300 ms after an accepted one
    // is dropped, a tap at 600 ms runs, and one at exactly 500 ms is dropped because the test is
    // strict.
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > duration) {
            lastClickTime = currentTimeMillis
            action(it)
        }
    }
}

/**
 * isKitchen picks the kitchen or cashier labels, type picks add or show mode, and printType is
 * read only in add mode.
 */
class PrinterDeviceDetailsDialog(
    private val isKitchen: Boolean = false,
    private val device: PrintDeviceRecord? = null,
    private val type: Int = TYPE_SHOW,
    private val printType: Int = PRINTER_TYPE_CASH,
    private val block: (DescTextView) -> Unit = {},
    private val save: (printNo: String, tableIds:String?, dialog: DialogFragment) -> Unit = { _, _, _ -> },
) : DialogFragment(R.layout.dialog_hardware_details) {
    companion object {
        const val TYPE_SHOW = 0

        const val TYPE_NEW = 1

        const val PRINTER_TYPE_CASH = 0

        const val PRINTER_TYPE_HANDLED = 1
    }

    // Scoped to this fragment through viewModels(), so it lives only as long as the dialog.
    private val viewMode: MyHardwareViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system with its activity, it lacks its device and callbacks, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // Touching outside and back do not close it, so it closes only through the close icon, a
        // finished delete or whatever the save callback does.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        val binding = DialogHardwareDetailsBinding.bind(view)
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvSave.click {
            val printNo = binding.dtvPrinterNumber.getValue()
            // A null, empty or whitespace-only number shows a toast and stops before save is
            // called.
            if (printNo.isNullOrBlank()) {
                showToast(com.belnevan.ihk.resource.R.string.store_please_enter_printer_number)
                return@click
            }
            // If the tag was never set, tableIds is null.
            val tableIds = binding.dtvCashierArea.tag?.toString()
            save(printNo, tableIds, this)
        }

        binding.tvDelete.click {
            // In add mode device is usually null, so delete does nothing; the button is made
            // visible only in the show branch.
            if (device == null) return@click
            DialogUtils.commonDialog(
                requireContext(),
                content = string(com.belnevan.ihk.resource.R.string.sure_delete_printer),
            ) { d ->
                d.dismiss()
                deleteDevice(device.id!!, device.printNo)
            }

        }
        binding.dtvCashierArea.click {
            block(binding.dtvCashierArea)
        }
        binding.dtvPrinterType.setValue(StringUtils.getString(if (isKitchen) com.belnevan.ihk.resource.R.string.chufangdayingji else com.belnevan.ihk.resource.R.string.shouyindayinji))
        binding.dtvPrinterPosition.setValue(string(if (isKitchen) com.belvazo.merchant.machine.R.string.chufang else com.belvazo.merchant.machine.R.string.shouyin))

        if (type == TYPE_NEW) {
            binding.dtvPrinterDevicesType.setValue(string(if (printType == PRINTER_TYPE_HANDLED) com.belnevan.ihk.resource.R.string.handheld_printer else com.belnevan.ihk.resource.R.string.cash_printer))
            binding.dtvPrinterNumber.setValueEditEnable(true)
            binding.dtvPrinterNumber.setValueHint(string(com.belnevan.ihk.resource.R.string.enter_device_no))
        } else {
            // Device type 0 shows desktop, 1 handheld, and any other value or a null device shows
            // cash printer.
            val typeString = StringUtils.getString(when (device?.type) {
                0 -> com.belnevan.ihk.resource.R.string.desktop_printer
                1 -> com.belnevan.ihk.resource.R.string.handheld_printer
                else -> com.belnevan.ihk.resource.R.string.cash_printer
            })
            binding.tvDelete.visible()
            binding.dtvPrinterDevicesType.setValue(typeString)
        }

        // With no device these rows are given null values.
        binding.dtvPrinterNumber.setValue(device?.printNo)
        // Only printState 1 counts as online; any other value or a missing device shows offline.
        val isOnline = device?.printState == 1
        binding.ivState.isActivated = isOnline
        binding.tvState.setText(if (isOnline) com.belnevan.ihk.resource.R.string.zaixian else com.belnevan.ihk.resource.R.string.lixian)
        binding.dtvVoiceType.setValue(device?.printVoiceTypeName)
        binding.dtvCashierArea.setDesc(StringUtils.getString(if (isKitchen) com.belvazo.merchant.machine.R.string.chufangquyu else com.belvazo.merchant.machine.R.string.shouyinquyu))
        binding.dtvCashierArea.setValue(device?.childAreaName)
        binding.dtvCashierArea.setOnTipsClickListener {
            DialogUtils.commonDialog(
                requireContext(),
                content = string(com.belnevan.ihk.resource.R.string.shouyinshebeimiaoshu),
            ) { d ->
                d.dismiss()
            }
        }
        // The desktop-only group shows for device type 0 only, so it stays hidden when there is no
        // device.
        binding.groupOnlyDesktop.visibility = if (device?.type == 0) View.VISIBLE else View.GONE
    }



    private fun deleteDevice(deviceId: Long, printNo: String) {
        // The refresh event is posted before the dialog dismisses itself, once the view model runs
        // this callback.
        viewMode.deletePrinterDevice(deviceId, printNo) {
            postUnit("REFRESH_PRINT_DEVICES_LIST")
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val dm = ScreenUtils.getScreenWidth() * 0.5859375
            val lp = window.attributes
            lp.width = dm.toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }
}
