/*
 * Paging header that puts a single status item above the list, filled from the shared empty
 * layout. displayLoadStateAsItem decides whether that item exists. onBindViewHolder then sets the
 * image, message and retry views and the tap action for the state it receives.
 */
package com.belnevan.ihk.core.weidget.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.databinding.CoreLayoutEmptyBinding
import com.belnevan.mercer.core.weidget.rv.ViewHolder

class CommonLoadStateEmptyOrErrorHeader(private val adapter: PagingDataAdapter<*, *>) :
    LoadStateAdapter<ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        // The cast holds because onCreateViewHolder always inflates CoreLayoutEmptyBinding.
        val binding = holder.binding as CoreLayoutEmptyBinding

        // LoadState is sealed, so Loading is the only state that reaches the empty branch and
        // leaves the views as they were.
        when (loadState) {
            is LoadState.Error -> {
                binding.iv.isVisible = true
                binding.tv.isVisible = true
                binding.tvRetry.isVisible = true
                binding.tv.text = StringUtils.getString(R.string.chucuola_shaohouchongshi)

                binding.root.setOnClickListener {
                    adapter.retry()
                }
            }

            is LoadState.NotLoading -> {
                // isInvisible hides the image but keeps its space in the layout, unlike isVisible
                // = false.
                binding.iv.isInvisible = true
                binding.tv.isVisible = true
                binding.tvRetry.isVisible = false
                binding.tv.text = StringUtils.getString(R.string.ninghaiweitianjiashuju)

                // Tapping the no-data message also asks the paging adapter to retry.
                binding.root.setOnClickListener {
                    adapter.retry()
                }
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        return ViewHolder(
            CoreLayoutEmptyBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    //是否显示空布局或错误布局
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // The Elvis operator binds tighter than &&, so ?: true only defaults the emptiness check.
        // For example, NotLoading with endOfPaginationReached and zero loaded items gives true.
        // Any Loading or Error state gives false, and so does a list holding even one item.
        return loadState is LoadState.NotLoading
                && loadState.endOfPaginationReached
                && adapter.snapshot()?.isEmpty() ?: true
    }
}
