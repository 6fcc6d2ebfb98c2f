/*
 * Builds a screen with three lists: goods types, goods, and cancellable sell-out goods. Taps on
 * rows go to SellOutViewModel, and each list the view model publishes replaces its adapter's
 * contents. initializeView attaches the adapters and tap handlers, and initializeEvent adds
 * debounced back and cancel buttons plus the list observers.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.core.weidget.dialog.ConfirmInformationDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.adapter.CancellableSellOutGoodsAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.SellOutGoodsAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.SellOutTypeAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivitySellOutBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.vm.SellOutViewModel
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonActivity
import com.belnevan.mercer.core.extension.lastClickTime
import com.blankj.utilcode.util.StringUtils

/**
 * Each activity instance gets its own new MenusTabActivity as the IMenusTabActivity delegate.
 */
class SellOutActivity :
  CommonActivity<ActivitySellOutBinding, SellOutViewModel>(),
  IMenusTabActivity by MenusTabActivity() {
  
  /**
   * The adapters are created lazily on first use, and the observers below reuse those same
   * instances.
   */
  private val goodsTypeAdapter: SellOutTypeAdapter by lazy {
    SellOutTypeAdapter()
  }
  
  private val goodsAdapter: SellOutGoodsAdapter by lazy {
    SellOutGoodsAdapter()
  }
  
  private val cancellableSellOutGoodsAdapter: CancellableSellOutGoodsAdapter by lazy {
    CancellableSellOutGoodsAdapter()
  }
  
  override suspend fun ActivitySellOutBinding.initializeView() {
    // 窗口与顶栏背景
    window?.setBackgroundDrawableResource(R.color.fff9f9f9)
    incTopBar.clTopBar.setBackgroundResource(com.belnevan.ihk.ihkbusiness.machine.R.color.white)
    
    // 绑定菜单页面与标签栏
    bindMenusActivityAndTabLayout(this@SellOutActivity, incTopBar.tbLayout)
    
    // 类型筛选列表点击事件
    goodsTypeAdapter.setOnItemClickListener { adapter, _, position ->
      viewModel().selectGoodsType(position)
      // Redraws every row, not just the tapped one, so other rows also reflect the new type
      // selection.
      adapter.notifyDataSetChanged()
    }
    
    // 商品列表点击事件
    goodsAdapter.setOnItemClickListener { _, _, position ->
      viewModel().clickGoods(position)
    }
    
    // 售罄商品列表点击事件
    cancellableSellOutGoodsAdapter.setOnItemClickListener { adapter, _, position ->
      viewModel().selectCancellableGoods(position) {
        // Redraws only the tapped row, and only if the view model invokes this callback.
        adapter.notifyItemChanged(position)
      }
    }
    
    
    // With no item animator, change notifications redraw rows without animation.
    rvType.itemAnimator = null
    rvGoods.itemAnimator = null
    rvSellOutGoods.itemAnimator = null
    
    // Tells each RecyclerView that adapter changes do not change its own size.
    rvType.setHasFixedSize(true)
    rvGoods.setHasFixedSize(true)
    rvSellOutGoods.setHasFixedSize(true)
    
    // 商品类型
    rvType.adapter = goodsTypeAdapter
    // 商品列表
    rvGoods.adapter = goodsAdapter
    // 已售罄商品列表
    rvSellOutGoods.adapter = cancellableSellOutGoodsAdapter
  }
  
  override suspend fun ActivitySellOutBinding.initializeEvent() {
    // 500ms 内的重复点击不处理
    tvBack.setOnClickListener {
      val currentTimeMillis = System.currentTimeMillis()
      // A tap is accepted only if more than 500 ms have passed since the view's last accepted tap.
      // With an accepted tap at 1000, a tap at 1400 is ignored and one at 1600 goes through.
      if (currentTimeMillis - tvBack.lastClickTime > 500L) {
        tvBack.lastClickTime = currentTimeMillis
        finish()
      }
    }
    
    tvCancelSellOut.setOnClickListener {
      val currentTimeMillis = System.currentTimeMillis()
      if (currentTimeMillis - tvCancelSellOut.lastClickTime > 500L) {
        tvCancelSellOut.lastClickTime = currentTimeMillis
        // Shows a toast instead of the dialog when the view model reports nothing to batch-cancel.
        if (!viewModel().canBatchCancelSellOut()) {
          showToast(R.string.plz_select_sold_goods)
        } else {
          // The batch cancel runs only from the dialog's right action, after the dialog is
          // dismissed.
          ConfirmInformationDialogFragment(
            content = StringUtils.getString(R.string.cancell_sell_out_tips),
            rightAction = {
              it.dismiss()
              viewModel().batchCancelSellOut()
            }
          ).onShow(supportFragmentManager)
        }
      }
    }
    
    // Each emitted list replaces the adapter's whole contents through setList.
    observeNullable(viewModel().goodsTypeList) {
      goodsTypeAdapter.setList(it)
    }
    
    observeNullable(viewModel().goodsList) {
      goodsAdapter.setList(it)
    }
    
    observeNullable(viewModel().cancellableGoodsList) {
      cancellableSellOutGoodsAdapter.setList(it)
    }
  }
  
  override suspend fun SellOutViewModel.initializeData() {
    // Starts the first load, which the list observers then pick up.
    viewModel().getGoodsList()
  }
}
