package com.belnevan.ihk.common.support

/**
 * Selection state kept on the item, so implementers can be toggled in place.
 */
interface Select {
    var isSelected: Boolean
}

/**
 * The selection set in the setter's call form.
 */
@JvmName("setSelectedOf")
fun Select.setSelected(selected: Boolean) {
    isSelected = selected
}

/**
 * The selection under the name the implementers give their backing field.
 */
var Select.selected: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }
