package com.jalnotec.core.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlin.math.roundToInt

/**
 * Captures what a [ScreenshotBox] shows. capture() draws the box's area of the screen into
 * [bitmap] at once; bitmap stays null until the box has been laid out and captured.
 */
class ScreenshotState internal constructor() {
    internal var view: View? = null
    internal var bounds: Rect? = null

    var bitmap: Bitmap? = null
        private set

    fun capture() {
        val view = view ?: return
        val bounds = bounds ?: return
        if (bounds.width < 1f || bounds.height < 1f) return
        bitmap = Bitmap.createBitmap(
            bounds.width.roundToInt(), bounds.height.roundToInt(), Bitmap.Config.ARGB_8888
        ).also {
            val canvas = Canvas(it)
            canvas.translate(-bounds.left, -bounds.top)
            view.draw(canvas)
        }
    }
}

@Composable
fun rememberScreenshotState(): ScreenshotState = remember { ScreenshotState() }

/** Shows content and lets screenshotState capture it. */
@Composable
fun ScreenshotBox(
    modifier: Modifier = Modifier,
    screenshotState: ScreenshotState,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    Box(
        modifier = modifier.onGloballyPositioned {
            screenshotState.view = view
            screenshotState.bounds = it.boundsInRoot()
        }
    ) {
        content()
    }
}
