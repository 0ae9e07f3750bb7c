/*
 * Draws a one-row trade header: tapping the market name opens the markets screen, the rate gets
 * its sign and colour from a string flag, and three icon buttons pass clicks to caller callbacks.
 * The composable holds no state of its own, so the favourite icon changes only when the caller
 * recomposes it with a new isFavoriteMarket.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

// Market status header of a trade: the market name, the rate
// with its sign, and the favourite, fee and chart buttons.
@Composable
fun TradeMarketStatus(
    navController: NavController,
    isSellTrade: Boolean = false,
    marketName: String = "BTC/USDT",
    rate: String = "-0.54",
    rateSign: String,
    isFavoriteMarket: Boolean = false,
    onClickFavorite: () -> Unit = {},
    onClickFee: () -> Unit = {},
    onClickChart: () -> Unit = {}
) {
    // SpaceBetween pushes the name-and-rate group to the start edge and the button group to the
    // end edge, with the two groups centred vertically.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The name and the rate both use alignByBaseline, so the larger headline and the small
            // rate text share one baseline instead of aligning by their tops.
            VexkText(
                modifier = Modifier
                    .alignByBaseline()
                    .clickable {
                        // This runs before navigate, so the markets destination is requested only
                        // after the application-level call has been made.
                        VexkApplication.clickPairNameFromTrade(true)
                        navController.navigate(Destination.MARKETS.route)
                    },
                type = VexkTextType.headlineWhite,
                text = marketName
            )

            // Only rateSign "1" adds a plus and the secondaryContainer colour; rate "0.54" becomes
            // "+0.54%". Any other value keeps the rate unchanged, so a minus must already be in
            // it: "-0.54" gives "-0.54%".
            VexkText(
                modifier = Modifier
                    .padding(start = 15.dp)
                    .alignByBaseline(),
                type = VexkTextType.bodySmallGrey,
                text = "${if (rateSign == "1") "+$rate" else rate}%",
                color = if (rateSign == "1") MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.onSecondaryContainer
            )
        }

        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(onClick = onClickFavorite) {
                // Color.Unspecified keeps the drawable's own colours, unlike the fee and chart
                // icons, which take the default tint.
                Icon(
                    painter = if (isFavoriteMarket) painterResource(AppIcons.favoriteOn.id) else painterResource(AppIcons.favoriteOff.id),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            IconButton(
                onClick = onClickFee,
                content = {
                    Icon(
                        painter = painterResource(id = AppIcons.closingCircle.id),
                        contentDescription = null
                    )
                }
            )
            IconButton(
                onClick = onClickChart,
                content = {
                    Icon(
                        painter = painterResource(id = AppIcons.graph.id),
                        contentDescription = null
                    )
                }
            )
        }
    }
}
