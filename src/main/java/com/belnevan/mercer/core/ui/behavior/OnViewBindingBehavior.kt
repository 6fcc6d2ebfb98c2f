/*
 * Declares the hooks a view-binding screen implements: bundle parsing, data setup, and suspend
 * view and event setup run on the binding. The top-level helpers expose those member extensions as
 * ordinary calls.
 */
package com.belnevan.mercer.core.ui.behavior

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface OnViewBindingBehavior<VB : ViewBinding> {
    fun analyze(bundle: Bundle?)
    fun initializeData() {}
    suspend fun VB.initializeView() {}
    suspend fun VB.initializeEvent() {}
    fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
}

suspend fun <VB : ViewBinding> OnViewBindingBehavior<VB>.initializeView(binding: VB) = binding.initializeView()

suspend fun <VB : ViewBinding> OnViewBindingBehavior<VB>.initializeEvent(binding: VB) = binding.initializeEvent()
