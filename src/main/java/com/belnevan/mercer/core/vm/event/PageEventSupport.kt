/*
 * Exposes a screen's page state as LiveData, set directly or from a flow.
 */
package com.belnevan.mercer.core.vm.event

import androidx.lifecycle.LiveData
import com.belnevan.mercer.core.vm.Page
import kotlinx.coroutines.flow.Flow

interface PageEventSupport {
    fun pageEvent(): LiveData<Page>

    fun <T> Flow<T>.pageEvent(): Flow<T>

    fun pageEvent(value: Page)
}
