package com.belnevan.mercer.core.tool

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import com.belnevan.mercer.core.support.OnLifecycleSupport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * 观察
 */
fun <T, F : Flow<T>> OnLifecycleSupport.observeNullable(
    flow: F,
    turnOn: (LifecycleCoroutineScope, suspend () -> Unit) -> Unit = { scope, block ->
        scope.launchWhenCreated { block() }
    },
    body: (suspend (data: T) -> Unit)
) {
    // Collection only starts if turnOn runs the block; the default suspends it whenever the
    // lifecycle is below CREATED.
    return turnOn(requireLifecycleScope()) {
        // Errors from the flow are swallowed so the observer keeps the scope alive
        return@turnOn flow.catch { it.printStackTrace() }.collect { body.invoke(it) }
    }
}

fun <T, F : Flow<T>> OnLifecycleSupport.observeNotNull(
    flow: F,
    turnOn: (LifecycleCoroutineScope, suspend () -> Unit) -> Unit = { scope, block ->
        scope.launchWhenCreated { block() }
    },
    body: (suspend (data: T) -> Unit)
) {
    return turnOn(requireLifecycleScope()) {
        // catch only handles upstream flow errors; an exception thrown by body still escapes
        // collect.
        flow.catch { it.printStackTrace() }.collect { body.invoke(it) }
    }
}

/**
 * Observes [liveData] for the lifetime of the screen, nulls included.
 */
fun <T> OnLifecycleSupport.observeNullable(liveData: LiveData<T>, body: (data: T?) -> Unit) =
    liveData.observe(requireLifecycleOwner()) { body(it) }

/**
 * Observes [liveData] for the lifetime of the screen, skipping nulls.
 */
fun <T> OnLifecycleSupport.observeNotNull(liveData: LiveData<T>, body: (data: T) -> Unit) =
    liveData.observe(requireLifecycleOwner()) { if (it != null) body(it) }
