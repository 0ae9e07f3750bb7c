/*
 * Lays the route's content under a Material bottom drawer whose sheet shows the QR scanner
 * content, with the caller owning the drawer state. Scanned values go to onVerifiedQrCode and the
 * close click goes to closeDrawer.
 */
package com.jalnotec.features.transaction.withdraw

import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.ui.theme.vexkShapes

// Bottom drawer that hosts the QR scanner above the route's content.
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BottomScanQrDrawer(
    modifier: Modifier = Modifier,
    controller: NavController,
    localization: Localization,
    state: BottomDrawerState,
    onVerifiedQrCode: (String) -> Unit,
    openDrawer: () -> Unit = {},
    closeDrawer: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Gestures are enabled only while the state is open, so the sheet can be swiped shut but not
    // dragged open from the content. The scan callback is remembered per onVerifiedQrCode, so the
    // scanner gets the same lambda across recompositions until that callback changes.
    BottomDrawer(
        modifier = modifier,
        drawerState = state,
        gesturesEnabled = state.isOpen,
        drawerShape = vexkShapes.large,
        drawerBackgroundColor = MaterialTheme.colorScheme.primaryContainer,
        drawerContent = {
            val scanQrCode: (String) -> Unit = remember(onVerifiedQrCode) {
                { code -> onVerifiedQrCode(code) }
            }
            ScanQrDrawerContent(
                localization = localization,
                onClickClosed = closeDrawer,
                onChangedQrValue = scanQrCode
            )
        },
        content = content
    )
}
