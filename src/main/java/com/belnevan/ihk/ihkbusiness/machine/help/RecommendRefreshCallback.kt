/*
 * Stateless singleton that posts the recommend event each time it runs.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.ext.postUnit

internal object RecommendRefreshCallback : () -> Unit {

    override fun invoke() {
        postUnit("recommend")
    }
}
