/*
 * Shows a help-center web page full-screen, with a centered progress spinner over it while it
 * loads and an alert dialog when loading fails. Three remembered state values link the web view's
 * callbacks to the overlay: the loading callback toggles the spinner, the error callback stores
 * the flag and message and hides the spinner, and dismissing the dialog clears the flag.
 */
package com.jalnotec.features.home.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.WebViewContent

@Composable
fun NotificationsRoute(
    navController: NavController
) {
    NotificationZendeskScreen(navController)
}


@Composable
fun NotificationZendeskScreen(navController: NavController) {
    // Starts true so the spinner shows before the first loading callback arrives.
    var isProgressVisible by remember { mutableStateOf(true) }
    var isError by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WebViewContent(
            url = "https://helpcenter.example/hc/en-us",

            onLoadingState = { isProgressVisible = it },
            onError = { errorStatus, message ->
                isError = errorStatus
                errorMessage = message
                isProgressVisible = false // stop progress bar
            }
        )
    }

    // Emitted after the Column, so the spinner and dialog draw on top of the web view.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize()
    ) {
        CircularProgressBar(isProgressVisible)

        if (isError) {
            VexkAlertDialog(
                title = "ERROR",
                text = errorMessage.ifEmpty { "Check your internet connection and try again." },
                onDismissRequest = { isError = false }
            )
        }
    }
}
