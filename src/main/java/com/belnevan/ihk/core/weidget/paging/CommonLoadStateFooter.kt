/*
 * Paging footer that shows a progress bar while the next page loads and a tappable message after a
 * failure. It can also show an end-of-list message. handleEmpty widens displayLoadStateAsItem so
 * that the end of pagination becomes a visible item. onBindViewHolder switches the text and
 * progress views for each state and clears the click listener wherever a retry makes no sense.
 */
package com.belnevan.ihk.core.weidget.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.core.databinding.CoreLayoutLoadStatusBinding
import com.belnevan.mercer.core.weidget.rv.ViewHolder

class CommonLoadStateFooter(
    private val adapter: PagingDataAdapter<*, *>,
    private val handleEmpty: Boolean = false
) : LoadStateAdapter<ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        // The cast holds because onCreateViewHolder always inflates CoreLayoutLoadStatusBinding.
        val binding = holder.binding as CoreLayoutLoadStatusBinding

        // No else branch is needed because LoadState is sealed with Error, Loading and NotLoading.
        when (loadState) {
            is LoadState.Error -> {
                binding.tv.isVisible = true
                binding.pb.isVisible = false
                binding.tv.text = StringUtils.getString(R.string.jiazaishibai_dianjichongshi)
                binding.tv.setOnClickListener {
                    adapter.retry()
                }
            }

            is LoadState.Loading -> {
                binding.tv.isVisible = false
                binding.pb.isVisible = true
                // Clearing the listener keeps a recycled item from starting a retry while a load
                // is already running.
                binding.tv.setOnClickListener(null)
            }

            is LoadState.NotLoading -> {
                if (loadState.endOfPaginationReached) {
                    binding.tv.isVisible = true
                    binding.pb.isVisible = false
                    binding.tv.text = StringUtils.getString(R.string.yijingdaodile)
                    // The listener is cleared here too, so tapping the end-of-list text does
                    // nothing.
                    binding.tv.setOnClickListener(null)
                } else {
                    binding.tv.isVisible = false
                    binding.pb.isVisible = false
                    binding.tv.setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        return ViewHolder(
            CoreLayoutLoadStatusBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    //是否显示空布局或错误布局
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return if (!handleEmpty) {
            // The library default shows an item only for Loading and Error, so NotLoading never
            // appears in this mode.
            super.displayLoadStateAsItem(loadState)
        } else {
            // For example, NotLoading with endOfPaginationReached true gives false from super but
            // true here, so the end-of-list message shows. NotLoading without the end flag still
            // gives false.
            super.displayLoadStateAsItem(loadState) || loadState.endOfPaginationReached
        }
    }
}
