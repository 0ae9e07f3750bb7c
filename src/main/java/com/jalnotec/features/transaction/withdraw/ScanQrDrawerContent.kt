/*
 * Builds the drawer body of a QR-code scan step: a close button, a localized headline and an area
 * that shows the camera preview once camera access is known to be granted. The grant flag starts
 * from the Accompanist permission status and afterwards changes only through the system permission
 * dialog's result callback. While the flag is false, a side effect launches that dialog at most
 * once per composition lifetime. Each code the preview reports is passed straight to the caller
 * through onChangedQrValue, and closing is left entirely to onClickClosed.
 */
package com.jalnotec.features.transaction.withdraw

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.jalnotec.R
import com.jalnotec.core.barcodes.BarcodeType
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.WA_DE_027
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

// Drawer content for scanning a QR code: close button, title and the camera preview,
// which is shown once the camera permission has been granted.
@Composable
@OptIn(ExperimentalPermissionsApi::class)
internal fun ScanQrDrawerContent(
    localization: Localization,
    onClickClosed: () -> Unit,
    onChangedQrValue: (String) -> Unit
) {
    // The application context, not the activity, is what gets passed down to the camera preview.
    val context = LocalContext.current.applicationContext
    val barcodeType = BarcodeType.QR_CODE
    // Accompanist state for the CAMERA permission, read below for its rationale flag.
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
    // Holds a copy of the grant status taken at first composition; writing it triggers
    // recomposition so the preview branch can appear.
    val isGranted = remember {
        mutableStateOf(cameraPermissionState.status.isGranted)
    }
    // The contract's result callback stores the user's answer, so granting in the dialog switches
    // the content to the preview on the next recomposition.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted.value = it }
    )
    // Set once the permission request has been launched, so it is made only once.
    val permissionRequested = remember { mutableStateOf(false) }
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // The whole drawer scrolls vertically and fills the available width and height on the theme
    // background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(1f)
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(scrollState)
            .padding(start = 14.dp, top = 6.dp, end = 5.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Places the close icon at the right end of the top row.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
        ) {
            IconButton(
                onClick = onClickClosed
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.image_action_close),
                    contentDescription = "",
                    modifier = Modifier
                        .size(34.dp),
                    tint = Color.White
                )
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(15.dp)
        )
        // Title row holding the localized headline, aligned to the start.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            VexkText(
                localization = WA_DE_027(
                    localization
                ),
                type = VexkTextType.headlineWhite,
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
        )
        // Centres the preview, or nothing while access is missing, below the headline.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            // False until either the initial status or the dialog result reports a grant.
            if (isGranted.value) {
                // Each decoded value is forwarded unchanged to onChangedQrValue.
                CameraPreviewViewByPermissionGranted(
                    context = context,
                    localization = localization,
                    onGottenQrCode = { code ->
                        onChangedQrValue.invoke(code)
                    }
                )
            } else {
                // Request a permission
                val permissionResult = cameraPermissionState.status.shouldShowRationale
                // Both outcomes of the rationale check run the same one-time launch.
                if (permissionResult) {
                    // SideEffect runs after each composition that reaches this branch, so the
                    // request is launched after composition rather than during it, and only the
                    // first time while access is missing.
                    SideEffect {
                        if (!permissionRequested.value) {
                            // The flag is set before launching because the result arrives later;
                            // without it, recompositions before the answer would launch the dialog
                            // again.
                            permissionRequested.value = true
                            launcher.launch(Manifest.permission.CAMERA)
                        }
                    }
                } else {
                    // If the user denies access, isGranted stays false and permissionRequested
                    // stays true, so this block launches nothing more while the composable stays
                    // in composition, and the preview area stays empty.
                    SideEffect {
                        if (!permissionRequested.value) {
                            permissionRequested.value = true
                            launcher.launch(Manifest.permission.CAMERA)
                        }
                    }
                }
            }
        }
    }
}
