/*
 * Thin string-keyed wrappers over LiveEventBus. Post helpers push a value, or Unit for data-less
 * signals, onto a key's channel. Observe helpers attach observers tied to the owner's lifecycle,
 * while observeLiveEventForever attaches one with no owner. Array-key variants register the same
 * observer or block on every key. The @JvmName variants give Java callers distinct top-level names
 * for the extension forms.
 */
package com.belnevan.ihk.common.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

fun <T> LifecycleOwner.observeLiveEvent(key: String, observer: Observer<T>) {
    LiveEventBus.get<T>(key).observe(this, observer)
}

@JvmName("observeLiveEventOf")
fun <T> observeLiveEvent(owner: LifecycleOwner, key: String, observer: Observer<T>) = owner.observeLiveEvent(key, observer)

fun <T> LifecycleOwner.observeLiveEvent(keys: Array<String>, observer: Observer<T>) {
    keys.forEach {
        LiveEventBus.get<T>(it).observe(this, observer)
    }
}

/**
 * Unit channels carry no data and are received by observerUnit on the same key.
 */
fun postUnit(key: String) {
    LiveEventBus.get<Unit>(key).post(Unit)
}

fun <T> postMode(key: String, model: T) {
    LiveEventBus.get<T>(key).post(model)
}

@JvmName("postUnitTo")
fun String.postUnit() = postUnit(this)

@JvmName("postModeTo")
fun <T> String.postMode(model: T) = postMode(this, model)

fun <T> LifecycleOwner.observer(key: String, block: (T) -> Unit) {
    LiveEventBus.get<T>(key).observe(this) { block(it) }
}

fun LifecycleOwner.observerUnit(key: String, block: () -> Unit) {
    LiveEventBus.get<Unit>(key).observe(this) { block() }
}

@JvmName("observerUnitOf")
fun observerUnit(owner: LifecycleOwner, key: String, block: () -> Unit) = owner.observerUnit(key, block)

fun LifecycleOwner.observerUnit(keys: Array<String>, block: () -> Unit) {
    keys.forEach {
        observerUnit(it, block)
    }
}

fun <T> observeLiveEventForever(key: String, observer: Observer<T>) {
    LiveEventBus.get<T>(key).observeForever(observer)
}

fun <T> postLiveEvent(key: String, value: T) {
    LiveEventBus.get<T>(key).post(value)
}
