package com.belnevan.mercer.core.support

import android.view.View
import androidx.viewbinding.ViewBinding
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * A screen whose content can be swapped for a loading, empty or error page.
 */
interface OnPageSupport<VB : ViewBinding, P> {
    fun page(): LoadService<*>?

    fun VB.convertPage(): View?

    fun initializePage(view: View)

    fun onReloadPage(page: LoadService<*>)

    fun pageBuilder(): LoadSir.Builder
}
