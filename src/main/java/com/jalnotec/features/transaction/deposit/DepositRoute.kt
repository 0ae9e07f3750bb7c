/*
 * Runs the deposit screen, where the user picks a coin from a full list or a search, picks one of
 * that coin's networks in a bottom drawer, and is sent to the deposit detail route. DepositScreen
 * holds the UI state (search flag, search results, selected coin) and watches the view model's
 * coin, search, network and error flows. Choosing a coin calls viewNetworkList. When the view
 * model raises completedViewNetworkList, the screen opens the drawer if a network list exists and
 * then resets the flag. Choosing a network stores the coin and network on VexkApplication before
 * navigating. Errors show as a dialog, and a NEED_LOGIN error falls back to guest data and the
 * login route.
 */
package com.jalnotec.features.transaction.deposit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModel
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.localization.C01_N004
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_04_N004
import com.jalnotec.core.localization.V_MY_04_N021_1
import com.jalnotec.core.localization.V_MY_04_N021_2
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.common_coin_list
import com.jalnotec.core.localization.common_search_coin
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.ChildLayout
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.CoinListItem
import com.jalnotec.core.ui.SearchListItemByTransaction
import com.jalnotec.core.ui.VerticalScrollLayout
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkSearchField
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.defaultTextStyle
import com.jalnotec.core.ui.textDp
import com.jalnotec.core.ui.theme.VexkShapes
import com.jalnotec.core.ui.theme.textLightGrey
import com.jalnotec.features.main.MainActivity
import kotlinx.coroutines.launch

/**
 * Entry composable for the deposit destination. It takes the view model from Hilt by default and
 * hands both arguments straight to DepositScreen.
 */
@Composable
fun DepositRoute(
    navController: NavController,
    viewModel: DepositViewModel = hiltViewModel(),
) {
    // Close all clients
    LaunchedEffect(Unit) {
        // The Unit key makes this run once each time the route enters composition, not on every
        // recomposition.
        MainActivity.closeAllClient()
    }

    DepositScreen(navController, viewModel)
}

/**
 * Holds all state shared by the search field, the search overlay, the coin list and the network
 * drawer, and wires their callbacks together.
 */
@Composable
fun DepositScreen(
    navController: NavController,
    viewModel: DepositViewModel,
) {
    // general
    val localization = Vocabulary.localization
    // The drawer's open and close are suspend calls, so the plain lambdas below launch them in
    // this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()

    // drawers
    val modalBottomSheetState3 = rememberBottomDrawerState(BottomDrawerValue.Closed)

    // drawer actions
    val openChooseNetworkBottom: () -> Unit = {
        coroutineScope.launch {
            modalBottomSheetState3.open()
        }
    }
    val closeBottomDrawerState: () -> Unit = {
        coroutineScope.launch {
            modalBottomSheetState3.close()
        }
    }
    // True while the search query is non-empty (set through onSearching). It decides whether the
    // SearchResult overlay is drawn.
    var isSearching by remember { mutableStateOf(false) }

    // back event
    BackHandler(isSearching) {
        isSearching = false
    }

    // init data
    LaunchedEffect(Unit) {
        // Starts the initial coin load once per entry into composition. CoinListScreen may also
        // request it while the list is still null.
        viewModel.initGetCoinList()
    }

    val searchData = viewModel.searchData.collectAsStateWithLifecycle()
    // Starts as an empty list, but is overwritten on every composition from searchData below.
    val searchList = remember { mutableStateOf<List<SpotDetailBalance>?>(emptyList()) }

    val completedViewNetworkList = viewModel.completedViewNetworkList.collectAsStateWithLifecycle()
    val networks = viewModel.networkList.collectAsStateWithLifecycle()
    // completedViewNetworkList is used as a one-shot signal. Resetting it right away keeps later
    // recompositions from calling open() again. When networks is null the drawer stays closed, but
    // the flag is still cleared.
    if (completedViewNetworkList.value) {
        if (networks.value != null) {
            openChooseNetworkBottom()
        }
        viewModel.resetCompletedViewNetworkList()
    }

    // A null or empty result both end up as null here, and SearchResult draws no rows for null.
    // For example, searchData = [] gives null, and searchData = [BTC] passes the list through
    // unchanged.
    if (searchData.value?.isEmpty() == true) {
        searchList.value = null
    } else {
        searchList.value = searchData.value
    }

    // Defaults to an empty SpotDetailBalance, so the drawer reads f07 from that default until a
    // coin is chosen. onSelectedNetwork reads this value later, which is why it must be set before
    // the network request.
    val selectedCoin = remember { mutableStateOf(SpotDetailBalance()) }
    // Set to true when a coin is picked or when the search field reports its hide-keyboard
    // callback. It is passed down to VexkSearchField as selectedAction.
    val selectedAction = remember { mutableStateOf(false) }

    // The drawer wraps the whole screen content. On network selection, coin and network go to
    // VexkApplication first, because the detail route is given no arguments. The close is launched
    // asynchronously, so navigation does not wait for the drawer animation.
    BottomChooseNetworkDrawer(
        modifier = Modifier.fillMaxSize(),
        navController = navController,
        localization = localization,
        drawerState = modalBottomSheetState3,
        networkList = networks.value,
        networkName = selectedCoin.value.f07,
        onSelectedNetwork = { network ->
            VexkApplication.setSelectedBlockchainNetworkForTransaction(network)
            VexkApplication.setSelectedCoinForTransaction(selectedCoin.value)
            closeBottomDrawerState()

            navController.navigate(Destination.TRANSACTION_DEPOSIT_DETAIL.route)

        },
        closeDrawer = closeBottomDrawerState,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(14.dp, 6.dp, 19.dp, 6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                //row 1 : search field
                SearchCoinField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 10.dp, bottom = 10.dp),
                    navController = navController,
                    localization = localization,
                    viewModel = viewModel,
                    selectedAction = selectedAction.value,
                    hideKeyBoard = { selectedAction.value = it },
                    onSearching = { isSearching = it },
                )

                //row 2: asset list
                CoinListScreen(
                    navController = navController,
                    viewModel = viewModel,
                    localization = localization,
                    onSelectedCoin = {
                        selectedAction.value = true
                        selectedCoin.value = it
                        viewModel.viewNetworkList(it.f01.lowercase())
                    },
                )
            }

            if (isSearching) {
                // Emitted after the list Column and only while searching. Picking a result hides
                // the overlay, records the coin, and requests that coin's networks, which in turn
                // opens the drawer through completedViewNetworkList.
                SearchResult(navController, searchList.value) {
                    selectedAction.value = true
                    isSearching = false
                    selectedCoin.value = it
                    if (selectedAction.value) {
                        // The symbol is lowercased here, the same way the coin list does before
                        // calling viewNetworkList.
                        viewModel.viewNetworkList(it.f01.lowercase())
                    }
                }
            }
        },
    )

    // The dialog is shown for as long as the error object reports isError, and each confirm calls
    // reset() to dismiss it.
    val vexkError = viewModel.vexkError.collectAsStateWithLifecycle()
    if (vexkError.value.isError().value) {
        VexkAlertDialog(
            title = "ERROR",
            content = vexkError.value.errorMessage(),
            onConfirm = {
                if (vexkError.value.type == VexkErrorType.NEED_LOGIN) {
                    vexkError.value.reset()
                    VexkApplication.setAuthorizedData(
                        "guest",
                        "",
                        "",
                        null,
                        false,
                    )
                    navController.navigate(Destination.LOGIN.route)
                }

                vexkError.value.reset()
            }
        )
    }
}

/**
 * A search row split 70/30 between the rounded search field and a text action that leaves the
 * screen.
 */
@Composable
private fun SearchCoinField(
    modifier: Modifier = Modifier,
    navController: NavController,
    localization: Localization,
    viewModel: DepositViewModel,
    selectedAction: Boolean,
    hideKeyBoard: (Boolean) -> Unit,
    onSearching: (Boolean) -> Unit,
) {
    // The query lives only in this composable, so it starts empty whenever the field re-enters
    // composition.
    val searchQueryState = remember { mutableStateOf(TextFieldValue("")) }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Surface(
            modifier = Modifier.weight(0.7f),
            shape = RoundedCornerShape(50),
            border = BorderStroke(width = 1.dp, color = Color.Transparent),
        ) {
            VexkSearchField(
                value = searchQueryState.value,
                onValueChange = { query ->
                    onSearching.invoke(query.text.isNotEmpty())
                    searchQueryState.value = query
                    if (searchQueryState.value.text.isNotEmpty()) {
                        viewModel.searchCoins(searchQueryState.value.text)
                    }
                },
                modifier = Modifier
                    .height(35.dp)
                    .background(MaterialTheme.colorScheme.primaryContainer),
                textStyle = defaultTextStyle.copy(
                    color = textLightGrey,
                    fontSize = textDp(15.dp),
                    fontWeight = FontWeight.Bold
                ),
                placeholderContent = {
                    Icon(
                        modifier = Modifier.padding(end = 5.dp),
                        painter = painterResource(id = AppIcons.coin_search.id),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                },
                selectedAction = selectedAction,
                hideKeyBoardCallback = {
                    hideKeyBoard.invoke(true)
                },
                needLockVerticalSpace = true,
                placeholderText = common_search_coin.invoke(localization),
                backPressedCallback = {
                    // do nothing
                },
            )
        }

        // The right-hand text clears the search flag and then pops the back stack, leaving the
        // deposit screen entirely.
        VexkText(
            modifier = Modifier
                .weight(0.3f)
                .clickable {
                    onSearching.invoke(false)
                    navController.popBackStack()
                },
            type = VexkTextType.bodySmallGrey,
            text = C01_N004.invoke(localization),
            color = MaterialTheme.colorScheme.onTertiary,
            textAlign = TextAlign.End,
        )
    }
}

/**
 * Lays out search hits below the search field (60dp top padding) in a panel capped at 300dp high.
 * A null list renders an empty panel. map is used only to emit one item per coin, and its returned
 * list is discarded.
 */
@Composable
private fun SearchResult(
    navController: NavController,
    resultData: List<SpotDetailBalance>? = null,
    onSelectedCoin: (SpotDetailBalance) -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 60.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 0.dp, max = 300.dp)
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(top = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            resultData?.map { coin ->
                SearchListItemByTransaction(
                    modifier = Modifier.fillMaxWidth(),
                    marketItem = coin,
                    onClick = {
                        onSelectedCoin.invoke(coin)
                    }
                )
            }
        }
    }
}

/**
 * Shows the "coin list" label, a progress indicator driven by isNoResults, then either an
 * empty-state image or a scrollable list of coins.
 */
@Composable
private fun CoinListScreen(
    navController: NavController,
    viewModel: DepositViewModel,
    localization: Localization,
    onSelectedCoin: (SpotDetailBalance) -> Unit,
) {
    // Starts true so the progress indicator is driven from the first frame. It flips to false once
    // coinAllList is non-null and is never set back to true here.
    val isNoResults = remember { mutableStateOf(true) }
    val isListEmpty = remember { mutableStateOf(false) }

    val coinList = viewModel.coinAllList.collectAsStateWithLifecycle()
    // While coinAllList is null, each recomposition requests the load again. This is in addition
    // to the LaunchedEffect in DepositScreen.
    if (coinList.value != null) isNoResults.value = false else viewModel.initGetCoinList()

    // True for both null and empty, but it is read only after isNoResults is false, so in practice
    // it means the loaded list is empty.
    isListEmpty.value = coinList.value.isNullOrEmpty()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        VexkText(
            modifier = Modifier.padding(0.dp, 20.dp, 0.dp, 0.dp),
            type = VexkTextType.labelMediumWhite,
            text = common_coin_list.invoke(localization),
        )
        // The loading flag is passed straight through, and the list content below renders only
        // once loading is done.
        CircularProgressBar(isNoResults.value)
        if (!isNoResults.value) {
            if (isListEmpty.value) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(id = AppIcons.empty.id),
                        contentDescription = null
                    )
                }
            } else {
                // weight(1f) lets the list take the height left in the Column after the label and
                // progress bar.
                VerticalScrollLayout(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(top = 20.dp, bottom = 10.dp),
                    ChildLayout(
                        nameLayout = "CoinListPanel",
                        child = {
                            coinList.value?.map { coin ->
                                if (coin.f01.lowercase() != "vnd") {
                                    CoinListItem(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 15.dp),
                                        name = coin.f01,
                                        fullName = coin.f02,
                                        onClick = {
                                            onSelectedCoin.invoke(coin)
                                        }
                                    )
                                }
                            }
                        }
                    )
                )
            }
        }
    }
}

/**
 * A thin wrapper around Material's BottomDrawer, filling its sheet with ChooseNetworkDrawerContent
 * and forwarding selection and close events.
 */
@Composable
private fun BottomChooseNetworkDrawer(
    modifier: Modifier = Modifier,
    navController: NavController,
    localization: Localization,
    drawerState: BottomDrawerState,
    networkList: List<BlockchainNetworkModel>? = null,
    networkName: String,
    onSelectedNetwork: (BlockchainNetworkModel) -> Unit,
    openDrawer: () -> Unit = {},
    closeDrawer: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // gesturesEnabled follows isOpen, so a closed drawer cannot be swiped open. It opens only
    // through drawerState, as done by openChooseNetworkBottom, while an open one can still be
    // dragged shut.
    BottomDrawer(
        drawerContent = {
            ChooseNetworkDrawerContent(
                localization = localization,
                networkList = networkList,
                networkName = networkName,
                onClickClosed = closeDrawer,
                onClickNetwork = { network ->
                    onSelectedNetwork.invoke(network)
                },
            )
        },
        modifier = modifier,
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen,
        drawerShape = VexkShapes.large,
        drawerBackgroundColor = MaterialTheme.colorScheme.primaryContainer,
        content = {
            content()
        }
    )
}

/**
 * Builds the sheet top to bottom: a close button, a title, an information row with two texts, then
 * one full-width button per network with 15dp gaps.
 */
@Composable
private fun ChooseNetworkDrawerContent(
    localization: Localization,
    networkList: List<BlockchainNetworkModel>? = null,
    networkName: String,
    onClickClosed: () -> Unit = {},
    onClickNetwork: (BlockchainNetworkModel) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.background)
            .padding(14.dp, 6.dp, 5.dp, 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Row 1: close
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Invokes the closeDrawer lambda passed from DepositScreen, which launches
            // drawerState.close().
            IconButton(onClick = onClickClosed) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(15.dp)
        )
        // Row 2: title
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            VexkText(
                type = VexkTextType.headlineWhite,
                text = V_MY_04_N004.invoke(localization),
            )
        }
        Spacer(Modifier
            .fillMaxWidth()
            .height(35.dp))
        // Row 3: information
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = AppIcons.information.id),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = V_MY_04_N021_1.invoke(localization),
                )
                VexkText(
                    type = VexkTextType.bodySmallGrey,
                    text = V_MY_04_N021_2.invoke(localization),
                    color = MaterialTheme.colorScheme.onTertiary,
                )
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(25.dp)
        )
        // network buttons
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // A null list renders no buttons, which leaves only the header and information rows.
            // Each button is labelled with network.f02 and passes its whole model to
            // onClickNetwork.
            networkList?.map { network ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    AppButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.primaryContainer, VexkShapes.small),
                        text = network.f02,
                        focusedContentColor = MaterialTheme.colorScheme.onPrimary,
                        focusedRingColor = MaterialTheme.colorScheme.primaryContainer,
                        buttonType = AppButtonType.Filled,
                        onClick = {
                            onClickNetwork.invoke(network)
                        }
                    )
                }
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(25.dp)
        )
    }
}
