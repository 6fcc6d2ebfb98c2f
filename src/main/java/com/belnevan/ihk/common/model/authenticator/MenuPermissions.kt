package com.belnevan.ihk.common.model.authenticator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
 * @property value String 餐品按钮权限、菜单权限 1 有 0 无
 */
@Parcelize
data class MenuPermissions(val code: Int, var value: String) : Parcelable
