/*
 * Declares the Retrofit calls for /food/tag/number, each returning a Deferred, so the Retrofit
 * instance needs a call adapter that produces Deferred.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.core.PagingWrapper
import com.belnevan.ihk.common.model.store.MealSignsNumber
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

interface MealSignsNumberServiceApi {

	/**
	 * Retrofit drops null query values, so isUse = null with page 2 of 20 sends only
	 * ?pageNo=2&pageSize=20.
	 */
	@GET("/food/tag/number/page")
	fun requestMealSignsNumber(@Query("isUse") isUse: Int?,
			@Query("pageNo") pageNo: Int,
			@Query("pageSize") pageSize: Int): Deferred<NetResult<PagingWrapper<MealSignsNumber>>>


	@GET("/food/tag/number/save")
	fun saveMealSignsNumber(@Query("tagNum") tagNum: String): Deferred<NetResult<Any>>


	@GET("/food/tag/number/update")
	fun updateMealSignsNumber(@Query("id") id: Long,
			@Query("tagNum") tagNum: String): Deferred<NetResult<Any>>


	@GET("/food/tag/number/remove")
	fun deleteMealSignsNumber(@Query("id") id: Long): Deferred<NetResult<Any>>


}
