/*
 * Shows one web page under a title bar, taking the url, title and back type from the launch extras
 * in analyze. Back first walks the page's own history; only when none is left does it close, first
 * opening the mode's start screen when the back type is 1. The companion builds the launch intent
 * and has shortcuts for three fixed pages.
 */
package com.belnevan.mercer.core.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.databinding.UserActivityWebViewBinding

/**
 * Shows a web page ("url") under a title ("title"). With "back_type" 1 it was opened in place of
 * the start screen, so leaving it opens the screen of the current mode, as UniteFragmentTwoActivity
 * does.
 */
class WebViewActivity : ViewBindingActivity<UserActivityWebViewBinding>() {
    private var url: String = ""
    private var pageTitle: String = ""
    private var backType: Int = 0

    override fun analyze(bundle: Bundle?) {
        // A missing bundle or extra gives an empty url and title rather than null.
        url = bundle?.getString(KEY_URL).orEmpty()
        pageTitle = bundle?.getString(KEY_TITLE).orEmpty()
        // getInt gives 0 for a missing key, and start never puts this extra, so pages opened
        // through start take the plain close path.
        backType = bundle?.getInt(KEY_BACK_TYPE) ?: 0
    }

    override suspend fun UserActivityWebViewBinding.initializeView() {
        tvTitle.text = pageTitle
        flBack.setOnClickListener { onBackPressed() }
        pwv.loadUrl(url)
    }

    override fun onBackPressed() {
        val web = viewBinding().pwv
        if (web.canGoBack()) {
            web.goBack()
            return
        }
        // The route is picked by the user's mode at the moment back is pressed: lite mode goes to
        // the order screen, else the main screen.
        if (backType == 1) {
            ARouter.getInstance().build(if (UserDataManager.isLiteMode()) "/order/LitePlaceOrderActivity" else "/main/MainActivity").navigation()
        }
        finish()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_BACK_TYPE = "back_type"
        private const val USER_AGREEMENT = "https://www.app-download.example/agreement/user.html"
        private const val PRIVACY_POLICY = "https://www.app-download.example/agreement/privacy.html"
        private const val DESTROY_ACCOUNT = "https://www.app-download.example/agreement/destroy-account.html"

        fun start(activity: Activity, url: String, title: String) {
            activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra(KEY_URL, url).putExtra(KEY_TITLE, title))
        }

        fun openUserAgreement(activity: Activity) = start(activity, USER_AGREEMENT, activity.getString(R.string.yonghuxieyi))

        fun openPrivacyPolicy(activity: Activity) = start(activity, PRIVACY_POLICY, activity.getString(R.string.shuminghao_yinsizhengce))

        fun openDestroyAccount(activity: Activity) = start(activity, DESTROY_ACCOUNT, activity.getString(R.string.destroy_account))
    }
}
