/*
 * Builds printable bitmaps: a QR code over a background image with an orange square behind it and
 * a seat name under it, and a CODE_128 barcode. Both QR entry points decode a mipmap image,
 * generate the QR bitmap, and pass both to drawBitmap, which paints onto a new ARGB_8888 bitmap
 * the size of the background. The label variant first rescales its background to the given width
 * and height. Every position in drawBitmap is a multiple of one eightieth of the background width,
 * so the layout follows the image size.
 */
package com.belnevan.ihk.common.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.belnevan.ihk.resource.R

object QRCodeUtils {
    private const val PAPER_WIDTH = 640.0
    private const val PAPER_HEIGHT = 800.0

    /**
     * 获取二维码图片
     *
     * @param printX 调整二维码x坐标
     * @param printY 调整二维码y坐标
     * @param baseFontSize 调整字体大小因子
     * @param textY 调整文本Y坐标
     */
    fun drawQrCodeBitmap(
        resources: Resources,
        url: String,
        seatName: String,
        compressWidth: Double = PAPER_WIDTH,
        compressHeight: Double = PAPER_HEIGHT,
        printX: Int,
        printY: Int,
        baseFontSize: Int,
        textY: Int,
    ): Bitmap {
        // The print_label image is stretched to compressWidth by compressHeight (640 by 800 by
        // default), so the output has about those dimensions whatever the source size.
        val temp = BitmapFactory.decodeResource(resources, R.mipmap.print_label)
        val bitmap: Bitmap = compressBitmapToGivenWidthAndHeight(temp, compressWidth, compressHeight)
        val bitmapNew = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height, Bitmap.Config.ARGB_8888
        )
        val qr: Bitmap = generateQrcodeAndDisplay(url)
        drawBitmap(
            bitmapNew,
            bitmap,
            qr,
            seatName,
            printX,
            printY,
            baseFontSize,
            textY
        )
        return bitmapNew
    }

    /**
     * Here the qr background keeps its own size and drawBitmap's defaults apply: no offsets, font
     * factor 80 and no text shift.
     */
    fun drawQrcodeBitmap(resources: Resources, content: String, seatName: String): Bitmap {
        val backBitmap = BitmapFactory.decodeResource(resources, R.mipmap.qr)
        val qr: Bitmap = generateQrcodeAndDisplay(content)
        val resultBitmap = Bitmap.createBitmap(
            backBitmap.width,
            backBitmap.height, Bitmap.Config.ARGB_8888
        )
        drawBitmap(resultBitmap, backBitmap, qr, seatName)
        return resultBitmap
    }

    private fun drawBitmap(
        resultBitmap: Bitmap,
        srcBitmap: Bitmap,
        qrBitmap: Bitmap,
        seatName: String,
        printX: Int = 0,
        printY: Int = 0,
        baseFontSize: Int = 80,
        textY: Int = 0
    ) {
        val canvas = Canvas(resultBitmap)

        val dst: Rect = Rect().apply {
            left = 0
            top = 0
            right = left + srcBitmap.width
            bottom = top + srcBitmap.height
        }
        canvas.drawBitmap(srcBitmap, null, dst, null)


        var imgWidth = srcBitmap.width.toFloat()

        // 以宽度的1/80为单位计算各元素位置
        val scale = imgWidth / 80
        // With a 640-pixel-wide background, scale is 8. The orange square then starts at about
        // (183, 269) and is 272 pixels wide, and the QR is 240 pixels wide.
        val marginTop = scale * 33.70
        val marginLeft = scale * 22.99
        val scanWidth = scale * 34
        val qrWidth = scale * 30
        // The margin is in scale units, so the QR sits two units inside the square on each side: 2
        // + 30 + 2 = 34 units, the square's width.
        val qrMargin = 2.0

        var textMarginTop = 75.0f

        val rect = Rect(
            (marginLeft).toInt(),
            marginTop.toInt(),
            marginLeft.toInt() + scanWidth.toInt(),
            marginTop.toInt() + scanWidth.toInt()
        )
        val rectPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#F5A928")
        }
        canvas.drawRect(rect, rectPaint)


        // printX and printY shift only the QR, not the orange square, so large offsets move the QR
        // off its backing square.
        val qrLeft = (scale * (22.99 + qrMargin)).toInt() + printX
        val qrTop = (scale * (33.70 + qrMargin)).toInt() + printY
        val rectQr = Rect(
            qrLeft,
            qrTop,
            qrLeft + qrWidth.toInt(),
            qrTop + qrWidth.toInt()
        )
        canvas.drawBitmap(qrBitmap, null, rectQr, null)

        val t: TextPaint = TextPaint().apply {
            textAlign = Paint.Align.CENTER
            // Text size is imgWidth / baseFontSize * 4.5. A 640-pixel width with the default
            // factor 80 gives 36 pixels, and a larger factor gives smaller text.
            textSize = (imgWidth / baseFontSize) * 4.5f
            typeface = Typeface.DEFAULT_BOLD
        }

        val metrics = BoringLayout.Metrics().apply {
            width = imgWidth.toInt()
        }

        // A single-line BoringLayout limits the seat name to the image width and cuts an overlong
        // name with an ellipsis at the end.
        val static = BoringLayout(
            seatName, t, imgWidth.toInt(), Layout.Alignment.ALIGN_NORMAL,
            1.5F, 0f, metrics, false, TextUtils.TruncateAt.END, imgWidth.toInt()
        )
        canvas.save()

        // save and restore stop this translation from affecting later drawing. The layout origin
        // is the horizontal middle, about scale * 77.25 down plus textY: 618 pixels for scale 8.
        canvas.translate(imgWidth / 2f, scale * (4.5f / 2f + textMarginTop) + textY)
        static.draw(canvas)
        canvas.restore()
    }

    /**
     * Defaults to a 650 by 650 QR code with UTF-8 encoding and error correction level M, black on
     * white. The remaining arguments are passed to QRCodeUtil as they stand.
     */
    fun generateQrcodeAndDisplay(content: String, width: Int = 650, height: Int = 650): Bitmap {
        return QRCodeUtil.createQRCodeBitmap(
            content,
            width, height, "UTF-8", "M",
            "0", Color.BLACK, Color.WHITE,
            null, 0.2f, null
        )
    }

    /**
     * Each axis is scaled separately, so the aspect ratio is not kept. A 320 by 400 source with
     * targets 640 and 800 scales by 2 on both axes, but a square source would be stretched.
     */
    private fun compressBitmapToGivenWidthAndHeight(bitmap: Bitmap, compressWidth: Double, compressHeight: Double): Bitmap {
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        val matrix = Matrix()
        val scaleWidth = compressWidth.toFloat() / w
        val scaleHeight = compressHeight.toFloat() / h
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, w.toInt(), h.toInt(), matrix, true)
    }

    /**
     * 创建条形码
     */
    @Throws(WriterException::class)
    fun createBarCode(content: String): Bitmap {
        // Width and height are read back from the encoded matrix rather than assumed to be 700 and
        // 150, so the pixel array matches whatever size the writer returns.
        val matrix = MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, 700, 150)
        val width = matrix.width
        val height = matrix.height
        //二维矩阵转为一维像素数组,也就是一直横着排了
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (matrix.get(x, y)) {
                    // Set modules become opaque black. Unset ones stay 0, which is fully
                    // transparent in ARGB_8888 rather than white.
                    pixels[y * width + x] = 0xff000000.toInt()
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

}
