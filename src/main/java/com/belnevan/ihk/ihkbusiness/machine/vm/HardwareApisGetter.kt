/*
 * Looks up HardwareApis through Peach each time it is invoked, exposed as a plain () -> Any?
 * function.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.api.app.HardwareApis
import com.belnevan.mercer.core.Peach

class HardwareApisGetter(private val url: String?) : () -> Any?{
    override fun invoke(): Any? {
        // A null url and an empty url both fall back to the lookup without a url.
        return if (url.isNullOrEmpty()) {
            Peach.get(HardwareApis::class.java)
        } else {
            Peach.get(HardwareApis::class.java, url)
        }
    }
}
