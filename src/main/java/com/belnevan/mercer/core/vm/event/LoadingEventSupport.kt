package com.belnevan.mercer.core.vm.event

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface LoadingEventSupport {
    fun loadingEvent(): LiveData<Boolean>

    /**
     * Loading is on while the flow runs.
     */
    fun <T> Flow<T>.loadingEvent(): Flow<T>

    fun loadingEvent(value: Boolean)
}
