/*
 * Describes the member-center HTTP calls as suspend functions with Kotlin default arguments, which
 * MemberCenterApisImpl implements by forwarding to the Deferred-based MemberCenterApisServiceApi.
 * Paths use either the /ms-food-pos or the /account prefix. Both kinds begin with a slash, so
 * Retrofit resolves them from the host root and ignores any path in the base url.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.member.MemberConsumptionWrapper
import com.belnevan.ihk.common.model.member.MemberLevelBean
import com.belnevan.ihk.common.model.member.MemberRecord
import com.belnevan.ihk.common.model.member.MemberUser
import com.belnevan.ihk.common.model.member.UpdateMemberBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface MemberCenterApis {

	/**
	 * With all defaults, a call asks for page 1 with up to 1000 records and leaves out
	 * memberLevel, because null query values are dropped.
	 */
	@GET("/ms-food-pos/member/front/page")
	suspend fun requestMemberLevel(@Query("pageNo") pageNo: Int = 1,
		@Query("pageSize") pageSize: Int = 1000,
		@Query("memberLevel") memberLevel: Int? = null): NetResult<List<MemberRecord>>

	@GET("/ms-food-pos/member/front/page/user/list")
	suspend fun requestMemberList(@Query("memberId") memberId: Long,
		@Query("pageNo") pageNo: Int,
		@Query("pageSize") pageSize: Int = 50): NetResult<List<MemberUser>>

	@GET("/account/merchant/member/front/page")
	suspend fun requestMemberLevel2(@Query("pageNo") pageNo: Int = 1,
		@Query("pageSize") pageSize: Int = 1000,
		@Query("memberLevel") memberLevel: Int? = null
	): NetResult<MemberLevelBean>

	@POST("/ms-food-pos/member/user/member/level/update")
	suspend fun updateMemberLevel(
		@Body updateMemberBean: UpdateMemberBean,
		@Query("memberLevel") memberLevel: Int
	):NetResult<Any>

	/**
	 * memberUserId has no default and comes last, so a caller relying on the other defaults must
	 * name it, as in search(start, end, memberUserId = id).
	 */
	@GET("/ms-food-pos/member/user/catering/order/record/page")
	suspend fun search(
		@Query("orderStartTime") orderStartTime: Long?,
		@Query("orderEndTime") orderEndTime: Long?,
		@Query("pendingOrder") pendingOrder: Int = 1,
		@Query("pageNo") pageNo: Int = 1,
		@Query("pageSize") pageSize: Int = 30,
		@Query("orderStatus") orderStatus: Int = 2,
		@Query("orderNo") orderNo: String? = null,
		@Query("orderType") orderType: Int? = null,
		@Query("payWay") payWay:Int? = null,
		@Query("userId") memberUserId: String
	) : NetResult<MemberConsumptionWrapper>

	/**
	 * userId is a Long here but a String in search.
	 */
	@PUT("/account/merchant/member/user/restoration/statistics")
	suspend fun resetStatisticMemberLevel(@Query("userId") userId: Long): NetResult<Any>
}
