/*
 * Shows one member's data from the LevelAdjust passed in the intent, lets staff pick a target
 * level from its levels list, and sends either a level change or a reset to automatic statistics
 * through MemberVM. Picking a level stores its memberLevel in currentSelectedMemberLevel, which
 * the change button later sends. Both actions go through updateMemberLevel, which asks for
 * confirmation only when the store reports it is working. When memberLevelUpdated emits, the
 * screen returns RESULT_OK and closes.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.member

import android.app.Activity
import android.os.Parcelable
import android.view.View
import com.belnevan.ihk.common.model.member.AdjustableLevel
import com.belnevan.ihk.common.model.member.LevelAdjust
import com.belnevan.ihk.common.tool.load
import com.belnevan.ihk.common.tool.rmb2f
import com.belnevan.ihk.common.util.DialogUtils
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityMemberLevelAdjustBinding
import com.belnevan.ihk.ihkbusiness.machine.proxy.IMenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.proxy.MenusTabActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.CommonListPopupWindow
import com.belnevan.ihk.ihkbusiness.machine.vm.MemberVM
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.tool.observeNullable
import com.belnevan.mercer.core.ui.CommonActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MemberLevelAdjustActivity : CommonActivity<ActivityMemberLevelAdjustBinding, MemberVM>(),
    IMenusTabActivity by MenusTabActivity() {

    // Reads the LevelAdjust passed under "intent_obj", or null if absent or of another type
    private val levelAdjust: LevelAdjust? by object : ReadOnlyProperty<Activity, LevelAdjust?> {
        // getValue runs on every access, so each use of levelAdjust reads and casts the intent
        // extra again.
        override fun getValue(thisRef: Activity, property: KProperty<*>): LevelAdjust? =
            thisRef.intent.getParcelableExtra<Parcelable>("intent_obj") as? LevelAdjust
    }

    /**
     * Stays null when the levels list is null or empty, and then the change button sends null as
     * the level.
     */
    private var currentSelectedMemberLevel: Int? = null

    override suspend fun ActivityMemberLevelAdjustBinding.initializeView() {
        ivBack.setOnClickListener { finish() }

        bindMenusActivityAndTabLayout(this@MemberLevelAdjustActivity, incTopBar.tbLayout)

        levelAdjust?.also {
            tvPhone.text = it.phone
            tvNikeName.text = it.nikeName
            tvOrderTotalAmount.text = it.totalAmount.rmb2f()
            tvCurrentMemberName.text = it.levelName

            ivAvatar.load(it.avatarUrl)

            // Preselects the first level so that a change can be sent without opening the popup.
            updateSelectedLevelInfo(0)

            // A null level list ends only this block; the reset and change buttons below still
            // get their click listeners.
            val levels = it.levels ?: return@also
            tvTargetLevel.singleClick { view ->
                CommonListPopupWindow<AdjustableLevel>()
                    .setDataList(levels, AdjustableLevel::levelName)
                    .setTargetView(view)
                    .setOnSelectedCallback { index, _ ->
                        updateSelectedLevelInfo(index)
                    }
                    .show()
            }
        }

        tvResetToStatistics.singleClick {
            updateMemberLevel {
                // userId is null when no LevelAdjust was passed, and it is passed on as null.
                viewModel().resetAutoStatistics(levelAdjust?.userId)
            }
        }

        tvChange.singleClick {
            levelAdjust?.also { adjust ->
                val userId = adjust.userId
                updateMemberLevel {
                    viewModel().updateMemberLevel(listOf(userId), currentSelectedMemberLevel)
                }
            }
        }
    }

    // Ignores clicks that come within [duration] ms of the previous accepted click
    private inline fun View.singleClick(duration: Long = 500L, crossinline block: (View) -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // For example, with accepted clicks at 1000 ms and 1300 ms the gap is 300, which is
            // not above 500, so the second click is dropped and lastClickTime stays 1000.
            if (currentTimeMillis - lastClickTime > duration) {
                lastClickTime = currentTimeMillis
                block(it)
            }
        }
    }

    private fun updateMemberLevel(block: () -> Unit) {
        // Any exception thrown while this runs is discarded, and nothing is shown to the user.
        runCatching {
            viewModel().storeWorkStatus {
                // A null status or a store that is not working skips the confirmation dialog and
                // runs the action at once.
                if (it?.storeIsWork == true) {
                    DialogUtils.updateMemberLevelDialog(requireContext()) {
                        block.invoke()
                    }
                } else {
                    block.invoke()
                }
            }
        }
    }

    private fun updateSelectedLevelInfo(position: Int) {
        // getOrNull makes an out-of-range index or a missing list leave the current selection and
        // texts unchanged.
        levelAdjust?.levels?.getOrNull(position)?.also {
            this.currentSelectedMemberLevel = it.memberLevel

            viewBinding().tvTargetLevel.text = it.levelName
            viewBinding().tvLevelCondition.text = it.conditionText
            viewBinding().tvMemberRights.text = it.rightsText
        }
    }

    override suspend fun ActivityMemberLevelAdjustBinding.initializeEvent() {
        observeNullable(viewModel().memberLevelUpdated) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
