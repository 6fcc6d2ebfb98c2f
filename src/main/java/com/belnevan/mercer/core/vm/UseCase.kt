package com.belnevan.mercer.core.vm

import com.belnevan.mercer.core.vm.event.LoadingEventSupport
import com.belnevan.mercer.core.vm.event.PageEventSupport
import com.belnevan.mercer.core.vm.event.SwipeRefreshEventSupport
import com.belnevan.mercer.core.vm.event.ThrowableEventSupport
import com.belnevan.mercer.core.vm.event.impl.LoadingEventSupportImpl
import com.belnevan.mercer.core.vm.event.impl.PageEventSupportImpl
import com.belnevan.mercer.core.vm.event.impl.SwipeRefreshEventSupportImpl
import com.belnevan.mercer.core.vm.event.impl.ThrowableEventSupportImpl
import kotlinx.coroutines.CoroutineScope

/**
 * A piece of a view model's work, run in the scope the view model gives it; its events are
 * forwarded by [VModel.useCase].
 */
open class UseCase :
    SwipeRefreshEventSupport by SwipeRefreshEventSupportImpl(),
    ThrowableEventSupport by ThrowableEventSupportImpl(),
    LoadingEventSupport by LoadingEventSupportImpl(),
    PageEventSupport by PageEventSupportImpl() {
    private lateinit var scope: CoroutineScope

    open fun initialize(value: CoroutineScope) {
        scope = value
    }

    fun requireLifecycleScope(): CoroutineScope = scope
}
