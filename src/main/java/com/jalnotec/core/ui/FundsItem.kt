/*
 * Renders a single clickable fund row from a FundSpot: the start column shows a coin icon and
 * symbol taken from f01, and the end column shows f02 passed through ConverterM.addComma. The null
 * checks at the top must run before layout, because the icon and label read f01 with !!.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.asset.FundSpot
import com.jalnotec.utils.ConverterM

// Draws one fund row with its coin icon, name, and value.
// Nothing is drawn unless f01, f02 and f03 are all set.
@Composable
fun FundsItem(
    modifier: Modifier = Modifier,
    fundItem: FundSpot,
    onClickFundItem: () -> Unit = {},
) {
    // Returning early from the composable emits no UI at all, so the parent gets no empty row or
    // placeholder.
    if (fundItem.f01 == null) {
        return
    }
    if (fundItem.f02 == null) {
        return
    }

    if (fundItem.f03 == null) {
        return
    }

    // SpaceBetween pushes the name column to the start edge and the value column to the end edge.
    Row(
        modifier = modifier.clickable {
            // A tap anywhere in the row fires the callback, which does nothing by default.
            onClickFundItem()
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // f01 is cased two ways, so "Btc" gives icon id "btc" and label "BTC".
                CoinIcon(
                    modifier = Modifier.size(25.dp),
                    coinId = fundItem.f01!!.lowercase(),
                )

                // Puts a fixed 10dp gap between the 25dp icon and the symbol.
                Spacer(modifier = Modifier.width(10.dp))

                VexkText(
                    type = VexkTextType.labelMediumWhite,
                    text = fundItem.f01!!.uppercase(),
                )
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // The addComma result is shown through toString.
            VexkText(
                type = VexkTextType.labelMediumWhite,
                text = ConverterM.addComma(fundItem.f02).toString(),
            )
            // Adds 5dp of empty space below the value inside the end column.
            Spacer(modifier = Modifier.height(5.dp))
        }
    }

}
