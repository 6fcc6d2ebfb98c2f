/*
 * Marks at most one entry as selected, trying in order: a cacheKey matching seatNo, then a
 * matching orderId, then the first red-point entry, then the first entry. It never clears
 * isSelected on other entries.
 */
package com.belnevan.ihk.common.model.storefront

fun List<SeatNoVO>.selectedSeat(
    seatNo: String?,
    orderId: String?,
    showSelect: Boolean
) {

    if (!showSelect && seatNo.isNullOrBlank() && orderId.isNullOrBlank()) {
        return
    }
    // A non-empty seatNo ends the search here even when nothing matches, so orderId and the
    // fallbacks are not tried.
    if (!seatNo.isNullOrEmpty()) {
        firstOrNull {
            it.cacheKey == seatNo
        }?.let {
            it.isSelected = true
        }
        return
    }

    if (!orderId.isNullOrEmpty()) {
        firstOrNull {
            it.orderId == orderId
        }?.let {
            // Unlike the seatNo branch, this returns only on a match; otherwise the search falls
            // through to the red-point check.
            it.isSelected = true
            return
        }
    }

    if (any {
            it.showRedPoint()
        }) {
        firstOrNull {
            it.showRedPoint()
        }?.let {
            it.isSelected = true
        }
        return
    }

    // On an empty list nothing is selected.
    firstOrNull()?.let {
        it.isSelected = true
    }
}
