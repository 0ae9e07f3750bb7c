/*
 * Lays out a settings prompt: a caller-supplied title and description above a row of two
 * text-style buttons. Neither callback is invoked here, so opening settings or dismissing is left
 * wholly to the caller.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_18_C01_N009
import com.jalnotec.vexk.R

/**
 * The ColumnScope receiver lets NeedSettingCardContent call this from inside its Card content
 * lambda.
 */
@Composable
internal fun ColumnScope.NeedSettingColumnContent(
    title: String,
    description: String,
    localization: Localization,
    onGoToSetting: () -> Unit,
    onDismiss: () -> Unit,
) {

    Column(
        modifier = Modifier
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        VexkText(
            type = VexkTextType.headlineWhite,
            title = title,
            color = MaterialTheme.colorScheme.onTertiary,
        )
        // Centre alignment and a fixed 20dp line height keep a description that wraps onto several
        // lines evenly spaced under the headline.
        VexkText(
            modifier = Modifier
                .padding(0.dp, 10.dp, 0.dp, 0.dp),
            type = VexkTextType.labelMediumWhite,
            title = description,
            color = MaterialTheme.colorScheme.tertiaryContainer,
            align = TextAlign.Center,
            lineHeight = 20.dp
        )
        // With full width, SpaceAround gives each button equal space on both sides; for example,
        // 60dp spare leaves 15dp at each edge and 30dp between the buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 15.dp, 0.dp, 0.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label comes from V_HM_18_C01_N009 applied to the passed localization, while the
            // other button uses a string resource.
            AppButton(
                title = V_HM_18_C01_N009(localization),
                color = MaterialTheme.colorScheme.onTertiary,
                type = AppButtonType.Text,
                onClick = onGoToSetting,
            )
            // The common_ok resource is resolved for the current configuration, and its button
            // only forwards to onDismiss.
            AppButton(
                title = stringResource(id = R.string.common_ok),
                color = MaterialTheme.colorScheme.onTertiary,
                type = AppButtonType.Text,
                onClick = onDismiss,
            )
        }
    }
}
