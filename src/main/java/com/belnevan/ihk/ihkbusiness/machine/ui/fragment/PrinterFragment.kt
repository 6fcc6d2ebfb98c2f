/*
 * Shows kitchen and cash printers on two pages and registers new printers. Two tabs switch a
 * ViewPager2 between the pages. Four buttons handle adding: one opens NewPrinterActivity, and two
 * open a PrinterDeviceDetailsDialog that saves the device through MyHardwareViewModel. The
 * dialog's area field is filled from a bottom-sheet list loaded by cashAreaClick. Each of these
 * paths converts the current page index into a location value: page 0 becomes 1 and page 1 becomes
 * 0.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belnevan.ihk.common.ext.initViewPager
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.print.CreatePrinterDevice
import com.belnevan.ihk.common.model.print.PrintHardwareAreaRecord
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.core.weidget.dialog.bottomChoose.BottomListChooseDialogFragment
import com.belnevan.ihk.core.weidget.view.DescTextView
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentPrinterBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.NewPrinterActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.devices.MyHardwareFragment
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.devices.PrinterDeviceDetailsDialog
import com.belnevan.ihk.ihkbusiness.machine.vm.MyHardwareViewModel
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime
import com.belnevan.mercer.core.ui.ViewBindingFragment

/**
 * @Description: 打印管理
 */
class PrinterFragment : ViewBindingFragment<FragmentPrinterBinding>() {
    /**
     * Shared by the area lookup and both add dialogs: queryPrintArea loads the area choices and
     * createPrinterDevice saves a new printer.
     */
    private val viewModel by viewModels<MyHardwareViewModel>()
    private val viewPagerAdapter by lazy {
        object : FragmentStateAdapter(requireActivity()) {
            /**
             * The count is fixed at two, so the only valid positions are 0 and 1.
             */
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment {
                // Page 0 receives argument 1 and page 1 receives 0. The same inversion appears in
                // printLocation and the printer_position extra, so all three must change together.
                return MyHardwareFragment.newInstance(if (position == 0) 1 else 0)
            }
        }
    }

    override suspend fun FragmentPrinterBinding.initializeView() {
        vpPrinter.initViewPager(viewPagerAdapter, 2)
    }

    override suspend fun FragmentPrinterBinding.initializeEvent() {
        tvKitchenPrinter.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignores a click within 500 ms of the last accepted click on the same view. For
            // example, after a click at 1000 ms, a click at 1400 ms is dropped and one at 1600 ms
            // is handled. The timestamp is stored per view, so quick taps on different views are
            // not blocked.
            if (currentTimeMillis - tvKitchenPrinter.getLastClickTime() > 500) {
                tvKitchenPrinter.setLastClickTime(currentTimeMillis)
                vpPrinter.setCurrentItem(0)
                // Selecting the kitchen tab hides both dialog-based add buttons, so those dialogs
                // cannot be opened from this tab after this click.
                tvAddCashPrinter.gone()
                tvAddHandheldPrinter.gone()
                tvKitchenPrinter.setTextColor(color(R.color.ee1c22))
                tvCashPrinter.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
            }
        }
        tvCashPrinter.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvCashPrinter.getLastClickTime() > 500) {
                tvCashPrinter.setLastClickTime(currentTimeMillis)
                vpPrinter.setCurrentItem(1)
                // The cash tab shows the add buttons again; together with the colour swap, this
                // keeps the tab highlight and buttons in step with the page.
                tvAddCashPrinter.visible()
                tvAddHandheldPrinter.visible()
                tvKitchenPrinter.setTextColor(color(com.belvazo.merchant.machine.R.color.ff333333))
                tvCashPrinter.setTextColor(color(R.color.ee1c22))
            }
        }
        tvAddPrinter.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvAddPrinter.getLastClickTime() > 500) {
                tvAddPrinter.setLastClickTime(currentTimeMillis)
                // Passes the location for the current page using the same page-to-value mapping as
                // printLocation; for example, page 1 sends 0.
                requireActivity().startActivity(Intent(requireActivity(),
                    NewPrinterActivity::class.java).apply {
                    putExtra(
                        "printer_position",
                        if (vpPrinter.currentItem == 0) 1 else 0
                    )
                })
            }
        }
        //手持打印机
        tvAddHandheldPrinter.setOnClickListener {
            // Uses the same 500 ms per-view debounce as the tab clicks.
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvAddHandheldPrinter.getLastClickTime() > 500) {
                tvAddHandheldPrinter.setLastClickTime(currentTimeMillis)
                // The device is sent with printerType "1". Its location is read from the current
                // page when confirm is pressed, not from the printType argument given to the
                // dialog. The dialog is dismissed and REFRESH_PRINT_DEVICES_LIST is posted only on
                // success; an error shows a toast.
                PrinterDeviceDetailsDialog(
                    vpPrinter.currentItem == 0,
                    type = 1,
                    printType = 1,
                    block = { textView: DescTextView? ->
                        cashAreaClick {
                            // The dialog's area field shows the chosen area name and stores the
                            // record's id in its tag.
                            textView?.setValue(it.childAreaName)
                            textView?.tag = it.id
                        }
                    },
                    save = { code, cashRegisterName, printDialog ->
                        viewModel.createPrinterDevice(
                            CreatePrinterDevice(
                                printNo = code,
                                areaId = cashRegisterName,
                                type = "1",
                                printLocation = printLocation().toString()
                            ),
                            error = { showToast(it) },
                            block = {
                                printDialog.dismiss()
                                postUnit("REFRESH_PRINT_DEVICES_LIST")
                            }
                        )
                    }).show(parentFragmentManager, "PrinterDeviceDetailsDialog")

            }
        }
        //添加现金打印机 printerType  3
        tvAddCashPrinter.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvAddCashPrinter.getLastClickTime() > 500) {
                tvAddCashPrinter.setLastClickTime(currentTimeMillis)
                // Differs from the handheld dialog only in printType 0 and the device type "3"
                // sent on save; the area picker and success handling are the same.
                PrinterDeviceDetailsDialog(
                    vpPrinter.currentItem == 0,
                    type = 1,
                    printType = 0,
                    block = { textView: DescTextView? ->
                        cashAreaClick {
                            textView?.setValue(it.childAreaName)
                            // Keeps the selected area's id on the view so the dialog can later
                            // read it back alongside the displayed name.
                            textView?.tag = it.id
                        }
                    },
                    save = { code, cashRegisterName, printDialog ->
                        viewModel.createPrinterDevice(
                            CreatePrinterDevice(
                                printNo = code,
                                areaId = cashRegisterName,
                                type = "3",
                                printLocation = printLocation().toString()
                            ),
                            error = { showToast(it) },
                            block = {
                                printDialog.dismiss()
                                postUnit("REFRESH_PRINT_DEVICES_LIST")
                            }
                        )
                    }).show(parentFragmentManager, "PrinterDeviceDetailsDialog")

            }
        }
    }

    private fun cashAreaClick(function: (PrintHardwareAreaRecord) -> Unit) {
        // Loads the areas for the current page's location and builds the chooser only when the
        // result callback runs; nothing is shown before that.
        viewModel.queryPrintArea(printLocation()) { result ->
            val areas = result.map {
                // The non-null assertion throws if any returned record has no childAreaName.
                BottomListChooseDialogFragment.ChooseItem(it.childAreaName!!) { dialog, _, _ ->
                    dialog.dismiss()
                    // Dismisses the sheet before handing the chosen record to the caller, which
                    // writes it into the dialog's area field.
                    function.invoke(it)
                }
            }.toMutableList()
            BottomListChooseDialogFragment(
                string(R.string.please_select_cash_area), areas
            ).also { it.onShow(parentFragmentManager) }
        }

    }

    /**
     * Reads the pager at call time: page 0 maps to 1 and any other page maps to 0.
     */
    private fun printLocation() =
        if (viewBinding().vpPrinter.currentItem == 0) 1 else 0
}
