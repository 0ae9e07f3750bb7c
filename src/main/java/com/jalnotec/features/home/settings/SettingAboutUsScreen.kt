/*
 * Shows an About page in a full-screen web view, with a centered progress spinner and an error
 * dialog drawn over it. The web view reports loading and errors through two callbacks, which write
 * three remembered state values. Changes to those values recompose the overlay. The route function
 * only passes the navigation controller through.
 */
package com.jalnotec.features.home.settings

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
fun SettingAboutUsRoute(navController: NavController) {
    SettingAboutUsScreen(navController)
}

@Composable
fun SettingAboutUsScreen(navController: NavController) {
    // Starts true so the spinner shows until the web view first reports through setProgressBar.
    var showProgressBar by remember { mutableStateOf(true) }
    var showAlertDialog by remember { mutableStateOf(false) }
    var alertMessage by remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WebViewContent(
            url = "https://support.example/hc/en-us/articles/8055589242127-About",
            setProgressBar = { showProgressBar = it },
            setAlertDialog = { isVisible, message ->
                showAlertDialog = isVisible
                alertMessage = message
                showProgressBar = false
            },
            enableAdditionalFeatures = true
        )
    }
    // Declared after the Column, so it draws on top of the web view.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressBar(showProgressBar)
        if (showAlertDialog) {
            VexkAlertDialog(
                title = "ERROR",
                message = alertMessage.ifEmpty { "Check your internet connection and try again." },
                exitApp = { showAlertDialog = false }
            )
        }
    }
}
