/*
 * Contract for a container of OnCalculate items, removable by instance or by exact class.
 */
package com.belnevan.ihk.common.model.order.calculate

import kotlin.reflect.KClass

/**
 * @Desc 计算中心
 */
interface CalculateCenter<T : OnCalculate> {
    fun values(): List<T>

    fun add(value: T): Boolean

    fun append(value: T): Boolean

    fun remove(value: T): Boolean

    fun remove(value: KClass<T>): Boolean
}
