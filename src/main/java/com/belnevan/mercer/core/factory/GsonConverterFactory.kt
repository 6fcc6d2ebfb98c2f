package com.belnevan.mercer.core.factory

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads and writes bodies as JSON with the given Gson (the served converter does that work); a
 * String body already holds the JSON that ParameterValueConverterImpl wrote and is sent as it is.
 */
class GsonConverterFactory private constructor(gson: Gson) : Converter.Factory() {
    private val gsonFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson)

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        gsonFactory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        if (type == String::class.java) Converter<String, RequestBody> { it.toRequestBody(JSON) }
        else gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        fun create(gson: Gson): GsonConverterFactory = GsonConverterFactory(gson)
    }
}
