/*
 * Shows the current level and selected member from the fragment arguments, and lets the user pick
 * a target level from a popup list. Level records come from a provider function that must be set
 * before the view initializes. The list is read once and cached, so a provider set later is
 * ignored. Picking an entry fills the detail text views and stores its memberLevel for callers to
 * read back.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.member

import android.os.Bundle
import com.belnevan.ihk.common.model.member.MemberRecord
import com.belnevan.ihk.ihkbusiness.machine.databinding.FragmentMemberLevelBatchAdjustBinding
import com.belnevan.ihk.ihkbusiness.machine.ui.dialog.popup.CommonListPopupWindow
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.setLastClickTime
import com.belnevan.mercer.core.ui.ViewBindingFragment
import kotlin.LazyThreadSafetyMode

class MemberLevelBatchAdjustFragment : ViewBindingFragment<FragmentMemberLevelBatchAdjustBinding>() {
  companion object {
    /**
     * Stores both strings under the keys that initializeView reads back.
     */
    fun newInstance(currentLevel: String, selectedMember: String): MemberLevelBatchAdjustFragment {
      val args = Bundle()
      val fragment = MemberLevelBatchAdjustFragment()
      args.putString("currentLevel", currentLevel)
      args.putString("selectedMember", selectedMember)
      fragment.arguments = args
      return fragment
    }
  }

  internal var memberLevelProvider: (() -> List<MemberRecord>)? = null

  // Resolved once from the provider on first access.
  private val levelList: List<MemberRecord>? by lazy(LazyThreadSafetyMode.NONE) {
    memberLevelProvider?.invoke()
  }

  private var targetMemberLevel: Int? = null

  override suspend fun FragmentMemberLevelBatchAdjustBinding.initializeView() {
    // Without arguments, no text is filled and no click listener is set.
    val arguments = this@MemberLevelBatchAdjustFragment.arguments ?: return
    val currentLevel = arguments.getString("currentLevel")
    val selectedMember = arguments.getString("selectedMember")

    tvCurrentMemberName.text = currentLevel
    tvSelectedUser.text = selectedMember

    // If the provider is null or returns null, the target level stays unset and the picker does
    // nothing.
    val list = levelList ?: return
    // Preselects the first record. An empty list changes nothing because getOrNull returns null.
    updateTargetLevel(0)
    val targetView = tvTargetLevel
    targetView.setOnClickListener {
      // Ignore clicks that follow the previous one within 500 ms.
      val currentTimeMillis = System.currentTimeMillis()
      // For example, a second click 300 ms after the first is dropped, while one after 600 ms
      // opens the popup.
      if (currentTimeMillis - targetView.getLastClickTime() > 500L) {
        targetView.setLastClickTime(currentTimeMillis)
        CommonListPopupWindow<MemberRecord>()
          .setDataList(list, MemberRecord::remake)
          .setTargetView(it)
          .setOnSelectedCallback { index, _ ->
            updateTargetLevel(index)
          }
          .show()
      }
    }
  }

  private fun updateTargetLevel(index: Int) {
    // Indexes outside the list are ignored.
    levelList?.getOrNull(index)?.let { item ->
      targetMemberLevel = item.memberLevel
      val binding = viewBinding()
      binding.tvTargetLevel.text = item.remake
      binding.tvLevelCondition.text = item.conditionString()
      binding.tvMemberRights.text = item.rightsString()
    }
  }

  fun setMemberLevelProvider(memberLevelProvider: (() -> List<MemberRecord>)?) {
    this.memberLevelProvider = memberLevelProvider
  }

  /**
   * Stays null until a record is applied, so it is null when the list is empty or missing.
   */
  fun obtainTargetMemberLevel(): Int? = targetMemberLevel
}
