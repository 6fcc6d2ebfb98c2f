/*
 * Shows one photo from a URL passed in the intent, with an optional title in the top bar. The
 * three extras are read through delegates. initializeView loads the image and, when a nonzero
 * height-to-width ratio is given, sizes the image view from the screen width.
 */
package com.belnevan.ihk.core.ui.photo

import android.util.Log
import com.blankj.utilcode.util.ScreenUtils
import com.belnevan.ihk.common.tool.extra.floatExtra
import com.belnevan.ihk.common.tool.extra.stringExtraNullable
import com.belnevan.ihk.common.tool.load
import com.belnevan.mercer.core.databinding.CoreActivityPreviewPhotoBinding
import com.belnevan.mercer.core.ui.ViewBindingActivity

class PreviewPhotoActivity : ViewBindingActivity<CoreActivityPreviewPhotoBinding>() {

    private val url by stringExtraNullable("KEY_PHOTO_URL")
    private val pageTitle by stringExtraNullable("title")
    private val dimensionRatio by floatExtra("dimension_ratio")

    override fun initializeData() {
        Log.i("initializeData", "")
    }

    override suspend fun CoreActivityPreviewPhotoBinding.initializeView() {
        widgetTopNavigation.setCenterText(pageTitle)

        iv.load(url)

        // Example: ratio 0.75 on a 1080-pixel-wide screen gives 1080 by 810. Ratio 0 keeps the
        // layout's own size.
        if (dimensionRatio != 0f) {
            iv.layoutParams = iv.layoutParams.apply {
                val screenWidth = ScreenUtils.getScreenWidth()
                width = 1 * screenWidth
                height = (dimensionRatio * screenWidth).toInt()
            }
        }
    }

    override suspend fun CoreActivityPreviewPhotoBinding.initializeEvent() {
        Log.i("initializeEvent", "")
    }

}
