/*
 * Shows a list popup anchored to the target view, built with Gravity.END. Each row shows the
 * pair's first string, and picking a row passes the whole pair to block.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup

import android.view.Gravity
import android.view.View

class SpinnerPopupWindow {
    fun show(
        targetView: View,
        goodsList: List<Pair<String, String>>,
        block: (Pair<String, String>) -> Unit
    ) {
        CommonListPopupWindow<Pair<String, String>>(gravity = Gravity.END)
            .setDataList(goodsList) {
                it.first
            }
            .show(targetView) { v, data ->
                block.invoke(data)
            }
    }
}
