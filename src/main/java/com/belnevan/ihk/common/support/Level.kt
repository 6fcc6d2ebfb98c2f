/*
 * Contract for items that report a numeric level and a long id.
 */
package com.belnevan.ihk.common.support

interface Level {
    fun level(): Int
    fun id(): Long
}
