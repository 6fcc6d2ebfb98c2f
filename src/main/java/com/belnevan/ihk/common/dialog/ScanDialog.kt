/*
 * Waits for a barcode from a USB keyboard-style scanner: key events reaching the dialog are passed
 * to UsbKeyboardAutoScan, whose scan listener hands the string to the caller's block and then
 * dismisses. onShow stores the scan and confirm callbacks before showing, so these callbacks reach
 * the caller only when it is shown through onShow. Every dismiss, whatever its trigger, also
 * cancels the scanner.
 */
package com.belnevan.ihk.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import com.belnevan.ihk.common.util.info
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.common.databinding.DialogScanHintBinding
import com.sjl.scanner.UsbKeyboardAutoScan

class ScanDialog(context: Context, isShow: Boolean = true) : Dialog(context) {

    private var scanListener: ((String) -> Unit)? = null
    private var confirm: (() -> Unit)? = null

    private val usbKeyboardAutoScan = UsbKeyboardAutoScan()

    init {
        val binding = DialogScanHintBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.cancelTv.setOnClickListener {
            dismiss()
        }
        binding.confirmTv.setOnClickListener {
            dismiss()
            confirm?.invoke()
        }
        // Passing isShow as false hides the confirm group, so only cancel, Back or a scan closes
        // the dialog.
        binding.confirmGroup.showOrHide(isShow)
        usbKeyboardAutoScan.setOnScanListener {
            scanListener?.invoke(it)
            dismiss()
        }
    }

    fun onShow(confirmClick: () -> Unit, block: (String) -> Unit): Dialog {
        this.scanListener = block
        this.confirm = confirmClick
        show()
        return this
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When isIntercept is true, each key except Back goes to analysisKeyEvent and is consumed.
        // Otherwise other keys are ignored. Back always dismisses, and returning true keeps every
        // key from default Dialog handling.
        if (usbKeyboardAutoScan.isIntercept) {

            if (event.keyCode != KeyEvent.KEYCODE_BACK) {
                info("输入的字符:${event.keyCode}")
                usbKeyboardAutoScan.analysisKeyEvent(event)
                return true
            }
        }
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
        }
        return true
    }

    override fun dismiss() {
        super.dismiss()
        usbKeyboardAutoScan.cancel()
    }
}
