/*
 * Lets a list adapter subclass bind rows without writing view holders: each holder's binding is
 * inflated by reflection from the subclass's second type argument, and binding hands the row's
 * binding, holder, position and item to the subclass's extension.
 */
package com.belnevan.mercer.core.weidget.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.belnevan.mercer.core.support.OnResourceSupport
import com.belnevan.mercer.core.support.impl.OnResourceSupportImpl
import com.belnevan.mercer.core.tool.ReflectTool

/**
 * The list twin of [CommonPagingDataAdapter]: rows are bindings of the subclass's VB argument.
 */
abstract class CommonAdapter<T, VB : ViewBinding>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, ViewHolder>(diffCallback), OnResourceSupport by OnResourceSupportImpl() {

    /**
     * Index 1 is VB; the parent is given for layout params while the attach flag stays false, as
     * RecyclerView needs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ReflectTool.viewBindingInstance<VB>(this, 1, LayoutInflater.from(parent.context), parent))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.binding as VB).onBindViewHolder(holder, position, getItem(position))
    }

    abstract fun VB.onBindViewHolder(holder: ViewHolder, position: Int, element: T?)
}
