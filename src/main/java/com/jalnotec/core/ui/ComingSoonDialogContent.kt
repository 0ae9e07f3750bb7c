/*
 * Places the coming-soon body inside a card with the same container colour and 12 dp rounded
 * corners as the cancel-order dialog.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
internal fun ComingSoonDialogContent(onDismiss: () -> Unit) {
    Card(
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onBackground),
        shape = RoundedCornerShape(12.dp)
    ) {
        // onDismiss is forwarded unchanged to the OK button.
        ComingSoonDialogCardContent(onDismiss)
    }
}
