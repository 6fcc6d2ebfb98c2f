package com.belnevan.ihk.common.model.print

/**
 * A print area as offered when printing the checkout; selected is kept on the record by the
 * selection dialog and is not part of the server's answer.
 */
data class PrintAreaRecord(
    val id: Long,
    val childAreaName: String?,
    var selected: Boolean = false
)
