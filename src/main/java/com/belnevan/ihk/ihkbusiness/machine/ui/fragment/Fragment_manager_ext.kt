package com.belnevan.ihk.ihkbusiness.machine.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Runs [block] on the fragment manager of the host activity, so what it shows outlives this
 * fragment.
 */
fun Fragment.withActivityFragmentManager(block: FragmentManager.() -> Unit) {
    requireActivity().supportFragmentManager.block()
}
