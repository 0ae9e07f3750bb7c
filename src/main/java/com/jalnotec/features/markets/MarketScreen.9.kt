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
    val loading = remember { mutableStateOf(true) }
    val isEmpty = remember { mutableStateOf(false) }

    // A new state list is copied from the view model's list on every recomposition, and the rows
    // below read from that copy.
    val marketInfoList = viewModel.usdtPerpetualMarketList.toMutableStateList()

    // Keyed on Unit, so the socket and trades start once when this screen enters composition; a
    // later change of marketCode does not restart them.
    LaunchedEffect(Unit) {
        viewModel.initSettingSocket()
        viewModel.marketsTrades(marketCode)
    }

    if (marketInfoList.isEmpty()) {
        loading.value = false
        isEmpty.value = false
    } else {
        loading.value = false
        isEmpty.value = false
    }


    // The progress bar is drawn only while loading is true.
    CircularProgressBar(enable = loading.value)
    when {
        loading.value -> {
        }
        isEmpty.value -> Column(
            Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(AppIcons.empty.id), null)
        }
        else -> {
            LazyColumn(modifier = modifier,){

                items(marketInfoList.toList()) { marketInfo ->
                    val priceColor = when (marketInfo.priceStatus) {
                        // An UP status is drawn in RedPink and DOWN in Green; any other status
                        // falls back to White.
                        UP -> RedPink
                        DOWN -> Green
                        else -> White
                    }
                    // Keeps the part of futureCode before the first "/", so "BTC/USDT" shows
                    // "BTC"; a code without "/" is shown whole. The result is remembered without a
                    // key.
                    val symbol = remember { marketInfo.futureCode.split("/")[0] }
                    val priceColorDaily = if (marketInfo.dailyChange > 0) Green else RedPink
                    // Only a positive change gets a "+" prefix, so 2.5 shows "+2.5%". A negative
                    // value already carries its own minus sign, and zero gets no sign and the
                    // RedPink badge.
                    val priceDailySign = if (marketInfo.dailyChange > 0) "+" else ""

                    Column {
                        Row(
                            Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .clickable {
                                    // The route appends futureCode unchanged, so any "/" in it
                                    // becomes another path segment.
                                    navController.apply { enableOnBackPressed(true) }.navigate("${MarketDetailDestination.route}/${marketInfo.futureCode}")
                                }, verticalAlignment = Alignment.CenterVertically) {


                            Image(alignment = Alignment.Center,
                                painter = painterResource(R.drawable.ic_paa),
                                contentDescription = "image",
                                modifier = Modifier
                                    .height(40.dp)
                                    .width(40.dp))
                            Column(modifier = Modifier
                                .padding(start = 8.dp)
                                .weight(1f)) {
                                Text(text = symbol, color = Crepe, style = typography.body2)
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(text = localization.volume, color = Santas_Gray, style = typography.caption)
                            }
                            // The two weighted spacers share the width left after the fixed 40dp
                            // icon and 100dp columns with the symbol column, in the ratio 1 : 1 :
                            // 0.2.
                            Spacer(modifier = Modifier.weight(1f))
                            Column(
                                modifier = Modifier.width(100.dp),
                                horizontalAlignment = Alignment.End
                            ) {
                                Text(text = marketInfo.price.toString(), color = priceColor, style = typography.subtitle2,)
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(text = marketInfo.futureVolume.toString(), color = Crepe, style = typography.caption)
                            }
                            Spacer(modifier = Modifier.weight(0.2f))
                            Column(
                                modifier = Modifier.width(100.dp),
                                horizontalAlignment = Alignment.End
                            ) {
                                Text(text = "$priceDailySign${marketInfo.dailyChange}%",
                                    color = Color.White,
                                    style = typography.subtitle2,
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(
                                            priceColorDaily
                                        )
                                        .padding(4.dp),
                                    textAlign = TextAlign.Center)
                            }
                        }
                        Spacer(modifier = Modifier.padding(horizontal = 4.dp))
                        Divider(color = GhostWhite, modifier = Modifier.padding(horizontal = 16.dp))
                    }
                }
            }
        }
    }
}
