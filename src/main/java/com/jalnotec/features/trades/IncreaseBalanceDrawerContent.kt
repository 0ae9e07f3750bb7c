/*
 * Renders the balance top-up drawer as a single full-width Column: a right-aligned close button, a
 * heading, a fixed body text and two menu items. Each menu item calls onClickClosed first and then
 * its own callback, so the close request always comes before the buy or transfer action. Every
 * callback defaults to a no-op, and the function is private, so it can only be called from within
 * this file.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.home_transfer
import com.jalnotec.core.localization.trades_buy_with
import com.jalnotec.core.localization.trades_increase_balance
import com.jalnotec.core.ui.IncreaseBalanceMenuItem
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textWhite

// Draws the balance top-up drawer: a close button, a heading,
// an explanatory text and two menu items for buying and transferring.
// The texts use the current localization from Vocabulary, not the passed one.
@Composable
private fun IncreaseBalanceDrawerContent(
    localization: Localization,
    onClickClosed: () -> Unit = {},
    onClickBuy: () -> Unit = {},
    onClickTransfer: () -> Unit = {}
) {
    // Read once per composition; all three localized strings below come from this value.
    val currentLocalization = Vocabulary.localization
    // The background comes before the padding in the chain, so the color fills the whole drawer,
    // including the padded margins.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 5.dp, bottom = 6.dp)
    ) {
        // The Row spans the full width and Arrangement.End pushes its only child, the close
        // button, to the right edge.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.fillMaxWidth()
        ) {
            IconButton(onClick = onClickClosed) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        }

        VexkText(
            text = currentLocalization.trades_increase_balance(),
            type = VexkTextType.headlineWhite,
            modifier = Modifier.fillMaxWidth()
        )

        // This text is a literal rather than a localization lookup, so it reads the same in every
        // language.
        VexkText(
            text = "Unable to place order due to insufficient balance or want to increase balance. Transfer assets from other wallet or deposit funds to place an order.",
            type = VexkTextType.bodySmallGrey,
            color = textWhite,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 15.dp,
                    end = 20.dp
                )
        )

        // String.format puts "VND" into the first format specifier of the localized pattern; if
        // the pattern has no specifier, the extra argument is ignored.
        IncreaseBalanceMenuItem(
            title = String.format(currentLocalization.trades_buy_with(), "VND"),
            bottomBuyMethod = "Visa, Mastercard",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
        ) {
            onClickClosed()
            onClickBuy()
        }

        // The suffix is joined without a space, so a title of "Transfer" becomes "Transfer(NOT
        // USED)".
        IncreaseBalanceMenuItem(
            title = currentLocalization.home_transfer() + "(NOT USED)",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
        ) {
            // Same order as the buy item: the close request comes first, then the transfer
            // callback.
            onClickClosed()
            onClickTransfer()
        }
    }
}
