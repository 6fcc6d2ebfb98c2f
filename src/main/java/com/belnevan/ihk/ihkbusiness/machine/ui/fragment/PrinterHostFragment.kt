/*
 * Shows the printer hosts returned by the view model and switches between the list group and the
 * add-host group. The list reloads on every resume: an empty or null result shows the add-host
 * group, and any other result is diffed into the adapter. Tapping a host opens
 * CreatePrinterHostActivity with that host serialized as JSON under "printer_device", while the
 * two add controls open it with no extra. The new-host button first checks whether a listed host
 * already has this device's Android ID and, if one does, shows a hint toast instead.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.content.Intent
import com.belnevan.ihk.common.tool.asJson
import com.belnevan.ihk.common.tool.getAndroidId
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.adapter.printer.PrinterListAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentPrinterHostBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.printer.CreatePrinterHostActivity
import com.belnevan.ihk.ihkbusiness.machine.vm.MyHardwareViewModel
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.initVertical
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.ui.CommonFragment

class PrinterHostFragment :
    CommonFragment<FragmentPrinterHostBinding, MyHardwareViewModel>() {

    /**
     * Starts empty and is filled only by setDiffNewData in onResume, so adapter.data holds the
     * last non-empty list that was loaded.
     */
    private val adapter: PrinterListAdapter by lazy { PrinterListAdapter(arrayListOf()) }

    override suspend fun FragmentPrinterHostBinding.initializeView() {
        rvPrinter.initVertical(requireContext(), adapter)
    }

    override suspend fun FragmentPrinterHostBinding.initializeEvent() {
        // Each click handler ignores repeated clicks within 500 ms
        adapter.setOnItemClickListener { _, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a stored stamp of 1000 and a click at 1400 give a gap of 400, so the click
            // is ignored; a click at 1600 gives 600, so it is handled and the stamp is updated.
            if (currentTimeMillis - view.lastClickTime > 500L) {
                view.lastClickTime = currentTimeMillis
                // A position past the current data yields null, and then nothing opens.
                adapter.data.getOrNull(position)?.let {
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            CreatePrinterHostActivity::class.java
                        ).apply {
                            putExtra("printer_device", it.asJson())
                        }
                    )
                }
            }
        }

        tvAddPrinterHost.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvAddPrinterHost.lastClickTime > 500L) {
                tvAddPrinterHost.lastClickTime = currentTimeMillis
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        CreatePrinterHostActivity::class.java
                    )
                )
            }
        }

        btnNewPrinterHost.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - btnNewPrinterHost.lastClickTime > 500L) {
                btnNewPrinterHost.lastClickTime = currentTimeMillis
                // A host whose deviceId matches this device's Android ID means this device is
                // already registered as a host.
                if (adapter.data.filter { bean -> bean.deviceId == requireContext().getAndroidId() }
                        .isNotEmpty()) {
                    showToast(R.string.store_current_device_is_host_hint)
                } else {
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            CreatePrinterHostActivity::class.java
                        )
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the list reloads when the user returns from
        // CreatePrinterHostActivity.
        viewModel().printerHostList(
            { viewBinding().notPrinterHost() },
            {
                // A null list and an empty list both fall back to the add-host layout, the same as
                // the first callback.
                if (it.isNullOrEmpty()) {
                    viewBinding().notPrinterHost()
                } else {
                    viewBinding().printerGroup.visible()
                    viewBinding().addPrinterGroup.gone()
                    adapter.setDiffNewData(it.toMutableList())
                }
            })
    }

    private fun FragmentPrinterHostBinding.notPrinterHost() {
        printerGroup.gone()
        addPrinterGroup.visible()
    }

}
