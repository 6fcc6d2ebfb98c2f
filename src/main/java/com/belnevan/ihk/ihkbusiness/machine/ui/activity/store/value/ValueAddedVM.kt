/*
 * Loads three sets of store data for the value-added screens from StoreApis and exposes them as
 * LiveData. Each public request wraps one API call in a flow, checks success(true), then either
 * posts the result to its LiveData or shows the response message as a toast, and launches in
 * viewModelScope. The opening-situation and package requests add loadingEvent(); the hardware
 * request does not.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belnevan.ihk.common.api.app.StoreApis
import com.belnevan.ihk.common.model.core.OptionalItem
import com.belnevan.ihk.common.model.core.toOptionalList
import com.belnevan.ihk.common.model.store.Hardware
import com.belnevan.ihk.common.model.store.ValueAddedOpeningSituation
import com.belnevan.ihk.common.model.store.ValueAddedPackage
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.vm.SingleLiveEvent
import com.belnevan.mercer.core.vm.VModel

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ValueAddedVM : VModel() {
    // No custom base url, so the default Peach instance is used
    private val api: StoreApis by lazy { Peach.get(StoreApis::class.java) }

    private val _openingSituation: MutableLiveData<ValueAddedOpeningSituation> = MutableLiveData()
    val openingSituation: LiveData<ValueAddedOpeningSituation> = _openingSituation

    private val _memberPackage: MutableLiveData<List<OptionalItem<ValueAddedPackage>>> = MutableLiveData()
    val memberPackage: LiveData<List<OptionalItem<ValueAddedPackage>>> = _memberPackage

    private val _hardwareList = SingleLiveEvent<List<Hardware>>()
    val hardwareList: LiveData<List<Hardware>> = _hardwareList


    fun requestOpeningSituation() {
        flow {
            emit(api.requestValueAddedOpeningSituation())
        }.onEach {
            if (it.success(true)) {
                _openingSituation.postValue(it.result!!)
            } else {
                it.message.showToast()
            }
        }.loadingEvent().handleThrowable().launchIn(viewModelScope)
    }

    fun requestMemberPackage(type: Int) {
        flow {
            emit(api.requestValueAddedPackage(type))
        }.onEach {
            if (it.success(true)) {
                // A null result becomes an empty list, so observers still receive a value rather
                // than nothing.
                val data: List<OptionalItem<ValueAddedPackage>> = it.result?.toOptionalList() ?: emptyList()
                // Preselects the first package: with three packages only the first gets select =
                // true, and with none nothing is selected.
                data.firstOrNull()?.select = true
                _memberPackage.postValue(data)
            } else {
                it.message.showToast()
            }
        }.loadingEvent().handleThrowable().launchIn(viewModelScope)
    }

    /**
     * Each call posts only the records of the given page, replacing the previous value, so any
     * joining of pages is left to the observer.
     */
    fun requestHardwareList(page: Int) {
        flow {
            emit(api.requestHardwareList(page))
        }.onEach {
            if (it.success(true)) {
                // A null result or null records is posted as an empty list.
                _hardwareList.postValue(it.result?.records ?: emptyList())
            } else {
                it.message.showToast()
            }
        }.handleThrowable().launchIn(viewModelScope)
    }
}
