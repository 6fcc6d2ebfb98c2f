/*
 * Runs the main screen for a logged-in user. It sets up a lock-screen overlay and a top bar with
 * user info, a language switcher, menu shortcuts and table counters, and hosts the storefront
 * fragment in a one-page pager. It also starts the printer service and a one-time version-check
 * worker. Events bus-named by string drive locking, logout, counter refresh, upgrade prompts and
 * the ad dialog. Ads travel from onResume through showAdvertise (limits stored in MMKV), then
 * advertise (image download on a background thread), then the "show_advertise_dialog" observer,
 * and finally showAdvertiseDialog.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.TimeUtils
import com.belnevan.ihk.common.ext.observeLiveEvent
import com.belnevan.ihk.common.ext.observer
import com.belnevan.ihk.common.ext.observerUnit
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.main.AdvertiseBean
import com.belnevan.ihk.common.model.main.CheckVersion
import com.belnevan.ihk.common.model.main.HomeAdvertise
import com.belnevan.ihk.common.tool.downloadPhoto
import com.belnevan.ihk.common.tool.extra.lightStatusBarTheme
import com.belnevan.ihk.common.tool.load
import com.belnevan.ihk.common.tool.systemVersionO
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.getCurrentLanguageTag
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.adapter.MainActionAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityMainBinding
import com.belnevan.ihk.ihkbusiness.machine.help.CheckVersionWorker
import com.belnevan.ihk.ihkbusiness.machine.proxy.ILockScreen
import com.belnevan.ihk.ihkbusiness.machine.proxy.LockScreenImpl
import com.belnevan.ihk.ihkbusiness.machine.service.PrinterService
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.LogoutFragmentDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.ResetPasswordDialog
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.LanguagePopupWindow
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.UserInfoOptionPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.ui.ext.advertiseJump
import com.belnevan.ihk.ihkbusiness.machine.ui.fragment.StoreFrontFragment
import com.belnevan.ihk.ihkbusiness.machine.vm.MainViewModel
import com.belnevan.mercer.authenticator.tool.mmkv
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity
import com.belnevan.mercer.core.ui.WebViewActivity
import com.belnevan.mercer.core.util.StatusBarUtil
import com.tencent.mmkv.MMKV
import java.util.Date
import kotlin.concurrent.thread
import kotlin.system.exitProcess
import kotlinx.coroutines.launch

class MainActivity : CommonActivity<ActivityMainBinding, MainViewModel>(),
    ILockScreen {

    /**
     * Every ILockScreen override below forwards to this single delegate; initializeView calls
     * initLockScreen before it may call lockScreen.
     */
    private val lockScreenDelegate = LockScreenImpl()


    /**
     * 菜单数据
     */
    private val menus: List<Pair<Int, String>> by lazy { UserDataManager.menus }

    /**
     * MainAction适配器
     */
    private val mainActionAdapter by lazy {
        // Built on first access, which is the click-listener setup in initializeView, so menus are
        // read from UserDataManager at that moment.
        MainActionAdapter(menus)
    }

    /**
     * 初始化用户信息
     */
    private fun initUserInfo(viewBinding: ActivityMainBinding) {
        // Without user info the whole top-bar fill is skipped, leaving avatar, name and language
        // label as the layout defines them.
        val userInfo = UserDataManager.userInfo ?: return
        val avatar = userInfo.avatar
        viewBinding.topBar.avatarIv
            .load(avatar, com.belnevan.ihk.resource.R.drawable.ic_login_avatar)
        viewBinding.topBar.userNameTv.text = userInfo.realname
        // Only "zh_CN" and "zh_HK" get Chinese labels; any other tag, e.g. "en" or "zh_TW", shows
        // "English".
        viewBinding.topBar.languageTv.text = when (getCurrentLanguageTag()) {
            "zh_CN" -> "简体"
            "zh_HK" -> "繁體"
            else -> "English"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //检查桌号数据
        viewModel().checkTableData()
        // A plain one-time request, not unique work, so each onCreate (including recreate() after
        // a language change) enqueues another check.
        val checkVersionRequest =
            OneTimeWorkRequest.Builder(CheckVersionWorker::class.java).build()
        WorkManager.getInstance(this).enqueue(checkVersionRequest)
    }

    override suspend fun ActivityMainBinding.initializeView() {
        // The overlay is attached to flLockScreen first so the saved lock state can be applied
        // right after.
        initLockScreen(this@MainActivity, flLockScreen)
        if (UserDataManager.isLockScreen()) {
            lockScreen()
        }
        StatusBarUtil.fullScreen(this@MainActivity)
        lightStatusBarTheme()
        //初始化用户信息
        initUserInfo(this)
        topBar.statusLayout.visible()

        // The adapter has one page, so position 0 and disabled swiping keep the storefront fixed.
        viewPager.adapter = PagerViewAdapter(this@MainActivity)
        viewPager.offscreenPageLimit = 1
        viewPager.currentItem = 0
        viewPager.isUserInputEnabled = false


        mainActionAdapter.setOnItemClickListener { _, _, position ->
            val mainMenuCode = mainActionAdapter.getItem(position).first
            // Only the Int half of the menu pair is passed on, under "main_menus_code".
            val intent = Intent(this@MainActivity, UniteFragmentTwoActivity::class.java)
            intent.putExtra("main_menus_code", mainMenuCode)
            startActivity(intent)
        }
        topBar.tabRv.adapter = mainActionAdapter

        topBar.statusLayout.visible()

        topBar.layerUserInfo.singleClick {
            //处理密码相关逻辑
            UserInfoOptionPopupWindow(this@MainActivity)
                .show(topBar.userNameTv, { viewModel().checkNewVersion() }) {
                    handleUserInfoOptionClick(it)
                }
        }

        topBar.languageTv.singleClick {
            LanguagePopupWindow().show(topBar.languageTv) {
                // recreate() rebuilds the activity in the new language; onCreate then runs again,
                // reloading table data and enqueuing another version check.
                recreate()
            }
        }




        // When systemVersionO() is true the printer service is started as a foreground service,
        // otherwise as a plain service.
        if (systemVersionO()) {
            startForegroundService(Intent(this@MainActivity, PrinterService::class.java))
        } else {
            startService(Intent(this@MainActivity, PrinterService::class.java))
        }
    }


    /**
     * Nothing to load here: table statistics are requested by checkTableData in onCreate and on
     * "update_status_bar".
     */
    override suspend fun MainViewModel.initializeData() = Unit

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen can bring the ad up again, subject
        // to the limits in showAdvertise.
        viewModel().homeAdvertise {
            showAdvertise(viewBinding(), it)
        }
    }

    /**
     * Indexes 0 and 1 both open ResetPasswordDialog with the index as its argument; 2, 3 and 5
     * open web pages, 4 opens the logout dialog, and any other value does nothing.
     */
    fun handleUserInfoOptionClick(optionType: Int) {
        when (optionType) {
            0, 1 -> {
                ResetPasswordDialog(optionType).show(supportFragmentManager, null)
            }
            2 -> {
                WebViewActivity.openUserAgreement(this)
            }
            3 -> {
                WebViewActivity.openPrivacyPolicy(this)
            }
            4 -> {
                LogoutFragmentDialog().show(supportFragmentManager, null)
            }
            5 -> {
                WebViewActivity.openDestroyAccount(this)
            }
        }
    }

    override suspend fun ActivityMainBinding.initializeEvent() {
        observeLiveEvent("lock_screen") { _: Unit ->
            lockScreen()
        }
        // Clearing the task leaves LoginActivity as the only activity; finish() closes this one as
        // well.
        observeLiveEvent("user_logout") { _: Unit ->
            startActivity(Intent(this@MainActivity, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
        observerUnit("update_status_bar") {
            viewModel().checkTableData()
        }

        // Each Int count is shown as text, e.g. 3 empty tables shows "3".
        observeNotNull(viewModel().dataStatistics) {
            topBar.emptyTableView.setTableCount(it.emptyTableCount.toString())
            topBar.duringMealView.setTableCount(it.diningTableCount.toString())
            topBar.purchasedView.setTableCount(it.payTheBillTableCount.toString())
        }

        //发现新版本时弹出升级框
        observeLiveEvent("upgrade_version") { data: CheckVersion ->
            showUpgradeVersion(data)
        }

        // This observer is the way back from the download thread started in advertise().
        observer("show_advertise_dialog") { data: HomeAdvertise ->
            showAdvertiseDialog(this@initializeEvent, data)
        }

        ivCancel.singleClick {
            advertiseLayout.gone()
        }
        // An empty listener still makes the overlay clickable, so taps on it don't reach views
        // beneath; only ivCancel hides it.
        advertiseLayout.singleClick { }
    }

    override fun onBackPressed() {
        // While locked, back presses are swallowed so the screen can't be left past the overlay.
        if (isScreenLocked()) {
            return
        }
        super.onBackPressed()
    }

    private fun showUpgradeVersion(checkVersion: CheckVersion) {
        // Callbacks in order: the first dismisses the dialog, the second ends the process with
        // exitProcess(0), and the trailing lambda starts downloadApk in the lifecycle scope.
        DialogUtils.upgradeVersionDialog(
            this,
            checkVersion.versionName,
            checkVersion.newChange,
            checkVersion.mustUpdate,
            {
                it.dismiss()
            }, {
                exitProcess(0)
            }) {
            requireLifecycleOwner().lifecycleScope.launch {
                downloadApk()
            }
        }
    }

    /**
     * Opens the download page in a browser; any exception, such as no app handling the VIEW
     * intent, is caught by runCatching and dropped.
     */
    suspend fun downloadApk() {
        runCatching {
            val savePath = "https://www.app-download.example/downloadHd/"
            if (savePath.endsWith("/")) {
                openBrowser(savePath)
            } else {
                openBrowser("https://www.app-download.example/downloadHd/")
            }
        }
    }

    private fun openBrowser(url: String) {
        val intent = Intent()
        // This action string is the value of Intent.ACTION_VIEW.
        intent.action = "android.intent.action.VIEW"
        val contentUrl = Uri.parse(url)
        intent.data = contentUrl
        startActivity(intent)
    }

    class PagerViewAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        /**
         * getItemCount is 1, so only position 0 is ever created.
         */
        override fun createFragment(position: Int): Fragment = StoreFrontFragment()

        override fun getItemCount() = 1
    }

    /**
     * The "app" store holds the last-shown ad time, the last-shown ad version, and one show count
     * per day keyed by the bare yyyy-MM-dd string.
     */
    private val mmkv: MMKV = mmkv("app")

    private fun showAdvertise(viewBinding: ActivityMainBinding, advertise: HomeAdvertise) {
        runCatching {
            // runCatching's lambda is inline, so these returns leave showAdvertise itself and skip
            // the count increment below.
            if (advertise.respList.isEmpty()) {
                return
            }
            // An ad already on screen blocks another, so repeated resumes neither stack dialogs
            // nor raise the count.
            if (viewBinding.advertiseLayout.isVisible) {
                return
            }
            val date = mmkv.getString(KEY_ADVERTISE_DATE, "")
            val version = mmkv.getInt(KEY_ADVERTISE_VERSION, 0)
            val today = TimeUtils.date2String(Date(), "yyyy-MM-dd")
            val count = mmkv.getInt(today, 0)
            // 版本不同时，按当天已显示次数判断
            if (version != advertise.adVersion) {
                // E.g. with dayPopup 2, counts 0 and 1 let the ad through and 2 blocks it for the
                // rest of that day. Once the dialog stores this adVersion, later calls take the
                // interval branch instead.
                if (count >= advertise.dayPopup) {
                    return
                }
                advertise(viewBinding, advertise)
            } else {
                //如果上次时间为空，则不需要判断间隔时间。否则判断广告显示间隔时间
                if (date.isNullOrBlank() || advertise.isShow(date)) {
                    advertise(viewBinding, advertise)
                } else {
                    return
                }
            }
            // Runs whenever no early return fired, so the day's count goes up only when an ad
            // is started.
            mmkv.putInt(TimeUtils.date2String(Date(), "yyyy-MM-dd"), count + 1)
        }.onFailure {
            // error() throws IllegalStateException with the message, so a caught failure is thrown
            // again from here.
            error(it.message ?: "")
        }
    }

    private fun advertise(viewBinding: ActivityMainBinding, advertise: HomeAdvertise) {
        //下载图片
        thread {
            advertise.respList.forEach { advertiseBean ->
                runCatching {
                    advertiseBean.bitmap = downloadPhoto(
                        requireContext(), advertiseBean.merchantImg
                    )
                }.onFailure {
                    error(it.message ?: "")
                }
            }
            // Posted after every bean has been tried, so the dialog opens with whatever bitmaps
            // were fetched.
            postMode("show_advertise_dialog", advertise)
        }
    }

    private fun showAdvertiseDialog(viewBinding: ActivityMainBinding, advertise: HomeAdvertise) {

        viewBinding.advertiseLayout.visible()
        // Saving time and version here sends later showAdvertise calls to the interval check until
        // a new adVersion arrives.
        mmkv.putString(KEY_ADVERTISE_DATE, TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm:ss"))
        mmkv.putInt(KEY_ADVERTISE_VERSION, advertise.adVersion)
        viewBinding.banner.setAdapter { _, view, itemData, _ ->
            val ivPicture = view.findViewById<AppCompatImageView>(R.id.iv_picture)
            val bean = itemData as AdvertiseBean
            // Falls back to the image URL when no bitmap was stored; the same placeholder serves
            // for loading and error.
            val resource = bean.bitmap ?: bean.merchantImg
            ivPicture.load(
                resource, com.belnevan.ihk.resource.R.mipmap.ic_default_placher,
                com.belnevan.ihk.resource.R.mipmap.ic_default_placher
            )
        }
        // With a single image there is nothing to rotate, so autoplay is turned off.
        if (advertise.respList.count() == 1) {
            viewBinding.banner.setAutoPlayAble(false)
        }
        // rotationInterval is in seconds: 5 becomes 5000 ms.
        viewBinding.banner.setAutoPlayInterval(advertise.rotationInterval * 1000)
        viewBinding.banner.setData(R.layout.app_item_home_advertise, advertise.respList, null)
        viewBinding.banner.setDelegate { _, _, model, _ ->
            bannerClick(model as AdvertiseBean)
        }

    }

    private fun bannerClick(advertiseBean: AdvertiseBean) {
        // Type 1 opens jumpTarget as a web page, type 2 passes it to advertiseJump for in-app
        // routing, and other types ignore the tap.
        when (advertiseBean.jumpType) {
            1 -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", advertiseBean.jumpTarget)
                startActivity(intent)
            }
            2 -> {
                advertiseJump(this, viewModel(), jumpTarget = advertiseBean.jumpTarget)
            }
        }

    }

    override fun initLockScreen(activity: AppCompatActivity, contentView: ViewGroup) {
        lockScreenDelegate.initLockScreen(activity, contentView)
    }

    override fun isScreenLocked(): Boolean {
        return lockScreenDelegate.isScreenLocked()
    }

    override fun lockScreen() {
        lockScreenDelegate.lockScreen()
    }

    override fun unLockScreen() {
        lockScreenDelegate.unLockScreen()
    }

    companion object {
        /**
         * Preference keys in the "app" MMKV store; the per-day counts use the date string as their
         * key instead.
         */
        private const val KEY_ADVERTISE_DATE = "advertise_date"
        private const val KEY_ADVERTISE_VERSION = "advertise_version"
    }

}
