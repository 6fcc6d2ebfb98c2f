/*
 * Mirrors MemberCenterApis as plain functions returning Deferred, which MemberCenterApisImpl calls
 * and awaits. These declarations carry no defaults, so the wrapper passes every argument
 * explicitly. Because they return Deferred, the Retrofit instance that Watermelon supplies needs a
 * call adapter producing that type.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.member.MemberConsumptionWrapper
import com.belnevan.ihk.common.model.member.MemberLevelBean
import com.belnevan.ihk.common.model.member.MemberRecord
import com.belnevan.ihk.common.model.member.MemberUser
import com.belnevan.ihk.common.model.member.UpdateMemberBean
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface MemberCenterApisServiceApi {

	/**
	 * Takes the same parameters as requestMemberLevel2 but targets a different path and decodes a
	 * list of MemberRecord, where requestMemberLevel2 decodes a single MemberLevelBean.
	 */
	@GET("/ms-food-pos/member/front/page")
	fun requestMemberLevel(@Query("pageNo") pageNo: Int,
		@Query("pageSize") pageSize: Int,
		@Query("memberLevel") memberLevel: Int?): Deferred<NetResult<List<MemberRecord>>>
	@GET("/account/merchant/member/front/page")
	fun requestMemberLevel2(@Query("pageNo") pageNo: Int,
		@Query("pageSize") pageSize: Int,
		@Query("memberLevel") memberLevel: Int?): Deferred<NetResult<MemberLevelBean>>

	@GET("/ms-food-pos/member/front/page/user/list")
	fun requestMemberList(@Query("memberId") memberId: Long,
		@Query("pageNo") pageNo: Int,
		@Query("pageSize") pageSize: Int): Deferred<NetResult<List<MemberUser>>>
	/**
	 * Sends updateMemberBean through the configured converter as the request body and memberLevel
	 * in the query string, for example ?memberLevel=3.
	 */
	@POST("/ms-food-pos/member/user/member/level/update")
	fun updateMemberLevel(
		@Query("memberLevel") memberLevel: Int,
		@Body updateMemberBean: UpdateMemberBean
	):Deferred<NetResult<Any>>

	/**
	 * Nullable filters such as orderNo, orderType and payWay are left out of the query string when
	 * null, while the time bounds follow the same rule.
	 */
	@GET("/ms-food-pos/member/user/catering/order/record/page")
	fun search(
		@Query("orderStartTime") orderStartTime: Long?,
		@Query("orderEndTime") orderEndTime: Long?,
		@Query("pendingOrder") pendingOrder: Int,
		@Query("pageNo") pageNo: Int,
		@Query("pageSize") pageSize: Int,
		@Query("orderStatus") orderStatus: Int,
		@Query("orderNo") orderNo: String?,
		@Query("orderType") orderType: Int?,
		@Query("payWay") payWay:Int?,
		@Query("userId") memberUserId: String
	) : Deferred<NetResult<MemberConsumptionWrapper>>

	@PUT("/account/merchant/member/user/restoration/statistics")
	fun resetStatisticMemberLevel(@Query("userId") userId: Long): Deferred<NetResult<Any>>

}
