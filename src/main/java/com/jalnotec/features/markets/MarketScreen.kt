/*
 * Two composables build the markets screen. MarketsRoute runs MainActivity.closeAllClient and
 * model.initSetting once when it enters composition, then hands off to MarketScreen. MarketScreen
 * picks its first tab from VexkApplication.isFromTrade and copies the view model's searchData into
 * local state for the search panel. A local searching flag drives the back button, the keyboard
 * and whether the search panel shows. An error dialog appears whenever the view model's error
 * state reports an error.
 */
package com.jalnotec.features.markets

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.navigation.currentRoute
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.features.main.MainActivity

@Composable
fun MarketsRoute(model: MarketsViewModel = hiltViewModel(), navController: NavController) {
    LaunchedEffect(Unit) {
        MainActivity.closeAllClient()
        model.initSetting()
    }
    MarketScreen(model, navController)
}

@Composable
fun MarketScreen(model: MarketsViewModel = hiltViewModel(), navController: NavController) {
    val localization: Localization = Vocabulary.localization
    // The tab is 1 when the user arrived from trade and 0 otherwise. remember keeps this first
    // value, so clearing the flag below does not move the tab.
    val selectedIdx = remember { mutableStateOf(if (VexkApplication.isFromTrade()) 1 else 0) }
    LaunchedEffect(Unit) {
        // Clearing the flag means a later fresh entry opens on tab 0.
        VexkApplication.clickPairNameFromTrade(false)
    }
    val searching =
        remember {
            mutableStateOf(false)
        }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val filteredData = remember { mutableStateOf<List<DefaultInfoModel>?>(emptyList()) }
    val searchData = model.searchData.collectAsStateWithLifecycle()

    // This runs on every recomposition, so filteredData always holds the latest collected value,
    // null included.
    if (searchData.value == null) filteredData.value =
        null else filteredData.value = searchData.value


    // Back only acts on the markets route. While searching it closes the search first, and only
    // otherwise goes home.
    BackHandler(
        enabled = currentRoute(navController) == Destination.MARKETS.route
    ) {
        if (searching.value) {
            searching.value = false
            focusManager.clearFocus()
            keyboardController?.hide()
        } else {
            navController.navigate(Destination.HOME.route)
        }
    }


    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MarketTopBar(
            navController,
            localization,
            model,
            onSearching = {
                searching.value = it
                if (!searching.value) {
                    // When search ends, focus is cleared and the keyboard hidden so no input stays
                    // open.
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            })
        MarketTabRow(navController, model, localization, selectedIdx.value)
    }
    if (searching.value) {
        // The panel is composed after the column, so it is drawn over it.
        MarketSearchPanel(model, navController, filteredData.value)
    }

    val vexkError = model.vexkError.collectAsStateWithLifecycle()

    if (vexkError.value.isError().value) {
        VexkAlertDialog(
            title = "ERROR",
            text = vexkError.value.errorMessage(),
            onDismissRequest = {
                if (vexkError.value.type == VexkErrorType.NEED_LOGIN) {
                    // For NEED_LOGIN the session becomes guest and the app routes to login. The
                    // reset after the if runs for every error type and closes the dialog.
                    vexkError.value.reset()
                    VexkApplication.setAuthorizedData("guest", "", "", null, false)
                    navController.navigate(Destination.LOGIN.route)
                }
                vexkError.value.reset()
            },
        )
    }
}
