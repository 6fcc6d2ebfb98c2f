/*
 * Confirm callback for the diner-count dialog that applies the number the user typed. It either
 * edits the person count of the existing order or sets the cached diner number. In both branches,
 * the count reported back by the view model is handed with the dialog to the fragment's
 * updatePersonCount.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.belnevan.ihk.common.user.UserDataManager

internal class DinerNumberConfirm(
    private val modifyOrderPersonCount: Boolean,
    private val fragment: DineShoppingCartFragment,
) : Function2<String, MaterialDialog, Unit> {

    override fun invoke(dinerNum: String, dialog: MaterialDialog) {
        // Empty input returns at once and leaves the dialog as it is. Any other text goes through
        // toInt, which throws for non-numeric text.
        if (dinerNum.isEmpty()) {
            return
        }

        if (modifyOrderPersonCount) {
            fragment.viewModel()
                .editPersonCount(fragment.viewModel().dinerOrderId(), dinerNum.toInt()) { count ->
                    fragment.updatePersonCount(count, dialog)
                    // Outside lite mode the table detail is reloaded after the count changes
                    if (!UserDataManager.isLiteMode) {
                        // The changed table's seat id takes precedence over the original
                        // tableSeatId whenever it is non-null.
                        fragment.viewModel()
                            .tableDetail(
                                fragment.changeTableSeatId ?: fragment.tableSeatId, fragment.viewModel().dinerCacheKey()
                            )
                    }
                }
        } else {
            // This path targets the cache key rather than an order id.
            fragment.viewModel()
                .editDinerNumber(dinerNum.toInt(), fragment.viewModel().dinerCacheKey()) { success, count ->
                    if (success) {
                        // A failed edit leaves both the count and the dialog untouched.
                        fragment.updatePersonCount(count, dialog)
                    }
                }
        }
    }
}
