/*
 * Gives callers one suspend-based MealSignsNumberApi object per url string for the
 * /food/tag/number endpoints. The companion invoke builds or reuses the wrapper, and the lazy api
 * property resolves a Retrofit service only on first use. Each override forwards its arguments
 * unchanged to the matching MealSignsNumberServiceApi method and awaits the Deferred it returns.
 */
package com.belnevan.ihk.common.api.app

import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.core.PagingWrapper
import com.belnevan.ihk.common.model.store.MealSignsNumber
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon

class MealSignsNumberApiImpl private constructor(
    private val url: String
): OnAdaptiveRetrofit, MealSignsNumberApi {

	// Reuses a cached service for the trimmed url, otherwise creates and registers one
	private val api: MealSignsNumberServiceApi by lazy {
		// A new Watermelon is built only once per wrapper, because this lazy block runs on the
		// first access to api.
		val watermelon = Watermelon()
		val key = url.trim()
		watermelon.cache[key] as? MealSignsNumberServiceApi
			?: watermelon.getRetrofit(key).create(MealSignsNumberServiceApi::class.java).also {
				Watermelon.maps[key] = it
			}
	}

	
	companion object {
		private val CACHE_MAP by lazy { hashMapOf<String,  MealSignsNumberApi>() }

		@JvmStatic
		operator fun invoke(url: String): MealSignsNumberApi {
			// A url made only of spaces fails here, before it could be trimmed to an empty key for
			// the Retrofit lookup.
			if (url.isBlank()) {
				throw NullPointerException("url can not be null or blank")
			}
			// The cache key is the untrimmed url while api trims it, so "a" and " a" give two
			// wrappers that share one service key.
			return CACHE_MAP[url] ?: MealSignsNumberApiImpl(url).apply {
				CACHE_MAP[url] = this
			}
		}

		/**
		 * Passes the fixed string "MealSignsNumberApi" as url, so every no-argument call returns
		 * the same cached wrapper.
		 */
		@JvmStatic
		operator fun invoke() = invoke("MealSignsNumberApi")
	}
	private val converters: MutableMap<String, ParameterValueConverter> by lazy { hashMapOf<String, ParameterValueConverter>() }

	private inline fun <reified T: Any> converter(primeval: T): String {
		val key : String = T::class.java.canonicalName
		return converters.getOrPut(key) {
			ParameterValueConverterImpl()
		}.convert(primeval)
	}


	override suspend fun requestMealSignsNumber(
		isUse: Int?,
		pageNo: Int,
		pageSize: Int) : NetResult<PagingWrapper<MealSignsNumber>> {
		// await suspends until the Deferred finishes and rethrows any exception it completed with.
		return api.requestMealSignsNumber(
			isUse,
			pageNo,
			pageSize
		).await()
	}


	override suspend fun saveMealSignsNumber(tagNum: String) : NetResult<Any> {
		return api.saveMealSignsNumber(
			tagNum
		).await()
	}


	override suspend fun updateMealSignsNumber(id: Long, tagNum: String) : NetResult<Any> {
		return api.updateMealSignsNumber(
			id,
			tagNum
		).await()
	}


	override suspend fun deleteMealSignsNumber(id: Long) : NetResult<Any> {
		return api.deleteMealSignsNumber(
			id
		).await()
	}



}
