package com.belnevan.ihk.common.model.store

/**
 * 取餐标识号
 */
data class MealSignsNumber(
    val id: Long,
    val tagNum: String,
    val isUse: Int
)
