// Stand-in for CameraX (androidx.camera), which no registry serves: only the members the project
// calls, with no camera behind them. Frames come from StandInCamera.deliver(...).
package androidx.camera.core

/** The preview use case; the stand-in shows nothing on the surface it is given. */
class Preview private constructor() : UseCase() {

    /** Supplies the surface the preview draws on (androidx.camera.view.PreviewView gives one). */
    interface SurfaceProvider

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}
