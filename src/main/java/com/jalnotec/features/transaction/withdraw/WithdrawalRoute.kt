/*
 * Builds the withdrawal coin-picker screen from WithdrawalViewModel flows. It has a search field
 * with a cancel action, a dropdown of search matches and the list of held coins. Typing sends the
 * query to viewModel.searchCoins and opens the dropdown, which the searchData flow then fills.
 * Picking a coin from either list stores it through VexkApplication.setSelectedCoinForTransaction
 * and then navigates to the withdraw detail route, which passes no argument. The vexkError flow
 * drives an error dialog, and a NEED_LOGIN error also resets the session to guest and opens the
 * login route.
 */
package com.jalnotec.features.transaction.withdraw

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.C01_N004
import com.jalnotec.core.localization.common_coin_list
import com.jalnotec.core.localization.common_search_coin
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.ChildLayout
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.CoinListItemByWithdraw
import com.jalnotec.core.ui.SearchListItemByTransaction
import com.jalnotec.core.ui.VerticalScrollLayout
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkSearchField
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.defaultTextStyle
import com.jalnotec.core.ui.textDp
import com.jalnotec.core.ui.theme.textLightGrey

/**
 * Entry point for the navigation graph. By default the view model comes from Hilt, scoped to the
 * current back-stack entry, and all drawing is handed to WithdrawalScreen.
 */
@Composable
fun WithdrawalRoute(
    navController: NavController,
    viewModel: WithdrawalViewModel = hiltViewModel()
) {
    WithdrawalScreen(navController, viewModel)
}

@Composable
fun WithdrawalScreen(
    navController: NavController,
    viewModel: WithdrawalViewModel
) {
    val localization = Vocabulary.localization
    // Controls both whether the dropdown is emitted and whether the back handler below is enabled.
    var isSearchingVisible by remember { mutableStateOf(false) }
    // Passed to the search field as selectedActionPassThrough. It is set true on every coin
    // selection, and the field's hideKeyboard callback sets it to the negation of the Boolean it
    // reports.
    var selectedAction by remember { mutableStateOf(false) }
    var selectedCoin by remember { mutableStateOf(SpotDetailBalance()) }
    // Nullable on purpose: null means there are no matches, so SearchResult draws no rows.
    var searchResult by remember { mutableStateOf<List<SpotDetailBalance>?>(emptyList()) }
    val searchData by viewModel.searchData.collectAsStateWithLifecycle()
    val vexkError: VexkError by viewModel.vexkError.collectAsStateWithLifecycle()

    // While the dropdown is open, system back only closes it. When the dropdown is closed the
    // handler is disabled and back leaves the screen as usual.
    BackHandler(isSearchingVisible) {
        isSearchingVisible = false
    }

    // Keyed on Unit, so this load runs once on first composition and not on every recomposition.
    // CoinListScreen also retries the load while its list is still null.
    LaunchedEffect(Unit) {
        viewModel.initGetCoinList()
    }

    // Recomputed on every recomposition. For example, searchData = [] becomes null, [BTC] stays
    // [BTC], and a null searchData stays null.
    searchResult = if (searchData?.isEmpty() == true) null else searchData

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //::search field
        SearchCoinField(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 10.dp, top = 10.dp, bottom = 10.dp),
            navController = navController,
            localization = localization,
            viewModel = viewModel,
            selectedAction = selectedAction,
            hideKeyboard = {
                selectedAction = !it
            },
            onSearching = {
                isSearchingVisible = it
            }
        )

        //::coin list
        CoinListScreen(navController, viewModel, localization) {
            // The coin is stored in the app-wide holder before navigating, because the detail
            // route carries no argument and must read the selection from there.
            selectedAction = true
            selectedCoin = it
            VexkApplication.setSelectedCoinForTransaction(selectedCoin)
            navController.navigate(Destination.TRANSACTION_WITHDRAW_DETAIL.route)
        }
    }

    //::search result
    if (isSearchingVisible)
        // Emitted after the Column rather than inside it. It runs the same selection steps as the
        // coin list but first closes the dropdown, so returning from the detail screen shows the
        // plain list.
        SearchResult(navController, searchResult) {
            selectedAction = true
            isSearchingVisible = false
            selectedCoin = it
            VexkApplication.setSelectedCoinForTransaction(selectedCoin)
            navController.navigate(Destination.TRANSACTION_WITHDRAW_DETAIL.route)
        }

    // The dialog stays composed while the error state reports an error. Every button tap ends in
    // reset(), which closes it.
    if (vexkError.isError().value) {
        VexkAlertDialog(
            title = "ERROR",
            content = vexkError.errorMessage(),
            onClick = {
                if (vexkError.type == VexkErrorType.NEED_LOGIN) {
                    // Reset happens before leaving the screen. The unconditional reset() after
                    // this block also runs, so a NEED_LOGIN error is reset twice.
                    vexkError.reset()
                    // Guest with empty remaining fields and isLogout off, so nothing from the
                    // lost session is kept.
                    VexkApplication.setAuthorizedData("guest", "", "", isLogout = false)
                    navController.navigate(Destination.LOGIN.route)
                }
                vexkError.reset()
            }
        )
    }
}

@Composable
private fun SearchCoinField(
    modifier: Modifier = Modifier,
    navController: NavController,
    localization: Localization,
    viewModel: WithdrawalViewModel,
    selectedAction: Boolean,
    hideKeyboard: (Boolean) -> Unit,
    onSearching: (Boolean) -> Unit
) {
    // The full TextFieldValue, including cursor and selection, is kept locally. Only its text is
    // sent to the view model.
    var searchQuery by remember { mutableStateOf(TextFieldValue("")) }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        //::search field
        Surface(
            modifier = Modifier.weight(0.7f),
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, Color.Transparent)
        ) {
            val fontStyle = defaultTextStyle.copy(
                color = textLightGrey,
                fontSize = textDp(15.dp),
                fontWeight = FontWeight.Bold
            )
            // Every edit reopens the dropdown and triggers a new search. This includes an edit
            // that clears the field, which sends an empty query.
            VexkSearchField(
                value = searchQuery,
                onValueChanged = {
                    onSearching(true)
                    searchQuery = it
                    viewModel.searchCoins(it.text)
                },
                modifier = Modifier
                    .height(35.dp)
                    .background(MaterialTheme.colorScheme.primaryContainer),
                textStyle = fontStyle,
                leadingIcon = {
                    Icon(Icons.Filled.Search, contentDescription = null)
                },
                selectedActionPassThrough = selectedAction,
                hideKeyboardPassThrough = { hideKeyboard(it) },
                placeholder = common_search_coin(localization),
                isSingleInputLine = true,
                onFocusChanged = {}
            )
        }
        //::cancel button
        Modifier
            .weight(0.3f)
            .clickable {
                // Cancel does more than clear the search. It closes the dropdown flag and pops
                // this whole screen off the back stack.
                onSearching(false)
                navController.popBackStack()
            }
            .run {
                // The weighted, clickable modifier chain is built first and then handed in as
                // this. The weight and the click area therefore apply to the cancel label itself.
                VexkText(
                    modifier = this,
                    type = VexkTextType.bodySmallGrey,
                    text = C01_N004(localization),
                    color = MaterialTheme.colorScheme.onTertiary,
                    align = TextAlign.End,
                )
            }
    }
}

/**
 * The 60dp top padding places the dropdown below the search row. Its height is capped at 300dp and
 * scrolls when there are more matches. A null or empty list still draws the background strip with
 * its 5dp top padding.
 */
@Composable
private fun SearchResult(
    navController: NavController,
    list: List<SpotDetailBalance>? = null,
    onSelectedCoin: (SpotDetailBalance) -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 60.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 0.dp, max = 300.dp)
                .verticalScroll(scrollState)
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(top = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row reports its own item back through onSelectedCoin.
            list?.forEach {
                SearchListItemByTransaction(
                    Modifier.fillMaxWidth(),
                    it,
                    {
                        onSelectedCoin(it)
                    })
            }
        }
    }
}

@Composable
private fun CoinListScreen(
    navController: NavController,
    viewModel: WithdrawalViewModel,
    localization: Localization,
    onSelectedCoin: (SpotDetailBalance) -> Unit,
) {
    // Starts as loading. The only assignment below sets it to false, so once data has arrived the
    // spinner never returns.
    var isLoading by remember { mutableStateOf(true) }
    var isEmpty by remember { mutableStateOf(false) }
    val spotCoinList by viewModel.spotCoinList.collectAsStateWithLifecycle()
    val haveCoinList by viewModel.haveCoinList.collectAsStateWithLifecycle()

    // This runs during composition. While spotCoinList is null, every recomposition asks the view
    // model to load again. The loading flag follows spotCoinList, but the content shown follows
    // haveCoinList.
    if (spotCoinList != null) isLoading = false else viewModel.initGetCoinList()
    // A null haveCoinList counts as empty, the same as an empty list.
    isEmpty = haveCoinList.isNullOrEmpty()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VexkText(
            modifier = Modifier
                .padding(top = 20.dp),
            type = VexkTextType.labelMediumWhite,
            text = common_coin_list(localization)
        )

        // Always composed and given the flag, so it handles hiding itself once loading ends.
        CircularProgressBar(isLoading)

        if (!isLoading) {
            // Chooses only after loading finishes: the empty image when there are no held coins,
            // otherwise the scrolling list.
            when (isEmpty) {
                true -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(painterResource(AppIcons.empty.id), null)
                    }
                }

                else -> {
                    // Weight 1.0 lets the list take the rest of the column height below the title,
                    // and the layout scrolls when there are more coins than fit.
                    VerticalScrollLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .weight(1.0f)
                            .padding(top = 20.dp, bottom = 10.dp),
                        childLayouts = arrayOf(
                            ChildLayout("CoinListPanel", { _ ->
                                haveCoinList?.forEach {
                                    // the VND entry is not offered for withdrawal
                                    if (it.f01.lowercase() != "vnd")
                                        // The check lowercases f01, so "VND", "Vnd" and "vnd" are
                                        // all skipped. If every held coin is skipped this way,
                                        // isEmpty is still false, so an empty list is shown
                                        // instead of the empty image.
                                        CoinListItemByWithdraw(
                                            Modifier
                                                .fillMaxWidth()
                                                .padding(vertical = 15.dp),
                                            it
                                        ) {
                                            // Hands the tapped coin to WithdrawalScreen, which
                                            // stores it and navigates to the detail route.
                                            onSelectedCoin(it)
                                        }
                                }
                            })
                        )
                    )
                }
            }
        }
    }
}
