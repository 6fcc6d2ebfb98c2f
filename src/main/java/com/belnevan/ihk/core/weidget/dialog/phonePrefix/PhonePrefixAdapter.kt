/*
 * Binds each CountryCode row of the phone-prefix list, picking an area name by the current
 * language, showing the dialing code after a plus sign and reporting taps to the constructor
 * callback.
 */
package com.belnevan.ihk.core.weidget.dialog.phonePrefix

import com.belnevan.ihk.core.model.COUNTRY_CODE_ITEM_CALLBACK
import com.belnevan.ihk.core.model.CountryCode
import com.belnevan.mercer.authenticator.authenticator
import com.belnevan.mercer.core.databinding.CoreItemPhonePrefixBinding
import com.belnevan.mercer.core.weidget.rv.CommonAdapter
import com.belnevan.mercer.core.weidget.rv.ViewHolder

class PhonePrefixAdapter(
    private val block: (CountryCode) -> Unit
) : CommonAdapter<CountryCode, CoreItemPhonePrefixBinding>(COUNTRY_CODE_ITEM_CALLBACK) {

    override fun CoreItemPhonePrefixBinding.onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        element: CountryCode?
    ) {
        // A null element binds nothing and sets no click handler.
        element ?: return

        // Any language value other than the two listed falls back to element.tc.
        when (authenticator.language()) {
            "zh_CN" -> tvAreaName.text = element.sc
            "en_US" -> tvAreaName.text = element.en
            else -> tvAreaName.text = element.tc
        }

        // For example, a code of 852 is shown as +852.
        tvAreaPrefix.text = "+" + element.code

        // The listener is replaced on every bind, so a recycled row reports the element it now
        // shows.
        root.setOnClickListener {
            block(element)
        }
    }
}
