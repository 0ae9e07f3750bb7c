package com.jalnotec.core.barcodes

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

/**
 * The codes the app draws: a QR code, or a one-line CODE_128 bar code.
 */
enum class BarcodeType(val format: BarcodeFormat) {
    QR_CODE(BarcodeFormat.QR_CODE),
    BAR_CODE(BarcodeFormat.CODE_128);

    /** True when value can be encoded in this format (an empty value never can). */
    fun isValueValid(value: String): Boolean =
        value.isNotEmpty() && runCatching { encode(value, 0, 0) }.isSuccess

    /** Draws value as black modules on white, scaled by zxing to at least width x height pixels. */
    fun getBitmap(value: String, width: Int, height: Int): Bitmap {
        val matrix = encode(value, width, height)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) BLACK else WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    private fun encode(value: String, width: Int, height: Int): BitMatrix =
        MultiFormatWriter().encode(value, format, width, height, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))

    private companion object {
        const val BLACK = 0xFF000000.toInt()
        const val WHITE = 0xFFFFFFFF.toInt()
    }
}
