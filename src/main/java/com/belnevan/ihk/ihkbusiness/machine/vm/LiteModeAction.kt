/*
 * For a non-null seat id, calls the block and then stores the id under light_seat_id in the
 * light_model store; a null id does neither.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.authenticator.tool.mmkv

internal class LiteModeAction(
    private val block: (seatId: Long) -> Unit
) : suspend (Long?) -> Unit {
    override suspend operator fun invoke(seatId: Long?) {
        seatId ?: return
        block(seatId)
        // Remember the seat used in lite mode
        mmkv("light_model").putLong("light_seat_id", seatId)
    }
}
