/*
 * The context comes from the fragment and is null before onAttach or while the fragment is
 * detached. A FinishException then does nothing.
 */
package com.belnevan.mercer.core.throwable.handler

import android.content.Context
import androidx.fragment.app.Fragment

class FragmentThrowableHandlerImpl : ThrowableHandlerImpl<Fragment>() {
    private var target: Fragment? = null

    override fun onAttach(target: Fragment) {
        this.target = target
    }

    override fun context(): Context? = target?.context
}
