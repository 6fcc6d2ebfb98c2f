/*
 * Print data callback that does nothing, the default paperBlock of printOrderResult; it ignores
 * both the scope and the data.
 */
package com.belnevan.jpush.support.impl

import com.belnevan.ihk.common.model.router.PrintData
import kotlinx.coroutines.CoroutineScope

internal object EmptyPaperBlock : (CoroutineScope, PrintData?) -> Unit {
    override fun invoke(scope: CoroutineScope, data: PrintData?) = Unit
}
