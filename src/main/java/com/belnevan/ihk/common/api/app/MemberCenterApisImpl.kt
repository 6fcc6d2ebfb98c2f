/*
 * Implements MemberCenterApis as a wrapper cached per url. The companion invoke returns one
 * instance for each exact url string. The lazy api property resolves a MemberCenterApisServiceApi
 * through Watermelon on first use. Each suspend override passes its arguments straight through and
 * awaits the returned Deferred. Default argument values come from MemberCenterApis, because
 * overrides inherit them.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.member.MemberConsumptionWrapper
import com.belnevan.ihk.common.model.member.MemberLevelBean
import com.belnevan.ihk.common.model.member.MemberRecord
import com.belnevan.ihk.common.model.member.MemberUser
import com.belnevan.ihk.common.model.member.UpdateMemberBean
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon

class MemberCenterApisImpl private constructor(
    private val url: String
): OnAdaptiveRetrofit, MemberCenterApis {

	// Reuses a cached service for the trimmed url, otherwise creates and registers one
	private val api: MemberCenterApisServiceApi by lazy {
		// The lazy block runs on the first access to api, so each wrapper creates only one
		// Watermelon.
		val watermelon = Watermelon()
		val key = url.trim()
		watermelon.cache[key] as? MemberCenterApisServiceApi
			?: watermelon.getRetrofit(key).create(MemberCenterApisServiceApi::class.java).also {
				Watermelon.maps[key] = it
			}
	}

	
	companion object {
		private val CACHE_MAP by lazy { hashMapOf<String,  MemberCenterApis>() }

		@JvmStatic
		operator fun invoke(url: String): MemberCenterApis {
			// Whitespace-only urls are rejected here too, with NullPointerException rather than
			// IllegalArgumentException.
			if (url.isBlank()) {
				throw NullPointerException("url can not be null or blank")
			}
			// The cache is keyed by the untrimmed url, so "a" and " a" give separate wrappers that
			// still share one Watermelon key after trimming.
			return CACHE_MAP[url] ?: MemberCenterApisImpl(url).apply {
				CACHE_MAP[url] = this
			}
		}

		/**
		 * The fixed string "MemberCenterApis" serves as url, so repeated no-argument calls return
		 * the same instance.
		 */
		@JvmStatic
		operator fun invoke() = invoke("MemberCenterApis")
	}
	private val converters: MutableMap<String, ParameterValueConverter> by lazy { hashMapOf<String, ParameterValueConverter>() }

	private inline fun <reified T: Any> converter(primeval: T): String {
		val key : String = T::class.java.canonicalName
		return converters.getOrPut(key) {
			ParameterValueConverterImpl()
		}.convert(primeval)
	}


	override suspend fun requestMemberLevel(
		pageNo: Int,
		pageSize: Int,
		memberLevel: Int?) : NetResult<List<MemberRecord>> {
		// await suspends the caller until the Deferred finishes and rethrows any exception it
		// completed with, instead of returning a NetResult.
		return api.requestMemberLevel(
			pageNo,
			pageSize,
			memberLevel
		).await()
	}

	override suspend fun requestMemberList(
		memberId: Long,
		pageNo: Int,
		pageSize: Int
	) : NetResult<List<MemberUser>> {
		return api.requestMemberList(
			memberId,
			pageNo,
			pageSize
		).await()
	}

	override suspend fun requestMemberLevel2(
		pageNo: Int,
		pageSize: Int,
		memberLevel: Int?
	) : NetResult<MemberLevelBean> {
		return api.requestMemberLevel2(
			pageNo,
			pageSize,
			memberLevel
		).await()
	}

	override suspend fun updateMemberLevel(
		updateMemberBean: UpdateMemberBean,
		memberLevel: Int
	):NetResult<Any> {
		// Named arguments are needed here because the service declares memberLevel before the
		// body, the reverse of this method's order.
		return api.updateMemberLevel(
			memberLevel = memberLevel,
			updateMemberBean = updateMemberBean
		).await()
	}

	override suspend fun search(
		orderStartTime: Long?,
		orderEndTime: Long?,
		pendingOrder: Int,
		pageNo: Int,
		pageSize: Int,
		orderStatus: Int,
		orderNo: String?,
		orderType: Int?,
		payWay: Int?,
		memberUserId: String
	) : NetResult<MemberConsumptionWrapper> {
		return api.search(
			orderStartTime,
			orderEndTime,
			pendingOrder,
			pageNo,
			pageSize,
			orderStatus,
			orderNo,
			orderType,
			payWay,
			memberUserId
		).await()
	}

	override suspend fun resetStatisticMemberLevel(userId: Long): NetResult<Any> {
		return api.resetStatisticMemberLevel(userId).await()
	}




}
