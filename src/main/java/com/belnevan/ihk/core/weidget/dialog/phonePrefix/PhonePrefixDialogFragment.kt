/*
 * Bottom-anchored dialog that lets the user pick a dialing prefix from entries supplied by the
 * caller. onShow stores the callback and the entries, then shows the dialog under the canonical
 * class name as its tag. If the soft keyboard is up, onShow hides it and waits 100 ms before
 * showing. initializeView attaches the adapter, initializeData submits the stored entries, and a
 * tapped row invokes the listener and then dismisses.
 */
package com.belnevan.ihk.core.weidget.dialog.phonePrefix

import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.belnevan.ihk.core.model.CountryCode
import com.belnevan.mercer.core.databinding.CoreDialogFragmentPhonePrefixBinding
import com.belnevan.mercer.core.support.OnLifecycleSupport
import com.belnevan.mercer.core.ui.ViewBindingDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhonePrefixDialogFragment :
    ViewBindingDialogFragment<CoreDialogFragmentPhonePrefixBinding>(Gravity.BOTTOM) {

    var listener: ((CountryCode) -> Unit)? = null

    private val adapter by lazy {
        // The listener is read at tap time, so a null listener only dismisses the dialog.
        PhonePrefixAdapter {
            listener?.invoke(it)
            dismiss()
        }
    }

    /**
     * Holds the entries between onShow and initializeData.
     */
    private val areaCods by lazy {
        mutableListOf<CountryCode>()
    }

    fun onShow(
        support: OnLifecycleSupport,
        values: List<CountryCode>,
        block: (CountryCode) -> Unit
    ) {
        listener = block

        // Clearing first stops entries from an earlier onShow call on the same fragment from
        // mixing with the new ones.
        areaCods.clear()
        areaCods.addAll(values)
        if (KeyboardUtils.isSoftInputVisible(ActivityUtils.getTopActivity())) {
            KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
            // Wait briefly for the keyboard to close before showing the dialog
            support.requireLifecycleScope().launch {
                delay(100)
                show(
                    support.requireSupportFragmentManager(),
                    this@PhonePrefixDialogFragment::class.java.canonicalName
                )
            }
        } else {
            show(
                support.requireSupportFragmentManager(),
                this@PhonePrefixDialogFragment::class.java.canonicalName
            )
        }
    }

    override suspend fun CoreDialogFragmentPhonePrefixBinding.initializeView() {
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
    }

    override suspend fun CoreDialogFragmentPhonePrefixBinding.initializeEvent() {
        ivDelete.setOnClickListener {
            dismiss()
        }
    }

    override fun initializeData() {
        adapter.submitList(areaCods)
    }
}
