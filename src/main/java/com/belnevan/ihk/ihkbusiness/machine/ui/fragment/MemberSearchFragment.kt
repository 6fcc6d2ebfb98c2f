/*
 * Shows a centered dialog where the user searches for members with a caller-supplied function,
 * picks one from a grid and passes it back through a callback. showDialog stores both callbacks
 * before the dialog opens, so it must be the entry point. Results from the search button or the
 * editor's search action go to the private searchMember extension. That extension resizes the
 * dialog, rebuilds the grid and switches from the search layout to the detail layout. The member
 * field is set from results and from item clicks, and the use button reads it.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belnevan.ihk.common.model.member.Member
import com.belnevan.ihk.common.model.member.singleMemberApply
import com.belnevan.ihk.common.support.Select
import com.belnevan.ihk.common.util.ext.gone
import com.belnevan.ihk.common.util.ext.showToast
import com.belnevan.ihk.common.util.ext.visible
import com.belnevan.ihk.ihkbusiness.machine.adapter.MemberAdapter
import com.belnevan.ihk.ihkbusiness.machine.databinding.OrderFragmentMemberSearchBinding
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.extension.getLastClickTime
import com.belnevan.mercer.core.extension.initGrid
import com.belnevan.mercer.core.extension.setLastClickTime
import com.belnevan.mercer.core.extension.string
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment

class MemberSearchFragment : ViewBindingDialogFragment<OrderFragmentMemberSearchBinding>() {

    /**
     * Takes the query text and a callback that receives the matching members. It is assigned only
     * in showDialog, so a search before that throws UninitializedPropertyAccessException.
     */
    private lateinit var searchMember: (String,
        (List<Member>) -> Unit) -> Unit

    private var useMember: (Member) -> Unit = {}

    private val memberAdapter by lazy { MemberAdapter(mutableListOf()) }

    /**
     * The member the use button hands on. While it is null, that button shows a toast instead of
     * closing.
     */
    private var member: Member? = null

    /**
     * Kept so the next result set can remove the old decoration before adding its own. Without
     * this, the offsets would pile up on every search.
     */
    private var memberDecoration: RecyclerView.ItemDecoration? = null

    override suspend fun OrderFragmentMemberSearchBinding.initializeView() {
        // Starts as a two-column grid. Each result set sets the column count again.
        memberRv.initGrid(requireContext(), memberAdapter, 2)
    }

    override suspend fun OrderFragmentMemberSearchBinding.initializeEvent() {

        // Each click is ignored if it comes within 500 ms of the previous one on the same view
        searchBtn.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - searchBtn.getLastClickTime() > 500L) {
                searchBtn.setLastClickTime(currentTimeMillis)
                // Inside the callback, member is assigned in singleMemberApply's receiver block.
                // The binding-scoped searchMember then renders the list.
                searchMember(searchEt.string()) {
                    it.singleMemberApply {
                        member = this
                    }
                    this.searchMember(it)
                }
            }
        }

        notUseMemberTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - notUseMemberTv.getLastClickTime() > 500L) {
                notUseMemberTv.setLastClickTime(currentTimeMillis)
                dismiss()
            }
        }

        useMemberTv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - useMemberTv.getLastClickTime() > 500L) {
                useMemberTv.setLastClickTime(currentTimeMillis)
                if (null == member) {
                    showToast(R.string.order_please_selected_member)
                } else {
                    // The dialog closes first, and only then does the callback receive the chosen
                    // member.
                    dismiss()
                    useMember(member!!)
                }
            }
        }

        // Unlike the buttons, this path has no 500 ms click check. Returning false leaves the
        // action unconsumed.
        memberNumberEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchMember(memberNumberEdit.string()) {
                    it.singleMemberApply {
                        member = this
                    }
                    this.searchMember(it)
                }
            }
            false
        }

        memberAdapter.setOnItemClickListener { _, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - view.getLastClickTime() > 500) {
                view.setLastClickTime(currentTimeMillis)
                // getOrNull ignores a position that is outside the current data.
                memberAdapter.data.getOrNull(position)?.let { member ->
                    member as Member
                    this@MemberSearchFragment.selectMember(member, position)
                }
            }
        }
    }

    override fun initializeData() {

    }

    fun showDialog(
        fragmentManager: FragmentManager,
        search: (String, (List<Member>) -> Unit) -> Unit,
        useMember: (Member) -> Unit,
    ) {
        this.searchMember = search
        this.useMember = useMember
        // The dialog is shown under the tag "Member search" in the fragment manager.
        super.show(fragmentManager, "Member search")
    }

    override fun setLocation(window: Window) {
        // The dialog starts dp_200 wide, the same width used for a single result.
        setLayoutParams(dimension(R.dimen.dp_200).toInt())
        window.setGravity(Gravity.CENTER)
    }

    private fun OrderFragmentMemberSearchBinding.searchMember(memberDetail: List<Member>) {
        // For example, one result gives a dp_200 dialog with one column. Three results give dp_400
        // with two columns, and the item at position 1 gets the dp_6 left gap.
        if (memberDetail.size == 1) {
            setLayoutParams(dimension(R.dimen.dp_200).toInt())
            memberRv.initGrid(requireContext(), memberAdapter, 1)
        } else {
            setLayoutParams(dimension(R.dimen.dp_400).toInt())
            memberRv.initGrid(requireContext(), memberAdapter, 2)
        }

        // Every call replaces the previous decoration. Odd layout positions, which are the right
        // column of a two-column grid, get a dp_6 left gap.
        memberDecoration?.let { memberRv.removeItemDecoration(it) }
        memberDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildLayoutPosition(view) % 2 != 0) {
                    outRect.left = dimension(R.dimen.dp_6).toInt()
                }
            }
        }.also { memberRv.addItemDecoration(it) }

        // Hides the search input and shows the result layout, so the dialog does not return to
        // search mode.
        searchLayout.gone()
        root.setBackgroundResource(R.drawable.shape_rectangle_fffffafa_c16)
        memberDetailLayout.visible()
        // Fills the member number field from the first result.
        memberNumberEdit.setText(memberDetail[0].memberNo)

        // Replaces the adapter data with a new mutable list of the results.
        memberAdapter.setDiffNewData(memberDetail.toMutableList())

    }

    /**
     * Deselects every selected item and notifies each changed index, then selects the clicked
     * item, so at most one item stays marked. member is stored even when position is out of range.
     */
    private fun selectMember(member: Member, position: Int) {
        memberAdapter.data.getOrNull(position)?.let {
            var index = 0
            memberAdapter.data.forEach {
                if ((it as Select).isSelected) {
                    it.isSelected = false
                    memberAdapter.notifyItemChanged(index)
                }
                index++
            }
            (it as Select).isSelected = true
            memberAdapter.notifyItemChanged(position)
        }
        this.member = member
    }

    private fun setLayoutParams(w: Int) {
        // Reads the dialog window's attributes, sets a fixed width and wrap-content height, and
        // writes them back. If there is no dialog or window, nothing changes.
        val lp = dialog?.window?.attributes
        lp?.width = w
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = lp
    }
}
