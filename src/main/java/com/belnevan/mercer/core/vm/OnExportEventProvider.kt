package com.belnevan.mercer.core.vm

import androidx.lifecycle.LiveData

/**
 * The events a view model hands to its screen.
 */
interface OnExportEventProvider {
    fun provideLoadingEvent(): LiveData<Boolean>

    fun provideSwipeRefreshEvent(): LiveData<Boolean>

    fun providePageEvent(): LiveData<Page>

    fun providerThrowableEvent(): LiveData<Throwable>
}
