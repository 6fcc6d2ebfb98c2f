package com.belnevan.mercer.core.support

import android.app.Activity

/**
 * [OnLoadingEventSupport] of a fragment, which hands loading on to its activity where it can.
 */
interface OnFragmentLoadingEventSupport : OnLoadingEventSupport {
    fun onAttachActivity(activity: Activity)
}
