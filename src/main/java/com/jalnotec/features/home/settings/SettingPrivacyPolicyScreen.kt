/*
 * Shows a policy web page full-screen, with a centered spinner and an error dialog drawn over it.
 * Three remembered states link these: the web view's progress callback shows or hides the spinner,
 * and its error callback stores the error flag and message and hides the spinner. The Box comes
 * after the Column, so it is laid over the page.
 */
package com.jalnotec.features.home.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.WebViewContent

@Composable
fun SettingPrivacyPolicyRoute(
    navController: NavController
) {
    SettingPrivacyPolicyScreen(
        navController
    )
}

@Composable
fun SettingPrivacyPolicyScreen(
    navController: NavController
) {
    // Progress is shown until the page reports otherwise
    val isProgressVisible = remember { mutableStateOf(true) }
    val isError = remember { mutableStateOf(false) }
    // An empty message means the dialog falls back to the default connection text.
    val errorMessage = remember { mutableStateOf("") }
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The web view reports progress as a Boolean, and errors as a show flag plus a message.
        WebViewContent(
            url = "https://helpdesk.example/hc/en-us/articles/8048836169103-Policy",
            onProgressChanged = {
                isProgressVisible.value = it
            },
            errorReload = { show, message ->
                isError.value = show
                errorMessage.value = message
                isProgressVisible.value = false
            },
            javaScriptEnabled = true
        )
    }
    // Progress
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressBar(
            isVisible = isProgressVisible.value
        )
        if (isError.value) {
            // The new local shadows the state only after this declaration, so the condition still
            // reads the remembered state; an empty message gives the default text.
            val errorMessage = if (errorMessage.value.isNullOrEmpty()) {
                "Check your internet connection and try again."
            } else {
                errorMessage.value.toString()
            }
            // Dismissing clears only the error flag, so the spinner stays hidden.
            VexkAlertDialog(
                title = "ERROR",
                message = errorMessage,
                onDismiss = {
                    isError.value = false
                }
            )
        }
    }
}
