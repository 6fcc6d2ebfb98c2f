/*
 * Implements StoreModel with a mutable status that is supplied at construction.
 */
package com.belnevan.ihk.common.model.authenticator

data class FuturePayModel(override var status: Int) :StoreModel
