/*
 * Opens an end-aligned list popup of language options under an anchor view, with each option
 * labelled by its String half. Picking a locale other than the one active when the popup opened
 * switches the app language. Only when that switch reports success does it post a reload_language
 * event and then run the optional callback.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup

import android.view.Gravity
import android.view.View
import java.util.Locale

import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnevan.ihk.common.util.ext.changeLanguage
import com.belnevan.ihk.common.util.ext.languageOptions
import com.belnevan.ihk.common.util.ext.takeCurrentLocale

class LanguagePopupWindow {

    fun show(targetView: View, onLanguageChanged: (() -> Unit)? = null) {
        val currentLanguage = takeCurrentLocale()
        CommonListPopupWindow<Pair<Locale, String>>(gravity = Gravity.END)
            .setDataList(languageOptions) { it.second }
            .show(targetView) { _, item ->
                if (currentLanguage != item.first) {
                    if (changeLanguage(item.first)) {
                        // 用户手动切换语言后，发送 LiveEventBus 事件通知重新加载语言
                        LiveEventBus.get<Any>("reload_language").post(Unit)
                        onLanguageChanged?.invoke()
                    }
                }
            }
    }

}
