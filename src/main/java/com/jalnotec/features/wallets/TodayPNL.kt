/*
 * Shows today's profit and loss as two stacked rows: a localized label with an info button, then
 * the signed amount, a separator, the rate and an expand button. It holds no state, and every
 * value and click handler comes from the parameters. Both numbers are turned into Double before
 * ConverterM formats them. Taps are passed straight to the caller's lambdas, which do nothing by
 * default.
 */
package com.jalnotec.features.wallets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnotec.R
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.wallets_today_pnl
import com.jalnotec.core.ui.theme.TextGrey
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.utils.ConverterM

// Lays out today's profit and loss amount and rate with their information and expand buttons.
@Composable
fun TodayPNL(
    modifier: Modifier = Modifier,
    localization: Localization,
    increaseAmount: Number,
    increaseRate: Number,
    onClickInformation: () -> Unit = {},
    onClickExpand: () -> Unit = {}
) {
    // The caller's modifier is applied only to this outer Column. The inner rows start from a
    // fresh Modifier, so a padding passed in does not repeat on each row.
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The label and its info icon are centred on each other vertically.
        Row(
            modifier = Modifier
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VexkText(
                type = VexkTextType.labelMediumLightGrey,
                text = wallets_today_pnl(localization)
            )

            // With the default empty onClickInformation, the button is still drawn and clickable
            // but has no effect.
            IconButton(
                onClick = onClickInformation,
            ) {

                // The null contentDescription gives this icon no spoken label.
                Icon(
                    tint = TextGrey,
                    modifier = Modifier.size(15.dp),
                    painter = painterResource(R.drawable.info),
                    contentDescription = null
                )
            }
        }

        // Left to right, this row reads amount, " / ", rate, then the expand button.
        Row(
            modifier = Modifier.wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The sign is written before the "$" and the magnitude is formatted on its own, so
            // -12.5 is sent to makeDecimal2 as 12.5 behind "-$". Amounts of zero and above get "+$",
            // so only amounts below zero show "-$".
            VexkText(
                type = VexkTextType.labelMediumLightGrey,
                text = if (increaseAmount.toDouble() >= 0.0) "+$" + ConverterM.makeDecimal2(
                    increaseAmount.toDouble(),
                    6
                ) else "-$" + ConverterM.makeDecimal2(-1 * increaseAmount.toDouble(), 6)
            )

            VexkText(
                type = VexkTextType.labelSmallGrey,
                text = " / "
            )

            // Unlike the amount, the rate gets no "+" here and is formatted with 2 instead of 6.
            VexkText(
                type = VexkTextType.labelMediumLightGrey,
                text = ConverterM.makeDecimal2(increaseRate.toDouble(),2) + "%"
            )

            // Tapping calls onClickExpand, so any expand or collapse state is kept by the caller.
            IconButton(
                onClick = onClickExpand,
            ) {
                Icon(
                    tint = TextGrey,
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(R.drawable.ic_expand_less),
                    contentDescription = null
                )
            }
        }
    }
}
