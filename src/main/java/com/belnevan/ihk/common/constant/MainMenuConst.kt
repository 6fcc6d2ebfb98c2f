/*
 * Two distinct string keys for main-menu code and menu presence.
 */
package com.belnevan.ihk.common.constant

object MainMenuConst {

    const val CODE = "main_menus_code"

    const val HAS_MENUS = "has_menus"

}
