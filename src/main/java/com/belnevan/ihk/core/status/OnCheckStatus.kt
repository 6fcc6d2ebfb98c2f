/*
 * Contract for an object holding a boolean checked state that it can flip.
 */
package com.belnevan.ihk.core.status

interface OnCheckStatus {
    var checkedStatus: Boolean

    fun toggleCheckStatus()
}
