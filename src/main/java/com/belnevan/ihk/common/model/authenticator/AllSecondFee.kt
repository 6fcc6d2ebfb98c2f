/*
 * Bundles three fee objects, of types ProportionalFee, TeaReceivingFee and PackingFee, into one
 * immutable value.
 */
package com.belnevan.ihk.common.model.authenticator

data class AllSecondFee(val proportionalFee: ProportionalFee, val teaReceivingFee: TeaReceivingFee, val packingFee: PackingFee) {

}
