/*
 * Shows a loading spinner that fills its parent and is placed by the given alignment, centered by
 * default, with a preview that renders it inside VexkTheme.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun CircularProgressBar(contentAlignment: Alignment = Alignment.Center) {
    // The 60dp top padding shrinks the filled area, so with Alignment.Center the spinner sits 30dp
    // below the parent's center.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 60.dp),
        contentAlignment = contentAlignment,
    ) {
        // The color comes from the enclosing MaterialTheme's color scheme.
        CircularProgressIndicator(
            color = MaterialTheme.colorScheme.onTertiaryContainer,
            strokeWidth = 10.dp,
        )
    }
}

@Preview
@Composable
fun CircularProgressPreview() {
    VexkTheme {
        CircularProgressBar()
    }
}
