/*
 * Passes the Boolean straight to showOrHide on binding.demolitionTv and changes nothing else. The
 * body is identical to OpenTakeOutDemolitionCallback.
 */
package com.belnevan.ihk.ihkbusiness.machine.support.impl

import com.belnevan.ihk.common.util.ext.showOrHide
import com.belnevan.ihk.ihkbusiness.machine.databinding.ActivityLightPlaceOrderBinding

/**
 *  外带单：显示或隐藏拆单按钮
 */
internal class OpenTakeAwayDemolitionCallback(private val binding: ActivityLightPlaceOrderBinding) :
    (Boolean) -> Unit by ({
    binding.demolitionTv.showOrHide(it)
})
