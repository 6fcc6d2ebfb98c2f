/*
 * Carries one role's permission data between Android components as a Parcelable, and splits its
 * comma-joined function and menu keys into lists when asked.
 */
package com.belnevan.ihk.common.model.authenticator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
 * 角色权限
 */
@Parcelize
data class PermissionRecord(
    /**
     * id
     */
    var id: Long,
    /**
     * 能否看广告
     */
    var permission: String,
    /**
     * 功能权限表中的key已逗号分割
     */
    val machineFunctionAuthority: String,
    /**
     * 菜单权限表中的key已逗号分割
     */
    val machineMenuAuthority: String,
    /**
     * 角色code
     */
    var roleCode: Int,
    /**
     * 角色名称
     */
    var roleName: String,
    /**
     * 设备是否锁死（0正常 1广告 2休眠）
     */
    val machinePermission: String,
) : Parcelable {
    fun machineFunctionPermission(): List<String> {
        // An empty string gives a list with one empty string, and any spaces around keys are kept.
        return machineFunctionAuthority.split(",")
    }

    fun machineMenuAuthorityPermission(): List<String> {
        return machineMenuAuthority.split(",")
    }
}
