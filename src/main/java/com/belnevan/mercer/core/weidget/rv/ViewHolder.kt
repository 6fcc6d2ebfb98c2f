/*
 * Holds a row's view binding; its root is the holder's item view.
 */
package com.belnevan.mercer.core.weidget.rv

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
