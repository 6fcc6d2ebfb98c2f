/*
 * Lists, creates, renames and deletes meal sign numbers for a store screen through
 * MealSignsNumberApi. Each public method wraps one suspend api call in a one-shot flow and passes
 * it through the base class's loadingEvent and handleThrowable steps. It then launches the flow in
 * viewModelScope and shows the response message as a toast when the call does not succeed. The
 * list request publishes its page of records through mealSignsNumberList. The three writes only
 * signal shouldRefresh and leave reloading the list to its observer.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.belnevan.ihk.common.api.app.MealSignsNumberApi
import com.belnevan.ihk.common.model.store.MealSignsNumber
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.vm.SingleLiveEvent
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MealSignsNumberSettingsViewModel : VModel() {

  // Without a base url the api falls back to the default one
  private val api: MealSignsNumberApi by lazy {
    val url: String? = null

    if (url.isNullOrEmpty()) {
      Peach.get(MealSignsNumberApi::class.java)
    } else {
      Peach.get(MealSignsNumberApi::class.java, url)
    }
  }

  private val _mealSignsNumberList = SingleLiveEvent<List<MealSignsNumber>>()
  val mealSignsNumberList: LiveData<List<MealSignsNumber>> = _mealSignsNumberList

  private val _shouldRefresh = SingleLiveEvent<Boolean>()
  val shouldRefresh: LiveData<Boolean> = _shouldRefresh

  fun requestMealSignsNumberList(pageNo: Int) {
    flow {
      emit(api.requestMealSignsNumber(null, pageNo))
    }.onEach {
      if (it.failure()) showToast(it.message)
      // Posted on failure too, so observers receive null whenever the response carries no result.
      _mealSignsNumberList.postValue(it.result?.records)
    }.loadingEvent().handleThrowable().launchIn(viewModelScope)
  }

  fun saveMealSignsNumber(name: String) {
    flow {
      emit(api.saveMealSignsNumber(name))
    }.onEach {
      if (it.success()) {
        _shouldRefresh.postValue(true)
      } else showToast(it.message)
    }.loadingEvent()
        .handleThrowable().launchIn(viewModelScope)
  }

  fun deleteMealSignsNumber(id: Long) {
    flow {
      emit(api.deleteMealSignsNumber(id))
    }.onEach {
      if (it.success()) {
        _shouldRefresh.postValue(null)
      } else showToast(it.message)
    }.loadingEvent()
        .handleThrowable().launchIn(viewModelScope)
  }

  fun updateMealSignsNumber(id: Long, name: String) {
    flow {
      emit(api.updateMealSignsNumber(id, name))
    }.onEach {
      if (it.success()) {
        _shouldRefresh.postValue(true)
      } else showToast(it.message)
    }.loadingEvent()
        .handleThrowable().launchIn(viewModelScope)
  }
}
