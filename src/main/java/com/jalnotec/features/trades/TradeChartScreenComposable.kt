/*
 * Shows a market's price chart in a web view, with a portrait layout (the chart item plus buy and
 * sell buttons) and a landscape layout (only the chart). A progress overlay and error dialogs are
 * drawn on top of both layouts. The web view reports loading and errors through callbacks that
 * write the screen's shared state: progress visibility, error flag and text, and orientation. When
 * loading ends, an effect asks the view model for the order book and trades, and the view model's
 * flows are collected and handed on to the chart item. A horizontal news feed of small cards, each
 * with a localized time, is declared alongside.
 */
package com.jalnotec.features.trades

import android.annotation.SuppressLint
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.localization.V_MY_19_N019
import com.jalnotec.core.localization.V_MY_19_N020
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.trade_chart_vnd_message
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.WebViewContentForLandscape
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.core.ui.theme.vexkShapes

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The four remembered states are shared by the web view callbacks, TradeChartLazyItem and the
 * overlay, so a change made by any one of them recomposes this screen.
 */
@Composable
fun TradeChartScreen(navController: NavController, viewModel: TradeChartViewModel, tradeMarket: String) {
    val vocab = Vocabulary.localization

    val progressBarVisibility = remember { mutableStateOf(true) }
    val errorRendering = remember { mutableStateOf(false) }
    val errorText = remember { mutableStateOf("") }

    // Keyed on the negated visibility, so the effect restarts each time the spinner flips. Only
    // the flip to hidden loads data: true to false requests the order book and trades, and false
    // to true restarts the effect but skips the requests. The error callback also hides the
    // spinner, so these requests run even when the chart failed.
    LaunchedEffect(key1 = progressBarVisibility.value.not(), block = {
        if (progressBarVisibility.value.not()) {
            // The view model gets the market in upper case, for example "eth/usdt" is passed as
            // "ETH/USDT".
            viewModel.orderBookView(tradeMarket.uppercase())
            viewModel.tradesView(tradeMarket.uppercase())
        }
    })

    val currentPair = viewModel.currentPair.collectAsStateWithLifecycle()
    val currentMarket = viewModel.currentMarketInfo.collectAsStateWithLifecycle()
    val orderTypeByLastPrice = viewModel.orderTypeByLastPrice.collectAsStateWithLifecycle()

    // 1 selects the portrait list with the buttons and 0 the landscape chart; the screen starts in
    // portrait. The state object is passed to TradeChartLazyItem, and the landscape view's
    // callback sets it back to 1.
    val appOrientationType = remember { mutableIntStateOf(1) }

    // Both calls return the whole string when there is no slash: "btc/usdt" gives BTC and USDT,
    // while "btc" gives BTC for both coins.
    val baseCoin = tradeMarket.substringBefore("/", tradeMarket).uppercase()
    val quotedCoin = tradeMarket.substringAfter("/", tradeMarket).uppercase()

    // Matches any quote code containing "vnd" in any case, for example "eth/VND" gives true; it
    // drives the partial-sign flag and the note under the landscape chart.
    val isVndQuote = quotedCoin.lowercase().contains("vnd")

    // The chart page is chosen by the upper-cased coin codes, so the same pair always loads the
    // same address.
    val aiTradePath = "https://trading.example/app/trade/spot/${baseCoin}/${quotedCoin}"

    Column(modifier = Modifier.fillMaxSize()) {
        when (appOrientationType.intValue) {
            0 -> {
                Column {
                    // The web view drives the spinner through showProgress. An error stores the
                    // flag and message, then hides the spinner so the overlay turns transparent
                    // and the dialog can show.
                    WebViewContentForLandscape(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.background)
                            .weight(1f, false),
                        isPartialSign = isVndQuote,
                        chartUrl = aiTradePath,
                        orientationType = appOrientationType.intValue,
                        showProgress = {
                            progressBarVisibility.value = it
                        },
                        changeAppOrientation = {
                            appOrientationType.intValue = 1
                        },
                        errorListener = { isError, message ->
                            errorRendering.value = isError
                            errorText.value = message
                            progressBarVisibility.value = false
                        },
                        needFullClearCache = VexkApplication.checkForDeleteChartCache()
                    )

                    // Same test as isVndQuote, computed again from the raw market string; it adds
                    // a note under the chart for these markets.
                    if (tradeMarket.substringAfter("/", tradeMarket).lowercase().contains("vnd")) {
                        VexkText(
                            modifier = Modifier.padding(start = 30.dp),
                            type = VexkTextType.labelMediumLightGrey,
                            text = trade_chart_vnd_message(vocab)
                        )
                    }
                }
            }

            1 -> {
                // The weight with fill set to false lets the list shrink to its content while
                // leaving room for the button row below it.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                        .weight(1f, false)
                ) {
                    // The whole portrait content is one item that receives the states and flows,
                    // so it can change orientation, progress and errors itself.
                    item {
                        TradeChartLazyItem(
                            tradeMarket,
                            aiTradePath,
                            appOrientationType,
                            progressBarVisibility,
                            errorRendering,
                            errorText,
                            vocab,
                            viewModel,
                            orderTypeByLastPrice,
                            currentMarket,
                            currentPair
                        )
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
                    AppButton(
                        modifier = Modifier
                            .width(90.dp)
                            .background(
                                color = MaterialTheme.colorScheme.secondaryContainer,
                                shape = vexkShapes.small
                            ),
                        title = V_MY_19_N019(vocab),
                        textColor = textWhite,
                        gradientPreff = MaterialTheme.colorScheme.secondaryContainer,
                        isGradientButton = true,
                        buttonType = AppButtonType.Filled
                    ) {
                        // The trade type must be stored before navigating so the trades screen
                        // opens on the buy side; the second button does the same for sell.
                        VexkApplication.setTradeTypeFromChart(isSellType = false, isSetFromChart = true)
                        navController.navigate(
                            route = Destination.TRADES.route
                        )
                    }

                    Spacer(modifier = Modifier.width(15.dp))

                    AppButton(
                        modifier = Modifier
                            .width(90.dp)
                            .background(
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                shape = vexkShapes.small
                            ),
                        title = V_MY_19_N020(vocab),
                        textColor = textWhite,
                        gradientPreff = MaterialTheme.colorScheme.onSecondaryContainer,
                        isGradientButton = true,
                        buttonType = AppButtonType.Filled
                    ) {
                        // Same as the buy button but with the sell flag, so the trades screen
                        // opens on the sell side.
                        VexkApplication.setTradeTypeFromChart(isSellType = true, isSetFromChart = true)
                        navController.navigate(
                            route = Destination.TRADES.route
                        )
                    }
                }
            }
        }
    }

    // Declared after the Column, so it is drawn on top of it. While loading, the opaque background
    // hides the content; afterwards Unspecified lets the screen show through.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(if (progressBarVisibility.value.not()) Color.Unspecified else MaterialTheme.colorScheme.background)
    ) {
        CircularProgressBar(progressBarVisibility.value)
        // An empty web error message falls back to a fixed connection hint. Dismissing only clears
        // the flag; the spinner stays hidden and the data requests have already run.
        if (errorRendering.value) VexkAlertDialog(
            "ERROR", errorText.value.ifEmpty { "Check your internet connection and try again." }
        )  {
            errorRendering.value = false
        }
    }

    val vexkError = viewModel.vexkError.collectAsStateWithLifecycle()
    // On dismiss, a NEED_LOGIN error switches the app to guest data and opens login. reset is then
    // called again for every type, so a login error is reset twice.
    if (vexkError.value.isError().value) VexkAlertDialog(title = "ERROR", vexkError.value.errorMessage()) {
        if (vexkError.value.type == VexkErrorType.NEED_LOGIN) {
            vexkError.value.reset()
            VexkApplication.setAuthorizedData("guest", "", "", null, false)

            navController.navigate(route = Destination.LOGIN.route)
        }

        vexkError.value.reset()
    }
}

@Composable
fun NewsFeed(items: List<News>) {
    // Lays out one card per news entry, side by side, and scrolls horizontally; an empty list
    // shows nothing.
    LazyRow(
        modifier = Modifier.padding(all = 4.dp)
    ) {
        items(items) { news ->
            NewsFeedItem(news)
        }
    }
}

@Composable
fun NewsFeedItem(item: News) {
    Card(
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier.padding(all = 4.dp),
        elevation = CardDefaults.cardElevation(8.dp),
    ) {
        Column(
            modifier = Modifier.padding(all = 6.dp)
        ) {
            Text(item.title,
                fontSize = 10.sp, fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = 4.dp)
            )

            Row {
                // The source name gets a trailing colon so it reads as a label before the time.
                Text(item.source.name + ":",
                    fontSize = 6.sp,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(end = 4.dp)
                )
                // The timestamp is converted during composition, so text that cannot be parsed
                // makes this card throw.
                Text(convertDate(item.created),
                    fontSize = 6.sp)
            }
        }
    }
}

/**
 * java.time needs API 26 or library desugaring on Android, and the lint warning is suppressed
 * here. Instant.parse accepts only ISO-8601 instants and throws on anything else. The result keeps
 * only the short localized time of day in the device zone, so the date is dropped.
 */
@SuppressLint("NewApi")
fun convertDate(timestamp: String): String {
    val parsed = Instant.parse(timestamp)
    val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        .withZone(ZoneId.systemDefault())
    return formatter.format(parsed)
}

// One entry of the news feed: its headline, where it comes from and when (an ISO-8601 instant).
data class News(val title: String, val source: NewsSource, val created: String)

/**
 * Only the display name of the source is kept.
 */
data class NewsSource(val name: String)
