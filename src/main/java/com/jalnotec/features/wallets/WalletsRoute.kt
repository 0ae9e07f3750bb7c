package com.jalnotec.features.wallets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.navigation.currentRoute
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.features.main.MainActivity

// Route entry point and wallet screen: back navigation, the security check and error dialogs.
@Composable
fun WalletsRoute(
    navController: NavController,
    model: WalletViewModel = hiltViewModel()
) {
    // Keyed on Unit, this runs once when the route enters composition, not on recomposition;
    // clients are closed before the security check starts.
    LaunchedEffect(Unit) {
        MainActivity.closeAllClient()
        model.checkSecurityCertification()
    }
    WalletScreen(navController = navController, viewModel = model)
}

@Composable
fun WalletScreen(
    navController: NavController,
    viewModel: WalletViewModel
) {
    val context = LocalContext.current
    val localization = Vocabulary.localization

    // Only active while wallets is the current route; back then goes to home instead of popping
    // the stack.
    BackHandler(enabled = currentRoute(navController) == Destination.WALLETS.route) {
        navController.navigate(Destination.HOME.route)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WalletsTabRow(
            navController = navController,
            viewModel = viewModel,
            currentContext = context,
            localization = localization
        )
    }

    val vexkError by viewModel.vexkError.collectAsStateWithLifecycle()
    // The dialog stays shown while the error flag is set.
    if (vexkError.isError().value)
        VexkAlertDialog(
            title = "ERROR",
            message = vexkError.errorMessage()
        ) {
            // A login-required error also drops the session to a logged-out guest with empty name
            // and id before opening the login screen.
            if (vexkError.type == VexkErrorType.NEED_LOGIN) {
                vexkError.reset()
                VexkApplication.setAuthorizedData(
                    context = "guest",
                    userName = "",
                    authorizedId = "",
                    isLogged = false
                )
                navController.navigate(Destination.LOGIN.route)
            }
            // Every dismissal clears the error, so the dialog closes whatever the error type.
            vexkError.reset()
        }
}
