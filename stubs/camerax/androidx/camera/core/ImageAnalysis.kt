// Stand-in for CameraX (androidx.camera), which no registry serves: only the members the project
// calls, with no camera behind them. Frames come from StandInCamera.deliver(...).
package androidx.camera.core

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The analysis use case: each frame the camera delivers goes to the analyzer on its executor. A
 * frame that arrives while the analyzer is still busy with the last one is dropped (the only
 * strategy of the stand-in, STRATEGY_KEEP_ONLY_LATEST).
 */
class ImageAnalysis private constructor() : UseCase() {

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null
    private val busy = AtomicBoolean(false)

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    /** Called by the camera for each frame. */
    internal fun deliver(image: ImageProxy) {
        val executor = executor
        val analyzer = analyzer
        if (executor == null || analyzer == null || !busy.compareAndSet(false, true)) {
            image.close()
            return
        }
        executor.execute {
            try {
                analyzer.analyze(image)
            } finally {
                busy.set(false)
            }
        }
    }

    class Builder {
        fun setBackpressureStrategy(strategy: Int): Builder = this

        fun build(): ImageAnalysis = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
