/*
 * Draws a full-width, 32 dp tall row holding two equal buttons, with only one of them highlighted,
 * as chosen by the isSelectedSell flag. The caller owns the selection: a tap only calls onClickBuy
 * or onClickSell, so the highlight moves only when the caller passes a new flag value. With the
 * defaults, the buy side is highlighted and both taps do nothing.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_19_N019
import com.jalnotec.core.localization.V_MY_19_N020
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.theme.textGrey
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.core.ui.theme.vexkShapes

// Compact buy/sell selection row
@Composable
fun SelectBuySellType(
    localization: Localization,
    isSelectedSell: Boolean = false,
    onClickBuy: () -> Unit = {},
    onClickSell: () -> Unit = {},
) {
    // The background is drawn in the small shape, so both buttons sit on one rounded strip.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer, vexkShapes.small)
            .height(32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val buyText = V_MY_19_N019(localization)
        // When isSelectedSell is false, buy gets white text on secondaryContainer. Otherwise it
        // gets grey text on a transparent background, so the strip shows through.
        val buyTextColor = if (isSelectedSell) textGrey else textWhite
        val buyBackground = if (isSelectedSell) Color.Transparent else MaterialTheme.colorScheme.secondaryContainer
        // weight(.5f) on each button splits the row width in half.
        AppButton(
            modifier = Modifier.weight(.5f),
            text = buyText,
            textColor = buyTextColor,
            backgroundColor = buyBackground,
            type = AppButtonType.Filled,
            onClick = onClickBuy
        )
        val sellText = V_MY_19_N020(localization)
        // Mirrors the buy logic with the flag reversed: sell is white on onSecondaryContainer only
        // when isSelectedSell is true, so both buttons never look selected at once.
        val sellTextColor = if (isSelectedSell) textWhite else textGrey
        val sellBackground = if (isSelectedSell) MaterialTheme.colorScheme.onSecondaryContainer else Color.Transparent
        AppButton(
            modifier = Modifier.weight(.5f),
            text = sellText,
            textColor = sellTextColor,
            backgroundColor = sellBackground,
            type = AppButtonType.Filled,
            onClick = onClickSell
        )
    }
}
