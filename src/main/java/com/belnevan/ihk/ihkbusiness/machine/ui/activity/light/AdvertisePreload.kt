/*
 * Downloads each advertisement's merchant image into its bitmap field, one by one in list order,
 * then posts the whole advertise object under "show_advertise_dialog", so the dialog only gets
 * beans whose images already loaded.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.activity.light

import com.belnevan.ihk.common.ext.postMode
import com.belnevan.ihk.common.model.main.AdvertiseBean
import com.belnevan.ihk.common.model.main.HomeAdvertise
import com.belnevan.ihk.common.tool.downloadPhoto

private class AdvertisePreload(
    private val advertise: HomeAdvertise,
    private val activity: LightPlaceOrderActivity,
) : Function0<Unit> {
    override fun invoke() {
        advertise.respList.forEachIndexed { _, ad: AdvertiseBean ->
            runCatching {
                ad.bitmap = downloadPhoto(activity.requireContext(), ad.merchantImg)
            }.onFailure {
                // A failed image download aborts the whole preload
                error(it.message ?: "")
            }
        }
        postMode("show_advertise_dialog", advertise)
    }
}
