/*
 * Shows a camera screen that gets camera permission, reads a code from the camera preview and
 * opens the receive route with the scanned value. AccountQRRoute passes its NavController to
 * AccountQRScreen, which keeps a granted flag that starts from the permission status and is
 * updated by the permission launcher's result. Once the flag is true,
 * CameraPreviewViewByPermissionGranted shows the preview. Its callback fills two remembered
 * states: one enables the button and the other holds the value that is URL-encoded into the route
 * path.
 */
package com.jalnotec.features.home.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.jalnotec.core.barcodes.CameraPreviewView
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.home_account_qr_receive
import com.jalnotec.core.localization.home_account_qr_scan_code
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.HomeIconButton
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.VexkTheme
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Route entry point that only forwards the NavController to the screen.
 */
@Composable
fun AccountQRRoute(navController: NavController) {
    AccountQRScreen(navController)
}


/**
 * The opt-in is required for the accompanist permission APIs used below.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AccountQRScreen(navController: NavController) {
    val localization = Vocabulary.localization
    Column (
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The application context is used both for the settings intent, which therefore needs
        // FLAG_ACTIVITY_NEW_TASK because it is not an Activity, and later for the toast.
        val context = LocalContext.current.applicationContext
        // Camera
        val cameraPermissionState = rememberPermissionState(permission = android.Manifest.permission.CAMERA)
        // remember has no key, so this flag holds the status from first composition and afterwards
        // changes only through the launcher callback.
        val isGrantedCamera = remember { mutableStateOf(cameraPermissionState.status.isGranted) }
        val cameraLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = {
                isGrantedCamera.value = it
            }
        )
        // Only the granted branch shows the scanner. The other branch either offers settings or
        // requests the permission.
        if (isGrantedCamera.value) {
            CameraPreviewViewByPermissionGranted(localization, context, navController)
        } else {
            // When the permission state says a rationale should be shown, the screen offers a link
            // to this app's details page in system settings instead of asking again.
            if (cameraPermissionState.status.shouldShowRationale) {
                // Permission has been denied before: send the user to the app settings
                AppButton(
                    text = "Go to Setting",
                    type = AppButtonType.Text,
                    textColor = MaterialTheme.colorScheme.onTertiary,
                    onClick = {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ContextCompat.startActivity(context, intent, null)
                    }
                )
            } else {
                // Ask for the camera permission
                SideEffect {
                    // SideEffect runs after every successful composition of this branch, so the
                    // request is launched whenever this branch is recomposed while the permission
                    // is not granted and no rationale is shown.
                    cameraLauncher.launch(android.Manifest.permission.CAMERA)
                }
            }
        }
    }
}

@Composable
private fun CameraPreviewViewByPermissionGranted(
    localization: Localization,
    context: Context,
    controller: NavController)
{
    // Set from the preview callback's first argument and used to enable the receive button.
    val isCapturedCode = remember { mutableStateOf(false) }
    // Starts empty, and the click handler treats empty as no code scanned yet.
    val qrCode = remember { mutableStateOf("") }
    Column (
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        CameraPreviewView(
            modifier = Modifier
                .width(250.dp)
                .height(250.dp)
                .aspectRatio(1f)
        )
        { isInited, code ->
            isCapturedCode.value = isInited
            // Each callback overwrites both states, so only the latest reported code is kept.
            qrCode.value = code
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
        VexkText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            type = VexkTextType.bodySmallGrey,
            text = localization.home_account_qr_scan_code(),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
        // The button can be enabled while qrCode is still empty, because the two states come from
        // separate callback arguments. The click therefore checks the text itself.
        HomeIconButton(
            title = localization.home_account_qr_receive(),
            iconVector = AppIcons.qrCode,
            isEnabled = isCapturedCode.value,
            onClick = {
                if (qrCode.value.isNotEmpty()) {
                    // Encoding keeps reserved characters from breaking the route path. For example
                    // "a b/c" becomes "a+b%2Fc", so the slash does not add another path segment.
                    val encodedCode = URLEncoder.encode(qrCode.value, StandardCharsets.UTF_8.toString())
                    controller.navigate(Destination.QR_RECEIVE.route + "/" + encodedCode)
                } else {
                    // Shown when the button is pressed before any non-empty code has been
                    // reported.
                    Toast.makeText(context,"Please! Scan QR Code.", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }
}


@Preview(showBackground = true)
@Composable
fun QRScreenPreview() {
    // The preview renders only an empty theme and no screen content.
    VexkTheme {}
}
