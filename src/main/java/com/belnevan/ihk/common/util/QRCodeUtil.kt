package com.belnevan.ihk.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QRCodeUtil {

    /**
     * Encodes content as a width × height QR code. errorLevel is "L", "M", "Q" or "H" and margin
     * the quiet zone in modules. Dark modules take colorBlack, or the pixel of blackBitmap
     * (scaled to the code's size) when one is given; light modules take colorWhite. A logo is
     * drawn centred at logoPercent of the code's width.
     */
    fun createQRCodeBitmap(
        content: String,
        width: Int,
        height: Int,
        characterSet: String,
        errorCorrection: String,
        margin: String,
        colorBlack: Int,
        colorWhite: Int,
        logoBitmap: Bitmap?,
        logoPercent: Float,
        blackBitmap: Bitmap?
    ): Bitmap {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to characterSet,
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.valueOf(errorCorrection),
            EncodeHintType.MARGIN to margin
        )
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        val black = blackBitmap?.let { Bitmap.createScaledBitmap(it, width, height, false) }
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = when {
                    !matrix.get(x, y) -> colorWhite
                    black != null -> black.getPixel(x, y)
                    else -> colorBlack
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return if (logoBitmap == null) bitmap else addLogo(bitmap, logoBitmap, logoPercent)
    }

    private fun addLogo(src: Bitmap, logo: Bitmap, logoPercent: Float): Bitmap {
        val scale = src.width * logoPercent / logo.width
        val canvas = Canvas(src)
        canvas.save()
        canvas.scale(scale, scale, src.width / 2f, src.height / 2f)
        canvas.drawBitmap(logo, (src.width - logo.width) / 2f, (src.height - logo.height) / 2f, null)
        canvas.restore()
        return src
    }
}
