/*
 * Shows a web page that needs the camera, filling the screen, with a loading spinner and error
 * dialogs layered over it in a centered box. If camera permission is neither granted nor refused,
 * the screen launches the system permission request, and its result sets the granted or denied
 * flag. Once permission is granted, the embedded web view loads with JavaScript and uploads
 * enabled. It reports loading and errors back into local state and navigates home when it signals
 * completion. A refusal shows a dialog that pops this screen off the back stack.
 */
package com.jalnotec.features.home.account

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

/**
 * Route entry point that hands the navigation controller straight to the screen.
 */
@Composable
fun AccountOtpRoute(navController: NavController) {
    AccountOtpScreen(navController = navController)
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun AccountOtpScreen(navController: NavController) {

    val cameraPermissionState = rememberPermissionState(android.Manifest.permission.CAMERA)
    // Seeded once from the current permission status; after that only the launcher result changes
    // it.
    val isGrantedCamera = remember { mutableStateOf(cameraPermissionState.status.isGranted) }
    // Starts false so the request is launched on first composition; only a refusal from the
    // launcher sets it true.
    val isDeniedCamera = remember { mutableStateOf(false) }
    // A true result sets granted and clears denied, and a false result does the reverse.
    val launcherCamera = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onResult = {
        isGrantedCamera.value = it
        isDeniedCamera.value = !it
    })

    // Used as the lang query parameter of the page URL.
    val localLocale = getLocaleCodeForWeb(VexkApplication.localLocalization)

    // Starts true so the spinner shows before the web view reports anything.
    val isLoading = remember { mutableStateOf(true) }
    val isError = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The web content is composed only after a grant, so the column stays empty behind the
        // spinner until then.
        if (isGrantedCamera.value) {
            // The loading callback's flag drives the spinner directly. An error sets the dialog
            // flag and message and also stops the spinner, and completion navigates to the home
            // route.
            WebViewContent(
                isToolbarVisible = false,
                isJavaScriptEnabled = true,
                newUrl = "https://portal.example/mypage/verification/otp?lang=$localLocale",
                onLoaded = {
                    isLoading.value = it
                },
                onError = { flag, message ->
                    isError.value = flag
                    errorMessage.value = message
                    isLoading.value = false
                },
                onPrivacy = { },
                onTerms = {},
                onComplete = {
                    navController.navigate(Destination.HOME.route)
                },
                isUploadingEnabled = true
            )
        } else if (!isDeniedCamera.value) {
            if (cameraPermissionState.status.shouldShowRationale) {
                // SideEffect runs the launch after composition rather than during it, and runs
                // again on each recomposition while neither flag is set.
                SideEffect {
                    launcherCamera.launch(android.Manifest.permission.CAMERA)
                }
            } else {
                // just request permission
                SideEffect {
                    launcherCamera.launch(android.Manifest.permission.CAMERA)
                }
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The spinner shows while loading unless permission was refused. For example, loading true
        // with denied false shows it, while a refusal hides it so only the dialog remains.
        CircularProgressBar(isLoading.value && !isDeniedCamera.value)
        // Dismissing leaves the screen, because the page is never shown without a grant.
        if (isDeniedCamera.value) {
            VexkAlertDialog(
                title = "ERROR",
                message = "Camera permission is required. Allow it in settings and try again.",
                onDismiss = { navController.popBackStack() }
            )
        }
        // An empty message falls back to a generic connectivity text, and dismissing clears only
        // the flag.
        if (isError.value) {
            VexkAlertDialog(
                title = "ERROR",
                message = if (errorMessage.value.isNullOrEmpty()) "Check your internet connection and try again." else errorMessage.value,
                onDismiss = { isError.value = false }
            )
        }
    }
}
