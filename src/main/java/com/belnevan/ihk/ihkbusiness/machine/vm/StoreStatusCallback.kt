/*
 * For a non-null work status, records the store's stop time in UserDataManager and then runs the
 * block; null does nothing.
 */
package com.belnevan.ihk.ihkbusiness.machine.vm

import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.model.authenticator.StoreWorkStatus

class StoreStatusCallback(private val block: () -> Unit) {
    suspend operator fun invoke(it: StoreWorkStatus?) {
        it?.let {
            UserDataManager.stopTime = it.storeInfo.stopTime
            block()
        }
    }
}
