/*
 * Shows a store's profile on screen. initializeView wires the top-bar menus and the back button,
 * then observes storeDetail and fills every field each time a non-null detail arrives.
 * initializeData asks the view model to request that detail, and it loads the applet code image
 * from a separate callback. The fields stay unfilled until the request's result reaches
 * storeDetail.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store

import com.belnevan.ihk.common.tool.load
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityStoreInfoBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.vm.StoreVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity

class StoreInfoActivity : CommonActivity<ActivityStoreInfoBinding, StoreVM>(), IMenusTabActivity by MenusTabActivity() {
    override suspend fun ActivityStoreInfoBinding.initializeView() {
        val topBarLayout = incTopBar.tbLayout
        // The delegated MenusTabActivity behaviour from the class header receives this activity
        // and the top bar layout.
        bindMenusActivityAndTabLayout(this@StoreInfoActivity, topBarLayout)

        ivBack.setOnClickListener { finish() }

        observeNotNull(viewModel().storeDetail) { data ->
            ivAvatar.load(data.busAvatar, com.belvazo.merchant.machine.R.drawable.ic_logo)
            dtvShopName.setValue(data.storeName)
            // A "-" goes only between two adjacent parts that are both non-blank
            dtvAddress.setValue(
                StringBuilder()
                    .append(data.provinceName ?:"")
                    .append(if (data.provinceName.isNullOrBlank().not() && data.cityName.isNullOrBlank().not()) "-" else "")
                    .append(data.cityName ?:"")
                    .append(if (data.cityName.isNullOrBlank().not() && data.areaName.isNullOrBlank().not()) "-" else "")
                    .append(data.areaName ?:"")
                    .append(if (data.areaName.isNullOrBlank().not() && data.addressName.isNullOrBlank().not()) "-" else "")
                    .append(data.addressName ?:"")
            )
            dtvDetailAddress.setValue(data.busAddress)
            dtvOperateType.setValue(data.busTypeName)
            // The landline is appended after two spaces only when it is non-null, so phone "123"
            // with landline "456" shows "123  456", and with no landline it shows "123".
            dtvPhone.setValue(StringBuilder().append(data.phone).append(data.landline?.let { "  $it" } ?: "").toString())
            ivBusinessLicense.load(data.busImg, R.drawable.bg_empty)
            ivShopCoverPicture.load(data.busBackground, R.drawable.bg_empty)
        }
    }

    override suspend fun StoreVM.initializeData() {
        viewModel().requestStoreDetail()
        // The callback's argument supplies imgUrl, which is loaded into the applet code view with
        // bg_empty as the drawable argument.
        viewModel()
            .appletsCode {
                val ivAppletCodeBinding = viewBinding().ivAppletCode
                ivAppletCodeBinding.load(it.imgUrl, R.drawable.bg_empty)
            }
    }
}
