package com.belnevan.mercer.core

import com.google.gson.Gson

/**
 * Turns a request's parameters into its body.
 */
interface ParameterValueConverter {
    fun convert(primeval: Any?): String
}

/**
 * Writes the parameters as JSON.
 */
class ParameterValueConverterImpl : ParameterValueConverter {
    override fun convert(primeval: Any?): String = Gson().toJson(primeval)
}
