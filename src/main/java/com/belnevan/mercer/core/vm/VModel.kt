/*
 * A base ViewModel that forwards resource lookups and the loading, refresh, page and throwable
 * streams to private helper objects, and runs network calls as flows in viewModelScope. Four
 * MediatorLiveData objects merge the helpers' streams with those of registered UseCase objects and
 * are exposed read-only to the UI. initialize() connects the VModel's own streams.
 * useCase(useCase) gives a use case viewModelScope, stores it by its class and connects its
 * streams. Each request helper turns a suspend block into a one-item flow, optionally wraps it
 * with loading events, passes it through checkCode and routes failures through handleThrowable.
 */
package com.belnevan.mercer.core.vm

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.info
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.support.OnResourceSupport
import com.belnevan.mercer.core.support.impl.OnResourceSupportImpl
import com.belnevan.mercer.core.tool.checkCode
import com.belnevan.mercer.core.vm.event.LoadingEventSupport
import com.belnevan.mercer.core.vm.event.PageEventSupport
import com.belnevan.mercer.core.vm.event.SwipeRefreshEventSupport
import com.belnevan.mercer.core.vm.event.ThrowableEventSupport
import com.belnevan.mercer.core.vm.event.impl.LoadingEventSupportImpl
import com.belnevan.mercer.core.vm.event.impl.PageEventSupportImpl
import com.belnevan.mercer.core.vm.event.impl.SwipeRefreshEventSupportImpl
import com.belnevan.mercer.core.vm.event.impl.ThrowableEventSupportImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Each support interface is met by forwarding to a private helper instance, so subclasses can call
 * color(), loadingEvent(true) and the rest directly on the VModel.
 */
open class VModel :
    ViewModel(),
    OnResourceSupport,
    SwipeRefreshEventSupport,
    ThrowableEventSupport,
    LoadingEventSupport,
    PageEventSupport,
    OnExportEventProvider {

    companion object {
        /**
         * noLoadingApiRequest compares a throwable's message with this exact text and posts no
         * dismiss_loading when they match.
         */
        const val COROUTINE_MESSAGE = "BlockingCoroutine was cancelled"
    }

    /**
     * 资源接口实现
     */
    private val resourceSupport: OnResourceSupport = OnResourceSupportImpl()

    /**
     * 刷新事件分发接口实现
     */
    private val swipeRefreshSupport: SwipeRefreshEventSupport = SwipeRefreshEventSupportImpl()

    /**
     * 异常事件分发接口事件
     */
    private val throwableSupport: ThrowableEventSupport = ThrowableEventSupportImpl()

    /**
     * 加载事件分发接口事件
     */
    private val loadingSupport: LoadingEventSupport = LoadingEventSupportImpl()

    /**
     * 分页事件分发事件
     */
    private val pageSupport: PageEventSupport = PageEventSupportImpl()

    /**
     * [VModel] 外部加载事件
     */
    private val loadingEventSource by lazy { MediatorLiveData<Boolean>() }

    /**
     * [VModel] 外部刷新事件
     */
    private val swipeRefreshEventSource by lazy { MediatorLiveData<Boolean>() }

    /**
     * [VModel] 外部分页事件
     */
    private val pageEventSource by lazy { MediatorLiveData<Page>() }

    /**
     * [VModel] 外部异常事件
     */
    private val throwableEventSource by lazy { MediatorLiveData<Throwable>() }

    /**
     * [UseCase] 映射表
     */
    private val useCases by lazy { HashMap<Class<*>, UseCase>() }

    /**
     * 协程异常捕获
     */
    private val exceptionHandler by lazy {
        // Used only by launchWithExceptionHandler; an uncaught throwable from those coroutines
        // goes to throwableEvent(throwable) and so to throwableSupport.
        CoroutineExceptionHandler { _, throwable -> throwableEvent(throwable) }
    }

    /**
     * 提供给外部加载事件
     * @return [LiveData]
     */
    override fun provideLoadingEvent(): LiveData<Boolean> {
        // The mediator is returned as plain LiveData so observers cannot post to it; it emits
        // nothing until initialize() or useCase() adds a source.
        return loadingEventSource
    }

    /**
     * 供外部使用的刷新事件
     * @return [LiveData]
     */
    override fun provideSwipeRefreshEvent(): LiveData<Boolean> {
        return swipeRefreshEventSource
    }

    /**
     * 供外部分页使用的事件
     * @return [LiveData]
     */
    override fun providePageEvent(): LiveData<Page> {
        return pageEventSource
    }

    /**
     * 提供异常到外部的事件
     * @return [LiveData]
     */
    override fun providerThrowableEvent(): LiveData<Throwable> {
        return throwableEventSource
    }

    /**
     * 导出[useCases]中的映射表
     * @return [Map]
     */
    fun exportUseCases(): Map<Class<*>, UseCase> {
        // Returns the HashMap itself behind a read-only type, not a copy, so use cases registered
        // later are visible through it.
        return useCases
    }

    /**
     * [VModel] 初始化
     */
    open fun initialize() {
        // Must run for the VModel's own events to reach the exposed streams; running it again is
        // harmless because source() removes each source before adding it.
        swipeRefreshEventSource.source(swipeRefreshEvent())
        throwableEventSource.source(throwableEvent())
        loadingEventSource.source(loadingEvent())
        pageEventSource.source(pageEvent())
    }

    /**
     * 注册[UseCase] 并完成一些初始化操作
     * @param useCase [UseCase]
     */
    fun useCase(useCase: UseCase) {
        /** 初始化 */
        useCase.initialize(requireLifecycleScope())
        /** 存入映射集合 */
        useCases[useCase.javaClass] = useCase
        /** 转发刷新事件 */
        swipeRefreshEventSource.source(useCase.swipeRefreshEvent())
        /** 转发异常事件  */
        throwableEventSource.source(useCase.throwableEvent())
        /** 转发加载事件  */
        loadingEventSource.source(useCase.loadingEvent())
        /** 转发分页事件  */
        pageEventSource.source(useCase.pageEvent())
    }

    /**
     * 转发事件源
     * @param source   [LiveData]
     */
    fun <T> MediatorLiveData<T>.source(source: LiveData<T>) {
        // MediatorLiveData.addSource throws if the same LiveData is already added with a different
        // observer, and each call here makes a new lambda; removing first lets initialize() or a
        // use case registration run more than once.
        removeSource(source)
        addSource(source) {
            // postValue hands the value to the main thread, so values posted in quick succession
            // can merge and only the latest reaches observers.
            postValue(it)
        }
    }

    /**
     * 通过类对象查询[UseCase]
     * @return [UseCase]
     */
    inline fun <reified C : UseCase> useCase(): C {
        // The map is keyed by the exact runtime class stored in useCase(useCase), so asking for a
        // supertype finds nothing; a missing entry is null and the cast to the non-null C throws.
        return exportUseCases()[C::class.java] as C
    }

    /**
     * [ViewModel] Coroutine Scope
     * @return [CoroutineScope]
     */
    fun requireLifecycleScope() = viewModelScope

    /**
     * 协程异常捕获
     * @return [CoroutineExceptionHandler]
     */
    fun coroutineExceptionHandler() = exceptionHandler

    /**
     * 启动协程
     * @param block [SuspendLambda]
     * @return [Job]
     */
    fun launchWithExceptionHandler(block: suspend CoroutineScope.() -> Unit): Job {
        // The job belongs to viewModelScope and is cancelled when the ViewModel is cleared.
        return requireLifecycleScope().launch(
            context = coroutineExceptionHandler(),
            block = block
        )
    }

    /**
     * API 请求
     * @param block [SuspendFunction0] 请求block
     * @param each [SuspendFunction0] 结果block
     */
    fun <K, T : NetResult<K>> apiRequestResult(
        throwException: Boolean = true,
        error: suspend (code: Int, error: String?) -> Unit = { _, _ -> },
        block: suspend () -> T,
        each: suspend () -> Unit
    ) {
        // Emits the block's result once; loadingEvent() wraps the flow with loading signals, and
        // checkCode receives throwException and the error callback.
        flow { emit(block()) }
            .loadingEvent()
            .checkCode(throwException) { code, msg ->
                error(code, msg)
            }
            .onEach {
                // each receives no value and only signals that the result passed checkCode.
                each()
            }.handleThrowable {
                // In the throwable path the loading state is switched off directly, since the
                // wrapped flow did not finish normally.
                loadingEvent(false)
            }.launchIn(requireLifecycleScope())
    }

    /**
     * API 请求(输出仅是data)
     * @param block [SuspendFunction0] 请求block
     * @param each [SuspendFunction1] 结果block
     */
    fun <K, T : NetResult<K>> apiRequest(
        throwException: Boolean = true,
        error: suspend (code: Int, error: String?) -> Unit = { _, _ -> },
        block: suspend () -> T,
        each: suspend (K) -> Unit
    ) {
        // Same chain as the variant above, except that map unwraps NetResult.result so each gets
        // only the data.
        flow { emit(block()) }
            .loadingEvent()
            .checkCode(throwException) { code, msg ->
                error(code, msg)
            }
            .map { it.result }
            .onEach {
                // Runs inside the flow, so an exception thrown by each also reaches the
                // handleThrowable block below.
                each(it)
            }.handleThrowable {
                loadingEvent(false)
            }.launchIn(requireLifecycleScope())
    }

    /**
     * 无加载事件的API请求(输出仅是data)
     * @param block [SuspendFunction0] 请求block
     * @param each [SuspendFunction1] 结果block
     */
    fun <K, T : NetResult<K>> noLoadingApiRequest(
        throwException: Boolean = true,
        error: suspend (code: Int, error: String?) -> Unit = { _, _ -> },
        block: suspend () -> T,
        each: suspend (K) -> Unit
    ) {
        // There is no loadingEvent() stage here; the only loading signal is the dismiss_loading
        // post in the failure handler.
        flow { emit(block()) }
            .checkCode(throwException) { code, msg ->
                error(code, msg)
            }
            .map { it.result }
            .onEach { each(it) }
            .handleThrowable {
                // A null message is logged as an empty string.
                info(it.message ?: "")
                if (it.message != COROUTINE_MESSAGE) {
                    postUnit("dismiss_loading")
                }
            }
            .launchIn(requireLifecycleScope())
    }

    /**
     * API请求
     *
     * @param throwException
     * @param loadingMessage
     * @param error
     * @param block
     * @param each
     * @return [Unit]
     */
    fun <K, T : NetResult<K>> apiRequestException(
        throwException: Boolean = true,
        loadingMessage: String = string(R.string.jiazaizhong),
        error: (code: Int, error: String?) -> Unit = { _, _ -> },
        throwable: (Throwable) -> Unit = { },
        block: suspend () -> T,
        each: suspend (K) -> Unit
    ) {
        // onStart posts wait_loading with the message before block runs; onCompletion posts
        // dismiss_loading when the flow ends, and Kotlin's onCompletion also runs on failure, so a
        // failed request posts dismiss_loading here and again in the handler below.
        flow { emit(block()) }
            .onStart { postMode("wait_loading", loadingMessage) }
            .onCompletion { postUnit("dismiss_loading") }
            .checkCode(throwException){ code, msg-> error(code, msg) }
            .map { it.result }
            .onEach {
                // The callback runs after map, so it gets the unwrapped data of type K.
                each(it)
            }
            .handleThrowable {
                postUnit("dismiss_loading")
                // The caller's throwable callback runs after the dismiss post.
                throwable(it)
            }
            .launchIn(requireLifecycleScope())
    }

    override fun color(res: Int): Int = resourceSupport.color(res)

    override fun dimension(res: Int): Float = resourceSupport.dimension(res)

    override fun drawable(res: Int): Drawable = resourceSupport.drawable(res)

    /**
     * with(throwableSupport) brings the helper's member extension into scope so the call goes to
     * it instead of back into this override.
     */
    override fun <T> Flow<T>.handleThrowable(block: (Throwable) -> Unit): Flow<T> =
        with(throwableSupport) { handleThrowable(block) }

    override fun loadingEvent(): LiveData<Boolean> = loadingSupport.loadingEvent()

    /**
     * Inside with(loadingSupport) the helper is the innermost receiver, so this call reaches its
     * extension on the receiver flow rather than this override.
     */
    override fun <T> Flow<T>.loadingEvent(): Flow<T> = with(loadingSupport) { this@loadingEvent.loadingEvent() }

    override fun loadingEvent(value: Boolean) {
        loadingSupport.loadingEvent(value)
    }

    override fun pageEvent(): LiveData<Page> = pageSupport.pageEvent()

    override fun <T> Flow<T>.pageEvent(): Flow<T> = with(pageSupport) { this@pageEvent.pageEvent() }

    override fun pageEvent(value: Page) {
        pageSupport.pageEvent(value)
    }

    /**
     * The spread operator passes formatArgs on as separate arguments, not as one array.
     */
    override fun string(res: Int, vararg formatArgs: Any?): String = resourceSupport.string(res, *formatArgs)

    override fun swipeRefreshEvent(): LiveData<Boolean> = swipeRefreshSupport.swipeRefreshEvent()

    override fun <T> Flow<T>.swipeRefreshEvent(): Flow<T> = with(swipeRefreshSupport) { this@swipeRefreshEvent.swipeRefreshEvent() }

    override fun swipeRefreshEvent(value: Boolean) {
        swipeRefreshSupport.swipeRefreshEvent(value)
    }

    override fun <T> Flow<T>.throwable(converter: suspend (T) -> Throwable): Flow<T> =
        with(throwableSupport) { throwable(converter) }

    override fun throwableEvent(): LiveData<Throwable> = throwableSupport.throwableEvent()

    override fun throwableEvent(throwable: Throwable) {
        throwableSupport.throwableEvent(throwable)
    }

    // Request helpers in the forms the view models call

    /**
     * An API request whose outcome goes to [result] as a [Result]: the data on success, the
     * exception when the code is not 200 or the request fails, for the caller's onSuccess /
     * onFailure.
     * @param showProgress whether loading events are sent during the request
     */
    fun <K> apiRequestResult(
        showProgress: Boolean = true,
        request: suspend () -> NetResult<K>,
        result: Result<K>.() -> Unit
    ) {
        // With showProgress false the loading stage is skipped. catch comes after checkCode and
        // map, so a failed request or a rejected code is emitted as Result.failure and reaches
        // result just like a success; handleThrowable then only sees exceptions thrown by result
        // itself.
        flow { emit(request()) }
            .run { if (showProgress) this.loadingEvent() else this }
            .checkCode()
            .map { Result.success(it.result) }
            .catch { emit(Result.failure(it)) }
            .onEach { it.result() }
            .handleThrowable()
            .launchIn(requireLifecycleScope())
    }

    /**
     * Hands a non-null result to [block].
     */
    fun <T> handleNetCallback(result: T?, block: (T) -> Unit) {
        // For a null result block is not called.
        result?.let(block)
    }

    /**
     * Shows the exception's message as a toast.
     */
    fun toastError(throwable: Throwable) {
        // The message may be null and is passed to showToast as it is.
        showToast(throwable.message)
    }

    /**
     * Shows a success message as a toast.
     */
    fun toastSuccess(message: String) {
        showToast(message)
    }

    /**
     * Shows the loading view.
     */
    fun showLoading() {
        // Goes through loadingSupport; observers of provideLoadingEvent see it only through the
        // source that initialize() connected.
        loadingEvent(true)
    }

    /**
     * Hides the loading view.
     */
    fun dismissLoading() {
        // Counterpart of showLoading, also sent through loadingSupport.
        loadingEvent(false)
    }
}
