/*
 * A singleton factory: each call builds a new AreaAdapter backed by its own empty list.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.belnevan.ihk.ihkbusiness.machine.adapter.AreaAdapter

object TableAreaAdapterFactory : () -> AreaAdapter{
    override fun invoke(): AreaAdapter {
        return AreaAdapter(arrayListOf())
    }
}
