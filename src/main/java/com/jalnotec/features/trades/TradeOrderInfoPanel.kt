/*
 * Lays out a full-width column with a localized grey title, a 1dp primary-coloured divider and the
 * order book panel below it. The view model, localization, coin and currency names and both
 * decimal precisions go unchanged to OrderBookPanel. The panel's string callback is relayed to the
 * caller, and this composable holds no state of its own.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_SP_03_C01_N001
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.TextGrey

/**
 * The caller supplies every value; none is checked or altered here, so formatting depends entirely
 * on what OrderBookPanel does with them.
 */
@Composable
fun TradeOrderInfoPanel(
    viewModel: TradeViewModel,
    localization: Localization,
    coinName: String,
    baseCurrency: String,
    priceDecimalPoint: Int,
    amountDecimalPoint: Int,
    onClickOrderItem: (String) -> Unit
) {
    // Horizontal centering affects only the title, because the divider and the panel fill the full
    // width.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //region Order book title
        VexkText(
            style = VexkTextType.labelMediumLightGrey,
            text = V_SP_03_C01_N001(localization),
            color = TextGrey
        )
        // line separator
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 5.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.primary
        )
        //endregion
        //region Order book
        OrderBookPanel(
            viewModel,
            localization,
            coinName,
            baseCurrency,
            priceDecimalPoint,
            amountDecimalPoint
        ) {
            // Each string the panel reports is passed to onClickOrderItem unchanged.
            onClickOrderItem(it)
        }
        //endregion

    }
}
