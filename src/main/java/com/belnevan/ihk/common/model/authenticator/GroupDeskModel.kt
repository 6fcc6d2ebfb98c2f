/*
 * Implements StoreModel with a single mutable integer status set at construction.
 */
package com.belnevan.ihk.common.model.authenticator

data class GroupDeskModel(override var status: Int) : StoreModel
