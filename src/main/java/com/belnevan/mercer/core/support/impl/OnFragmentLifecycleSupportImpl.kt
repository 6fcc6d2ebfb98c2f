/*
 * Keeps a fragment as the owner. onAttachLifecycleOwner must run before the other calls, and it
 * throws ClassCastException for an owner that is not a fragment.
 */
package com.belnevan.mercer.core.support.impl

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belnevan.mercer.core.support.OnLifecycleSupport

class OnFragmentLifecycleSupportImpl : OnLifecycleSupport {
    private lateinit var owner: Fragment

    override fun onAttachLifecycleOwner(owner: LifecycleOwner) {
        this.owner = owner as Fragment
    }

    override fun requireLifecycleOwner(): LifecycleOwner = owner

    override fun requireLifecycleScope(): LifecycleCoroutineScope = owner.lifecycleScope

    /**
     * Returns the host activity's manager, not childFragmentManager. requireActivity throws
     * IllegalStateException if the fragment is detached.
     */
    override fun requireSupportFragmentManager(): FragmentManager = owner.requireActivity().supportFragmentManager
}
