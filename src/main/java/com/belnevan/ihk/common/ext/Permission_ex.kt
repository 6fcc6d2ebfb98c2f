/*
 * Tracks Android runtime permission state in two ways: live checks through ActivityCompat, and a
 * per-permission flag kept in an MMKV store. needPermission ties them together. It runs the block
 * at once when the permission is granted. Otherwise it shows a PermissionInfoDialog with usage
 * text and the stored flag, and the dialog's choice either opens the app settings page or hands
 * the permission to the caller's request callback. The stored flags are written only by
 * updatePermissionState, so they reflect whatever callers report after their requests.
 */
package com.belnevan.ihk.common.ext

import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.common.ui.PermissionInfoDialog
import com.belnevan.ihk.resource.R
import com.tencent.mmkv.MMKV

/**
 * Keys are permission names, and a true value means the permission was recorded as not granted.
 * Missing keys read as false.
 */
private val kv = MMKV.mmkvWithID("PermissionStateHelper")

/**
 * 判断权限是否被拒绝且勾选不在提示
 *
 * @return true   拒绝
 */
fun Activity.checkPermissionDeniedState(vararg permissions: String): Boolean {
    permissions.forEach {
        if (matchPermissionState(it, PackageManager.PERMISSION_DENIED)) return true
    }
    return false
}

/**
 * 判断权限是否被同意  等同于  PermissionUtils.isGranted<br/>
 * @return true   已授权
 */
fun Activity.checkPermissionGrantedState(permission: String): Boolean {
    return matchPermissionState(permission, PackageManager.PERMISSION_GRANTED)
}

/**
 * 判断权限列表中是否有一个权限被同意<br/>
 * @return true   已授权
 */
fun Activity.checkPermissionGrantedState(permissions: List<String>): Boolean {
    // Returns true if any one permission is granted, not all of them. An empty list gives false.
    permissions.forEach {
        if (matchPermissionState(it, PackageManager.PERMISSION_GRANTED)) return true
    }
    return false
}

/**
 * 判断权限权限是否符合 目标   0：同意
 *
 */
fun Activity.matchPermissionState(permission: String, targetState: Int): Boolean {
    // This matches only when no rationale should be shown. A permission denied once without "don't
    // ask again" has a rationale and never matches, while one denied with "don't ask again" or
    // never requested does. For PERMISSION_GRANTED the rationale is false, so the check reduces to
    // a plain grant check.
    return (!ActivityCompat.shouldShowRequestPermissionRationale(
        this,
        permission
    )
            && ActivityCompat.checkSelfPermission(this, permission) == targetState)
}

/**
 * 判断权限列表中是否有一个权限被拒绝且勾选不在提示
 *
 * @return true   拒绝
 */
fun isContainDeniedPermission(permissions: List<String>): Boolean {
    permissions.forEach {
        // Reads only stored flags, not the live permission state.
        if (kv.decodeBool(it, false)) return true
    }
    return false
}

/**
 * 判断单一权限是否被拒绝且勾选不在提示
 *
 * @return true   拒绝
 */
fun isContainDeniedPermission(permission: String): Boolean {
    return kv.decodeBool(permission, false)
}

/**
 * 更新权限数组的  同意、拒绝状态
 *
 */
fun updatePermissionState(permissions: List<String>, isGranted: Boolean) {
    permissions.forEach {
        // Stores the inverse, so a grant clears the denied flag and a denial sets it.
        kv.encode(it, !isGranted)
    }
}

/**
 * Without this name, the extension and the top-level updatePermissionState(List, Boolean) would
 * compile to the same static JVM signature.
 */
@JvmName("updatePermissionStateOf")
fun List<String>.updatePermissionState(isGranted: Boolean) = updatePermissionState(this, isGranted)

/**
 * 更新单一权限的   同意、拒绝状态
 *
 */
fun updatePermissionState(permission: String, isGranted: Boolean) {
    kv.encode(permission, !isGranted)
}


/**
 * 定义状态为 "非赞成常态"  ,也就是异则为真
 * 勾选了拒绝不在询问        不再提示    ：true
 * 没勾选拒绝不在询问的拒绝   还提示    ：false
 * 同意                    同意没有拒绝  ：false
 */

/**
 * 需要某一权限   (进行权限检查)<br/>
 * @param block 当权限已授权 ，执行此函数<br/>
 * @param requestPermission 若未授权，申请权限<br/>
 * @param cancel 拒绝 对话框
 */
fun FragmentActivity.needPermission(
    permission: String,
    cancel: (() -> Unit)? = null,
    block: () -> Unit,
    requestPermission: (String) -> Unit
) {
    if (checkPermissionGrantedState(permission)) { //已有同意的， 直接执行
        block()
        return
    }
    // Taken from the stored flag rather than the live state, and passed to the dialog.
    val notAgain = isContainDeniedPermission(permission) //拒绝过一次,  勾选了不再提示的
    // Any permission outside these four falls back to the zanwushuju string.
    val rsid = when (permission) {
        READ_PHONE_STATE -> R.string.permission_usage_read_phone_state
        CALL_PHONE -> R.string.permission_usage_instructions_call
        CAMERA -> R.string.permission_usage_instructions_camera
        WRITE_EXTERNAL_STORAGE -> R.string.permission_usage_instructions_album
        else -> R.string.zanwushuju
    }
    val permissionInfo = StringUtils.getString(rsid)

    val showDialog =
        PermissionInfoDialog(permissionInfo, notAgain, cancel, { reChoice ->
            if (reChoice) {
                // When reChoice is true, the app's system settings page opens. Otherwise the
                // caller's requestPermission callback performs the request, and the result never
                // comes back to this function.
                PermissionUtils.launchAppDetailsSettings()
            } else {
                requestPermission(permission)
            }
        })
    showDialog.show(supportFragmentManager,null)
}
