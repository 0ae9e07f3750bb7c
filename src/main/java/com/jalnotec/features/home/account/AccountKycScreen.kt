/*
 * Shows an identity-verification web page that needs the camera, and asks for camera permission
 * before loading it. A remembered flag holds whether the camera is granted, and the permission
 * launcher's result updates it. Once the flag is true, a localized web view loads with the camera
 * enabled. The web view's callbacks write three remembered states (spinner, error flag, message),
 * and an overlaid Box reads them. Going back to native navigates to home.
 */
package com.jalnotec.features.home.account

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.jalnotec.VexkApplication
import com.jalnotec.core.localization.getLocaleCodeForWeb
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.WebViewContent

@Composable
fun AccountKycRoute(
    navController: NavController
) =
    AccountKycScreen(navController)

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AccountKycScreen(
    navController: NavController
) {
    val cameraPermissionState = rememberPermissionState(
        permission = Manifest.permission.CAMERA
    )

    // Seeded from the permission status only on first composition; after that, only the launcher
    // result changes it.
    val isGrantedCamera = remember {
        androidx.compose.runtime.mutableStateOf(cameraPermissionState.status.isGranted)
    }

    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGrantedCamera.value = it }
    )

    // Read from the application-wide locale and appended as the lang query parameter of the page
    // address.
    val localLanguage = getLocaleCodeForWeb(VexkApplication.localLocalization)

    // Starts true so the spinner shows until the web view reports its first progress change.
    var isProgressVisible = remember {
        mutableStateOf(true)
    }
    var isError = remember {
        mutableStateOf(false)
    }
    var errorMessage = remember {
        mutableStateOf("")
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Granted is checked first. Both remaining branches launch the same request, so the
        // rationale case behaves like a first request.
        when {
            isGrantedCamera.value -> {
                val url = "https://app.example/mypage/verification/document?lang=" + localLanguage

                // An error also hides the spinner so it does not stay behind the dialog. Reaching
                // the landing page triggers nothing.
                WebViewContent(
                    showTopBar = false,
                    enableCamera = true,
                    url = url,
                    callbackIsProgressVisible = {
                        isProgressVisible.value = it
                    },
                    callbackIsError = { isErr, message ->
                        isError.value = isErr
                        errorMessage.value = message
                        isProgressVisible.value = false
                    },
                    callbackLandingPage = {

                    },
                    callbackBackToNativePage = {
                        navController.navigate(Destination.HOME.route)
                    },
                    clearCache = false
                )
            }

            cameraPermissionState.status.shouldShowRationale -> {
                // SideEffect runs after every composition of this branch, so the request is
                // launched again on each recomposition until permission is granted.
                SideEffect {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            else -> {
                SideEffect {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
    }
    // Drawn after the Column in the same parent, so the spinner and dialog overlay the web page.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressBar(isProgressVisible.value)

        if (isError.value) {
            // An empty message from the web view falls back to a generic connectivity hint.
            val message = if (errorMessage.value.isEmpty()) {
                "Check your internet connection and try again."
            } else {
                errorMessage.value
            }

            // Dismissing clears only the flag; the stored message stays until the next error
            // overwrites it.
            VexkAlertDialog(
                title = "ERROR",
                message = message,
                onDismiss = {
                    isError.value = false
                }
            )
        }
    }
}
