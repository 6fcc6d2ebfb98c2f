/*
 * Hands the business record unchanged to persistenceStore, which does all the persisting.
 */
package com.belnevan.mercer.authenticator.support.impl

import com.belnevan.mercer.authenticator.model.AccUserBusinessVO
import com.belnevan.mercer.authenticator.tool.persistenceStore

internal fun persistStoreDetail(
    businessVO: AccUserBusinessVO
) {
    persistenceStore(businessVO)
}
