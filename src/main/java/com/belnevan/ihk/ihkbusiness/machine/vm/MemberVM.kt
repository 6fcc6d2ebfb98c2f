/*
 * Loads member levels, member lists and a member's orders through the member-center API, and
 * publishes the results as LiveData for the UI to observe. Each request is a one-shot flow that
 * calls the API and checks success. On success it posts the data; otherwise it toasts the server
 * message. The flow runs in viewModelScope, so it is cancelled when the view model is cleared. The
 * order search reads the filter fields stored by updateParams, so updateParams should run before
 * requestMemberConsumptionList. memberUserInfo should be set first so it appears in the summary
 * text.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.api.app.MemberCenterApis
import com.belnevan.ihk.common.api.app.StoreApis
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.core.OptionalItem
import com.belnevan.ihk.common.model.member.MemberConsumptionWrapper
import com.belnevan.ihk.common.model.member.MemberRecord
import com.belnevan.ihk.common.model.member.MemberUser
import com.belnevan.ihk.common.model.member.UpdateMemberBean
import com.belnevan.ihk.common.model.order.search.SearchOrder
import com.belnevan.ihk.common.tool.take2fNumber
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.getTodayEndMillis
import com.belnevan.ihk.common.util.ext.getTodayStartMillis
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.SearchOrderCondition
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.Peach
import com.belnevan.mercer.core.throwable.exception.FinishException
import com.belnevan.mercer.core.vm.SingleLiveEvent
import com.belnevan.mercer.core.vm.VModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MemberVM : VModel() {

    private val api: MemberCenterApis by lazy { Peach.get(MemberCenterApis::class.java) }
    private val storeApi by lazy { Peach.get(StoreApis::class.java) }
    private val _memberLevel = SingleLiveEvent<List<OptionalItem<MemberRecord>>>()
    val memberLevel: LiveData<List<OptionalItem<MemberRecord>>> = _memberLevel

    private val _memberUserList = SingleLiveEvent<List<OptionalItem<MemberUser>>>()
    val memberUserList: LiveData<List<OptionalItem<MemberUser>>> = _memberUserList

    private val _memberLevelUpdated = SingleLiveEvent<Unit>()
    val memberLevelUpdated: LiveData<Unit> = _memberLevelUpdated

    private val _memberOrderList = MutableLiveData<List<SearchOrder>>()
    val memberOrderList: LiveData<List<SearchOrder>> = _memberOrderList

    private val _description = MutableLiveData<String>()
    val description: LiveData<String> = _description

    fun requestMemberLevelList() {
        flow { emit(api.requestMemberLevel(1)) }
            .onEach {
                if (it.success()) {
                    // Levels are sorted by memberLevel in ascending order, and only the first item
                    // after sorting is pre-selected. For example, levels 3, 1, 2 become 1
                    // (selected), 2, 3. A null result posts an empty list.
                    val data = it.result?.sortedBy {
                        it.memberLevel
                    }?.mapIndexed { index, bean ->
                        // 默认勾选第一个
                        OptionalItem(
                            bean, index == 0
                        )
                    } ?: emptyList()
                    _memberLevel.postValue(data)
                } else showToast(it.message)
            }.loadingEvent().handleThrowable().launchIn(viewModelScope)
    }

    fun requestMemberUserList(id: Long, pageNo: Int) {
        flow { emit(api.requestMemberList(id, pageNo)) }.debounce(300)
            .onEach {
                if (it.success()) {
                    // Each user is wrapped without a selection flag, and a null result posts an
                    // empty list.
                    val data = it.result?.map { user ->
                        OptionalItem(user)
                    } ?: emptyList()
                    _memberUserList.postValue(data)
                } else showToast(it.message)
            }.loadingEvent().handleThrowable().launchIn(viewModelScope)
    }

    fun updateMemberLevel(ids: List<Long>, memberLevel: Int?) {
        // An empty id list or a null level returns without a request, toast or event.
        if (ids.isEmpty() || memberLevel == null) return

        // All ids go in one UpdateMemberBean with a single target level. Success only posts Unit
        // to memberLevelUpdated, so observers must reload to see the new levels.
        flow { emit(api.updateMemberLevel(UpdateMemberBean(ids), memberLevel)) }
            .onEach {
                if (it.success()) {
                    _memberLevelUpdated.postValue(Unit)
                } else showToast(it.message)
            }
            .handleThrowable()
            .loadingEvent()
            .launchIn(viewModelScope)
    }

    /**
     * These are the filter state fields for the order search. updateParams writes them and
     * requestMemberConsumptionList reads them; they stay null until updateParams runs.
     */
    private var orderStartTime: Long? = null
    private var orderEndTime: Long? = null
    private var orderNo: String? = null
    private var orderType: Int? = null
    private var payWay: Int? = null
    /**
     * Nothing in this class changes this field, so every search passes 0.
     */
    private var pendingOrder = 0

    fun updateParams(condition: SearchOrderCondition?) {
        // A null condition resets the range to today and clears the order number, type and pay-way
        // filters.
        if (condition == null) {
            orderStartTime = getTodayStartMillis()
            orderEndTime = getTodayEndMillis()

            orderNo = null
            orderType = null
            payWay = null
        } else {
            // Condition values are copied as given, including nulls.
            orderStartTime = condition.startTime
            orderEndTime = condition.endTime

            orderNo = condition.orderNo
            orderType = condition.orderType
            payWay = condition.payWay
        }
    }

    /**
     * This is the first format argument of the summary string, shown as "--" while null.
     */
    var memberUserInfo: String? = null

    fun requestMemberConsumptionList(memberUserId: String?, pageNo: Int = 1) {
        // 用户id
        if (memberUserId == null) return
        // The page size of 30 and the argument 2 are fixed. pageNo defaults to 1, the first page.
        flow {
            emit(
                api.search(
                    orderStartTime,
                    orderEndTime,
                    pendingOrder,
                    pageNo,
                    30,
                    2,
                    orderNo,
                    orderType,
                    payWay,
                    memberUserId
                )
            )
        }
            .onEach {
                val result = it.result
                // This is posted before the success check, so a failed response still replaces the
                // list with its orderList, or with null.
                _memberOrderList.postValue(result?.orderList)
                if (it.success()) {
                    // A missing result, amount or total appears as "--" in the summary.
                    val totalAmount = result?.totalAmount?.take2fNumber ?: "--"
                    val string = StringUtils.getString(
                        R.string.format_member_consumption_info,
                        memberUserInfo ?: "--", totalAmount, result?.total ?: "--"
                    )
                    _description.postValue(string)
                } else showToast(it.message)
            }.loadingEvent().handleThrowable().launchIn(viewModelScope)
    }

    fun resetAutoStatistics(userId: Long?) {
        if (userId == null) return
        flow { emit(api.resetStatisticMemberLevel(userId)) }.onEach {
            if (it.success()) {
                // On success, FinishException.ok() is thrown inside onEach, which skips the toast
                // below and leaves the outcome to handleThrowable. On failure, the server message
                // is toasted.
                throw FinishException.ok()
            }
            showToast(it.message)
        }.loadingEvent().handleThrowable().launchIn(viewModelScope)
    }

    fun storeWorkStatus(block: (StoreWorkStatus) -> Unit) {
        // The queried status is passed to block. businessId is force-unwrapped, so a null id
        // throws a NullPointerException when the request lambda runs.
        apiRequest(block = {
            storeApi.queryStoreWorkStatus(
                UserDataManager.businessId!!
            )
        }) { block(it) }
    }
}
