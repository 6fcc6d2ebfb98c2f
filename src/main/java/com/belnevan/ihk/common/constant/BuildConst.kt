/*
 * Pairs each build variant name with a code: debug 0, canary 1, release 2.
 */
package com.belnevan.ihk.common.constant

object BuildConst {

    const val CANARY = "canary"

    const val DEBUG = "debug"

    const val RELEASE = "release"

    const val DEBUG_CODE = 0

    const val CANARY_CODE = 1

    const val RELEASE_CODE = 2

}
