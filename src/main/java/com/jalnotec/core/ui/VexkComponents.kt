package com.jalnotec.core.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalnotec.vexk.R

/**
 * Screen background: fills the space with the theme's background colour under content.
 */
@Composable
fun VexkBackground(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        content()
    }
}

/**
 * Placeholder of the screens that are not built yet.
 */
@Composable
fun ComingSoon() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(AppIcons.comingSoon.id), contentDescription = null)
        VexkText(modifier = Modifier.padding(top = 20.dp), type = VexkTextType.headlineWhite, text = "Coming Soon")
    }
}

/** A vector icon drawn in its own colours (the sort arrows of the market lists). */
@Composable
fun VexkTextIcon(icon: ImageVector) {
    Icon(imageVector = icon, contentDescription = null, tint = Color.Unspecified)
}

/** A painter icon drawn in its own colours. */
@Composable
fun VexkIcon(icon: Painter) {
    Icon(painter = icon, contentDescription = null, tint = Color.Unspecified)
}

/** A drawable (resId) drawn in its own colours. */
@Composable
fun VexkLogo(modifier: Modifier = Modifier, resId: Int) {
    Image(modifier = modifier, painter = painterResource(resId), contentDescription = null)
}

/**
 * A scrolling column of the children in order; each child's content gets the child itself.
 */
@Composable
fun VerticalScrollLayout(
    modifier: Modifier = Modifier,
    vararg childLayout: ChildLayout,
    children: Array<out ChildLayout> = childLayout,
    childLayouts: Array<out ChildLayout> = children,
) {
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        childLayouts.forEach { child -> child.content(child) }
    }
}

/** The slice colours of the wallet's pie chart, in slice order. */
fun chartColors(): List<Color> = listOf(
    Color(0xFF366BF0),
    Color(0xFF19AC72),
    Color(0xFFF09A36),
    Color(0xFFCB2C6B),
    Color(0xFF1B9FB3),
)

/**
 * A ring chart: each value of data takes its share of the circle in colors' order. A ring of
 * strokeColor lies under the slices, so an all-zero data still shows the ring.
 */
@Composable
fun PieChart(
    modifier: Modifier = Modifier,
    colors: List<Color>,
    data: List<Float>,
    strokeColor: Color,
    strokeWeight: Dp,
    chartSize: Dp,
) {
    val total = data.sum()
    Canvas(
        modifier = modifier
            .padding(chartSize)
            .aspectRatio(1f)
    ) {
        val width = strokeWeight.toPx()
        val arcSize = Size(size.minDimension - width, size.minDimension - width)
        val topLeft = androidx.compose.ui.geometry.Offset(width / 2, width / 2)
        drawArc(strokeColor, 0f, 360f, false, topLeft, arcSize, style = Stroke(width))
        if (total > 0f) {
            var start = -90f
            data.forEachIndexed { index, value ->
                val sweep = 360f * value / total
                drawArc(colors[index % colors.size], start, sweep, false, topLeft, arcSize, style = Stroke(width))
                start += sweep
            }
        }
    }
}

/**
 * The filled share of an open order as a ring: ratioFilled (0 to 1) of the circle in the side's
 * colour over a faint ring of the same colour.
 */
@Composable
fun TradeOrderPieChart(
    isSell: Boolean,
    ratioFilled: Float,
    paddingValue: Dp,
    strokeWidth: Dp,
) {
    val color = if (isSell) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.secondaryContainer
    PieChart(
        colors = listOf(color, Color.Transparent),
        data = listOf(ratioFilled, 1f - ratioFilled),
        strokeColor = color.copy(alpha = 0.3f),
        strokeWeight = strokeWidth,
        chartSize = paddingValue,
    )
}

/** An image loaded from url; nothing is drawn while url is null. */
@Composable
fun JalnotecAsyncImage(modifier: Modifier = Modifier, url: String?) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier)
}

/** Empty space, horizontal wide and vertical high. */
@Composable
fun VexkGapSpace(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) {
    Spacer(modifier = Modifier.size(width = horizontal, height = vertical))
}

/** The app's own painters. */
object CustomPainterResources {
    @Composable
    fun splashLogo(): Painter = painterResource(R.drawable.splash_screen)
}

fun custompainterResourcesProv() = CustomPainterResources

/** Shared settings of the @Preview annotations. */
object DefaultPreview {
    const val TITLE = "Default"
    const val SHOW_BACKGROUND = true
}

/** Drawable icons named by what they show; value is the drawable id. */
enum class VexkIcons(val value: Int) {
    X(R.drawable.ic_close),
}
