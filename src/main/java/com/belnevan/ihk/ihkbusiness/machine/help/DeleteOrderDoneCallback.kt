/*
 * Handles a finished order deletion by dismissing the dialog first, then either resetting state in
 * place or closing the screen.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.belnevan.ihk.common.ext.postUnit
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM

internal class DeleteOrderDoneCallback(
    private val dialog: MaterialDialog,
    private val viewModel: PlaceOrderVM,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        // Lite mode stays on the current screen, clearing the order detail and cart goods and
        // posting table and goods-list refresh events; otherwise the top activity is finished.
        if (UserDataManager.isLiteMode()) {
            viewModel.memberUserId()
            viewModel.clearOrderDetail()
            viewModel.getShoppingCartGoods().clear()
            postUnit("update_table_detail")
            postUnit("refresh_goods_list")
        } else {
            ActivityUtils.getTopActivity().finish()
        }
    }
}
