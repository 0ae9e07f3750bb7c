// Stand-in for CameraX (androidx.camera), which no registry serves: only the members the project
// calls, with no camera behind them. Frames come from StandInCamera.deliver(...).
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.ImageFormat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The camera "device" of the stand-in (not a CameraX class). Nothing captures here: a test hands
 * frames in with [deliver], and every [ImageAnalysis] bound (by
 * androidx.camera.lifecycle.ProcessCameraProvider) to a started lifecycle gets each one as a
 * YUV_420_888 [ImageProxy].
 */
object StandInCamera {

    internal val bound = CopyOnWriteArrayList<Pair<LifecycleOwner, ImageAnalysis>>()

    /** Delivers bitmap as one frame, its luminance (BT.601) in the Y plane. */
    fun deliver(bitmap: Bitmap) {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val luminance = ByteArray(pixels.size) { i ->
            val c = pixels[i]
            ((299 * (c shr 16 and 0xFF) + 587 * (c shr 8 and 0xFF) + 114 * (c and 0xFF)) / 1000).toByte()
        }
        deliver(luminance, bitmap.width, bitmap.height)
    }

    /** Delivers a width x height frame whose Y plane is luminance, one byte a pixel, rows packed. */
    fun deliver(luminance: ByteArray, width: Int, height: Int) {
        bound.removeAll { (owner, _) -> owner.lifecycle.currentState == Lifecycle.State.DESTROYED }
        bound.filter { (owner, _) -> owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
            .forEach { (_, analysis) -> analysis.deliver(Frame(luminance, width, height)) }
    }

    /** A YUV_420_888 frame: the given Y plane, and U and V planes of neutral chroma. */
    private class Frame(luminance: ByteArray, override val width: Int, override val height: Int) : ImageProxy {
        private val chromaWidth = (width + 1) / 2
        private val chroma = ByteArray(chromaWidth * ((height + 1) / 2)) { 128.toByte() }

        override val format = ImageFormat.YUV_420_888
        override val planes: Array<ImageProxy.PlaneProxy> =
            arrayOf(Plane(luminance, width), Plane(chroma, chromaWidth), Plane(chroma, chromaWidth))

        override fun close() {}
    }

    private class Plane(bytes: ByteArray, override val rowStride: Int) : ImageProxy.PlaneProxy {
        override val buffer: ByteBuffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer()
    }
}
