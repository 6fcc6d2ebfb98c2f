/*
 * Serves the lifecycle scope, fragment manager, context and activity from one owner.
 * onAttachLifecycleOwner must come first, or each call throws
 * UninitializedPropertyAccessException.
 */
package com.belnevan.mercer.core.support.impl

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belnevan.mercer.core.support.OnActivityLifecycleSupport

class OnActivityLifecycleSupportImpl : OnActivityLifecycleSupport {
    private lateinit var owner: LifecycleOwner

    override fun onAttachLifecycleOwner(owner: LifecycleOwner) {
        this.owner = owner
    }

    override fun requireLifecycleOwner(): LifecycleOwner = owner

    override fun requireLifecycleScope(): LifecycleCoroutineScope = owner.lifecycleScope

    /**
     * Each cast below has its own requirement on the owner. The fragment manager needs a
     * FragmentActivity, requireContext needs a Context and requireActivity needs an
     * AppCompatActivity; any other owner makes the cast throw ClassCastException.
     */
    override fun requireSupportFragmentManager(): FragmentManager = (owner as FragmentActivity).supportFragmentManager

    override fun requireContext(): Context = owner as Context

    override fun requireActivity(): AppCompatActivity = owner as AppCompatActivity
}
