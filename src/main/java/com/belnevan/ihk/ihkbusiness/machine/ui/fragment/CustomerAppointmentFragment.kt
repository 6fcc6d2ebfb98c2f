/*
 * Shows a customer appointment screen built as a chain: areas, then the tables of the selected
 * area as tabs, then the appointments of the selected table. The area list is loaded on start and
 * again on each "refresh_appointment" event. Selecting an area asks the view model for its tables,
 * and the table observer rebuilds the tabs. Selecting a tab loads that table's appointments into
 * the lower list. Confirm and revoke buttons on an appointment send a status change back through
 * the view model.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.google.android.material.tabs.TabLayout
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.model.router.OrderResult
import com.belnevan.ihk.core.weidget.dialog.ConfirmInformationDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.AppointmentAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.AppointmentAreaAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentCustomerAppointmentBinding
import com.belnevan.ihk.ihkbusiness.machine.vm.AppointmentViewModel
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonFragment
import com.belnevan.ihk.resource.R as ResourceR

class CustomerAppointmentFragment :
    CommonFragment<FragmentCustomerAppointmentBinding, AppointmentViewModel>(false, true) {

    private val areaAdapter by lazy { AppointmentAreaAdapter() }
    private val adapter by lazy { AppointmentAdapter() }

    override suspend fun FragmentCustomerAppointmentBinding.initializeView() {
        tbLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }

                // The table is found by the tab's position in appointmentTableList, so tab order
                // must match list order. A missing list or out-of-range position gives a null id,
                // which is still passed on.
                val id =
                    viewModel().appointmentTableList.value?.getOrNull(tbLayout.selectedTabPosition)?.id
                viewModel().getAppointmentList(id)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // One listener is shared by both back buttons, so each closes the hosting activity.
        val backListener = View.OnClickListener { activity?.finish() }

        tvBack.setOnClickListener(backListener)
        tvBackNotRecord.setOnClickListener(backListener)

        // Area taps go straight to getTableList, whose result arrives through the
        // appointmentTableList observer below.
        areaAdapter.setOnAreaSelected(viewModel()::getTableList)

        // Confirm sends true at once. Revoke first shows a dialog and sends false only from its
        // right action, after dismissing it.
        adapter.setOnConfirmClick {
            viewModel().changeAppointmentStatus(it.id, it.subSeatId, true)
        }.setOnRevokeClick { appointment ->
            ConfirmInformationDialogFragment(
                content = StringUtils.getString(ResourceR.string.tips_finish_appointment),
                rightAction = {
                    it.dismiss()
                    viewModel().changeAppointmentStatus(appointment.id, appointment.subSeatId, false)
                }
            ).onShow(requireSupportFragmentManager())
        }

        rvArea.setHasFixedSize(true)
        rvData.setHasFixedSize(true)
        rvArea.itemAnimator = null
        rvData.itemAnimator = null
        rvArea.adapter = areaAdapter
        rvData.adapter = adapter
    }

    override suspend fun FragmentCustomerAppointmentBinding.initializeEvent() {
        // Reloading areas restarts the whole chain, so tables and appointments refresh too.
        observeLiveEvent<OrderResult>("refresh_appointment") {
            viewModel().getAppointmentAreaList_2()
        }
        observeNotNull(viewModel().appointmentAreaList) {
            areaAdapter.setList(it)
            // The empty-state layout shows only when the area list is empty.
            llNotRecord.visibility =
                if (it.isEmpty()) View.VISIBLE else View.GONE
        }

        observeNotNull(viewModel().appointmentTableList) {
            // Tabs are rebuilt from scratch each time. TabLayout selects the first tab added to an
            // empty layout, which fires onTabSelected and loads that table's appointments.
            tbLayout.removeAllTabs()
            it.forEachIndexed { index, appointmentTable ->
                val view = View.inflate(tbLayout.context, R.layout.item_tab, null)
                    ?: return@forEachIndexed
                // The shape depends on position. With three tables, indices 0, 1 and 2 get start,
                // center and end. A lone table gets the single shape.
                val background = when {
                    it.size == 1 -> {
                        ResourceR.drawable.bg_tab_single
                    }
                    index == 0 -> {
                        ResourceR.drawable.bg_tab_start
                    }
                    index == it.lastIndex -> {
                        ResourceR.drawable.bg_tab_end
                    }
                    else -> {
                        ResourceR.drawable.bg_tab_center
                    }
                }
                (view as TextView).setBackgroundResource(background)
                view.text = appointmentTable.seatName
                val tab = tbLayout.newTab()
                tab.customView = view
                tbLayout.addTab(tab)
            }
        }

        // The list may be null and is passed to the adapter as it is.
        observeNullable(viewModel().appointmentList) {
            adapter.setList(it)
        }
    }

    override suspend fun AppointmentViewModel.initializeData() {
        viewModel().getAppointmentAreaList_2()
    }

}
