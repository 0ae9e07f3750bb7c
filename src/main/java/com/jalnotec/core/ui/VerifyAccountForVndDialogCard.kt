/*
 * Wraps the dialog content in a card with 12 dp rounded corners, using the theme's onBackground
 * color as its container and passing the localization and both callbacks through unchanged.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.localization.Localization

@Composable
fun VerifyAccountForVndDialogCard(
    localization: Localization,
    onClickClosed: () -> Unit,
    onPositiveClick: () -> Unit
) {

    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onBackground),
    ) {
        // The callbacks are not wrapped, so taps inside the content reach the caller's handlers
        // directly.
        VerifyAccountForVndDialogCardContent(
            localization = localization,
            onClickClosed = onClickClosed,
            onPositiveClick = onPositiveClick
        )
    }
}
