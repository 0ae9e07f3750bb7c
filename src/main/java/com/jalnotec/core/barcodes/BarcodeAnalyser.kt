package com.jalnotec.core.barcodes

import android.graphics.ImageFormat
import android.os.Handler
import android.os.Looper
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

/** One code found in a camera frame; rawValue is its decoded text. */
class Barcode(val rawValue: String?)

/**
 * Decodes every QR or bar code in a camera frame with zxing, reading the luminance (Y) plane of a
 * YUV_420_888 frame, and passes the codes found to onBarcodesDetected on the main thread (the
 * callers show toasts and write UI state there). Frames with no code are dropped silently.
 */
class BarcodeAnalyser(
    private val onBarcodesDetected: (List<Barcode>) -> Unit
) : ImageAnalysis.Analyzer {

    private val reader = GenericMultipleBarcodeReader(MultiFormatReader())
    private val mainThread = Handler(Looper.getMainLooper())

    override fun analyze(image: ImageProxy) {
        try {
            if (image.format != ImageFormat.YUV_420_888) return
            val plane = image.planes[0]
            val luminance = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
            val source = PlanarYUVLuminanceSource(
                luminance, plane.rowStride, image.height, 0, 0, image.width, image.height, false
            )
            val results = try {
                reader.decodeMultiple(BinaryBitmap(HybridBinarizer(source)))
            } catch (e: NotFoundException) {
                emptyArray()
            }
            if (results.isNotEmpty()) {
                val barcodes = results.map { Barcode(it.text) }
                mainThread.post { onBarcodesDetected(barcodes) }
            }
        } finally {
            // The camera reuses the frame only once it is closed.
            image.close()
        }
    }
}
