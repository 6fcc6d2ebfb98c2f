package com.belnevan.mercer.core.weidget.rv

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import com.belnevan.mercer.core.support.OnResourceSupport
import com.belnevan.mercer.core.support.impl.OnResourceSupportImpl
import com.belnevan.mercer.core.tool.ReflectTool

/**
 * desc   : 基础的adapter
 *
 * A generic PagingDataAdapter that uses View Binding.
 *
 * @param <T> Type of the items in the list
 * @param <VB> The type of the ViewBinding
 */
abstract class CommonPagingDataAdapter<T : Any,  VB : ViewBinding>(
    diffCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, ViewHolder>(diffCallback), OnResourceSupport by OnResourceSupportImpl() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // No layout id is passed here; the binding type comes from the subclass's VB argument.
        val binding = ReflectTool.viewBindingInstance<VB>(this, 1, LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds holders around a VB binding.
        val bindVB = holder.binding as VB
        // With Paging placeholders enabled, getItem returns null for unloaded rows, which is why
        // element is nullable.
        bindVB.onBindViewHolder(holder, position, getItem(position))
    }

     abstract fun VB.onBindViewHolder(holder: ViewHolder, position: Int, element: T?)


}
