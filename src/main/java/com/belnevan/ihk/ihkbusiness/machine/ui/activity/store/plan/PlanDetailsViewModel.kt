/*
 * Loads a plan's details and its deduction records for the plan screen and publishes each through
 * LiveData. One PlanRecordSearch, owned by the view model, holds the search conditions. The screen
 * changes them through editRecordSearch and saveTimePair, and requestRecords reads them when it
 * runs. A failed result shows its message as a toast, and a thrown error goes to handleThrowable.
 * Only the details request goes through loadingEvent.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnevan.ihk.common.api.app.PlanDetailsApi
import com.belnevan.ihk.common.model.store.plan.PlanDetails
import com.belnevan.ihk.common.model.store.plan.PlanRecord
import com.belnevan.ihk.common.tool.YYYY_MM_DD_2
import com.belnevan.ihk.common.util.ext.getTodayEndMillis
import com.belnevan.ihk.common.util.ext.getTodayStartMillis
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The conditions of the deduction records: the deduct method (0 per order, 1 per day, as the tabs
 * of the screen) and the chosen date range, none until one is picked.
 */
class PlanRecordSearch {
    /**
     * Starts at 0, so records are asked per order until the screen picks another tab.
     */
    private var deductMethod: Int = 0
    internal var timePair: Pair<Long, Long>? = null

    fun setDeductMethod(method: Int) {
        deductMethod = method
    }

    internal fun deductMethod() = deductMethod
}

class PlanDetailsViewModel : VModel() {

    /**
     * Looked up through Peach on the first request, not when the view model is built.
     */
    private val api: PlanDetailsApi by lazy { Peach.get(PlanDetailsApi::class.java) }

    private val _details = MutableLiveData<PlanDetails>()
    val details: LiveData<PlanDetails> = _details

    private val _recordList = MutableLiveData<List<PlanRecord>>()
    val recordList: LiveData<List<PlanRecord>> = _recordList

    private val recordSearch = PlanRecordSearch()

    fun requestDetails() {
        flow {
            emit(api.requestPlanDetails())
        }.onEach {
            if (it.success(true)) {
                _details.postValue(it.result!!)
            } else {
                showToast(it.message)
            }
        }.loadingEvent().handleThrowable().launchIn(viewModelScope)
    }

    /**
     * Page 1 replaces the list on the screen, later pages are appended to it there.
     */
    fun requestRecords(page: Int) {
        // The range is read once, when the request is built. The deduct method is read inside the
        // flow, when it is collected.
        val timePair = recordSearch.timePair
        flow {
            // With no range picked, both dates are sent as null. A picked range is sent as two
            // dates formatted with YYYY_MM_DD_2.
            emit(
                api.requestDeductRecords(
                    recordSearch.deductMethod(),
                    timePair?.first?.let { YYYY_MM_DD_2.format(it) },
                    timePair?.second?.let { YYYY_MM_DD_2.format(it) },
                    page
                )
            )
        }.onEach {
            if (it.success()) {
                // A success without a result posts an empty list, so an empty page still reaches
                // the observer.
                _recordList.postValue(it.result ?: emptyList())
            } else {
                showToast(it.message)
            }
        }.handleThrowable().launchIn(viewModelScope)
    }

    /**
     * For example, editRecordSearch { setDeductMethod(1) } switches to per day. The change only
     * takes effect at the next requestRecords.
     */
    fun editRecordSearch(block: PlanRecordSearch.() -> Unit) {
        recordSearch.block()
    }

    /**
     * The range to offer in the picker: the one chosen last, else today.
     */
    fun obtainTimePair(): Pair<Long, Long> =
        recordSearch.timePair ?: (getTodayStartMillis() to getTodayEndMillis())

    /**
     * Once saved, the range is what obtainTimePair offers and what requestRecords sends. Nothing
     * here sets it back to null.
     */
    fun saveTimePair(startTime: Long, endTime: Long) {
        recordSearch.timePair = startTime to endTime
    }
}
