/*
 * Provides the futures route: FuturesRoute runs a one-time setup effect and passes its view model
 * to FutureScreen. FutureScreen collects the view model's favorites, rate and rate-sign flows with
 * lifecycle awareness and keeps local drawer, toast and selection state. It sends the back press
 * to home and renders a centered ComingSoon placeholder.
 */
package com.jalnotec.features.futures

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.common_please_login
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.navigation.currentRoute
import com.jalnotec.core.ui.ComingSoon
import com.jalnotec.features.main.MainActivity
import com.jalnotec.features.trades.TradeViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FuturesRoute(
    navController:NavController,
    model: FuturesViewModel = hiltViewModel()
){
    // Keyed on Unit, the block runs once when the route enters composition and not on
    // recomposition, and closeAllClient is always called before initSetting.
    LaunchedEffect(key1 = Unit){
        MainActivity.closeAllClient()
        model.initSetting()
    }

    FutureScreen(navController = navController, viewModel = model)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FutureScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    viewModel: FuturesViewModel,
    model: TradeViewModel = hiltViewModel()
){

    var typeInfo by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()

    val drawerTypeInfoState: BottomDrawerState =
        rememberBottomDrawerState(initialValue = BottomDrawerValue.Closed)

    // typeInfo flips to false at once, while expand suspends and so must run inside the remembered
    // coroutine scope.
    val openTypeInfoDrawer: () -> Unit = {
        typeInfo = false
        scope.launch {
            drawerTypeInfoState.expand()
        }
    }

    viewModel.isFavoritesItem().collectAsStateWithLifecycle()
    val rate = viewModel.rate.collectAsStateWithLifecycle()
    val sign = viewModel.rateSign.collectAsStateWithLifecycle()

    var stat by remember {
        mutableStateOf(false)
    }

    // The toast is raised during composition, and setting stat back to false stops the next
    // recomposition from showing it again.
    if (stat) {
        Toast.makeText(
            LocalContext.current,
            common_please_login(Vocabulary.localization),
            Toast.LENGTH_SHORT
        ).show()
        stat = false
    }

    val vocabulary = Vocabulary.localization

    // checkLogin is evaluated only on the first composition, so a later login change shows here
    // only if authStatus is reassigned.
    var authStatus by remember {
        mutableStateOf(viewModel.checkLogin())
    }
    var currentCoinMarket by remember {
        mutableStateOf(viewModel.currentCoinMarket)
    }

    // Holds a snapshot of selectedCoin at first composition and does not follow later emissions of
    // that flow.
    var selectedCoin by remember {
        mutableStateOf(viewModel.selectedCoin.value)
    }

    // Back goes to HOME only while the current route equals the TRADES route, and otherwise the
    // default back handling applies.
    BackHandler(enabled = currentRoute(navController) == Destination.TRADES.route) {
        navController.navigate(Destination.HOME.route)
    }


    // Scopes and states
    val myScope = rememberCoroutineScope()
    val myDrawerState: BottomDrawerState =
        rememberBottomDrawerState(initialValue = BottomDrawerValue.Closed)


    // The bottom sheet type starts as LEVERAGE.
    var typeChange by remember{
        mutableStateOf(FuturesBottomType.LEVERAGE)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ComingSoon()
    }

}
