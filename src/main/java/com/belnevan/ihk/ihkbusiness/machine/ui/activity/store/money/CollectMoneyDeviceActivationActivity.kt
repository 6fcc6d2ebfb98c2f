/*
 * Screen for activating a cash-collection device: the user enters a device name and an activation
 * code, which can also be filled in by a USB scanner that sends keyboard events, and
 * StoreCollectMoneyVM sends the activation request. A tap on the activation control is debounced
 * and checked here before it reaches the view model. When the view model's finishRefresh event
 * arrives, the screen sets RESULT_OK and closes. While the scanner intercepts input, each key
 * except back goes to the scanner, and the scanner is cancelled in onDestroy.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.money

import android.app.Activity
import android.view.KeyEvent
import com.google.android.material.tabs.TabLayout
import com.belnevan.ihk.common.tool.extra.resultFinish
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.databinding.StoreActivityCollectMoneyDeviceActivationBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.extension.stringNullable
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonActivity
import com.sjl.scanner.UsbKeyboardAutoScan

class CollectMoneyDeviceActivationActivity : CommonActivity<StoreActivityCollectMoneyDeviceActivationBinding, StoreCollectMoneyVM>(),
    IMenusTabActivity {


    /**
     * Delegate behind IMenusTabActivity, used through bindMenusActivityAndTabLayout at the end of
     * the class.
     */
    private val menusTabActivity = MenusTabActivity()

    private var usbKeyboardAutoScan = UsbKeyboardAutoScan()


    override suspend fun StoreActivityCollectMoneyDeviceActivationBinding.initializeView() {

        bindMenusActivityAndTabLayout(this@CollectMoneyDeviceActivationActivity, incTopBar.tbLayout)

        ivBack.setOnClickListener { finish() }

        tvActivation.setOnClickListener {
            // ignore repeated taps within 200 ms
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime changes only on accepted taps. For taps at 1000, 1150 and 1250 ms, the
            // 1150 tap is dropped (150 ≤ 200), and the 1250 tap passes because 250 > 200.
            if (currentTimeMillis - tvActivation.lastClickTime > 200L) {
                tvActivation.lastClickTime = currentTimeMillis
                val deviceName = etDeviceName.stringNullable()
                val code = etCode.stringNullable()
                // Empty or blank fields show a toast from string resources and send no request.
                if (deviceName.isNullOrBlank()) {
                    showToast(R.string.plz_enter_device_name)
                    return@setOnClickListener
                }
                if (code.isNullOrBlank()) {
                    showToast(R.string.plz_enter_activation_code)
                    return@setOnClickListener
                }
                viewModel().activateDevice(deviceName, code)
            }
        }

        // Each scan replaces the whole code field and leaves the device name unchanged.
        usbKeyboardAutoScan.setOnScanListener {
            etCode.setText(it)
        }
    }

    override suspend fun StoreActivityCollectMoneyDeviceActivationBinding.initializeEvent() {
        // Sets RESULT_OK so the launching screen gets a success result once activation succeeds.
        observeNullable(viewModel().finishRefresh) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Keys the scanner takes are consumed here, so they never reach the default key handling.
        if (usbKeyboardAutoScan.isIntercept && event.keyCode != KeyEvent.KEYCODE_BACK) {
            usbKeyboardAutoScan.analysisKeyEvent(event)
            return true
        }
        // Back closes through resultFinish instead of super.onKeyDown. Every path returns true, so
        // no key goes on to the default handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            resultFinish { }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scanner together with the screen.
        usbKeyboardAutoScan.cancel()
    }

    override fun bindMenusActivityAndTabLayout(activity: Activity, tabLayout: TabLayout) {
        menusTabActivity.bindMenusActivityAndTabLayout(activity, tabLayout)
    }


}
