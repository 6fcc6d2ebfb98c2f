/*
 * Function object that builds a new ExpandAdapter on every call and never reuses one.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.ihkbusiness.machine.adapter.ligth.ExpandAdapter

internal object ExpandAdapterFactory : () -> ExpandAdapter{
    override fun invoke(): ExpandAdapter =   ExpandAdapter()
}
