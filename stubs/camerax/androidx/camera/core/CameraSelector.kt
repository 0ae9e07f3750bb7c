// Stand-in for CameraX (androidx.camera), which no registry serves: only the members the project
// calls, with no camera behind them. Frames come from StandInCamera.deliver(...).
package androidx.camera.core

/** Which camera to bind; the stand-in has only the back camera. */
class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}
