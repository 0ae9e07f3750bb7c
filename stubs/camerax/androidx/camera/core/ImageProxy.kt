// Stand-in for CameraX (androidx.camera), which no registry serves: only the members the project
// calls, with no camera behind them. Frames come from StandInCamera.deliver(...).
package androidx.camera.core

import java.nio.ByteBuffer

/** One camera frame; the analyzer must close it. */
interface ImageProxy : AutoCloseable {
    /** An android.graphics.ImageFormat constant, e.g. YUV_420_888. */
    val format: Int
    val width: Int
    val height: Int
    val planes: Array<PlaneProxy>

    override fun close()

    /** One plane of the frame: rows of rowStride bytes from the buffer's position. */
    interface PlaneProxy {
        val rowStride: Int
        val buffer: ByteBuffer
    }
}
