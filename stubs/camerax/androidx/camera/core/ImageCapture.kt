// Stand-in for CameraX (androidx.camera), which no registry serves: only the members the project
// calls, with no camera behind them. Frames come from StandInCamera.deliver(...).
package androidx.camera.core

/** The still-capture use case; the project only binds it. */
class ImageCapture private constructor() : UseCase() {

    class Builder {
        fun build(): ImageCapture = ImageCapture()
    }
}
