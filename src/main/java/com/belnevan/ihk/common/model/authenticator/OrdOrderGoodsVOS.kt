/*
 * Parcelable record of an ordered goods item: image, name, integer price, and create, update and
 * delete-flag audit fields.
 */
package com.belnevan.ihk.common.model.authenticator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrdOrderGoodsVOS(
        val id: Long,
        val createBy: String,
        val createTime: String,
        val delFlag: Int,
        val goodsImg: String,
        val goodsName: String,
        val goodsPrice: Int,
        val updateBy: String,
        val updateTime: String
):Parcelable
