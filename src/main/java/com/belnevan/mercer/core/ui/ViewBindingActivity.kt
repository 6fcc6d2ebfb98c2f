/*
 * Base activity that turns a ViewBinding subclass into a full screen page with delegated
 * lifecycle, error, loading and resource helpers. onCreate runs a fixed order: it builds the
 * binding, attaches the lifecycle owner and exception handler, optionally wraps part of the view
 * in a LoadSir page, sets the content, analyzes intent extras, prepares the throwable handler,
 * calls prepare(), and then initializes view, events and data in a lifecycle coroutine. Between
 * onStart and onStop it listens on the "logout" and "user_deactivate" bus channels, which clear
 * push notifications and user data. A touch that lands outside the focused EditText hides the soft
 * keyboard.
 */
package com.belnevan.mercer.core.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.language.MultiLanguages
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.jpush.JPush
import com.belnevan.mercer.authenticator.authenticator
import com.belnevan.mercer.core.loadsir.BlankCallBack
import com.belnevan.mercer.core.loadsir.LoadingCallBack
import com.belnevan.mercer.core.loadsir.ThrowableCallBack
import com.belnevan.mercer.core.support.OnActivityLifecycleSupport
import com.belnevan.mercer.core.support.OnLoadingEventSupport
import com.belnevan.mercer.core.support.OnPageSupport
import com.belnevan.mercer.core.support.OnResourceSupport
import com.belnevan.mercer.core.support.impl.OnActivityLifecycleSupportImpl
import com.belnevan.mercer.core.support.impl.OnActivityLoadingEventSupportImpl
import com.belnevan.mercer.core.support.impl.OnResourceSupportImpl
import com.belnevan.mercer.core.throwable.handler.ActivityThrowableHandlerImpl
import com.belnevan.mercer.core.throwable.handler.OnThrowableHandler
import com.belnevan.mercer.core.tool.ReflectTool
import com.belnevan.mercer.core.ui.behavior.OnViewBindingBehavior
import com.belnevan.mercer.core.ui.behavior.initializeEvent
import com.belnevan.mercer.core.ui.behavior.initializeView
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.launchIn

/**
 * Activity支持类，允许Activity使用ViewBinding范式以减少模板代码
 * （延迟载入Activity {@link ViewBinding} 实例）
 *
 * @param loadingCallBack        加载布局
 */
abstract class ViewBindingActivity<VB : ViewBinding>(private val loadingCallBack: KClass<out Callback>? = null) :
        AppCompatActivity(), OnViewBindingBehavior<VB>,
        OnThrowableHandler<AppCompatActivity> by ActivityThrowableHandlerImpl(),
        OnActivityLifecycleSupport by OnActivityLifecycleSupportImpl(),
        OnLoadingEventSupport by OnActivityLoadingEventSupportImpl(),
        OnResourceSupport by OnResourceSupportImpl(),
        OnPageSupport<VB, Unit> {


    val TAG = javaClass.simpleName

    /**
     * 视图拆分器实例
     */
    private lateinit var viewBinding: VB

    /**
     * “托管”视图拆分器实例
     */
    fun viewBinding() = viewBinding

    /**
     * 内置加载页面实例
     */
    private var _loadService: LoadService<*>? = null

    /**
     * 缺省加载页面
     */
    override fun page(): LoadService<*>? = _loadService


    /**
     * 创建视图拆分器实例 <br/>
     * 可以覆盖默认实例创建过程
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = ReflectTool.viewBindingInstance<VB>(this, 0, this.layoutInflater)

    /**
     * 默认启动配置
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is lateinit, so nothing may call viewBinding() before the assignment below;
        // every later step in onCreate depends on it.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // 创建与页面关联视图拆分器
        this.viewBinding = createViewBinding(layoutInflater, null)

        // 挂接生命周期管理器框架
        onAttachLifecycleOwner(this)

        // 挂接“异常”处理器
        onExceptionHandler { this.onHandle(it) }

        // 视图转页面拆分
        viewBinding().convertPage()?.run {
            // 注册页面视图
            this@ViewBindingActivity.initializePage(this)
        }


        // 绑设显示视图
        setContentView(viewBinding().root)
        // 分发自定义（Activity）参数
        requireLifecycleScope().launch(coroutineExceptionHandler()) { analyze(this@ViewBindingActivity.intent.extras) }



        // 激活“异常”处理器
        onAttach(this@ViewBindingActivity)
        // 准备“异常”消息处理环境
        onPrepare(this@ViewBindingActivity)


        // “行为”准备
        prepare()

        // 协程中异步执行
        requireLifecycleScope().launch(coroutineExceptionHandler()) {
            // 子类“行为”定义完成
            initializeView(viewBinding())
            // The binding-based initializeEvent extension runs before the no-argument open
            // initializeEvent(), and data loads last, so a subclass may rely on views and
            // listeners already being set up in initializeData.
            initializeEvent(viewBinding())
            initializeEvent()
            initializeData()
        }



        // Light mode asks the status bar for dark icons.
        BarUtils.setStatusBarLightMode(this, true);
        KeyboardUtils.clickBlankArea2HideSoftInput()
    }

    /**
     * 初始化事件【基类】
     */
    open fun initializeEvent() {
        // Subclasses override this hook; it runs once per onCreate, inside the coroutine, after
        // the view has been initialized.
        Log.i("initializeEvent", "事件初始化")
    }

    /**
     * 解析处理
     */
    override fun analyze(bundle: Bundle?) {
        // Receives intent.extras, which may be null, inside a lifecycle coroutine; exceptions go
        // to coroutineExceptionHandler().
        Log.i("analyze", "")
    }


    /**
     * “行为”准备，在视图、事件与数据初始化之前调用
     */
    open fun prepare() {
        // Runs synchronously in onCreate, after setContentView and the throwable handler setup but
        // before the initialization coroutine is launched.
        Log.i("prepare", "")
    }


    override fun onDestroy() {
        // runBlocking holds the main thread until the suspending onCancel finishes, and it does so
        // before super.onDestroy tears the lifecycle down.
        runBlocking { onCancel() }
        super.onDestroy()
    }


    /**
     * 视图转页面拆分，默认不拆分
     */
    override fun VB.convertPage(): View? = null


    /**
     * 页面注册
     *
     * @see pageBuilder 构建器
     */
    override fun initializePage(view: View) {
        // The retry lambda reads page()!!, which this same assignment sets, so the value is
        // non-null whenever LoadSir fires a reload after registration.
        _loadService = pageBuilder().build().register(view) { onReloadPage(page()!!) }
    }


    /**
     * 重载页面，可以重新对指定页面执行初始化行为
     *
     * @param page 重载页面
     */
    override fun onReloadPage(page: LoadService<*>) {
        // A reload re-runs only data loading; view and event setup are not repeated.
        initializeData()
    }


    /**
     * 加载布局器构建器
     */
    override fun pageBuilder(): LoadSir.Builder = LoadSir.Builder().addCallback(ThrowableCallBack()).addCallback(LoadingCallBack()).addCallback(BlankCallBack()).setDefaultCallback(loadingCallBack())


    /**
     * 获取加载布局
     */
    protected fun loadingCallBack(): Class<out Callback> = (loadingCallBack ?: LoadingCallBack::class).java

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context here lets every resource lookup of this activity use the
        // locale chosen through MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    /**
     * 所有View的Touch事件都会通知到此方法
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checking only ACTION_DOWN means the keyboard is evaluated once per gesture, not on every
        // move.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // With no focused view the keyboard is hidden unconditionally.
            val v: View? = currentFocus

            /**
             * 是否需要隐藏键盘
             */
            if (v == null || isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this)

            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 是否需要隐藏键盘
     */
    protected open fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom: Int = top + v.getHeight()
            val right = left + v.getWidth()
            // The bounds are exclusive: an EditText at screen (100,200) sized 300x50 spans x
            // 100..400 and y 200..250, so a touch at (150,220) returns false and keeps the
            // keyboard, while one at (100,220) or (50,220) returns true.
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        // When focus is on anything other than an EditText, the keyboard is left as is.
        return false
    }


    private val logoutObserver = Observer<String> { _ ->
        requireLifecycleScope().launch {

            // A blank token means the user has already been logged out, so repeated bus events do
            // nothing.
            if (UserDataManager.token.isNullOrBlank()) return@launch

            onPrompt(string(com.belnevan.ihk.resource.R.string.nindeshiyongquanxianyibiangeng_xuyaoninchongxindenglu))

            //清空推送数据
            JPush.clearAllNotifications(this@ViewBindingActivity)
            //清空用户信息
            authenticator.clear(this@ViewBindingActivity)
            //userDataManager消息
            UserDataManager.logout()
            // launchIn(this) collects the logout flow as a child of this launch, after the local
            // user data has been cleared.
            authenticator.loginOut(this@ViewBindingActivity).launchIn(this)
        }
    }

    private val userDeactivateObserver = Observer<String> {
        // Unlike the logout observer, this one checks the authenticator token, runs without a
        // coroutine, and never calls loginOut.
        if (authenticator.token().isNullOrBlank()) return@Observer
        onPrompt(string(com.belnevan.ihk.resource.R.string.zhanghaotingyong))

        // It clears data through the top activity, which may not be this one.
        val ctx: Context = ActivityUtils.getTopActivity()
        //清空推送数据
        JPush.clearAllNotifications(ctx)
        //清空用户信息
        authenticator.clear(ctx)
        //userDataManager消息
        UserDataManager.logout()
    }


    //注册消息监听
    private fun registerListenerLogout() {
        // observeForever is not tied to the lifecycle, so onStop must remove both observers; only
        // started activities react to these events.
        LiveEventBus.get<String>("logout").observeForever(logoutObserver)

        LiveEventBus.get<String>("user_deactivate").observeForever(userDeactivateObserver)
    }

    //移除消息监听
    private fun unRegisterListenerLogout() {
        LiveEventBus.get<String>("logout").removeObserver(logoutObserver)

        LiveEventBus.get<String>("user_deactivate").removeObserver(userDeactivateObserver)
    }


    override fun onStart() {
        super.onStart()

        registerListenerLogout()
    }

    override fun onStop() {
        super.onStop()

        unRegisterListenerLogout()
    }

    /**
     * Resolves through StringUtils rather than the string() helper from OnResourceSupport.
     */
    fun getStr(resId: Int): String {
        return StringUtils.getString(resId);
    }

    open fun handleThrowableEvent(throwable: Throwable) {
        onHandle(throwable)
    }

    /**
     * Only the second element matters: a Throwable goes to onHandle, while a null pair or any
     * other value is ignored.
     */
    open fun handleCompleteEvent(it: Pair<Int, Any?>?) {
        it?.second.run {
            if (this is Throwable) {
                onHandle(this)
            }
        }
    }
}
