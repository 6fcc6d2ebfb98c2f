/*
 * Wraps PermissionX requests so that, when PermissionX asks for an explanation, a reason dialog
 * shows the given message with localized allow and deny buttons. The first overload passes the raw
 * result lists to the caller. The second splits the result into a granted or notGranted callback.
 * filePermission calls the second overload with only a trailing granted callback. That callback
 * opens the all-files access settings screen when systemVersionR() holds and the app is not yet
 * the external storage manager.
 */
package com.belnevan.ihk.common.ext

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.belnevan.ihk.common.tool.systemVersionR
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import com.permissionx.guolindev.PermissionX

/**
 * 权限申请
 */
fun initPermissionX(
    activity: FragmentActivity,
    permissions: MutableList<String>,
    message: String,
    block: (allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit
) {
    PermissionX.init(activity)
        .permissions(permissions)
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(deniedList, message, string(R.string.allow), string(R.string.deny))
        }
        .request { allGranted, grantedList, deniedList ->
            block(allGranted, grantedList, deniedList)
        }
}

/**
 * 权限申请
 */
fun initPermissionX(
    activity: FragmentActivity,
    message: String,
    vararg permissions: String,
    notGranted: (denied: List<String>) -> Unit = {},
    granted: () -> Unit
) {
    PermissionX.init(activity)
        .permissions(*permissions)
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(deniedList, message, string(R.string.allow), string(R.string.deny))
        }
        .request { allGranted, _, deniedList ->
            if (allGranted) {
                granted()
                // 处理已经被赋予的权限
            } else {
                notGranted(deniedList)
            }

        }

}

fun filePermission(activity: FragmentActivity) {

    // The trailing lambda binds to granted, and notGranted keeps its empty default, so nothing
    // happens on denial.
    initPermissionX(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) {
        if (systemVersionR()) {
            if (!Environment.isExternalStorageManager()) {
                // The user toggles access on that system screen, and the outcome is not read back
                // here.
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                activity.startActivity(intent)
            }
        }
    }
}
