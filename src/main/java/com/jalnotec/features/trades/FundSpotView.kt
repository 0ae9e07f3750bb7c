/*
 * Shows the fund spots held by a trade view model, mapping its funds data state into three
 * remembered flags that choose between a progress bar, a list of items and an empty-state block.
 * On each recomposition, Success fills the list, Loading shows the bar, and Error shows the empty
 * block. While logged in, an effect polls the view model every 10 seconds. Clicking an item
 * records it in the view model, then calls the drawer callback.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.FundSpot
import com.jalnotec.core.domain.model.asset.FundSpots
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.trades_no_funds
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.FundsItem
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import kotlinx.coroutines.delay

// Lists the user's fund spots, with a progress bar and an empty-state message when there are no funds.
@Composable
fun FundSpotView(
    viewModel: TradeViewModel,
    localization: Localization,
    isLogin: Boolean,
    openTypeSelectedFundItemDrawer: () -> Unit = {}
) {
    // These flags start as not loading and empty, so the empty block shows until a Success or
    // Loading state is mapped.
    val loadingProgressBar = remember { mutableStateOf(false) }
    val isEmpty = remember { mutableStateOf(true) }
    val funds = remember { mutableStateOf<ArrayList<FundSpot>>(arrayListOf()) }

    // Collection runs only while the lifecycle is at least started, so updates pause while the
    // screen is in the background.
    val fundSpotState = viewModel.funds.collectAsStateWithLifecycle()
    when (fundSpotState.value) {
        is DataState.Success<FundSpots> -> {
            loadingProgressBar.value = false
            // The list in the Success data replaces the remembered list, and the empty flag
            // follows its size; for example, zero spots shows the empty block.
            funds.value = (fundSpotState.value as DataState.Success<FundSpots>).data?.fundSpots as ArrayList<FundSpot>
            isEmpty.value = funds.value.isEmpty()
        }

        is DataState.Loading -> {
            loadingProgressBar.value = true
        }
        is DataState.Error -> {
            // Only the flags change on error. funds keeps its last list, which is shown again
            // after the next Success.
            loadingProgressBar.value = false
            isEmpty.value = true
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 10.dp)
    ) {
        // Refreshes fund spots every 10 seconds while logged in
        LaunchedEffect(key1 = Unit, block = {
            if (!isLogin) {
                // When logged out, the bar is cleared so the empty block can show, and no request
                // is made.
                loadingProgressBar.value = false
                return@LaunchedEffect
            }
            while (true) {
                // The effect is keyed on Unit, so it starts once when the Column enters
                // composition, and a later change of isLogin does not restart it. The loop ends
                // only when its coroutine is cancelled as the Column leaves composition.
                viewModel.fundSpot()
                viewModel.spotTotalBalanceBySelectedFund("BTC/USDT")
                delay(10000L)
            }

        })

        CircularProgressBar(loadingProgressBar.value)
        // While the state is Loading, both the list and the empty block are hidden, so the list
        // disappears until the next result arrives.
        if (!loadingProgressBar.value) {
            val modifierFundsItem = Modifier
                .fillMaxWidth()
                .padding(top = 3.dp)
            if (!isEmpty.value) {
                Column(modifier = Modifier.fillMaxWidth().padding(top = 10.dp)) {
                    // Each spot gets one item followed by a 12 dp spacer, the last one included. A
                    // click selects the spot in the view model before opening the drawer.
                    funds.value.forEach {
                        FundsItem(
                            modifierFundsItem,
                            it,
                            onClickFundItem = {
                                viewModel.selectFundSpotItem(it)
                                openTypeSelectedFundItemDrawer()
                            }
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painter = painterResource(id = AppIcons.empty.id), contentDescription = null)
                    VexkText(
                        modifier = Modifier.padding(top = 10.dp),
                        type = VexkTextType.labelMediumLightGrey,
                        text = trades_no_funds(localization)
                    )
                }
            }
        }

    }
}
