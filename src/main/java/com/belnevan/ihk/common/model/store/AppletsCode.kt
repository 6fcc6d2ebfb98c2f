/*
 * Holds an image URL with a platform type, where type one marks the code as exclusive.
 */
package com.belnevan.ihk.common.model.store

data class AppletsCode(
    val imgUrl: String,
    val platformType: Int,
) {
    val isExclusive: Boolean
        get() = platformType == PLATFORM_TYPE_ONE
}
