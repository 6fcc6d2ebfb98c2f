/*
 * Shows a store's business hours and whether it is open, and lets the user change both.
 * initializeData asks the view model for the current state. The storeWorkStatus LiveData is
 * observed twice: once to render the run and stop times, and once to render the open or closed
 * styling. Editing the hours goes through a bottom hour-and-minute picker, which hands the chosen
 * times to workTimeInterval. Toggling the status calls toggleWorkStatus, but only after a
 * confirmation dialog when the store is currently open. A NetException with code 555 gets the tip
 * dialog instead of the inherited error handling.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import com.blankj.utilcode.util.TimeUtils
import com.belnevan.ihk.core.weidget.dialog.ConfirmInformationDialogFragment
import com.belnevan.ihk.core.weidget.dialog.TipInformationDialogFragment
import com.belnevan.ihk.core.weidget.dialog.hourAndMinute.BottomHourAndMinuteDialog
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityStoreWorkStatusBinding
import com.belnevan.ihk.ihkbusiness.machine.vm.StoreWorkStatusVM
import com.belnevan.mercer.core.throwable.exception.NetException
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity
import com.belnevan.ihk.resource.R
import com.belvazo.merchant.machine.R as MerchantR
import com.belnevan.ihk.ihkbusiness.machine.R as BusinessR

/**
 *门店工作状态
 */
@SuppressLint("SetTextI18n")
class StoreWorkStatusActivity : CommonActivity<ActivityStoreWorkStatusBinding, StoreWorkStatusVM>() {

    //不在营业时间内无法营业的提示弹框
    private val tipDialog by lazy {
        // Built lazily on first use and then reused; its only action is to dismiss itself.
        TipInformationDialogFragment(title = string(R.string.buzaiyingyeshijianleiwufayingye)) {
            it.dismiss()

        }
    }

    /**
     * The confirm action dismisses first and then toggles, so the request to close the store is
     * only sent after the user agrees.
     */
    private val confirmDialog by lazy {
        ConfirmInformationDialogFragment(content = string(R.string.querenguandianhoujiangwufaxiadan), rightAction = {
            it.dismiss()
            viewModel().toggleWorkStatus()
        })
    }

    override fun handleThrowableEvent(throwable: Throwable) {
        if (throwable is NetException) {
            // The return skips super, so this code shows only the tip dialog and not the default
            // error handling as well.
            if (throwable.code == 555) {
                tipDialog.onShow(requireSupportFragmentManager())
                return
            }
        }
        super.handleThrowableEvent(throwable)
    }

    override suspend fun ActivityStoreWorkStatusBinding.initializeView() {

    }

    override suspend fun ActivityStoreWorkStatusBinding.initializeEvent() {
        ivBack.setOnClickListener { finish() }

        //营业时间
        observeNotNull(viewModel().storeWorkStatus) { state ->
            renderWorkInterval(
                this,
                state.storeInfo.runTime,
                state.storeInfo.stopTime
            )
        }

        //营业状态
        observeNotNull(viewModel().storeWorkStatus) { isWorking ->
            renderStoreWorkStatus(this, isWorking.storeIsWork)
        }

        //点击工作时间
        layerTime.setOnClickListener {
            // The current store times go to both the constructor and onShow; the callback
            // dismisses the picker before sending the new interval.
            BottomHourAndMinuteDialog(viewModel().storeTimes()) { dialog, startTime, endTime ->
                dialog.dismiss()
                viewModel().workTimeInterval(startTime, endTime)
            }.onShow(requireSupportFragmentManager(), viewModel().storeTimes())
        }

        tvChangeWorkStatus.setOnClickListener {
            // A null state, such as before the first load, compares false, so the toggle then runs
            // without confirmation.
            if (viewModel().storeWorkStatus.value?.storeIsWork == true) {
                confirmDialog.onShow(requireSupportFragmentManager())
            } else {
                viewModel().toggleWorkStatus()
            }
        }
    }

    override suspend fun StoreWorkStatusVM.initializeData() {
        requestStoreWorkState()
    }


    /***
     * 显示运营时间区间
     */
    private fun renderWorkInterval(
        binding: ActivityStoreWorkStatusBinding,
        runTime: Long,
        stopTime: Long
    ) {
        // Date.hours and minutes read the millis in the device's default time zone, and only the
        // clock part of runTime is displayed.
        val runHour = TimeUtils.millis2Date(runTime).hours
        val runMinute = TimeUtils.millis2Date(runTime).minutes
        binding.tvRunTime.text =
            "${runHour.completionLength()}:${runMinute.completionLength()}"
        val stopHour = TimeUtils.millis2Date(stopTime).hours
        val stopMinute = TimeUtils.millis2Date(stopTime).minutes

        binding.tvStopTime.text =
            "${stopHour.completionLength()}:${stopMinute.completionLength()}"
    }

    /**
     * Pads to two digits, so 7 gives "07" and 15 stays "15"; hours and minutes here never exceed
     * two digits.
     */
    private fun Int.completionLength(): String {
        val timeStr = this.toString()
        if (timeStr.length == 2) {
            return timeStr
        }

        return "0$this"
    }

    /**
     * Every styled property below chooses one of two resources by status, so a new state style
     * must change all branches together.
     */
    private fun renderStoreWorkStatus(binding: ActivityStoreWorkStatusBinding, status: Boolean) {
        binding.ivStoreWorkStatus.imageTintList = ColorStateList.valueOf(color(if (status) {
            R.color.ff1cefa0
        } else {
            R.color.ffef591c
        }))
        binding.layerStoreWorkStatus.backgroundTintList = ColorStateList.valueOf(
            color(if (status) {
                R.color.ffe6fff5
            } else {
                R.color.fffef0ea
            }))
        binding.tvStoreWorkStatus.text =
            if (status) {
                string(R.string.yingyezhong)
            } else {
                string(R.string.dayangzhong)
            }

        binding.tvChangeWorkStatus.apply {
            text = if (status) {
                string(R.string.tingzhiyingye)
            } else {
                string(R.string.kaishiyingye)
            }
            setTextColor(color(if (status) {
                MerchantR.color.ff666666
            } else {
                BusinessR.color.white
            }))
            setBackgroundResource(
                if (status) R.drawable.shape_rectangle_ffffffff_w_1_ffcccccc_c4 else R.drawable.select_rectangle_ffee1c22_fffbc9ca_c4)
        }
    }


}
