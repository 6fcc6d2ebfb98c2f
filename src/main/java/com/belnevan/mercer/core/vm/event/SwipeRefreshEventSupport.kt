package com.belnevan.mercer.core.vm.event

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface SwipeRefreshEventSupport {
    fun swipeRefreshEvent(): LiveData<Boolean>

    /**
     * The pull-to-refresh indicator is on while the flow runs.
     */
    fun <T> Flow<T>.swipeRefreshEvent(): Flow<T>

    fun swipeRefreshEvent(value: Boolean)
}
