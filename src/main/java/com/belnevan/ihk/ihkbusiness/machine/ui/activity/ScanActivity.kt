/*
 * Runs a QR-code scanner screen and hands the decoded text back to the launching screen as the
 * "scan_result" extra. It reads the launcher source, order JSON and pay code from the intent, then
 * decides from them whether to show the manual payment-entry button. The camera preview and
 * recognition start in onStart, stop in onStop and are released in onDestroy. The view reports
 * decode results and camera errors back through its delegate callbacks.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.common.model.order.ScanPayBean
import com.belnevan.ihk.common.tool.asJson
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.tool.extra.resultFinish
import com.belnevan.ihk.common.tool.extra.strExtra
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.info
import com.belnevan.ihk.ihkbusiness.machine.databinding.CoreActivityScanBinding
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.ui.ViewBindingActivity
import cn.bingoogolapple.qrcode.core.QRCodeView

class ScanActivity : ViewBindingActivity<CoreActivityScanBinding>(),
    QRCodeView.Delegate {

    private val launcherSource: Int by lazy {
        intExtras("launcher_source")
    }

    /**
     * Parsed from the "order_info" JSON extra on first access, which happens only when the
     * payment-entry button is tapped.
     */
    val orderInfo:ScanPayBean by lazy {
        val strExtra = strExtra("order_info")
        val type = object : TypeToken<ScanPayBean>() {}.type
        return@lazy Gson().fromJson(strExtra, type)
    }

    private val payCode:Int by lazy {
        intExtras("pay_code")
    }

    override suspend fun CoreActivityScanBinding.initializeView() {
        // The button shows only when launched with SCAN_PAY; a pay code of 32 then hides it
        // regardless, e.g. source 1 with code 32 ends hidden.
        enterPaymentTv.showOrHide(launcherSource == SCAN_PAY)
        if(payCode == 32){
            enterPaymentTv.gone()
        }
        // Without this registration the scan callbacks below never reach the activity.
        zxingview.setDelegate(this@ScanActivity)
    }

    override suspend fun CoreActivityScanBinding.initializeEvent() {

        val enterPaymentTv = enterPaymentTv
        enterPaymentTv.setOnClickListener {
            // Ignore taps within 500 ms of the last accepted one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - enterPaymentTv.lastClickTime > 500L) {
                enterPaymentTv.lastClickTime = currentTimeMillis
                val intent = Intent(this@ScanActivity , PaymentNumberInputActivity::class.java)
                intent.putExtra("order_info" , orderInfo.asJson())

                startActivity(intent)
            }
        }

        val backIv = backIv
        backIv.setOnClickListener {
            // Ignore taps within 500 ms of the last accepted one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - backIv.lastClickTime > 500L) {
                backIv.lastClickTime = currentTimeMillis
                // Finishes with an empty result, so the caller receives no "scan_result" extra.
                resultFinish {

                }
            }
        }
    }

    override fun initializeData() {
        info("initializeData")
    }

    override fun onStart() {
        super.onStart()
        viewBinding().zxingview.startCamera() // 打开后置摄像头开始预览，但是并未开始识别
        // Recognition begins only here, since startCamera alone just opens the preview.
        viewBinding().zxingview.startSpotAndShowRect()
    }

    override fun onStop() {
        // Releasing the camera here pairs with onStart, which reopens it each time the screen
        // becomes visible again.
        viewBinding().zxingview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        viewBinding().zxingview.onDestroy() // 销毁二维码扫描控件
        super.onDestroy()
    }

    private fun scanSuccess(result: String) {
        viewBinding().zxingview.startSpot()
        // Returns the decoded text to the caller and closes the scanner.
        resultFinish {
            putExtra("scan_result", result)
        }
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // Null or blank decodes are ignored and the screen stays open.
        if (result.isNullOrBlank()) {
            return
        }
        scanSuccess(result)
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}

    override fun onScanQRCodeOpenCameraError() {
        // A camera failure only shows a toast and does not close the screen.
        showToast(R.string.order_failed_to_open_camera)
    }

    companion object {
        const val SCAN_PAY = 1
    }
}
