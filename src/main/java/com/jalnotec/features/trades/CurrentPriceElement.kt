/*
 * Renders a tappable price label whose colour follows a shared trade-category state. Because the
 * state's value is read during composition, a change to it recomposes the label with the new
 * colour.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.utils.ConverterM

// Shows the formatted current price inside a centred full-width column; the text is
// clickable and its colour is chosen from the completed trade category.
@Composable
fun CurrentPriceElement(
    completedTradeCategory: MutableState<String>,
    currentPrice: String,
    priceDecimalPoint: Int,
    onClick: () -> Unit
) {
    // The column only centres the label; fillMaxWidth lets horizontal centring use the whole
    // available width rather than the text's own width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Category matching is exact and case-sensitive, so only "sell" and "buy" select the
        // secondary-container colours, and any other value falls back to onPrimary; the displayed
        // text is ConverterM.deleteDot's result for the raw price and decimal-point count, turned
        // into a string.
        VexkText(
            modifier = Modifier.clickable { onClick() },
            style = VexkTextType.labelMediumWhite,
            text = ConverterM.deleteDot(currentPrice, priceDecimalPoint).toString(),
            color = when (completedTradeCategory.value) {
                "sell" -> MaterialTheme.colorScheme.onSecondaryContainer
                "buy" -> MaterialTheme.colorScheme.secondaryContainer
                else -> MaterialTheme.colorScheme.onPrimary
            },
        )
    }
}
