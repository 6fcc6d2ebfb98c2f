/*
 * Shows a paged list of meal sign numbers that can be added, edited and deleted, while tab binding
 * and pull-to-refresh paging come from the delegated helpers. Adding and editing open a
 * MealSignsNumberInfoDialog whose callback passes the entered text to the view model, and deleting
 * first asks for confirmation. When shouldRefresh emits, the page number is reset and that page is
 * requested again. Each delivered list goes to handlerListData along with a flag saying whether it
 * is page 1.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store

import com.blankj.utilcode.util.StringUtils
import com.belvazo.merchant.machine.R.string as RRString
import com.belnevan.ihk.core.weidget.dialog.ConfirmInformationDialogFragment
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityMealSignsNumberSettingsBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.IRefreshLoadMore
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.RefreshLoadMore
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonActivity

/**
 * 餐牌号设置界面
 */
class MealSignsNumberSettingsActivity :
    CommonActivity<ActivityMealSignsNumberSettingsBinding, MealSignsNumberSettingsViewModel>(),
    IMenusTabActivity by MenusTabActivity(),
    IRefreshLoadMore by RefreshLoadMore() {

    /**
     * Holds the add or edit dialog shown most recently, so the refresh observer can close it after
     * a save; opening another dialog replaces this reference.
     */
    var dialog: MealSignsNumberInfoDialog? = null

    /**
     * Created on first use without locking, and shared by the view setup and the list observer.
     */
    private val adapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        MealSignsNumberAdapter()
    }

    override suspend fun ActivityMealSignsNumberSettingsBinding.initializeView() {
        bindMenusActivityAndTabLayout(this@MealSignsNumberSettingsActivity, incTopBar.tbLayout)
        ivBack.singleClick {
            finish()
        }
        bindSmartRefreshLayout(srlContent)
        // Each page number the paging helper reports starts a request for that page.
        setPageNumberChangeListener {
            viewModel().requestMealSignsNumberList(it)
        }
        this@MealSignsNumberSettingsActivity.apply {
            adapter.setOnEdit { id, oldContent ->
                dialog = MealSignsNumberInfoDialog(oldContent) { newContent ->
                    viewModel().updateMealSignsNumber(id, newContent)
                }
                dialog?.show(supportFragmentManager, null)
            }
            adapter.setOnDelete { id ->
                ConfirmInformationDialogFragment(
                    content = StringUtils.getString(R.string.tips_delete_meal_signs),
                    rightText = StringUtils.getString(RRString.queding),
                    rightAction = {
                        it.dismissAllowingStateLoss()
                        viewModel().deleteMealSignsNumber(id)
                    }
                ).show(supportFragmentManager, null)
            }
        }
        with(rvList) {
            itemAnimator = null
            adapter = this@MealSignsNumberSettingsActivity.adapter
        }
    }

    override suspend fun ActivityMealSignsNumberSettingsBinding.initializeEvent() {
        tvAdd.singleClick {
            // 弹窗新增餐牌号
            dialog = MealSignsNumberInfoDialog { newContent ->
                viewModel().saveMealSignsNumber(newContent)
            }
            dialog?.show(supportFragmentManager, null)
        }
        // Runs on every emission, including null or false; only true also closes the dialog, but
        // the list is always reloaded from the reset page.
        observeNullable(viewModel().shouldRefresh) {
            if (it == true) {
                dialog?.dismissAllowingStateLoss()
            }
            resetPageNumber()
            viewModel().requestMealSignsNumberList(currentPageNumber())
        }
        observeNullable(viewModel().mealSignsNumberList) { list ->
            val isFirstPage = currentPageNumber() == 1
            // The first-page flag is read from the paging helper when the list arrives, so it
            // follows the page number in effect at that moment.
            handlerListData(list, isFirstPage, adapter, srlContent, tvNoData, 40)
        }
    }

    override suspend fun MealSignsNumberSettingsViewModel.initializeData() {
        // The first load always asks for page 1 directly, without consulting the paging helper's
        // counter.
        viewModel().requestMealSignsNumberList(1)
    }

}
