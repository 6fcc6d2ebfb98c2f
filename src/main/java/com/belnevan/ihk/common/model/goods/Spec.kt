/*
 * Contract for a spec: a Long id, an Int type and its type name.
 */
package com.belnevan.ihk.common.model.goods

interface Spec {

    val id: Long

    val type: Int

    val typeName: String

}
