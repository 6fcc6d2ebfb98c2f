/*
 * Store back-office member center that lists member levels in one list and the members of the
 * selected level in a second, paged list with pull-to-refresh. Selecting a level refreshes the
 * header info, resets paging and asks MemberVM for page 1 of that level's members. Single members
 * are adjusted through MemberLevelAdjustActivity, and an OK result reloads the list. Batch
 * adjustment runs in steps: enter select mode, pick members, open the batch fragment, then
 * confirm. Confirming passes through a store work-status check before MemberVM updates the levels,
 * and success exits select mode and refreshes.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.member

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.belnevan.ihk.common.model.member.AdjustableLevel
import com.belnevan.ihk.common.model.member.LevelAdjust
import com.belnevan.ihk.common.model.member.MemberRecord
import com.belnevan.ihk.common.tool.extra.intExtras
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityMemberCenterBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.IRefreshLoadMore
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.RefreshLoadMore
import com.belnevan.ihk.ihkbusiness.machine.vm.MemberVM
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.singleClick
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonActivity

/**
 * 门店后台-会员中心
 */
class MemberCenterActivity : CommonActivity<ActivityMemberCenterBinding, MemberVM>(),
    IMenusTabActivity by MenusTabActivity(),
    IRefreshLoadMore by RefreshLoadMore() {

    /**
     * Read lazily from the "back_type" extra, default 0. Only the value 1 makes back() open a home
     * route before finishing.
     */
    private val backType : Int by lazy { intExtras("back_type", 0) }

    /**
     * Set by showAdjustLevelFragment and cleared by destroyAdjustLevelFragment once the fragment
     * is removed. Whether it is attached decides if the "next" button opens the fragment or
     * confirms the update.
     */
    private var memberLevelBatchAdjustFragment: MemberLevelBatchAdjustFragment? = null

    private val levelAdapter: MemberLevelAdapter by lazy { MemberLevelAdapter() }

    private val adapter: MemberAdapter by lazy { MemberAdapter() }

    override suspend fun ActivityMemberCenterBinding.initializeView() {
        ivBack.setOnClickListener {
            back()
        }

        bindMenusActivityAndTabLayout(this@MemberCenterActivity, incTopBar.tbLayout)

        bindSmartRefreshLayout(srlContent)
        // Skips loading when no level is selected; otherwise fetches the requested page for the
        // selected level's id.
        setPageNumberChangeListener { pageNumber ->
            val item = levelAdapter.obtainSelectedMemberLevel()?.data ?: return@setPageNumberChangeListener
            viewModel().requestMemberUserList(item.id, pageNumber)
        }

        rvMemberList.adapter = levelAdapter
        rvMemberList.itemAnimator = null
        levelAdapter.setOnItemClickListener { _, _, position ->
            if (adapter.selectedMode || memberLevelBatchAdjustFragment?.isAdded == true) {
                showToast(R.string.tips_plz_exit_adjust_level)
            } else {
                levelAdapter.select(position)
            }
        }
        // Runs after a level is selected: the header is rebuilt and paging is reset, so the list
        // restarts at page 1.
        levelAdapter.setOnMemberSelectedListener {
            updateMemberInfo(it)
            resetPageNumber()
            viewModel().requestMemberUserList(it.id, 1)
        }

        rvMember.itemAnimator = null
        rvMember.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.select(position)
        }
        // The exit and next buttons are shown only while select mode is on.
        adapter.setOnSelectModeChange {
            tvExitAdjustLevel.isVisible = it
            tvNextToBatchAdjust.isVisible = it
        }
        adapter.setOnSpentDetailsClick {
            val intent = Intent(this@MemberCenterActivity, MemberConsumptionDetailsActivity::class.java)
            // Builds "name（phone）" with full-width parentheses, leaving the phone empty when it is
            // null. The user id is passed as a String.
            intent.putExtra("member_user_info", "${it.userName}（${it.phone ?: ""}）")
            intent.putExtra("member_user_id", it.userId.toString())
            startActivity(intent)
        }
        adapter.setOnLevelAdjustClick {
            // Nothing is launched when no level is selected.
            val item = levelAdapter.obtainSelectedMemberLevel()?.data ?: return@setOnLevelAdjustClick
            val intent = Intent(this@MemberCenterActivity, MemberLevelAdjustActivity::class.java)
            // Candidate target levels come from levelAdapter with the "selected is last" flag.
            // Null condition or rights text becomes an empty string in each AdjustableLevel.
            val adjustableLevelList = levelAdapter.obtainCanSelectMemberLevel(levelAdapter.isSelectedLast())
                .map { info ->
                    AdjustableLevel(info.memberLevel, info.remake, info.conditionString().orEmpty(), info.rightsString().orEmpty())
                }
            val intentObj = LevelAdjust(
                it.userId,
                item.remake,
                it.memberPhone(),
                it.userName,
                it.consumeAmount,
                it.img,
                adjustableLevelList
            )
            intent.putExtra(
                "intent_obj",
                intentObj
            )
            launcher.launch(intent)
        }
    }

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * activity starts.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only RESULT_OK reloads page 1 of the selected level; a cancelled adjustment leaves the
        // list as it is.
        if (it.resultCode == Activity.RESULT_OK) {
            val item = levelAdapter.obtainSelectedMemberLevel()?.data ?: return@registerForActivityResult
            resetPageNumber()
            viewModel().requestMemberUserList(item.id, 1)
        }

    }

    override suspend fun ActivityMemberCenterBinding.initializeEvent() {
        tvBatchAdjustLevel.singleClick {
            // Batch adjustment is refused when the last level is selected; updateMemberInfo also
            // hides this button in that case.
            if (levelAdapter.isSelectedLast()) {
                showToast(R.string.store_hight_level_tips)
            } else {
                adapter.switchSelectMode(true)
            }
        }
        tvExitAdjustLevel.singleClick {
            adapter.switchSelectMode(false)
            destroyAdjustLevelFragment()
        }
        tvNextToBatchAdjust.singleClick {
            if (adapter.obtainSelectedMemberIds().isEmpty()) {
                showToast(R.string.tips_select_member)
            } else {
                // With members selected, the first tap opens the fragment and relabels the button.
                // A tap while the fragment is attached submits the selected ids with the
                // fragment's chosen target level.
                memberLevelBatchAdjustFragment.let {
                    if (it == null || !it.isAdded) {
                        showAdjustLevelFragment()
                    } else {
                        updateMemberLevel {
                            viewModel().updateMemberLevel(
                                adapter.obtainSelectedMemberIds(),
                                it.obtainTargetMemberLevel()
                            )
                        }
                    }
                }
            }
        }

        // When levels arrive, members of the first level are requested at the current page number,
        // not a fixed page 1, and the header shows that level.
        observeNullable(viewModel().memberLevel) {
            levelAdapter.setList(it)
            it?.firstOrNull()?.data?.let { info ->
                viewModel().requestMemberUserList(info.id, currentPageNumber())
                updateMemberInfo(info)
            }
        }
        observeNullable(viewModel().memberUserList) {
            // Whether the current page is page 1 is passed along with the adapter, refresh layout
            // and empty view.
            handlerListData(
                it,
                currentPageNumber() == 1,
                adapter,
                srlContent,
                tvNoData,
                50
            )
        }

        // After a successful batch update: leave select mode, remove the fragment, then trigger a
        // refresh that reloads the list.
        observeNullable(viewModel().memberLevelUpdated) {
            adapter.switchSelectMode(false)
            destroyAdjustLevelFragment()
            srlContent.autoRefresh()
        }
    }

    private fun updateMemberLevel(block: () -> Unit) {
        // runCatching swallows any exception thrown while starting the status request.
        runCatching {
            viewModel().storeWorkStatus {
                // The block runs at once when the status is null or the store is not working;
                // otherwise it runs only after the user confirms the dialog.
                if (it == null || !it.storeIsWork) {
                    block()
                } else {
                    DialogUtils.updateMemberLevelDialog(requireContext()) {
                        block()
                    }
                }
            }
        }
    }

    private fun updateMemberInfo(it: MemberRecord) {
        viewBinding().tvMemberState.text = it.statusText()
        // Level 0 shows fixed starter texts and hides the rights views. isInvisible keeps their
        // layout space, so the header does not shift.
        if (it.memberLevel == 0) {
            viewBinding().tvMemberTag.text = string(com.belvazo.merchant.machine.R.string.store_starter_member)
            viewBinding().tvLevelCondition.text = string(com.belvazo.merchant.machine.R.string.store_in_store_member_tips)
            viewBinding().tvMemberRights.isInvisible = true
            viewBinding().tvMemberRightsDesc.isInvisible = true
        } else {
            viewBinding().tvMemberTag.text = it.memberLevelText()
            viewBinding().tvMemberRights.text = it.rightsString()
            viewBinding().tvLevelCondition.text = it.conditionString()
            viewBinding().tvMemberRights.isInvisible = false
            viewBinding().tvMemberRightsDesc.isInvisible = false
        }

        // Kept in step with the guard in initializeEvent: no batch button for the last level.
        viewBinding().tvBatchAdjustLevel.isInvisible = levelAdapter.isSelectedLast()
    }

    override suspend fun MemberVM.initializeData() {
        viewModel().requestMemberLevelList()
    }

    private fun showAdjustLevelFragment() {
        // Prevents adding a second fragment while one is already attached.
        if (memberLevelBatchAdjustFragment?.isAdded == true) return
        levelAdapter.obtainSelectedMemberLevel()?.data?.let { info ->
            info.remake?.let {
                val memberBatchAdjustFragment = MemberLevelBatchAdjustFragment.newInstance(it,
                    adapter.obtainSelectedMember()
                )
                // The provider is a lambda, so the fragment reads the current candidate levels
                // whenever it asks.
                memberBatchAdjustFragment.memberLevelProvider = {
                    levelAdapter.obtainCanSelectMemberLevel()
                }
                // commitAllowingStateLoss lets the transaction run even after state is saved, at
                // the cost of it being lost on restore.
                supportFragmentManager.beginTransaction()
                    .add(viewBinding().flAdjustLevelContent.id, memberBatchAdjustFragment)
                    .commitAllowingStateLoss()
                memberLevelBatchAdjustFragment = memberBatchAdjustFragment

                viewBinding().tvNextToBatchAdjust.setText(R.string.confirm_adjust_level)
                viewBinding().tvTitle.setText(R.string.batch_adjust_member_level)
            }
        }
    }

    private fun destroyAdjustLevelFragment() {
        memberLevelBatchAdjustFragment.let {
            // When the fragment exists but is not attached, the reference is kept and only the
            // texts are reset.
            if (it == null) return
            if (it.isAdded) {
                supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
                memberLevelBatchAdjustFragment = null
            }
            viewBinding().tvNextToBatchAdjust.setText(R.string.xiayibu)
            viewBinding().tvTitle.setText(R.string.member_center)
        }
    }

    /**
     * System back goes through back() so that back_type applies.
     */
    override fun onBackPressed() {
        back()
    }


    private fun back() {
        // backType 1 opens the lite order route in lite mode, otherwise the main route, and
        // finishes either way. Any other value just finishes.
        if (backType == 1) {
            if (UserDataManager.isLiteMode()) {
                ARouter.getInstance().build("/order/LitePlaceOrderActivity").navigation()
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
