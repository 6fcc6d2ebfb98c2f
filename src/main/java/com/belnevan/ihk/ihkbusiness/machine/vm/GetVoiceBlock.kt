/*
 * Forwards a nullable VoiceRecord list to the callback; null is skipped, while an empty list is
 * still passed through.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.model.print.VoiceRecord

private class GetVoiceBlock(
    private val block: (List<VoiceRecord>) -> Unit
) : suspend (List<VoiceRecord>?) -> Unit {
    override suspend fun invoke(list: List<VoiceRecord>?) {
        if (list != null) block(list)
    }
}
