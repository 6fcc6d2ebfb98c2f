/*
 * Sets up app-wide services when the process starts: app language, routing, logging, load-state
 * pages, error mapping for the login layer, the shared Retrofit/OkHttp stack and object-storage
 * uploads. onCreate runs the setup steps once, in a fixed order. Every OkHttp client built here
 * passes requests first through CheckTokenExpired and then through this class's own intercept,
 * which stamps token, language and device headers. Subclasses supply isDebug.
 */
package com.belnevan.mercer.core.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.hjq.language.MultiLanguages
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.kingja.loadsir.core.LoadSir
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import com.belnevan.ihk.common.tool.YYYY_MM_DD_3
import com.belnevan.ihk.common.tool.getAndroidId
import com.belnevan.ihk.common.tool.ossPullUrl
import com.belnevan.ihk.common.tool.ossPushUrl
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.currentLanguageTag
import com.belnevan.ihk.common.util.ext.isDebug
import com.belnevan.ihk.core.oss.OssTokenApiImpl
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.authenticator.authenticator
import com.belnevan.mercer.authenticator.tool.initializeMVVK
import com.belnevan.mercer.core.Watermelon
import com.belnevan.mercer.core.coroutines.CoroutineCallAdapterFactory
import com.belnevan.mercer.core.exception.IOExceptionWrapper
import com.belnevan.mercer.core.factory.GsonConverterFactory
import com.belnevan.mercer.core.loadsir.EmptyCallBack
import com.belnevan.mercer.core.loadsir.LoadingCallBack
import com.belnevan.mercer.core.throwable.exception.CancelException
import com.belnevan.mercer.core.throwable.exception.LocalException
import com.belnevan.mercer.core.throwable.exception.NetException
import com.belnevan.mercer.oss.OssManager
import com.belnevan.mercer.oss.model.OssEntity
import com.belnevan.mercer.oss.model.Ploy
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import github.leavesczy.monitor.MonitorInterceptor
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit

abstract class BaseApplication : Application(), Interceptor {

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped with the stored language before super receives it, so
        // resources resolved through this application use that locale.
        super.attachBaseContext(MultiLanguages.attach(base))
        MultiDex.install(this)
    }

    private fun initMultiLanguages() {
        MultiLanguages.init(this)
        // The app language defaults to Locale.CHINA while none has been stored. Only
        // changeLanguages switches it afterwards.
        if (MultiLanguages.getAppLanguage() == null) MultiLanguages.setAppLanguage(this, Locale.CHINA)
    }

    /**
     * Only stores the new locale; nothing here recreates screens that are already showing.
     */
    fun changeLanguages(locale: Locale){
        MultiLanguages.setAppLanguage(this, locale)
    }

    override fun onCreate() {
        super.onCreate()
        // The language is set up first so that every later step already runs with the chosen
        // locale.
        this.initMultiLanguages()
        this.initializeARouter()
        this.initLog()
        this.initializeLoadSir()
        this.initializeAuthenticator()
        this.retrofitAdaptive()
        this.initializeOss()
        initializeMVVK(this)
    }

    /**
     * init ARouter
     */
    private fun initializeARouter() {
        if (isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
    }

    /**
     * init logger
     */
    private fun initLog() {
        // Each log entry shows 2 stack frames and skips the first 7, which hides the logger's own
        // frames.
        val prettyFormatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(2)
            .methodOffset(7)
            .tag("com.belvazo.merchant.machine")
            .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(prettyFormatStrategy) {
            // Returns false for every priority and tag, so this adapter prints nothing at all.
            override fun isLoggable(priority: Int, tag: String?): Boolean = false
        })
    }

    /**
     * init LoadSir
     */
    private fun initializeLoadSir() {
        // LoadingCallBack is the default, so pages registered with LoadSir show the loading state
        // until they switch to another callback.
        LoadSir.beginBuilder().addCallback(LoadingCallBack()).addCallback(EmptyCallBack())
            .setDefaultCallback(LoadingCallBack::class.java).commit()
    }

    /**
     * init login Authenticator
     */
    private fun initializeAuthenticator() {
        // nullConvert picks the exception by code: -2 becomes CancelException, any code from 0 up
        // becomes LocalException with the shujuweikong string resource, and any other negative
        // code keeps the server message. For example, code 0 gives the resource text and code -1
        // gives the message.
        authenticator
            .url("https://api.merchant.example")
            .netConvert { code, message -> NetException(code = code, message = message) }
            .nullConvert { code, message->
                when (code) {
                    -2 -> CancelException()
                    in 0..Int.MAX_VALUE -> LocalException(StringUtils.getString(R.string.shujuweikong))
                    else -> LocalException(str = message)
                }
            }
    }

    /**
     * init retrofit serve url
     */
    private fun retrofitAdaptive() {
        try {
            // okHttp() is called twice here, so Watermelon and Retrofit each get a separate client
            // with its own connection pool. Any exception during setup is shown as a toast rather
            // than stopping startup.
            Watermelon()
                .okHttp(this.okHttp())
                .retrofit(
                    retrofit = Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create(Gson()))
                        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                        .baseUrl("https://api.merchant.example")
                        .client(this.okHttp())
                        .build()
                ).gson(gson = Gson())
        } catch (e: Exception) {
            ToastUtils.showShort(e.message)
        }
    }

    /**
     * TIME_OUT is 30000 ms, so read, write and connect each time out after 30 s, and the pool
     * keeps up to 10 idle connections alive for 30 s. Interceptors run in the order they are
     * added: CheckTokenExpired is outermost and receives the request before the headers are added,
     * then this class stamps the headers, then the debug-only inspectors run.
     */
    private fun okHttp(): OkHttpClient = OkHttpClient.Builder()
        .readTimeout(OnLanguage.TIME_OUT, TimeUnit.MILLISECONDS)
        .writeTimeout(OnLanguage.TIME_OUT, TimeUnit.MILLISECONDS)
        .connectTimeout(OnLanguage.TIME_OUT, TimeUnit.MILLISECONDS)
        .connectionPool(
            ConnectionPool(
                maxIdleConnections = OnLanguage.MAX_CONNECTION,
                keepAliveDuration = OnLanguage.TIME_OUT,
                timeUnit = TimeUnit.MILLISECONDS
            )
        )
        .addInterceptor(CheckTokenExpired())
        .addInterceptor(this)
        .isDebug {
            // These are added after the header interceptor, so the monitor, the profiler and the
            // BASIC-level logger see the stamped headers.
            addInterceptor(MonitorInterceptor(this@BaseApplication))
            addInterceptor(OkHttpProfilerInterceptor())
            addInterceptor(LoggingInterceptor.Builder().setLevel(Level.BASIC).log(Log.VERBOSE).build())
        }
        .build()

    private fun initializeOss(){
        val service = OssTokenApiImpl.invoke()
        // The token provider succeeds only when the response code is 200 and the result is
        // non-null; in every other case it throws LocalException with the server message. Object
        // keys take the form android_<date>_<userId>_<millis>.jpg, and one millisecond reading
        // feeds both the date and the suffix so they agree. Remote paths are joined onto
        // ossPullUrl() by Ploy.Splice.
        OssManager().initialize(
            context = this,
            ossTokenProvider = suspend provider@{
                val netResult = service.queryOssToken(type = "android")
                if(netResult.code == 200){
                    val result = netResult.result
                    if(result != null){
                        return@provider  OssEntity(
                            host = ossPushUrl(),
                            replacement = ossPullUrl(),
                            bucket = result.bucket,
                            aliId = result.accessKeyId,
                            aliSecret = result.accessKeySecret,
                            token = result.stsToken,
                            expiration = result.expiration,
                            timestamp = System.currentTimeMillis()
                        )
                    }
                    throw LocalException(netResult.message)
                }
                throw LocalException(netResult.message)
            },
            keyGenerator = {
                val currentTimeMillis = System.currentTimeMillis()
                "android_${YYYY_MM_DD_3.format(currentTimeMillis)}_${authenticator.userId()}_${currentTimeMillis}.jpg"
            },
            ploy = Ploy.Dynamic(
                remote = { _, path ->
                    Ploy.Splice(ossPullUrl()).process(Unit, path)
                }
            )
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        try {
            // A missing token is sent as an empty "token" header rather than being left out.
            val token = UserDataManager.token.orEmpty()
            val languageTag = currentLanguageTag
            val request = request()
            val headers = request.headers.newBuilder().run {
                // Headers.Builder.add appends, so a header of the same name already on the request
                // is kept and a second copy is added.
                add("token", token)
                add("lang", languageTag)
                // The request id is the current time in milliseconds, so two requests made in the
                // same millisecond share an id.
                add("x-requestId", System.currentTimeMillis().toString())
                // The device id is sent only when a token is present.
                if(token.isNotBlank()) add("ms-device-id", getAndroidId(this@BaseApplication).orEmpty())
                add("ms-app-id", "1002")
                //应用版本号
                add("ms-app-version", AppUtils.getAppVersionName())
                //操作系统
                add("ms-os-type", "ANDROID")
                //操作系统版本
                add("ms-os-version", Build.VERSION.SDK_INT.toString())

                build()
            }
            proceed(request.newBuilder().headers(headers).build())
        } catch (e: Throwable) {
            // Any failure, including one from the downstream chain, is rethrown as
            // IOExceptionWrapper with the original as its cause.
            throw IOExceptionWrapper("error:${e.message}", e)
        }
    }

    interface OnLanguage {
        companion object {
            /**
             * Both timeouts and the keep-alive period are read from this value in milliseconds.
             */
            const val TIME_OUT = 30000L
            const val MAX_CONNECTION = 10
        }
    }

    /**
     * Subclasses decide this; initializeARouter resolves its isDebug() call to this member.
     */
    abstract fun isDebug(): Boolean
}
