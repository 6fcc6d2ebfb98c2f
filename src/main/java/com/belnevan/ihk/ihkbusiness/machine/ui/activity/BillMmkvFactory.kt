/*
 * Returns the MMKV instance with ID "app" each time it is invoked.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.tencent.mmkv.MMKV

object BillMmkvFactory : () -> MMKV {
    override fun invoke(): MMKV {
        return MMKV.mmkvWithID("app")
    }
}
