// Stand-in for CameraX (androidx.camera), which no registry serves: only the members the project
// calls, with no camera behind them. Frames come from StandInCamera.deliver(...).
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.Preview

/** The view a camera preview shows in; the stand-in's stays empty. */
class PreviewView(context: Context) : FrameLayout(context) {

    enum class ScaleType { FILL_CENTER }

    enum class ImplementationMode { COMPATIBLE }

    var scaleType = ScaleType.FILL_CENTER
    var implementationMode = ImplementationMode.COMPATIBLE
    val surfaceProvider: Preview.SurfaceProvider = object : Preview.SurfaceProvider {}
}
