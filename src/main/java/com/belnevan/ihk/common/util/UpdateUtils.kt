/*
 * Decides whether an offered version name is newer than the installed app's version name. It first
 * checks for null, empty and equal names, then checks for a prefix match, and finally compares the
 * dot-separated numeric segments left to right.
 */
package com.belnevan.ihk.common.util

import com.blankj.utilcode.util.AppUtils

object UpdateUtils {


    fun shouldUpdateVersion(versionName: String?): Boolean {
        versionName ?: return false
        if (versionName.isEmpty()) return false
        val currentVersionName = AppUtils.getAppVersionName()
        if (currentVersionName == versionName) return false
        // A longer name that extends the current one counts as newer. For example, current "1.2"
        // and offered "1.2.1" give true.
        if (versionName.startsWith(currentVersionName)) return true

        // A non-numeric segment makes toInt throw, and getOrDefault turns that into false. Because
        // runCatching is inline, the inner returns exit shouldUpdateVersion itself.
        return runCatching {
            fun String.versionList() = split(".").map { it.toInt() }
            val currentVersions = currentVersionName.versionList()
            val versions = versionName.versionList()
            val max = maxOf(currentVersions.size, versions.size)

            for (i in 0 until max) {
                val v = versions.getOrNull(i) ?: return false
                val c = currentVersions.getOrNull(i) ?: return false
                if (v > c) {
                    return true
                } else if (v < c) {
                    return false
                }
            }
            false
        }.getOrDefault(false)
    }
}
