/*
 * Screen for creating a printer host or showing an existing one, chosen by whether the
 * "printer_device" extra parses into a PrinterHostBean. Without it, only the bind button shows,
 * and saving builds a PrinterHost from the typed name, the stored business id and this device's
 * Android id, then finishes. With it, the detail layout shows, and data loading fetches the host
 * by id to fill the name field and a three-column grid of bound printers. Unbinding a printer asks
 * for confirmation and then refetches the host, while deleting removes the host and finishes.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer

import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.print.ChildPrinter
import com.belnevan.ihk.common.model.print.PrinterHost
import com.belnevan.ihk.common.model.print.PrinterHostBean
import com.belnevan.ihk.common.tool.getAndroidId
import com.belnevan.ihk.common.tool.extra.strExtra
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.printer.BoundPrinterAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityCreatePrinterHostBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog.ToolsDialog
import com.belnevan.ihk.ihkbusiness.machine.vm.MyHardwareViewModel
import com.belnevan.mercer.core.extension.initGrid
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.ui.CommonActivity

class CreatePrinterHostActivity : CommonActivity<ActivityCreatePrinterHostBinding, MyHardwareViewModel>(),
    IMenusTabActivity by MenusTabActivity() {
    /**
     * Null when the extra is missing or blank, and that nullness picks create or detail mode in
     * every init method; being lazy, the JSON is parsed once on first access.
     */
    private val printerDevice by lazy {
        strExtra("printer_device")?.takeIf { it.isNotBlank() }?.run {
            Gson().fromJson<PrinterHostBean>(this, object : TypeToken<PrinterHostBean>() {}.type)
        }
    }
    private val printerAdapter by lazy {
        BoundPrinterAdapter(mutableListOf()).apply {
            // Registers the unbind view so the child click listener set in initializeEvent
            // receives its taps.
            addChildClickViewIds(R.id.tv_unbound)
        }
    }

    override suspend fun ActivityCreatePrinterHostBinding.initializeView() {
        bindMenusActivityAndTabLayout(this@CreatePrinterHostActivity, incTopBar.tbLayout)
        rvPrinterDevice.initGrid(requireContext(), printerAdapter, 3)
        // The hint gets two parts, with only the second bold and clickable, and tapping it opens
        // ToolsDialog with 10.
        SpanUtils.with(newPrinterHostHint)
            .append(string(com.belnevan.ihk.resource.R.string.new_printer_host_first))
            .append(string(com.belnevan.ihk.resource.R.string.new_printer_host_second))
            .setBold()
            .setClickSpan(color(com.belnevan.ihk.resource.R.color.ffed6a0c), false) {
                ToolsDialog.show(supportFragmentManager, 10)
            }
            .create()
        // These two visibilities are always opposite, so exactly one of the two layouts shows.
        endLayout.showOrHide(printerDevice != null)
        tvBound.showOrHide(printerDevice == null)
        if (printerDevice != null) {
            tvTitle.text = string(com.belnevan.ihk.resource.R.string.printer_host_detail)
        }
    }

    override suspend fun MyHardwareViewModel.initializeData() {
        printerDevice?.apply {
            // The callback receives the fetched bean and renders it into this screen's binding.
            getPrinterHost(id) {
                viewBinding().initPrinterDevice(it)
            }
        }
    }

    override suspend fun ActivityCreatePrinterHostBinding.initializeEvent() {
        ivBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A 500 ms debounce keyed on the view's own lastClickTime: a tap at 0 ms runs, one at
            // 300 ms is ignored, and one at 600 ms runs again.
            if (currentTimeMillis - ivBack.lastClickTime > 500) {
                ivBack.lastClickTime = currentTimeMillis
                finish()
            }
        }
        tvBound.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvBound.lastClickTime > 500) {
                tvBound.lastClickTime = currentTimeMillis
                boundDevice()
            }
        }
        printerAdapter.setOnItemChildClickListener { _, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            // The debounce is keyed on the clicked child view, so taps on different rows are timed
            // separately.
            if (currentTimeMillis - view.lastClickTime > 500) {
                view.lastClickTime = currentTimeMillis
                // getOrNull skips a position that no longer exists after a diff update.
                printerAdapter.data.getOrNull(position)?.apply {
                    unboundDevice(this)
                }
            }
        }
        tvDelete.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvDelete.lastClickTime > 500) {
                tvDelete.lastClickTime = currentTimeMillis
                // In create mode printerDevice is null, so delete does nothing.
                printerDevice?.apply {
                    viewModel().deletePrinterHost(this.id) {
                        finish()
                    }
                }
            }
        }
        tvSave.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvSave.lastClickTime > 500) {
                tvSave.lastClickTime = currentTimeMillis
                // Save goes through the same create path as the bind button.
                boundDevice()
            }
        }
    }

    /**
     * 绑定打印机守护机
     */
    private fun ActivityCreatePrinterHostBinding.boundDevice() {
        try {
            val hostName = etPrinterName.string()
            // A null name gets past this check, because null?.isBlank() == true is false, so only
            // empty or whitespace text stops here.
            if (hostName?.isBlank() == true) {
                showToast(com.belnevan.ihk.resource.R.string.please_enter_printer_host_name)
                return
            }
            // If either the business id or the Android id is null, !! throws, and the catch below
            // shows the exception message as a toast.
            val printerHost = PrinterHost(
                hostName = hostName,
                businessId = UserDataManager.businessId!!,
                deviceSn = getAndroidId(this@CreatePrinterHostActivity)!!
            )
            // The screen closes only from the success callback.
            viewModel().savePrinterHost(printerHost) {
                this@CreatePrinterHostActivity.finish()
            }
        } catch (e: Throwable) {
            showToast(e.message)
        }
    }

    /**
     * 解绑
     */
    private fun unboundDevice(printerBean: ChildPrinter) {
        DialogUtils.commonDialog(
            context = this@CreatePrinterHostActivity,
            content = string(com.belnevan.ihk.resource.R.string.store_printer_host_unbind_hint),
            block = {
                viewModel().unbindPrinterHost(printerBean.id) {
                    // The dialog closes only after the unbind succeeds.
                    it.dismiss()
                    printerDevice?.apply {
                        // The host is refetched instead of the row being removed locally, so the
                        // grid matches what the server returns.
                        viewModel().getPrinterHost(id) {
                            viewBinding().initPrinterDevice(it)
                        }
                    }
                }
            }
        )
    }

    /**
     * 显示已绑定的设备
     */
    private fun ActivityCreatePrinterHostBinding.initPrinterDevice(printerHostBean: PrinterHostBean) {
        // The empty-state group shows when printList is null or empty.
        noBoundPrinterGroup.showOrHide(printerHostBean.printList.isNullOrEmpty())
        etPrinterName.setText(printerHostBean.hostName)
        // setDiffNewData compares against the current rows and updates only those that changed.
        printerAdapter.setDiffNewData(printerHostBean.printList?.toMutableList())
    }
}
