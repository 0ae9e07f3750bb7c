// Stand-in for CameraX (androidx.camera), which no registry serves: only the members the project
// calls, with no camera behind them. Frames come from StandInCamera.deliver(...).
package androidx.camera.core

/** What a camera can be bound to: [Preview], [ImageCapture] or [ImageAnalysis]. */
abstract class UseCase
