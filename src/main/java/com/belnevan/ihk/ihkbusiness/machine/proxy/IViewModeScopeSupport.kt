/*
 * Hands an implementer the CoroutineScope it is to use.
 */
package com.belnevan.ihk.ihkbusiness.machine.proxy

import kotlinx.coroutines.CoroutineScope

/**
 * @className IViewModeScopeSupport
 *
 * Description:
 *
 */
interface IViewModeScopeSupport {
    fun attachViewModelScope(scope: CoroutineScope)
}
