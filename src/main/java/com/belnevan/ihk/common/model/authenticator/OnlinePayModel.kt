/*
 * Holds one mutable status code as a StoreModel.
 */
package com.belnevan.ihk.common.model.authenticator

data class OnlinePayModel(
    override var status: Int
) : StoreModel
