/*
 * Two composables split the work: HomeRoute starts the data and socket work each time Home enters
 * composition, and HomeScreen renders whatever the view model then exposes. HomeScreen reads the
 * login state once and passes it down, so the balance card, login entry, funds and favourites tab
 * all switch on the same value. Process-wide flags in VexkApplication and the account connection
 * on MainActivity are shared with the rest of the app. Notices and the error dialog are drawn over
 * the scrolling content. A market row writes the chosen market into VexkApplication before the
 * chart route opens.
 */
package com.jalnotec.features.home

import android.app.Activity
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_01_N007
import com.jalnotec.core.localization.V_HM_01_N022
import com.jalnotec.core.localization.V_HM_01_N023
import com.jalnotec.core.localization.V_HM_01_N024
import com.jalnotec.core.localization.V_HM_01_P01_N003
import com.jalnotec.core.localization.V_HM_02_N007
import com.jalnotec.core.localization.V_MY_01_N009
import com.jalnotec.core.localization.V_MY_03_N009
import com.jalnotec.core.localization.VexkStrings
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.WA_DE_010
import com.jalnotec.core.localization.WA_DE_030
import com.jalnotec.core.localization.account_nologin_descript
import com.jalnotec.core.localization.account_nologin_welcome
import com.jalnotec.core.localization.home_defi
import com.jalnotec.core.localization.home_favorite
import com.jalnotec.core.localization.home_popular
import com.jalnotec.core.localization.home_transfer
import com.jalnotec.core.localization.trades_buy_with
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.navigation.currentRoute
import com.jalnotec.core.ui.AnimatedNotification
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.ExitAlertDialog
import com.jalnotec.core.ui.FundsItem
import com.jalnotec.core.ui.HomeIconButton
import com.jalnotec.core.ui.HomeMarketListItem
import com.jalnotec.core.ui.StagingNotificationDialog
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.features.main.MainActivity
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

@Composable
fun HomeRoute(
    navController: NavController,
    model: HomeViewModel = hiltViewModel()
) {
    // Keyed on Unit, so this runs each time Home enters composition: other clients are closed
    // first, then the lists are requested and the market socket is opened again.
    LaunchedEffect(Unit) {
        MainActivity.closeAllClient()
        model.initSetting()
        model.popularMarketList()
        // A guest stops here. Favourites, spot funds and the account socket are requested only
        // when checkLogin returns true, while popular markets and the settings socket are
        // requested for everyone.
        if (model.checkLogin()) {
            model.favoriteMarketList()
            model.fundSpot()
            // The account topic is joined once per login; closeAccountClient ends it at logout.
            if (MainActivity.socketAccountConnection?.isDisposed != false) {
                // The user id and session key are read from VexkApplication at the moment the
                // effect runs, so they reflect the login that has just been confirmed.
                model.connectSocketForAccount(VexkApplication.getUserId(), VexkApplication.getSessionKey(false))
            }
        }
        // This comes after the login branch, so a logged-in user's list and account requests are
        // issued before the settings socket starts.
        model.initSettingSocket()
    }
    HomeScreen(navController = navController, model = model)
}

/**
 * Shows the estimated balance (or the login entry for a guest), the home menu, the spot funds and
 * the popular and favourite markets, whose rows the market socket keeps up to date.
 */
@Composable
fun HomeScreen(
    navController: NavController,
    model: HomeViewModel = hiltViewModel()
) {
    // Every section below gets this one Localization instance, so all texts on the screen share a
    // locale within a composition.
    val localization = Vocabulary.localization
    val context = LocalContext.current
    // isLogin is read here and passed to each section rather than re-read in each one, which keeps
    // the sections consistent with each other.
    val isLogin = model.loginResult.value

    // The notices show once per process: the flags in VexkApplication are cleared when closed.
    var showStagingNotification by remember { mutableStateOf(VexkApplication.getStatusShowStagingNotification()) }
    // remember takes the VexkApplication flag only on first composition. Later changes to the flag
    // elsewhere are not seen until Home leaves and re-enters composition.
    var showFirstNotification by remember { mutableStateOf(VexkApplication.getStatusShowFirstNotification()) }
    var showExitDialog by remember { mutableStateOf(false) }

    // Back at Home asks before leaving the app.
    BackHandler(enabled = currentRoute(navController) == Destination.HOME.route) {
        showExitDialog = true
    }

    // The Box lets the notices below draw on top of the scrolling column instead of being laid out
    // after it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 14.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HomeTopBar(navController)
            if (isLogin) {
                HomeBalance(model, localization)
            } else {
                HomeLoginEntry(navController, localization)
            }
            HomeMenu(navController, localization)
            if (isLogin) {
                // Funds are composed only for a logged-in user, matching the funds request in
                // HomeRoute, which is also gated on login.
                HomeFunds(model, localization)
            }
            HomeMarkets(navController, model, localization, isLogin)
        }

        // At most one notice shows at a time. If both flags start true, the staging dialog shows
        // first, and dismissing it sets its flag to false, so the first notification appears in
        // the same session.
        if (showStagingNotification) {
            StagingNotificationDialog(
                onDismiss = {
                    VexkApplication.closedShowStagingNotification()
                    showStagingNotification = false
                }
            )
        } else if (showFirstNotification) {
            AnimatedNotification(
                title = WA_DE_010(localization),
                onClickClosed = {
                    VexkApplication.closedShowFirstNotification()
                    showFirstNotification = false
                },
                selectedLocale = VexkStrings.values().firstOrNull { it.locale == localization.locale }
                    ?: VexkStrings.ENGLISH
            )
        }
    }

    // The exit dialog sits outside the Box, so it is composed even while a notice is showing.
    if (showExitDialog) {
        ExitAlertDialog(
            navController = navController,
            onClickCancel = { showExitDialog = it },
            onClickOk = {
                showExitDialog = false
                (context as? Activity)?.finish()
            }
        )
    }

    // Lifecycle-aware collection stops reading errors while the screen is below its started state.
    val vexkError = model.vexkError.collectAsStateWithLifecycle()

    // The dialog shows while the error's own isError state is true. Dismiss calls reset on every
    // path, and NEED_LOGIN also adds the guest switch and the login navigation.
    if (vexkError.value.isError.value) {
        VexkAlertDialog(
            title = "ERROR",
            description = vexkError.value.errorMessage(),
            onDismiss = {
                if (vexkError.value.type == VexkErrorType.NEED_LOGIN) {
                    // NEED_LOGIN switches to a guest session before going to login.
                    vexkError.value.reset()
                    VexkApplication.setAuthorizedData("guest", "", "")
                    navController.navigate(Destination.LOGIN.route)
                }
                vexkError.value.reset()
            }
        )
    }
}

@Composable
private fun HomeTopBar(navController: NavController) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The top bar only navigates. Every icon pushes a destination route and holds no state of
        // its own.
        IconButton(onClick = { navController.navigate(Destination.ACCOUNT_HOME.route) }) {
            Icon(
                painter = painterResource(AppIcons.account.id),
                contentDescription = "account",
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.navigate(Destination.HOME_QR.route) }) {
                Icon(
                    painter = painterResource(AppIcons.qrCode.id),
                    contentDescription = "qr",
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified
                )
            }
            // The notification and language buttons take their icons from shared composable values
            // in ComposableSingletonsHomeScreenKt instead of inline lambdas.
            IconButton(
                onClick = { navController.navigate(Destination.HOME_NOTIFICATION.route) },
                content = ComposableSingletonsHomeScreenKt.lambda4
            )
            IconButton(
                onClick = { navController.navigate(Destination.SETTING_LANGUAGE.route) },
                content = ComposableSingletonsHomeScreenKt.lambda5
            )
        }
    }
}

/**
 * The estimated total of the account in the chosen unit, with its value in USD underneath.
 */
@Composable
private fun HomeBalance(model: HomeViewModel, localization: Localization) {
    // balance may be null before the first answer arrives. Both figures below then fall back to
    // "0".
    val balance = model.balance.collectAsStateWithLifecycle()
    // unit lives only while HomeBalance is composed. After a logout and a new login it starts
    // again at USDT.
    var unit by remember { mutableStateOf("USDT") }

    // The unit is sent as "<unit>/USDT"; choosing another unit asks again.
    LaunchedEffect(unit) {
        // Tapping BTC sets unit to "BTC", and the effect restarts with "BTC/USDT". Tapping the
        // unit already chosen leaves the key unchanged, so no new request is made.
        model.totalAssetValue("$unit/USDT")
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(12.dp))
            .padding(14.dp)
    ) {
        VexkText(type = VexkTextType.bodySmallGrey, text = V_MY_03_N009(localization))
        Row(verticalAlignment = Alignment.CenterVertically) {
            VexkText(
                type = VexkTextType.displayAssetlarge,
                text = balance.value?.f01 ?: "0"
            )
            // The three buttons only change unit. The balance text updates once totalAssetValue
            // publishes a new value to balance.
            TextButton(onClick = { unit = "USDT" }, content = ComposableSingletonsHomeScreenKt.lambda9)
            TextButton(onClick = { unit = "BTC" }, content = ComposableSingletonsHomeScreenKt.lambda6)
            TextButton(onClick = { unit = "VND" }, content = ComposableSingletonsHomeScreenKt.lambda7)
        }
        // The second figure is prefixed with "≈ $" whether or not a value has arrived, so a
        // missing value reads as "≈ $0".
        VexkText(type = VexkTextType.bodySmallGrey, text = "≈ $" + (balance.value?.f02 ?: "0"))
    }
}

@Composable
private fun HomeLoginEntry(navController: NavController, localization: Localization) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The welcome text and "VEXK" are joined with no separator, so any spacing has to come
        // from the localized string.
        VexkText(type = VexkTextType.headlineWhite, text = account_nologin_welcome(localization) + "VEXK")
        VexkText(
            modifier = Modifier.padding(top = 6.dp),
            type = VexkTextType.bodySmallGrey,
            text = account_nologin_descript(localization),
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Sign-up is offered on the same sign-in page.
            AppButton(modifier = Modifier.weight(1f), text = V_HM_01_N007(localization)) {
                navController.navigate(Destination.LOGIN.route)
            }
            AppButton(
                modifier = Modifier.weight(1f),
                text = V_HM_02_N007(localization),
                type = AppButtonType.Outlined
            ) {
                navController.navigate(Destination.LOGIN.route)
            }
        }
    }
}

/**
 * The home destinations that only Home opens.
 */
@Composable
private fun HomeMenu(navController: NavController, localization: Localization) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Each menu entry is a fixed route, and none of the five depends on login state.
        HomeIconButton(text = WA_DE_030(localization), drawableIcon = AppIcons.deposit) {
            navController.navigate(Destination.HOME_DEPOSIT.route)
        }
        HomeIconButton(text = home_transfer(localization), drawableIcon = AppIcons.transfer) {
            navController.navigate(Destination.HOME_TRANSFER.route)
        }
        HomeIconButton(text = home_defi(localization), drawableIcon = AppIcons.defi) {
            navController.navigate(Destination.HOME_DEFI.route)
        }
        HomeIconButton(text = V_MY_01_N009(localization), drawableIcon = AppIcons.referral) {
            navController.navigate(Destination.HOME_REFERRAL.route)
        }
        // String.format fills the label's placeholder with "VND", and the route carries the same
        // currency as a path segment, giving INCREASE_BALANCE route + "/VND".
        HomeIconButton(text = String.format(trades_buy_with(localization), "VND"), drawableIcon = AppIcons.plus) {
            navController.navigate(Destination.INCREASE_BALANCE.route + "/VND")
        }
    }
}

@Composable
private fun HomeFunds(model: HomeViewModel, localization: Localization) {
    val funds = model.fundsList.collectAsStateWithLifecycle()

    VexkText(
        modifier = Modifier.padding(top = 6.dp, bottom = 6.dp),
        type = VexkTextType.labelMediumWhite,
        text = V_HM_01_P01_N003(localization)
    )
    // A null funds list renders nothing under the header, and an empty list does the same.
    funds.value?.forEach {
        FundsItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 3.dp),
            fundItem = it
        )
    }
}

@Composable
private fun HomeMarkets(
    navController: NavController,
    model: HomeViewModel,
    localization: Localization,
    isLogin: Boolean
) {
    // Favourites are a logged-in list; a guest sees the popular markets only.
    var showFavorites by remember { mutableStateOf(false) }

    Row(modifier = Modifier.padding(top = 14.dp)) {
        TextButton(onClick = { showFavorites = false }) {
            VexkText(
                type = if (!showFavorites) VexkTextType.labelMediumWhite else VexkTextType.labelMediumLightGrey,
                text = home_popular(localization)
            )
        }
        if (isLogin) {
            TextButton(onClick = { showFavorites = true }) {
                VexkText(
                    type = if (showFavorites) VexkTextType.labelMediumWhite else VexkTextType.labelMediumLightGrey,
                    text = home_favorite(localization)
                )
            }
        }
    }
    // The header weights 0.4, 0.3 and 0.3 split the full row width. The last two labels are
    // right-aligned over their columns.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        VexkText(modifier = Modifier.weight(0.4f), type = VexkTextType.bodySmallGrey, text = V_HM_01_N022(localization))
        VexkText(
            modifier = Modifier.weight(0.3f),
            type = VexkTextType.bodySmallGrey,
            text = V_HM_01_N023(localization),
            textAlign = TextAlign.End
        )
        VexkText(
            modifier = Modifier.weight(0.3f),
            type = VexkTextType.bodySmallGrey,
            text = V_HM_01_N024(localization),
            textAlign = TextAlign.End
        )
    }

    // With showFavorites true and isLogin false, for example just after a logout, the popular list
    // is shown even though the favourites flag is still set.
    val markets = if (showFavorites && isLogin) model.favoriteList else model.popularList
    // The rows are composed with forEach in a scrolling Column rather than a lazy list, so every
    // market row is composed at once.
    markets.forEach { market ->
        HomeMarketListItem(
            modifier = Modifier.fillMaxWidth(),
            marketItem = market,
            onClick = { openTradeChart(navController, market) }
        )
    }
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * The pair is kept as the current market and opened on its chart; it is encoded so that the "/"
 * stays in one route segment.
 */
private fun openTradeChart(navController: NavController, market: MarketModel) {
    // Both values are stored before navigate, so they already hold this market when the chart
    // route opens.
    VexkApplication.setCurrentCoinMarket(market.f01)
    VexkApplication.setSelectedCoin(market)
    // A pair such as BTC/USDT becomes BTC%2FUSDT, which keeps the route to one argument segment.
    val encodedPair = URLEncoder.encode(market.f01, StandardCharsets.UTF_8.toString())
    navController.navigate("${Destination.TRADE_CHART.route}/$encodedPair")
}
