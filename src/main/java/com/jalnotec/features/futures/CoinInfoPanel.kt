package com.jalnotec.features.futures

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.WebViewContent

// Coin information panel of the futures trading chart screen.
// It shows a web view of the market page for the given coin, with a progress
// indicator while it loads and an alert when loading fails.
@Composable
internal fun CoinInfoPanel(tradeCoin: String) {
    // Starts true so the loader shows before the web view reports any progress. An error also sets
    // it false, so the loader does not stay up after a failed load.
    var isProgressVisible by remember { mutableStateOf(true) }
    // State to control visibility of the alert dialog
    var isError by remember { mutableStateOf(false) }
    // State to store error message from WebView
    var errorMessage by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(2000.dp)
            .background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // WebView to display the markets page
        WebViewContent(
            modifier = Modifier
                .fillMaxWidth()
                .height(2000.dp),
            url = "https://exchange.example/markets/${tradeCoin}",
            updateProgress = { it ->
                isProgressVisible = it
            },
            onReceivedError = { error, message ->
                isError = error
                errorMessage = message // Store the error message
                isProgressVisible = false
            },
            notifyDynamicLink = false
        )

    }

    Box(
        modifier = Modifier.fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center // Center the loader inside the Box
    ) {


        // Progress bar is centered on the screen and shown while the page loads
        CircularProgressBar(
            isProgressVisible
        )

        // This follows the flag passed to onReceivedError, so a false flag hides the dialog too.
        // Dismissing clears only the flag, and the next error overwrites the stored message.
        if (isError) {
            // An empty message from the web view falls back to the connectivity hint, so the
            // dialog never shows blank text.
            val errorText = if (errorMessage.isNullOrEmpty())
                "Check your internet connection and try again."
            else errorMessage

            VexkAlertDialog(
                title = "ERROR",
                text = errorText,
                onDismiss = { isError = false } // Allow user to dismiss the dialog
            )
        }
    }
}
