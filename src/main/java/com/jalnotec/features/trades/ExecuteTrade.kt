/*
 * Renders a trade panel as one full-width Column of three stacked parts: an available-amount row,
 * an action button, and a fee row. The caller supplies every value as a ready-made string, so
 * nothing is formatted or computed here beyond picking labels and callbacks. isLogin and
 * isSellTrade together decide which button text, colour and click handler appear.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_19_N019
import com.jalnotec.core.localization.V_MY_19_N020
import com.jalnotec.core.localization.V_SP_09_N019
import com.jalnotec.core.localization.V_SP_09_N020
import com.jalnotec.core.localization.account_login
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.core.ui.theme.vexkShapes

// Trade summary: available amount row, the trade (or log-in) button, and the fee row.
@Composable
fun ExecuteTrade(
    isLogin: Boolean = true,
    localization: Localization,
    isVND: Boolean = false,
    isSellTrade: Boolean = false,
    availableAmount: String = "----",
    feeRatio: String = "0.1",
    tradeSymbolName: String,
    marketCurrency: String = "USDT",
    onClickAddBalance: () -> Unit = {},
    onClickTrade: () -> Unit = {},
    onClickLogIn: () -> Unit = {}
) {
    // Children are placed top to bottom in the order written, so the button always sits between
    // the amount row and the fee row.
    Column (modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The label is laid out first and keeps its natural width; SpaceBetween pushes the
            // value group to the far side.
            VexkText(
                text = V_SP_09_N019(localization),
                type = VexkTextType.bodySmallGrey
            )
            // Because the label is measured first, fillMaxWidth here takes only the remaining
            // width, and End places the amount against the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // VND amounts are shown in thousands
                VexkText(
                    text = if (marketCurrency.lowercase() == "vnd")  "$availableAmount K $marketCurrency" else "$availableAmount $marketCurrency",
                    type = VexkTextType.bodySmallGrey,
                    color = textWhite,
                    textAlign = TextAlign.End
                )
            }
        }
        // Logged-out users get onClickLogIn instead of onClickTrade, so the same button drives
        // both flows; the small shape rounds the coloured background.
        TextButton(
            onClick = if (isLogin) onClickTrade else onClickLogIn,
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isSellTrade)MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.secondaryContainer, shape = vexkShapes.small)
        ) {
            // When logged in, the isSellTrade-selected label is followed by a space and the
            // symbol, e.g. label plus " BTC"; otherwise only the login string shows.
            VexkText(
                text = if (isLogin) "${if (isSellTrade) V_MY_19_N020(localization) else V_MY_19_N019(localization)} $tradeSymbolName" else account_login( localization),
                type = VexkTextType.labelMediumWhite,
                textAlign = TextAlign.Center
            )
        }
        // This row mirrors the amount row's layout, with the fee value right-aligned.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            VexkText(
                text = V_SP_09_N020(localization),
                type = VexkTextType.bodySmallGrey
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // feeRatio is shown as given with a percent sign appended, so the default "0.1"
                // displays as "0.1%".
                VexkText(
                    text = "$feeRatio%",
                    type = VexkTextType.bodySmallGrey,
                    color = textWhite,
                    textAlign = TextAlign.End
                )
            }
        }

    }
}
