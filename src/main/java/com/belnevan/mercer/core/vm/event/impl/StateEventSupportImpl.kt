/*
 * Implements the view model's event supports over LiveData: loading and pull-to-refresh share one
 * base whose Boolean turns true when a flow starts and false when it ends, while page and
 * throwable events are plain holders. Every setter posts, so values may come from any thread and
 * reach observers on the main thread; a true and a false posted before the main thread runs arrive
 * as the false alone.
 */
package com.belnevan.mercer.core.vm.event.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnevan.mercer.core.vm.Page
import com.belnevan.mercer.core.vm.event.LoadingEventSupport
import com.belnevan.mercer.core.vm.event.PageEventSupport
import com.belnevan.mercer.core.vm.event.SwipeRefreshEventSupport
import com.belnevan.mercer.core.vm.event.ThrowableEventSupport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * An event that is on while a flow runs.
 */
open class StateEventSupportImpl {
    protected val state = MutableLiveData<Boolean>()

    /**
     * onCompletion runs on normal end, error and cancellation, so a request failing with an
     * exception still posts false.
     */
    protected fun <T> Flow<T>.whileRunning(): Flow<T> = onStart { state.postValue(true) }.onCompletion { state.postValue(false) }
}

class LoadingEventSupportImpl : StateEventSupportImpl(), LoadingEventSupport {
    override fun loadingEvent(): LiveData<Boolean> = state

    override fun <T> Flow<T>.loadingEvent(): Flow<T> = whileRunning()

    override fun loadingEvent(value: Boolean) = state.postValue(value)
}

class SwipeRefreshEventSupportImpl : StateEventSupportImpl(), SwipeRefreshEventSupport {
    override fun swipeRefreshEvent(): LiveData<Boolean> = state

    override fun <T> Flow<T>.swipeRefreshEvent(): Flow<T> = whileRunning()

    override fun swipeRefreshEvent(value: Boolean) = state.postValue(value)
}

class PageEventSupportImpl : PageEventSupport {
    private val page = MutableLiveData<Page>()

    override fun pageEvent(): LiveData<Page> = page

    /**
     * Passes the flow through unchanged; page state only changes through pageEvent(value).
     */
    override fun <T> Flow<T>.pageEvent(): Flow<T> = this

    override fun pageEvent(value: Page) = page.postValue(value)
}

class ThrowableEventSupportImpl : ThrowableEventSupport {
    private val throwable = MutableLiveData<Throwable>()

    override fun throwableEvent(): LiveData<Throwable> = throwable

    override fun throwableEvent(throwable: Throwable) = this.throwable.postValue(throwable)
}
