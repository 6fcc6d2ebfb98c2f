/*
 * Shows a vertical list of data-core descriptions and closes the screen from its back button. The
 * adapter is built lazily on first use in initializeView, seeded with getDATA_CORE_DESCS() and
 * given a DataCoreDescDiff callback. The back click reads and writes the view's lastClickTime, so
 * only one finish() runs per 500 ms window.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity

import android.view.View
import com.belnevan.ihk.common.model.data.getDATA_CORE_DESCS
import com.belnevan.ihk.ihkbusiness.machine.adapter.data.IndicatorDescriptionAdapter
import com.belnevan.ihk.ihkbusiness.machine.adapter.data.diff.DataCoreDescDiff
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityIndicatorDescriptionBinding
import com.belnevan.mercer.core.extension.initVertical
import com.belnevan.mercer.core.extension.lastClickTime
import com.belnevan.mercer.core.ui.ViewBindingActivity

class IndicatorActivity : ViewBindingActivity<ActivityIndicatorDescriptionBinding>() {
    private val indicatorAdapter by lazy {
        IndicatorDescriptionAdapter(getDATA_CORE_DESCS()).apply {
            setDiffCallback(DataCoreDescDiff())
        }
    }

    override suspend fun ActivityIndicatorDescriptionBinding.initializeView() {
        indicatorRv.initVertical(requireContext(), indicatorAdapter)
        val backView: View = backIv
        backView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore repeated clicks within 500 ms
                if (currentTimeMillis - backView.lastClickTime > 500) {
                    // Stamping before finish() means a second tap 300 ms later sees a gap of 300,
                    // fails the > 500 test and is dropped.
                    backView.lastClickTime = currentTimeMillis
                    finish()
                }
            }
        })
    }
}
