/*
 * Draws one market tab. It reads the view model's USDT perpetual list and starts the socket and
 * trade calls once. It then shows either an empty-state image or a lazy list whose rows come from
 * FuturesMarketItem. The view model holds the shared state; this function only reads its list and
 * triggers its calls.
 */
package com.jalnotec.features.markets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme.typography
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.CircularProgressBar

// Lists the USDT perpetual futures markets. On first composition it starts the settings
// socket and the trades for the given market code.
@Composable
fun FuturesMarketListByUSDTPerpetual(modifier: Modifier = Modifier, navController: NavController, localization: Localization, marketCode: String, viewModel: MarketsViewModel) {
    // Both flags are remembered across recompositions and pick which branch of the when block
    // below is drawn.
    val loading = remember { mutableStateOf(true) }
    val isEmpty = remember { mutableStateOf(false) }

    // Rebuilt from the view model's list on every recomposition, so the rows follow its current
    // contents.
    val marketInfoList = viewModel.usdtPerpetualMarketList.toMutableStateList()

    // Keyed on Unit, so the socket setup and trade request run once when this enters composition;
    // a later change of marketCode does not rerun them.
    LaunchedEffect(Unit) {
        viewModel.initSettingSocket()
        viewModel.marketsTrades(marketCode)
    }

    // The flags follow the list size: an empty list selects the empty image, and one or more items
    // select the list; loading is cleared in both cases.
    if (marketInfoList.isEmpty()) {
        loading.value = false
        isEmpty.value = true
    } else {
        loading.value = false
        isEmpty.value = false
    }


    CircularProgressBar(loading.value)
    when {
        loading.value -> {
        }
        isEmpty.value -> Column(
            Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(AppIcons.empty.id), null)
        }
        else -> {
            // Rows are addressed by index; each row gets a plain copy of the current list and its
            // own position.
            LazyColumn(modifier = modifier,){

                // Each row is a futures market item; a tap opens the futures chart of that market.
                items(marketInfoList.size) { index ->
                    FuturesMarketItem(marketInfoList.toList(), modifier, localization, navController)(this, index)
                }
            }
        }
    }
}
