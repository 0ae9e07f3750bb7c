/*
 * Draws one trade as a single row of three columns (time, price, amount), converting the number
 * inputs to Double before formatting them through the ConverterM helpers.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jalnotec.utils.ConverterM
import com.jalnotec.utils.DateM
import java.util.Date

/**
 *TRADE ITEMS
 *
 */
@Composable
fun TradeItemElement(
                    isSelled: Boolean = false,
                     time: Date,
                     price: Number,
                     amount: Number
) {
    // The weights 0.4, 0.3 and 0.3 add up to 1.0, so the row's width splits 40/30/30 across the
    // columns.
    Row (Modifier, Arrangement.Start, Alignment.Top){
        // If DateM.getTimeString returns null, the time column shows an empty string.
        VexkText(modifier = Modifier.weight(0.4f),
            style = VexkTextType.bodySmallGrey,
            text = DateM.getTimeString(time) ?: "",
            textAlign = TextAlign.Start)

        // Price colour depends on whether the trade was a sell
        VexkText(modifier = Modifier.weight(0.3f),
            style = VexkTextType.bodySmallGrey,
            text = ConverterM.deleteDotByDouble(price.toDouble(), 2).toString(),
            color = if (isSelled) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.secondaryContainer,
            textAlign = TextAlign.Start
        )

        // The amount column is right-aligned, and an empty string is shown when appendKMB returns
        // null.
        VexkText(modifier = Modifier.weight(0.3f),
            style = VexkTextType.bodySmallGrey,
            textAlign = TextAlign.End,
            text = ConverterM.appendKMB(amount.toDouble()) ?: ""
        )
    }
}
