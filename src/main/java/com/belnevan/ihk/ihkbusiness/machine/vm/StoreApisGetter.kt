/*
 * Fetches StoreApis through Peach on every invocation, exposed as a plain () -> Any? function.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.api.app.StoreApis
import com.belnevan.mercer.core.Peach

class StoreApisGetter(private val url: String?) : () -> Any? {
    override fun invoke(): Any? {
        // A null url and an empty url both use the lookup without a url.
        return if (url.isNullOrEmpty()) {
            Peach.get(StoreApis::class.java)
        } else {
            Peach.get(StoreApis::class.java, url)
        }
    }
}
