package com.belnevan.ihk.common.support

/**
 * Selection state kept on the item, so implementers can be toggled in place.
 */
interface Select {
    var isSelected: Boolean
}
