/*
 * Passes its argument to the callback only when it is an AccUserBusinessVO. Any other value,
 * including null, is ignored.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.mercer.authenticator.model.AccUserBusinessVO

internal class QueryStoreDetailAction(
    private val block: (AccUserBusinessVO) -> Unit
) {
    suspend operator fun invoke(any: Any?) {
        if (any is AccUserBusinessVO) {
            block(any)
        }
    }
}
