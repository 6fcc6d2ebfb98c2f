/*
 * Shows a launch screen that, when the network is connected, asks the view model for an
 * advertisement and otherwise goes straight on to the next screen. Only the first advert entry is
 * displayed, with a countdown. The countdown ending, a skip tap, a null or empty result, or the
 * view model's other callback all lead to jumpActivity. A tap on the detail area can open a web
 * page or an in-app target instead, and isClickDetail stops the countdown's end from navigating a
 * second time.
 */
package com.belnevan.ihk.ihkbusiness.machine

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.belnevan.ihk.common.model.main.Advertise
import com.belnevan.ihk.common.model.main.AdvertiseBean
import com.belnevan.ihk.common.model.main.targetList
import com.belnevan.ihk.common.tool.countDown
import com.belnevan.ihk.common.tool.load
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.databinding.AppActivityBlankBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.LoginActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.MainActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.light.LightPlaceOrderActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.advertiseJump
import com.belnevan.ihk.ihkbusiness.machine.vm.MainViewModel
import com.belnevan.ihk.resource.R as ResR
import com.belnevan.jpush.JPush
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.ui.ViewBindingActivity
import com.belnevan.mercer.core.ui.WebViewActivity

class EntranceBlankActivity : ViewBindingActivity<AppActivityBlankBinding>() {

    private val viewModel: MainViewModel by viewModels()

    private var countDownTimer: CountDownTimer? = null

    /**
     * Becomes true only when a detail tap has a nonzero jumpType. Every branch that does not
     * navigate resets it to false, so the countdown can still move on.
     */
    private var isClickDetail = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
    }

    override suspend fun AppActivityBlankBinding.initializeView() {}

    override suspend fun AppActivityBlankBinding.initializeEvent() {
        tvSkip.singleClick {
            // The timer is cancelled first so that its finish callback cannot call jumpActivity
            // again after this one.
            countDownTimer?.cancel()
            jumpActivity()
        }
    }

    override fun initializeData() {
        if (!NetworkUtils.isConnected()) {
            jumpActivity()
            return
        }
        // The first callback moves on directly. The second receives the advert result, which may
        // be null.
        viewModel.startAdvertise({
            jumpActivity()
        }, {
            showAdvertise(viewBinding(), it)
        })
    }

    private fun showAdvertise(binding: AppActivityBlankBinding, it: Advertise?) {
        if (it == null) {
            jumpActivity()
            return
        }

        if (it.respList.isEmpty()) {
            jumpActivity()
            return
        }

        val advertiseBean = it.respList.firstOrNull() ?: return

        binding.ivAdvertise.load(advertiseBean.merchantImg, ResR.mipmap.ic_default_placher, ResR.mipmap.ic_default_placher)
        binding.tvSkip.text = string(ResR.string.advertise_skip, it.displayDuration)
        binding.tvSkip.showOrHide(it.showSkipTv())
        binding.groupAdvertise.visible()
        // The label rounds up to whole seconds. For example, 2500 ms left gives 2500 / 1000 + 1 =
        // 3, so it never shows 0 while still ticking.
        countDownTimer = countDown(
            millisInFuture = it.millDisplayDuration(),
            block = { millisUntilFinished ->
                val luration = millisUntilFinished / 1000 + 1
                binding.tvSkip.text = string(ResR.string.advertise_skip, luration)
            }, finish = {
                if (!isClickDetail) {
                    jumpActivity()
                }
            })

        binding.tvAdvertiseDetail.singleClick {
            if (!isClickDetail) {
                // The flag is set before jumpAdvertiseDetail, which may reset it. A jumpType of 0
                // leaves it false, so later taps still work and the countdown still navigates.
                isClickDetail = advertiseBean.jumpType != 0
                jumpAdvertiseDetail(advertiseBean)
            }
        }
    }

    private fun jumpAdvertiseDetail(advertiseBean: AdvertiseBean) {
        // Only logged-in users follow the link. Otherwise the tap is ignored and the countdown
        // continues.
        if (UserDataManager.isLogin()) {
            when (advertiseBean.jumpType) {
                1 -> {
                    countDownTimer?.run {
                        cancel()
                    }
                    // Type 1 passes jumpTarget as the "url" extra with back_type 1, then closes
                    // this screen.
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("url", advertiseBean.jumpTarget)
                    intent.putExtra("back_type", 1)
                    startActivity(intent)
                    finish()
                }

                2 -> {
                    // Type 2 proceeds only for a target in targetList. Otherwise the timer keeps
                    // running. Unlike type 1, this branch does not call finish itself.
                    if (!targetList.contains(advertiseBean.jumpTarget)) {
                        isClickDetail = false
                        return
                    }
                    countDownTimer?.run {
                        cancel()
                    }
                    advertiseJump(activity = this, viewModel = viewModel, jumpTarget = advertiseBean.jumpTarget)
                }

                else -> isClickDetail = false
            }
        } else {
            isClickDetail = false
        }
    }

    private fun jumpActivity() {
        // A logged-in user in lite mode goes to LightPlaceOrderActivity, any other logged-in user
        // goes to MainActivity, and everyone else goes to LoginActivity.
        val intent = if (UserDataManager.isLogin()) {
            if (UserDataManager.isLiteMode()) {
                Intent(this, LightPlaceOrderActivity::class.java)
            } else {
                Intent(this, MainActivity::class.java)
            }
        } else {
            Intent(this, LoginActivity::class.java)
        }
        // Push is initialised only for a logged-in user, and before the next screen starts.
        if (UserDataManager.isLogin()) {
            JPush.simpleInitJPush(Utils.getApp())
        }
        startActivity(intent)
        finish()
    }

}
