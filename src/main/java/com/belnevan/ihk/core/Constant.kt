/*
 * Groups the app's base endpoint strings and a nested numeric zero constant.
 */
package com.belnevan.ihk.core

object Constant {

    const val BASE_URL = "https://api.app.example"
    const val QRCODE_URL = "https://h5.app.example/"
    const val DOWNLOAD_URL = "https://www.app.example/downloadHd/"

    object MathConst {
        const val ZERO = 0
    }
}
