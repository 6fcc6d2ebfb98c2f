package com.belnevan.ihk.common.util

import com.belnevan.ihk.common.model.print.PrintAreaRecord

/**
 * Clears the first record whose selected flag is set and reports its index. If none is set,
 * indexOfFirst gives -1 and nothing happens.
 */
fun MutableList<PrintAreaRecord>.notSelected(block:(Int) -> Unit){
    val notSelectedIndex = indexOfFirst { it.selected }
    if (notSelectedIndex in 0..lastIndex){
        this[notSelectedIndex].selected = false
        block(notSelectedIndex)
    }
}
