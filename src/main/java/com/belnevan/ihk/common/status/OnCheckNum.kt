/*
 * Contract for a counter that reports its number and can step it up or down.
 */
package com.belnevan.ihk.common.status

interface OnCheckNum {

    fun num(): Int

    fun plus()

    fun minus()
}
