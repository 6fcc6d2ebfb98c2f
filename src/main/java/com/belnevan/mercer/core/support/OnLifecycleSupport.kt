package com.belnevan.mercer.core.support

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner

/**
 * Gives a screen's lifecycle owner, its coroutine scope and its fragment manager.
 */
interface OnLifecycleSupport {
    fun onAttachLifecycleOwner(owner: LifecycleOwner)

    fun requireLifecycleOwner(): LifecycleOwner

    fun requireLifecycleScope(): LifecycleCoroutineScope

    fun requireSupportFragmentManager(): FragmentManager
}
