/*
 * Shows a support web page in a full-screen WebView, with a loading indicator and an error dialog
 * drawn over it. The WebView reports loading and failure through callbacks that write remembered
 * state, and that state decides what the overlay shows.
 */
package com.jalnotec.features.home.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.WebViewContent

@Composable
fun AccountHelpSupportRoute(navController: NavController) {
    AccountHelpSupportScreen(navController)
}

@Composable
fun AccountHelpSupportScreen(navController: NavController) {
    // The error callback sets this flag and the message together, but dismissing the dialog clears
    // only the flag.
    var isError by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf("") }

    // Starts as true so the indicator is visible before the first progress callback arrives.
    var isProgressVisible by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // An error also sets progress to false, so the indicator does not stay on screen behind
        // the dialog.
        WebViewContent(
            url = "https://support.example/hc/en-us/categories/7613993594127-Announcement",
            onWebViewProgressUpdate = { isProgressVisible = it },
            onWebViewErrorUpdate = { show, message ->
                isError = show
                errorMessage = message
                isProgressVisible = false
            },
            javaScriptEnabled = true
        )
    }

    // This Box comes after the Column, so it is drawn on top of the WebView.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressBar(isProgressVisible)

        if (isError) {
            // If the reported message is empty, the dialog shows a fixed hint about the connection
            // instead.
            VexkAlertDialog(
                title = "ERROR",
                content = errorMessage.ifEmpty { "Check your internet connection and try again." },
                dismissClick = { isError = false }
            )
        }
    }
}
