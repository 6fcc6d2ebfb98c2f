/*
 * Uses the attached activity as the context. Before onAttach, context() is null, so a
 * FinishException does nothing.
 */
package com.belnevan.mercer.core.throwable.handler

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class ActivityThrowableHandlerImpl : ThrowableHandlerImpl<AppCompatActivity>() {
    private var target: AppCompatActivity? = null

    override fun onAttach(target: AppCompatActivity) {
        this.target = target
    }

    override fun context(): Context? = target
}
