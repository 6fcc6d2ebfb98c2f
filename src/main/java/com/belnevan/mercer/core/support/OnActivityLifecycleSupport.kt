package com.belnevan.mercer.core.support

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * [OnLifecycleSupport] of an activity, which is also its own context.
 */
interface OnActivityLifecycleSupport : OnLifecycleSupport {
    fun requireContext(): Context

    fun requireActivity(): AppCompatActivity
}
