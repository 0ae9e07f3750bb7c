/*
 * Wraps the settings prompt column in a Card with 12dp rounded corners. Title, description,
 * localization and both callbacks are forwarded unchanged, so all text and actions come from the
 * caller.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.jalnotec.core.localization.Localization

@Composable
internal fun NeedSettingCardContent(
    title: String,
    description: String,
    localization: Localization,
    onGoToSetting: () -> Unit,
    onDismiss: () -> Unit,
) {

    // Unlike GoStoreCardContent, the container colour is set to the theme's onBackground, which
    // the column's onTertiary and tertiaryContainer text is drawn against.
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.onBackground
        ),
        content = {
            NeedSettingColumnContent(
                title = title,
                description = description,
                localization = localization,
                onGoToSetting = onGoToSetting,
                onDismiss = onDismiss
            )
        }
    )
}
