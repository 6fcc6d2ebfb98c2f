/*
 * Holds a titled image of any data type with an optional width-to-height ratio.
 */
package com.belnevan.ihk.core.model

data class Photo(
  val title: String,
  val data: Any?,
  // 图片比例 宽/高
  val dimensionRatio: Float? = null,
)
