/*
 * Returns a composable lambda that draws a barcode of the given type from decodesText's current
 * text, 128 dp square inside a 140 dp square box.
 */
package com.jalnotec.features.history

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.barcodes.BarcodeComponent
import com.jalnotec.core.barcodes.BarcodeType

internal fun barcodeContent(
    decodesText: MutableState<String?>,
    barcodeType: BarcodeType,
): @Composable () -> Unit = {
    BarcodeComponent(
        modifier = Modifier
        .width(140.dp)
        .height(140.dp),
        width = 128.dp,
        height = 128.dp,
        value = decodesText.value!!,
        type = barcodeType
    )
}
