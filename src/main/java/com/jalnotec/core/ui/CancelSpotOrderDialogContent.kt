/*
 * Wraps the spot-order cancel dialog body in a rounded card and passes every argument unchanged to
 * CancelSpotOrderDialogCardContent for rendering.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.trades.OpenOrderSpotModel
import com.jalnotec.core.localization.Localization

@Composable
internal fun CancelSpotOrderDialogContent(
    title: String,
    description: String,
    localization: Localization,
    openOrder: OpenOrderSpotModel,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    // The container colour comes from the theme's onBackground slot, and the 12 dp corners match
    // the coming-soon dialog card.
    Card(
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onBackground),
        shape = RoundedCornerShape(12.dp)
    ) {
        // Arguments are passed by position, so their order must match the callee's parameter
        // order.
        CancelSpotOrderDialogCardContent(
            title,
            description,
            localization,
            openOrder,
            onPositiveClick,
            onNegativeClick
        )
    }
}
