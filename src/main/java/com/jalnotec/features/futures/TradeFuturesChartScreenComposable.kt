/*
 * Shows the chart screen for a futures market in one of two layouts, picked by an int state that
 * starts at 1. Layout 1 is a list holding the chart item above fixed buy and sell buttons; layout
 * 0 is a full-size landscape web view. A progress overlay covers the screen until loading reports
 * done, and hiding it triggers the order book and trades requests for the uppercased market.
 * Errors come from two places: web view callbacks stored in local state, and the view model's
 * error flow, shown in separate dialogs.
 */
package com.jalnotec.features.futures

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.V_MY_19_N019
import com.jalnotec.core.localization.V_MY_19_N020
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.WebViewContentForLandscape
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.core.ui.theme.vexkShapes

@Composable
fun TradeFuturesChartScreen(
    navController: NavController,
    viewModel: TradeFuturesChartViewModel,
    futuresMarket: String

) {
    val localization = Vocabulary.localization
    // Starts true so the overlay covers the screen until finishLoading or handleError sets it to
    // false.
    val isProgressVisible = remember { mutableStateOf(true) }
    val isError = remember {mutableStateOf(false)}
    val errorMessage = remember {mutableStateOf("")}

    // The key is the negated flag, so the effect restarts on every flip but only does work when
    // progress is hidden. A change from true to false fires both requests; a change from false to
    // true does nothing. Each later completion of loading fires them again.
    LaunchedEffect(key1 = !isProgressVisible.value) {
        if(!isProgressVisible.value){
            viewModel.orderBookView(futuresMarket.uppercase())
            viewModel.tradesView(futuresMarket.uppercase())
        }
    }
    // Collected with the lifecycle, so these values stop updating while the screen is below the
    // started state.
    val currentInstInfo = viewModel.currentPair.collectAsStateWithLifecycle()
    val currentMarket = viewModel.currentMarketInfo.collectAsStateWithLifecycle()
    val orderType = viewModel.orderTypeByLastPrice.collectAsStateWithLifecycle()
    // Holds 1 for the list layout and 0 for the landscape web view. Here only changeToVertical
    // writes it; the item content gets the same holder and can also write it.
    val appOrientationType = remember {
        mutableIntStateOf(  1  )
    }

    // Falls back to BTC when f04 is null; otherwise the value is uppercased, so "eth" becomes
    // "ETH".
    val coin = if (currentInstInfo.value?.f04 == null) "BTC" else currentInstInfo.value?.f04?.uppercase()

    val changeToVertical: () -> Unit = {
        appOrientationType.intValue = 1
    }
    // Passed to the web view as changeStateOfProgress; whatever boolean it reports becomes the
    // overlay's visibility.
    val finishLoading: (Boolean) -> Unit  = {
        isProgressVisible.value = it
    }

    // An error also hides the overlay, so its opaque background does not stay over the dialog.
    val handleError: (Boolean, String) -> Unit = { hasError, message ->
        isError.value = hasError
        errorMessage.value = message
        isProgressVisible.value = false
    }

    // The quote currency is fixed to USDT, so for ETH the path ends in /ETH/USDT&futr_tp=F.
    val newUrl = "https://exchange.example/app/trade/spot/${coin}/${"USDT"}&futr_tp=F"


    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 0: chart web view in landscape, 1: chart list with the trade buttons
        when (appOrientationType.intValue) {
            0 -> Column {
                // weight(1f) gives the web view all the height of the enclosing Column.
                WebViewContentForLandscape(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = MaterialTheme.colorScheme.background)
                        .weight(1f),
                    isTradingView = false,
                    url = newUrl,
                    orientation = appOrientationType.intValue,
                    changeStateOfProgress = finishLoading,
                    onChangeToVertical = changeToVertical,
                    onError = handleError,
                    checkForDeleteChartCache = VexkApplication.checkForDeleteChartCache()
                )
            }

            1 -> {
                // weight(1f) gives the list the space left above the 70dp button row.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = MaterialTheme.colorScheme.background)
                        .weight(1f)
                ) {
                    item {
                        // The state holders are passed in, not their values, so anything the item
                        // writes to them drives this screen's layout, overlay and error dialog.
                        with(TradeFuturesChartItemContent(
                            newUrl = newUrl,
                            appOrientationType = appOrientationType,
                            isProgressVisible = isProgressVisible,
                            isError = isError, errorMessage = errorMessage,
                            currentInstInfo = currentInstInfo,
                            viewModel = viewModel,
                            localization = localization,
                            orderType = orderType,
                            currentMarket = currentMarket)) { Content() }
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                        .padding(vertical = 20.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The trade-type flag must be set before navigating, since the futures screen
                    // reads it. This button asks for the buy side and the next for the sell side,
                    // with the same route.
                    AppButton(
                        modifier = Modifier
                            .width(90.dp)
                            .background(MaterialTheme.colorScheme.secondaryContainer, shape = vexkShapes.small),
                        text = V_MY_19_N019(localization),
                        textColor = textWhite,
                        bgColor = MaterialTheme.colorScheme.secondaryContainer,
                        isEnabled = true,
                        type = AppButtonType.Filled,
                        onClick = {
                            VexkApplication.setTradeTypeFromChart(isSellType = false, isSetFromChart = true)
                            navController.navigate(Destination.FUTURES.route)
                        }
                    )
                    Spacer(modifier = Modifier.width(15.dp))
                    AppButton(
                        modifier = Modifier
                            .width(90.dp)
                            .background(MaterialTheme.colorScheme.onSecondaryContainer, shape = vexkShapes.small),
                        text = V_MY_19_N020(localization),
                        textColor = textWhite,
                        bgColor = MaterialTheme.colorScheme.onSecondaryContainer,
                        isEnabled = true,
                        type = AppButtonType.Filled,
                        onClick = {
                            VexkApplication.setTradeTypeFromChart(isSellType = true, isSetFromChart = true)
                            navController.navigate(Destination.FUTURES.route)
                        }
                    )
                }
            }
        }
    }

    // Drawn after the Column, so it sits on top. Its background is opaque only while progress
    // shows and Unspecified afterwards, letting the content show through.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (isProgressVisible.value) MaterialTheme.colorScheme.background else Color.Unspecified
            ),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressBar(isProgressVisible.value)
        // An empty message is replaced by a generic connectivity text. Dismissing clears only
        // isError; the stored message stays.
        if (isError.value) {
            VexkAlertDialog(
                "ERROR",
                errorMessage.value.ifEmpty { "Check your internet connection and try again." },
                onDismissRequest = { isError.value = false }
            )
        }
    }

    // Separate from the web view error above; this dialog shows whenever the view model's error
    // state reports an error.
    val errorState = viewModel.vexkError.collectAsStateWithLifecycle()
    if (errorState.value.isError().value) {
        VexkAlertDialog("ERROR", errorState.value.errorMessage(), onDismissRequest = {
            if (errorState.value.type == VexkErrorType.NEED_LOGIN) {
                // A NEED_LOGIN error resets the state, stores guest credentials with empty fields
                // and goes to the login route. The reset below runs for every type, so NEED_LOGIN
                // is reset twice.
                errorState.value.reset()
                VexkApplication.setAuthorizedData("guest", "", "", null, false)
                navController.navigate(Destination.LOGIN.route)
            }
            errorState.value.reset()
        })
    }
}
