/*
 * Draws a coming-soon notice as a centred column with a heading, an illustration, a caption and an
 * OK text button that calls the supplied dismiss callback.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.ComingSoonDialogCardContent(onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VexkText(
            text = "Coming Soon",
            color = MaterialTheme.colorScheme.onPrimary,
            textType = VexkTextType.headlineWhite
        )
        Image(
            painter = painterResource(AppIcons.comingSoon.id),
            contentDescription = "coming soon",
            alignment = Alignment.Center
        )
        VexkText(
            text = "Coming Soon ...",
            color = MaterialTheme.colorScheme.primary,
            textType = VexkTextType.bodyMediumWhite
        )
        // Tapping OK only invokes onDismiss; nothing here holds visibility state, so the caller
        // must hide the dialog.
        AppButton(
            text = "OK",
            onClick = onDismiss,
            type = AppButtonType.Text
        )
    }
}
