package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.dialog

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.blankj.utilcode.util.AppUtils
import com.belnevan.ihk.common.util.QRCodeUtils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.databinding.DialogWechatCodeBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.WE_CHAT
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

/**
 * Shows [url] as a QR code under [title], with [desc] below it (hidden when blank). With
 * [clickToOpen] a tap on the code opens the link itself, in WeChat when it is installed.
 */
class WechatQrcodeDialogFragment(
    @StringRes private val title: Int = 0,
    private val desc: String = "",
    private val url: String? = null,
    private val clickToOpen: Boolean = false
) : ViewBindingDialogFragment<DialogWechatCodeBinding>() {

    override suspend fun DialogWechatCodeBinding.initializeView() {
        tvTitle.setText(title)
        tvContent.isVisible = desc.isNotBlank()
        tvContent.text = desc
        // Without a link there is nothing to encode; the image stays empty.
        if (!url.isNullOrEmpty()) {
            ivQrCode.setImageBitmap(QRCodeUtils.generateQrcodeAndDisplay(url))
        }
    }

    override suspend fun DialogWechatCodeBinding.initializeEvent() {
        ivClose.setOnClickListener { dismissAllowingStateLoss() }
        if (clickToOpen && !url.isNullOrEmpty()) {
            ivQrCode.setOnClickListener { openLink(url) }
        }
    }

    private fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (AppUtils.isAppInstalled(WE_CHAT)) intent.setPackage(WE_CHAT)
        try {
            startActivity(intent)
        } catch (e: Throwable) {
            showToast(R.string.core_failed_open)
        }
    }
}
