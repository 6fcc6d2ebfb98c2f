package com.belnevan.ihk.common.model.order.calculate

/**
 * @Desc 基础消费
 */
sealed class Consumption: OnCalculate
