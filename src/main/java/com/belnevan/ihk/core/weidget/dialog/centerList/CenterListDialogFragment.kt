/*
 * A dialog that lists strings in a vertical RecyclerView, with a wider gap before the first row.
 * onShow stores the title, copies the given list into contents and then shows the dialog under its
 * class name. initializeData passes that same contents list to the adapter, so the list must be
 * filled before the dialog builds its data.
 */
package com.belnevan.ihk.core.weidget.dialog.centerList

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.databinding.CoreDialogCenterListBinding
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment
import com.belnevan.mercer.core.weidget.decoration.SpaceDecoration

class CenterListDialogFragment : ViewBindingDialogFragment<CoreDialogCenterListBinding>() {

    private var title: String? = null
    private val adapter by lazy { CenterListAdapter() }
    /**
     * Created lazily and kept for the fragment's life; onShow refills this one instance, so the
     * adapter always receives the same list object.
     */
    private val contents by lazy { mutableListOf<String>() }


    override suspend fun CoreDialogCenterListBinding.initializeView() {
        rv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CenterListDialogFragment.adapter
            // The first item gets a larger spacing than the rest
            addItemDecoration(SpaceDecoration(null, { position, _ ->
                if (position == 0)
                    // Position 0 gets dp_24 and every later row dp_12.
                    dimension(R.dimen.dp_24)
                else
                    dimension(R.dimen.dp_12)
            }))
        }

    }

    override suspend fun CoreDialogCenterListBinding.initializeEvent() {
        Log.i("initializeEvent", "")
    }

    override fun initializeData() {
        adapter.submitList(contents)
    }

    fun onShow(
        manager: FragmentManager,
        title: String,
        list: List<String>
    ) {
        this.title = title
        // Clearing first makes a repeat onShow replace the old rows instead of appending to them.
        contents.clear()
        contents.addAll(list)
        // The tag is the class's canonical name, so every show of this dialog uses the same tag.
        show(manager, javaClass.canonicalName)
    }
}
