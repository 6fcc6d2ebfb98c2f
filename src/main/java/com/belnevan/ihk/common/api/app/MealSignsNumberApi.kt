/*
 * Declares suspend Retrofit endpoints for meal tag numbers: a paged list with an optional isUse
 * filter, plus save, remove and update. All four are sent as GET requests carrying query
 * parameters, and each returns a NetResult.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.core.PagingWrapper
import com.belnevan.ihk.common.model.store.MealSignsNumber
import retrofit2.http.GET
import retrofit2.http.Query

interface MealSignsNumberApi {


    /**
     * A null isUse is omitted, which leaves the list unfiltered, and pageSize is 40 unless the
     * caller passes another value.
     */
    @GET("/food/tag/number/page")
    suspend fun requestMealSignsNumber(
        @Query("isUse") isUse: Int?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 40
    ): NetResult<PagingWrapper<MealSignsNumber>>

    @GET("/food/tag/number/save")
    suspend fun saveMealSignsNumber(@Query("tagNum") tagNum: String): NetResult<Any>

    /**
     * Even removal uses GET, with the record id as the only parameter.
     */
    @GET("/food/tag/number/remove")
    suspend fun deleteMealSignsNumber(@Query("id") id: Long): NetResult<Any>

    /**
     * The id selects the record and tagNum carries its new value.
     */
    @GET("/food/tag/number/update")
    suspend fun updateMealSignsNumber(
        @Query("id") id: Long,
        @Query("tagNum") tagNum: String
    ): NetResult<Any>

}
