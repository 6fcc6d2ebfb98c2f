/*
 * A suspend callable that accepts any value or null; its body is empty and returns at once.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

internal class PrintTakeOutStickerAction {
    suspend operator fun invoke(any: Any?) {

    }
}
