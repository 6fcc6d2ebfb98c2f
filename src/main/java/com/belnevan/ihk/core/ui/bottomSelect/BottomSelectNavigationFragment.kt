/*
 * Renders a bottom selection bar whose content and behaviour come from a host implementing
 * OnBottomSelectNavigationProvider. Event setup first applies the host's NavigationProperties
 * once. It then observes the host's LiveData, so count text replaces the title and the select-all
 * flag redraws the icon. Taps go back to the host: the completion text calls action(), and the
 * icon calls onAll() with a value taken from its tag.
 */
package com.belnevan.ihk.core.ui.bottomSelect

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.StringUtils
import com.belnevan.ihk.core.util.renderStatus
import com.belnevan.ihk.core.util.tag
import com.belnevan.ihk.resource.R
import com.belnevan.ihk.common.ext.convert
import com.belnevan.mercer.core.databinding.CoreFragmentBottomSelectNavigationBinding
import com.belnevan.mercer.core.tool.observeNotNull
import com.belnevan.mercer.core.ui.ViewBindingFragment

class BottomSelectNavigationFragment :
    ViewBindingFragment<CoreFragmentBottomSelectNavigationBinding>() {

    // Provided by the hosting activity, or else by the parent fragment
    private val onBottomNavigationProvider: OnBottomSelectNavigationProvider by lazy {
        requireActivity() as? OnBottomSelectNavigationProvider
            ?: parentFragment as? OnBottomSelectNavigationProvider
            ?: throw NullPointerException("can not get OnGoodsBottomNavigationLiveDataProvider instance.")
    }

    override suspend fun CoreFragmentBottomSelectNavigationBinding.initializeView() {
        Log.i("view初始化", "")
    }

    override suspend fun CoreFragmentBottomSelectNavigationBinding.initializeEvent() {
        onBottomNavigationProvider.navigationProperties().run {
            tvTitle.text = title
            tvComplete.text = complete
            ivSelect.visibility = if (sellAll) View.VISIBLE else View.GONE
        }

        // Registered after the static setup above, so each emission overwrites the title taken
        // from navigationProperties.
        observeNotNull(onBottomNavigationProvider.navigationNum()) {
            tvTitle.text = it
        }

        observeNotNull(onBottomNavigationProvider.select()) {
        }

        // Passes view_tag along with both drawables; the click handler below derives its value
        // from the same view's tag.
        observeNotNull(onBottomNavigationProvider.checkAllSelect()) {
            ivSelect.renderStatus(
                it.convert(),
                R.id.view_tag,
                R.drawable.ic_selected,
                R.drawable.ic_unselected
            )
        }

        tvComplete.setOnClickListener {
            onBottomNavigationProvider.action()
        }

        ivSelect.setOnClickListener {
            onBottomNavigationProvider.onAll(it.tag().convert())
        }

    }

    override fun initializeData() {
        Log.i("数据初始化", "")
    }

    /**
     * sellAll decides whether the select-all icon is shown at all.
     */
    data class NavigationProperties(
        var title: CharSequence,
        var complete: CharSequence,
        var sellAll: Boolean,
    ) {
        companion object {
            /**
             * value defaults to true, so the icon is visible unless the host passes false; both
             * texts come from string resources.
             */
            fun default(value: Boolean = true) = NavigationProperties(
                StringUtils.getString(R.string.yixuan),
                StringUtils.getString(R.string.wancheng),
                value
            )
        }
    }

    interface OnBottomSelectNavigationProvider {
        fun navigationProperties(): NavigationProperties

        fun navigationNum(): LiveData<CharSequence>

        fun select(): LiveData<Int>

        fun checkAllSelect(): LiveData<Boolean>

        fun action()

        fun onAll(value: Boolean)
    }
}
