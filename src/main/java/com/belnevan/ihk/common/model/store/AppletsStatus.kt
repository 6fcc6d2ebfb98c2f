/*
 * Pairs an applet id with its status, and only the open status counts as exclusive.
 */
package com.belnevan.ihk.common.model.store

data class AppletsStatus(
    val appletsStatus: Int,
    val appId: String,
) {
    val isExclusive: Boolean
        get() = appletsStatus == APPLET_STATUS_OPEN
}
