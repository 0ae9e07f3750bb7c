package com.jalnotec.core.barcodes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Draws value as a [type] code of width x height, centred in modifier. Nothing is drawn for a
 * value the type cannot encode.
 */
@Composable
fun BarcodeComponent(
    modifier: Modifier = Modifier,
    value: String,
    type: BarcodeType,
    width: Dp,
    height: Dp,
) {
    val density = LocalDensity.current
    val widthPx = with(density) { width.roundToPx() }
    val heightPx = with(density) { height.roundToPx() }
    val bitmap = remember(value, type, widthPx, heightPx) {
        if (type.isValueValid(value)) type.getBitmap(value, widthPx, heightPx).asImageBitmap() else null
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        bitmap?.let {
            Image(bitmap = it, contentDescription = value, modifier = Modifier.size(width, height))
        }
    }
}

/**
 * Draws data's current value as a [format] code filling modifier's size; a null value draws
 * nothing.
 */
@Composable
fun BarcodeView(
    modifier: Modifier = Modifier,
    data: State<String?>,
    format: BarcodeType,
) {
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
        data.value?.let {
            BarcodeComponent(value = it, type = format, width = maxWidth, height = maxHeight)
        }
    }
}
