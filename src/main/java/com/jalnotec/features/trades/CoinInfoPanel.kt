/*
 * Shows a coin's market page in a web view and tracks its loading state in three remembered
 * values. The web view's callbacks write those values, and the box below reads them. Each change
 * recomposes the box, which shows or hides the spinner and the error dialog.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.WebViewContent

// Displays a market web page for a coin with a loading indicator
// and an error dialog when the page fails to load.
@Composable
internal fun CoinInfoPanel(tradeCoin: String) {
    // Starts true, so the spinner shows before the web view first reports progress.
    val isProgressVisible = remember { mutableStateOf(true) }
    val isError = remember { mutableStateOf(false) }
    // Stays empty until an error supplies text.
    val errorMessage = remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(2000.dp)
            .background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The error callback also clears the spinner flag, so the spinner hides whether or not a
        // progress change follows.
        WebViewContent(
            modifier = Modifier
                .fillMaxWidth()
                .height(2000.dp),
            url = "https://exchange.example/markets/${tradeCoin}",
            onPageProgressChange = { isVisible ->
                isProgressVisible.value = isVisible
            },
            onPageErrorChange = { error, message ->
                isError.value = error
                errorMessage.value = message
                isProgressVisible.value = false
            }
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressBar(isProgressVisible.value)
        if (isError.value)
            // An empty message falls back to the connection hint. Dismissing clears only the error
            // flag, and the old text stays until the next error overwrites it.
            VexkAlertDialog(
                title = "ERROR",
                message = errorMessage.value.ifEmpty { "Check your internet connection and try again." },
                onDismissRequest = { isError.value = false }
            )
    }
}
