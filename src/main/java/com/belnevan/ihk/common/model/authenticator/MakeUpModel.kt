/*
 * A minimal StoreModel implementation whose only state is a mutable status code.
 */
package com.belnevan.ihk.common.model.authenticator

data class MakeUpModel(
    override var status: Int,
) : StoreModel
