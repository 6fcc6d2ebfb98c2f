/*
 * Shows a store's payment-collection setup: either the list of registered collection devices with
 * merchant and store details, or a "not opened" panel with a customer-service QR code. Data flows
 * from the view model's requestStoreCollectInfo into its deviceInfo value, which initializeEvent
 * observes and hands to renderUi. The activation button opens the device activation screen, and a
 * successful result requests the info again so the list refreshes. The toolbar back icon and the
 * system back key both go through back(), which reads the back_type extra to decide where to
 * navigate.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.money

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnevan.ihk.common.model.store.StoreCollectDevice
import com.belnevan.ihk.common.model.store.StoreCollectInfo
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.tool.getAndroidId
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.QRCodeUtils
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.R
import com.belnevan.ihk.ihkbusiness.machine.databinding.StoreActivityCollectMoneyBinding
import com.belnevan.ihk.ihkbusiness.machine.databinding.StoreCollectMoneyDeviceLayoutBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.CommonActivity

@SuppressLint("SetTextI18n")
class CollectMoneyActivity :
    CommonActivity<StoreActivityCollectMoneyBinding, StoreCollectMoneyVM>(),
    IMenusTabActivity by MenusTabActivity() {

    //返回的类型 
    private val backType by lazy { intExtras("back_type", 0) }

    /**
     * Built once on first use and reused for every launch of the activation screen.
     */
    private val activeDeviceIntent: Intent by lazy {
        Intent(this, CollectMoneyDeviceActivationActivity::class.java)
    }

    //激活设备页面启动器
    private val activeDeviceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK triggers a reload; a cancelled activation keeps the data already
            // shown.
            if (it.resultCode == RESULT_OK) {
                viewModel().requestStoreCollectInfo()
            }
        }

    //设备列表
    private val adapter by lazy {
        object :
            BaseQuickAdapter<StoreCollectDevice, BaseViewHolder>(R.layout.store_item_collect_money_device) {
            override fun convert(holder: BaseViewHolder, item: StoreCollectDevice) {
                holder.getView<TextView>(R.id.tv_name).text = item.deviceName
                holder.getView<TextView>(R.id.tv_number).text = item.deviceId

            }

        }
    }

    /**
     * This device's Android ID, compared in renderUi against each listed deviceId to decide
     * whether this machine is already activated.
     */
    private val localUniqueId by lazy { Utils.getApp().getAndroidId() }

    override suspend fun StoreActivityCollectMoneyBinding.initializeView() {
        //页签
        bindMenusActivityAndTabLayout(this@CollectMoneyActivity, incTopBar.tbLayout)

        ivBack.setOnClickListener {
            back()
        }

        collectMoneyDeviceLayout.apply {
            //列表

            devicesRecyclerView.adapter = adapter

            activateNewDeviceTv.setOnClickListener {

                //启动激活页面
                activeDeviceLauncher.launch(activeDeviceIntent)
            }

        }
    }

    override suspend fun StoreActivityCollectMoneyBinding.initializeEvent() {
        observeNotNull(viewModel().deviceInfo) {

            // Only status 1 shows the device layout; a null merchantInfo, a null status or any
            // other value falls through to the not-opened panel.
            when (it.merchantInfo?.status) {
                1 -> {
                    this@initializeEvent.apply {
                        collectMoneyDeviceLayout.root.visible()
                        notOpenLayout.root.gone()
                    }
                    renderUi(this@initializeEvent.collectMoneyDeviceLayout, it)
                }
                else -> {
                    this@initializeEvent.apply {
                        collectMoneyDeviceLayout.root.gone()
                        notOpenLayout.root.visible()
                    }
                }
            }


            // Runs after either branch, so the QR image is set whenever a URL exists; when it is
            // null the image view keeps its previous content.
            val customerServiceUrl = it.merchantInfo?.customerServiceUrl
            if(customerServiceUrl != null){
                val bitmap: Bitmap = QRCodeUtils.generateQrcodeAndDisplay(customerServiceUrl)
                this@initializeEvent.notOpenLayout.ivQrCode.setImageBitmap(bitmap)
            }
        }

    }

    /**
     * Initial load; later reloads come only from a successful activation result.
     */
    override suspend fun StoreCollectMoneyVM.initializeData() {
        viewModel().requestStoreCollectInfo()
    }

    @SuppressLint("SetTextI18n")
    fun renderUi(binding: StoreCollectMoneyDeviceLayoutBinding, info: StoreCollectInfo) {
        // Example: devices [A, B] where B equals localUniqueId hides the activate button; a null
        // list makes the any-check null, which is not true, so the button shows.
        binding.apply {

            //本机不在设备列表中时，才显示激活新设备按钮

             binding.activateNewDeviceTv.visibility =
                 if (info.devices?.any { it.deviceId == localUniqueId } == true) View.GONE else View.VISIBLE

            adapter.setList(info.devices)
             // A null or empty device list shows the no-data text.
             binding.tvNoData.visibility = if (info.devices.isNullOrEmpty()) View.VISIBLE else View.GONE

            // When merchantInfo is null the four text fields are left unchanged rather than
            // cleared.
            info.merchantInfo?.let {
                businessNameTv.text = it.merchantName
                businessNoTv.text = it.merchantNo
                storeNameTv.text = it.storeName
                storeNoTv.text = it.storeNo
            }
       }
    }

    /**
     * Routes the system back key through the same navigation as the toolbar icon.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // backType defaults to 0 when the extra is absent, so only an explicit 1 opens another
        // screen first; every path finishes this activity.
        if (backType == 1) {
            if (UserDataManager.isLiteMode) {
                ARouter.getInstance()
                    .build("/order/LitePlaceOrderActivity").navigation()
                finish()
            } else {
                ARouter.getInstance().build("/main/MainActivity").navigation()
                finish()
            }
        } else {
            finish()
        }

    }
}
