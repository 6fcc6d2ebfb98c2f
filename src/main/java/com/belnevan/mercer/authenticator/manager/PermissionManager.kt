/*
 * Declares read access to the user's permission codes and role code and name, directly or as
 * Flows, plus the shared MMKV store and its keys.
 */
package com.belnevan.mercer.authenticator.manager

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.Flow

interface PermissionManager {
    fun permissions(): List<Int>

    fun permissionsAsFlow(): Flow<List<Int>>

    /**
     * 角色身份代码
     */
    fun roleCode(): Int

    fun roleName(): String

    fun role(): Flow<Pair<Int, String>>

    companion object {

        const val PERMISSION_PERMISSION = "userPermission.permission"

        const val PERMISSION_ROLE_CODE = "userPermission.roleCode"

        const val PERMISSION_ROLE_NAME = "userPermission.roleName"

        const val KEY = "userPermission"

        internal val mmkv: MMKV by lazy {
            MMKV.mmkvWithID(KEY)
        }

        // Lets PermissionManager() be called to get that shared store.
        operator fun invoke() = mmkv
    }
}
