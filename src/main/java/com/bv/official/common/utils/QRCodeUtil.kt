/*
 * Builds a square QR bitmap: ZXing encodes the content into a bit matrix, each cell is written as
 * a black or white pixel, and an optional logo is drawn over the centre.
 */
package com.bv.official.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 二维码生成
 */
object QRCodeUtil {

    /**
     * 生成 size x size 的二维码; logo 不为空时画在中间 (占 1/5 宽), 使用高容错级别保证仍可识别
     */
    @JvmStatic
    fun createQRCodeBitmap(content: String, size: Int, logo: Bitmap?): Bitmap {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                // The index is row-major, so with size 3 the cell at x=2, y=1 goes to 1*3+2 = 5.
                pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        if (logo != null) {
            val logoSize = size / 5
            // For size 500, logoSize is 100 and left is 200, so the logo is scaled into the square
            // from 200 to 300 on both axes.
            val left = (size - logoSize) / 2
            Canvas(bitmap).drawBitmap(logo, null, Rect(left, left, left + logoSize, left + logoSize), null)
        }
        return bitmap
    }
}
