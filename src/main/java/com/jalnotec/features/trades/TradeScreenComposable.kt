/*
 * Builds the trade screen from view-model state and shows it inside BottomTypeInfoDrawer as a
 * scrolling column with two panels. On first composition it copies the login flag, the coin market
 * and the selected coin into remembered state holders. A one-time effect then refreshes those
 * holders and passes them to tradeScreenSyncLoop. The panels receive the same holders, so they
 * read the values that the loop is given. The drawer, a one-shot login toast and an error dialog
 * are all driven by flags that the callbacks below set.
 */
package com.jalnotec.features.trades

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.common_please_login
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.navigation.currentRoute
import com.jalnotec.core.ui.ChildLayout
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VerticalScrollLayout
import kotlinx.coroutines.launch

// Trade screen: the order panel and the open orders / funds panel, hosted inside the
// type-info bottom drawer.
@Composable
fun TradeScreen(modifier: Modifier = Modifier, viewModel: TradeViewModel = hiltViewModel(), navController: NavController) {
	val localization = Vocabulary.localization
    // The login check runs only once, on first composition. After that, the value changes only
    // through the LaunchedEffect and the code that receives isLoginVar.
    val isLoginVar = remember { mutableStateOf(viewModel.checkLogin()) }
	// remember keeps the first value read, so later changes to viewModel.currentCoinMarket reach
	// this holder only when something writes currentCoinMarket.value.
	val currentCoinMarket = remember { mutableStateOf(viewModel.currentCoinMarket) }
	val selectedCoin = remember { mutableStateOf(viewModel.selectedCoin.value) }
	// Back is intercepted only while the current route is TRADES, and it navigates to HOME instead
	// of popping the back stack.
	BackHandler(enabled = currentRoute(navController) == Destination.TRADES.route, onBack = {
		navController.navigate(Destination.HOME.route)
	})

	val coroutineScope = rememberCoroutineScope()
	val drawerTypeInfoState = rememberBottomDrawerState(initialValue = BottomDrawerValue.Closed)
	// Each open callback sets this flag before opening the drawer, so the drawer content matches
	// the trigger: false for the type-info trigger, true for the fund-item trigger.
	val isOpenTypeSelectedFundItem = remember { mutableStateOf(true) }

	val onOpenTypeInfoDrawer: () -> Unit = CLICK@{
		isOpenTypeSelectedFundItem.value = false
		// open() suspends while the drawer animates, so it runs in the composition-bound scope
		// instead of being called directly from the click lambda.
		coroutineScope.launch { drawerTypeInfoState.open() }
	}

	val onCloseDrawer: () -> Unit = CLICK@{
        coroutineScope.launch { drawerTypeInfoState.close() }
	}

	val onOpenTypeSelectedFundItem: () -> Unit = CLICK@{
		isOpenTypeSelectedFundItem.value = true
		coroutineScope.launch { drawerTypeInfoState.open() }
	}

	val isFavorites = viewModel.isFavoritesItem().collectAsStateWithLifecycle()

	val pleaseLogin = remember { mutableStateOf(false) }

	// The toast is shown during composition and the flag is cleared right away, so each change
	// from false to true shows exactly one toast.
	if (pleaseLogin.value) {
		val context = LocalContext.current
		Toast.makeText(context, common_please_login(localization), Toast.LENGTH_SHORT).show()
		pleaseLogin.value = false
	}
    val currentRate = viewModel.rate.collectAsStateWithLifecycle()
	val currentRateSign = viewModel.rateSign.collectAsStateWithLifecycle()

	val bottomTabIndex = remember { mutableIntStateOf(0) }


	// Resetting bottomTabIndex to 0 before closing means the panels start on the first bottom tab
	// after the drawer closes.
	val onCloseDrawerWithInitBottomTabIdx = remember(bottomTabIndex, onCloseDrawer) { {

		bottomTabIndex.intValue = 0
        onCloseDrawer()

    } }

	BottomTypeInfoDrawer(modifier, viewModel, localization, navController, drawerTypeInfoState, isOpenTypeSelectedFundItem.value, closeDrawer = onCloseDrawerWithInitBottomTabIdx) {
        Column(modifier = Modifier
			.fillMaxSize().padding(
				start = 14.dp, top = 6.dp,
        		end = 19.dp, bottom = 6.dp
		),
			verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The Unit key makes this effect run once for as long as the drawer content stays
            // composed. Leaving composition cancels it, and tradeScreenSyncLoop is cancelled along
            // with it.
            LaunchedEffect(Unit) {
                isLoginVar.value = viewModel.checkLogin()
                selectedCoin.value = viewModel.selectedCoin.value
                tradeScreenSyncLoop(selectedCoin, viewModel, isLoginVar)
            }

            TradesTopTradeType(localization)
            // The uppercased name is recomputed on every recomposition from the remembered market
            // value. The favorite, rate and sign values are read from their flows just below it.
            val currentCoinMarketUpperCase = currentCoinMarket.value.uppercase()
            val isFavoritesMarket = isFavorites.value
            val currentRate = currentRate.value
            val currentRateSign = currentRateSign.value
            // The market-open flag is left at its default.
            TradeMarketStatus(navController, marketName = currentCoinMarketUpperCase, rate = currentRate, rateSign = currentRateSign, isFavoriteMarket = isFavoritesMarket,
                onClickFavorite = TradeScreenLoginAction(isLoginVar, pleaseLogin, viewModel),
                onClickFee = TradeScreenFeeDiscountAction(navController),
                onClickChart = TradeScreenTradeChartAction(navController))

            VerticalScrollLayout(
	            modifier = Modifier
		            .fillMaxWidth()
		            .fillMaxHeight().weight(1f).padding(bottom = 10.dp),
		            children = arrayOf(
						ChildLayout("TradesOrderPanel", { TradeScreenOrderPanelContent(viewModel, navController, localization, isLoginVar, currentCoinMarket, selectedCoin, onOpenTypeInfoDrawer).invoke(it) }),
						ChildLayout("OpenOrdersNFundPanel", { TradeScreenOrderPanelsContent(isLoginVar, bottomTabIndex, navController, viewModel, localization, onOpenTypeSelectedFundItem).invoke(it) })
					)
            )
        }
        // The error state is collected inside the drawer content, so the dialog appears over the
        // trade column and not outside the drawer.
        val vexkError = viewModel.vexkError.collectAsStateWithLifecycle()
        // The dialog stays up while the error state reports an error; dismissal goes through
        // TradeScreenErrorAction.
        if(vexkError.value.isError().value) {
            VexkAlertDialog("ERROR", vexkError.value.errorMessage(), TradeScreenErrorAction(vexkError, navController))
        }
    }
}
