/*
 * Each invocation builds a new LiteOrderAdapter backed by its own fresh, empty ArrayList.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.ihkbusiness.machine.adapter.ligth.LiteOrderAdapter

internal object LiteOrderAdapterFactory : () -> LiteOrderAdapter by ({
    LiteOrderAdapter(
        ArrayList()
    )
})
