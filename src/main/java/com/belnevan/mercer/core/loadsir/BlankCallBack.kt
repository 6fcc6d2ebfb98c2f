/*
 * A LoadSir state whose page LoadSir inflates from core_layout_loadsir_blank.
 */
package com.belnevan.mercer.core.loadsir

import com.kingja.loadsir.callback.Callback
import com.belnevan.mercer.core.R

class BlankCallBack : Callback() {
    override fun onCreateView(): Int = R.layout.core_layout_loadsir_blank
}
