/*
 * Shows a fixed-size box holding one centered localized string. The string comes from calling
 * V_HM_01_N048 with the passed Localization, and it is drawn with the labelMediumWhite style over
 * a theme-colored fill.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_01_N048
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

// The top trade type label, drawn as a small clipped, background-filled row holding a single text.
@Composable
fun TradesTopTradeType(localization: Localization) {
    // Padding comes before size and background, so it lies outside the colored area. The 10 dp top
    // plus 5 dp bottom around the 30 dp box take 45 dp of height, while only the 100 by 30
    // rectangle is filled.
    Row(
        modifier = Modifier
            .padding(top = 10.dp, bottom = 5.dp)
            .size(width = 100.dp, height = 30.dp)
            .clip(RectangleShape)
            .background(color = MaterialTheme.colorScheme.onPrimaryContainer),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text is looked up during composition from the localization argument.
        VexkText(
            text = V_HM_01_N048(localization), type = VexkTextType.labelMediumWhite,
        )
    }

}
