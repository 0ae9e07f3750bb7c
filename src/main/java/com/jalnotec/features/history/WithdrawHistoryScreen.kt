/*
 * Shows wallet withdrawal records as a paged list, with a bottom-sheet filter and two tabs: crypto
 * and VND. WithdrawHistoryScreen holds the query state (status, date range, coin and selected
 * tab), starts the first query on HistoryViewModel, and places WithdrawFilterDrawer as the sheet
 * and WithdrawHistoryList as the page of a ModalBottomSheetLayout. The drawer edits its own draft
 * copy of the filter and passes it back only through onClickConfirm. The list reads the view
 * model's crypto and VND lists, draws each record with WithdrawHistoryListItem, and calls
 * onLastItem when scrolling reaches the end. When the view model's loadCompleted turns true, the
 * list resets it and then either jumps to the top or keeps its place after a paging load.
 */
package com.jalnotec.features.history

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import com.jalnotec.core.localization.*
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.ui.*
import com.jalnotec.utils.DateM
import com.jalnotec.vexk.R
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Holds the filter state that the query helpers read, runs the initial query once, and connects
 * the sheet's confirm and the list's end-of-scroll to the view model through FilterApplier and
 * ReloadWalletHistory.
 */
@Composable
fun WithdrawHistoryScreen(
    navController: NavController,
    viewModel: HistoryViewModel,
    subIndex: Int = 0
) {
    val localization = Vocabulary.localization

    // The Calendar is rebuilt on every recomposition. Only the remembered states below keep the
    // values from the first composition.
    val calendar = Calendar.getInstance()
    calendar.time = Date()

    // -- 时间控制, end=此时 begin=7天前
    val currentDateMS = remember {
        mutableStateOf(calendar.timeInMillis)
    }

    // add() with DAY_OF_WEEK steps back whole days, so the calendar lands seven days before the
    // current time and rolls across week and month boundaries.
    calendar.add(Calendar.DAY_OF_WEEK, -7) // 向前推7天
    // This value is not remembered, so it is recomputed as seven days before each recomposition.
    // The drawer's reset button uses it as the begin date.
    val previousDateMS = calendar.timeInMillis

    // Holds the calendar value from the first composition, seven days before currentDateMS, as the
    // begin of the initial query.
    val beginDateMS = remember {
        mutableStateOf(calendar.timeInMillis)
    }

    // Holds the status index picked in the drawer. It starts at 0, the same status the initial
    // query sends.
    var filterStatus = remember {
        mutableStateOf(0)
    }

    val filterCoins = remember {
        mutableStateOf("All")
    }

    // True when the VND tab is selected. The drawer reads it to hide the coin dropdown, and the
    // list's tab callback keeps it current.
    val vndIndex = remember {
        mutableStateOf(subIndex == 1)
    }

    val coroutineScope = rememberCoroutineScope()

    // Becomes the list's gotoTop flag, which drives the scroll reset after each load.
    val loadCompleted = viewModel.loadCompleted.collectAsStateWithLifecycle()
    // The Unit key runs this block once per entry into composition. The paging key is reset before
    // the INIT query, so the first page starts from the beginning.
    LaunchedEffect(Unit) {
        viewModel.resetNextQueryKey()
        viewModel.getWalletHistory(
            typeIO = "2", //类型：1存款；2取款
            typeStatus = 0,
            begin = Date(beginDateMS.value),
            end = Date(currentDateMS.value),
            code = "",
            checkType = HistoryCheckType.INIT
        )
    }

    // Set from the sheet's state changes, so the drawer shows its close icon while the sheet is
    // open and a spacer while it is hidden.
    val showBottomSheetClosedButton = remember { mutableStateOf(false) }

    val openSheetState = ModalBottomSheetValue.Hidden
    // confirmValueChange only records whether the target state is Hidden and always returns true,
    // so no state change is vetoed. skipHalfExpanded makes show() open the sheet fully.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = openSheetState,
        confirmValueChange = {
            showBottomSheetClosedButton.value = it != ModalBottomSheetValue.Hidden
            return@rememberModalBottomSheetState true
        },
        skipHalfExpanded = true,
    )
    // Enabled only while the sheet is visible, so Back first closes the filter and otherwise falls
    // through to normal navigation.
    BackHandler(enabled = bottomSheetState.isVisible) {
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    // The drawer gets the current range as its starting draft. Confirm passes the drawer's values
    // to FilterApplier together with the screen's state holders, the view model, the scope and the
    // sheet state.
    ModalBottomSheetLayout(
        sheetContent = {
            WithdrawFilterDrawer(
                localization = localization,
                initialDate = previousDateMS,
                beginDateMillis = beginDateMS.value,
                endDateMillis = currentDateMS.value,
                isVnd = vndIndex.value,
                showClosedButton = showBottomSheetClosedButton.value,
                onClickClosed = {
                    coroutineScope.launch {
                        bottomSheetState.hide()
                    }
                },
                onClickConfirm = FilterApplier(filterStatus, beginDateMS, currentDateMS, filterCoins, viewModel, coroutineScope, bottomSheetState)
            )
        },
        sheetState = bottomSheetState,
        content = {
            WithdrawHistoryList(
                viewModel = viewModel,
                localization = localization,
                gotoTop = loadCompleted.value,
                subIndex = subIndex,
                onSelectedVnd = {
                    vndIndex.value = it
                },
                onClickOpenFilter = {
                    coroutineScope.launch {
                        // show() suspends while the sheet animates, so it runs in the remembered
                        // scope and not in the click handler.
                        bottomSheetState.show()
                    }
                },
                onLastItem = ReloadWalletHistory(viewModel, filterStatus, beginDateMS, currentDateMS)
            )
        },
    )
}

/**
 * Keeps a draft filter (status index, date range, coin code) that starts from the given values. It
 * reports the draft only when confirm is pressed, so closing the sheet discards the edits.
 */
@Composable
fun WithdrawFilterDrawer(
    localization: Localization,
    initialDate: Long,
    beginDateMillis: Long,
    endDateMillis: Long,
    isVnd: Boolean = false,
    showClosedButton: Boolean,
    onClickClosed: () -> Unit,
    onClickConfirm: (filterStatus: Int, beginDate: Long, endDate: Long, filterCoins: String) -> Unit
) {
    // The status always starts at index 0. SelectTypeFilter is given no selected index, so the
    // draft and the shown tab both begin at the first entry.
    val filterStatus = remember {
        mutableStateOf(0)
    }

    //region filterDate
    val beginDateMS = remember {
        // remember has no key, so later changes to beginDateMillis or endDateMillis do not reach
        // the draft while this composable stays in composition.
        mutableStateOf(beginDateMillis)
    }
    val currentDateMS = remember {
        mutableStateOf(endDateMillis)
    }
    //endregion

    //region filterCoins
    val filterCoins = remember {
        // "All" is the coin value that means no coin filter. Both reset paths write it back.
        mutableStateOf("All")
    }
    // The dropdown's open flag is passed as state, so SelectCoinDropdown can open and close itself
    // without a separate callback.
    val expanded = remember { mutableStateOf(false) }
    //endregion

    val scrollState = rememberScrollState()
    // The sheet is capped at 80% of the height and scrolls when the filters are taller than that.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primaryContainer)
            .fillMaxWidth()
            .fillMaxHeight(0.8f)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (showClosedButton) {
                //region close
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    IconButton(
                        onClick = { onClickClosed() }
                    ) {
                        Icon(
                            imageVector = AppIcons.close,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
                //endregion
            } else {
                Spacer(modifier = Modifier.height(30.dp))
            }


            //region title
            Spacer(modifier = Modifier.height(10.dp))
            VexkText(
                modifier = Modifier.padding(start = 10.dp),
                style = VexkTextType.headlineWhite,
                text = WA_WI_030(localization) + " " + V_MY_19_N002(localization),
            )
            //endregion

            //region desc
            Spacer(modifier = Modifier.height(10.dp))
            VexkText(
                modifier = Modifier.padding(start = 10.dp),
                style = VexkTextType.bodySmallGrey,
                text = "If necessary, please go to the official website to download statements."
            )
            //endregion

            //region filter
            Spacer(modifier = Modifier.height(20.dp))
            // The tab index becomes the status code as it stands: 0 is the first tab, and 1 to 3
            // follow processing, completed and reject in the list's order.
            SelectTypeFilter(
                modifier = Modifier
                    .fillMaxWidth(),
                title = V_MY_03_N030(localization),
                tabs = listOf(
                    V_SP_11_N019(localization),
                    history_processing(localization),
                    history_completed(localization),
                    history_reject(localization)
                ),
                tabWidth = 100.dp,
                onSelectedIndexChanged = { newIndex ->
                    filterStatus.value = newIndex
                }
            )
            //endregion

            //region selectedDate
            Spacer(modifier = Modifier.height(20.dp))
            // The date filter reports both ends together, so begin and end are always updated as a
            // pair.
            SelectDateFilter(
                modifier = Modifier
                    .fillMaxWidth(),
                localization = localization,
                beginDate = beginDateMS.value,
                endDate = currentDateMS.value,
                onValueChanged = { beginDate, endDate ->
                    beginDateMS.value = beginDate
                    currentDateMS.value = endDate
                }
            )
            //endregion

            //region selectedCoins
            Spacer(modifier = Modifier.height(20.dp))
            // On the VND tab the coin dropdown is hidden, and filterCoins keeps its last value,
            // "All" unless a coin was picked earlier.
            if (!isVnd) {
                // A picked coin is stored as its f04 value. That string is what confirm passes on
                // as filterCoins.
                SelectCoinDropdown(
                    modifier = Modifier
                        .fillMaxWidth(),
                    coins = VexkApplication.coins,
                    onSelectedItem = { info ->
                        filterCoins.value = info.f04
                    },
                    onClickReset = {
                        filterCoins.value = "All"
                    },
                    expanded = expanded,
                    tempSelected = filterCoins.value,
                    localization = localization
                )
            }
            //endregion
        }

        //region button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 30.dp, end = 10.dp, bottom = 15.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reset changes only the draft: status 0, coin "All", begin at initialDate and end at
            // the current time. Nothing is queried until confirm is pressed.
            AppButton(
                modifier = Modifier
                    .weight(.5f)
                    .height(50.dp)
                    .padding(end = 10.dp),
                text = V_SP_11_N008(localization),
                textColor = MaterialTheme.colorScheme.onPrimary,
                backgroundColor = MaterialTheme.colorScheme.onPrimaryContainer,
                type = AppButtonType.Filled,
                onClick = {
                    filterStatus.value = 0
                    filterCoins.value = "All"
                    beginDateMS.value = initialDate
                    currentDateMS.value = Date().time
                }
            )

            // Passes the four draft values in the order that the onClickConfirm signature
            // declares.
            AppButton(
                modifier = Modifier
                    .weight(.5f)
                    .height(50.dp)
                    .padding(start = 10.dp),
                text = V_HM_14_N003(localization),
                textColor = MaterialTheme.colorScheme.primaryContainer,
                backgroundColor = MaterialTheme.colorScheme.onTertiary,
                type = AppButtonType.Filled,
                onClick = {
                    onClickConfirm(
                        filterStatus.value,
                        beginDateMS.value,
                        currentDateMS.value,
                        filterCoins.value
                    )
                }
            )
        }
        //endregion
    }
}

/**
 * Shows one of the view model's two withdraw lists, chosen by the tab, or an empty placeholder. It
 * watches the scroll position to ask for more pages and reacts to gotoTop after each load.
 */
@Composable
fun WithdrawHistoryList(
    viewModel: HistoryViewModel,
    localization: Localization,
    gotoTop: Boolean = false,
    subIndex: Int = 0,
    onSelectedVnd: (Boolean) -> Unit,
    onClickOpenFilter: () -> Unit,
    onLastItem: (Boolean) -> Unit
) {
    val currentContext = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    val lazyListState = rememberLazyListState()

    // toMutableStateList() copies the view model's list on each recomposition, so the rows reflect
    // whatever the list held when this composable last ran.
    val depositCryptoList = viewModel.withdrawCryptoList.toMutableStateList()

    val depositVNDList = viewModel.withdrawVNDList.toMutableStateList()

    val isEmptyList = remember {
        mutableStateOf(false)
    }

    val countHistory = remember {
        mutableStateOf(0)
    }

    // Set just before onLastItem is called, so the next gotoTop can tell a paging load from a new
    // query.
    val isReloading = remember {
        mutableStateOf(false)
    }

    // The initial tab comes from subIndex. remember has no key, so a later change to subIndex does
    // not move the tab.
    val (vndIndex, setVndIndex) = remember {
        mutableStateOf(subIndex)
    }

    // The count and the empty flag follow the selected tab.
    when (vndIndex) {
        // These state writes run during composition. For example, 0 crypto rows on tab 0 set
        // isEmptyList to true and show the placeholder, even when the VND list has rows.
        0 -> {
            countHistory.value = depositCryptoList.size
            isEmptyList.value = depositCryptoList.isEmpty()
        }

        1 -> {
            countHistory.value = depositVNDList.size
            isEmptyList.value = depositVNDList.isEmpty()
        }
    }


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //region type selection
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // A tab change updates the local index and tells the parent whether VND is
                    // selected, so the drawer's coin dropdown stays in step.
                    VexkTab(
                        modifier = Modifier.height(55.dp),
                        selectedTabIndex = vndIndex,
                        tabs = listOf(
                            history_crypto_address(localization),
                            stringResource(id = R.string.common_vnd)
                        ),
                        tabWidth = 110.dp,
                        tabHeight = 55.dp,
                        fontSize = 14.dp,
                        onSelectedIndexChanged = { newIndex: Int ->
                            setVndIndex(newIndex)
                            onSelectedVnd(newIndex == 1)
                        }
                    )
                }
            }
            //endregion

            //region history details action
            IconButton(
                onClick = onClickOpenFilter
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_filter),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            //endregion
        }

        // With the placeholder shown, the LazyColumn is not composed, and the end-of-list effect
        // below skips its request through its isEmptyList check.
        if (isEmptyList.value) {
            //region empty page
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = AppIcons.empty.id),
                    contentDescription = null
                )
                VexkText(
                    modifier = Modifier.padding(top = 10.dp),
                    style = VexkTextType.bodySmallGrey,
                    text = common_no_record_found(localization)
                )
            }
            //endregion
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 15.dp, end = 19.dp, bottom = 10.dp),
                state = lazyListState,
            ) {
                when (vndIndex) {
                    0 -> {
                        // Each row gets a no-op onClickTxHash, so tapping the underlined address
                        // does nothing here.
                        itemsIndexed(depositCryptoList.toList()) { _, history ->
                            WithdrawHistoryListItem(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 6.dp, start = 4.dp, end = 4.dp, bottom = 6.dp),
                                localization = localization,
                                currentContext = currentContext,
                                history = history,
                                onClickTxHash = { _, _ -> }
                            )
                        }
                    }

                    1 -> {
                        itemsIndexed(depositVNDList.toList()) { _, history ->
                            WithdrawHistoryListItem(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 6.dp, start = 4.dp, end = 4.dp, bottom = 6.dp),
                                localization = localization,
                                currentContext = currentContext,
                                history = history,
                                onClickTxHash = { _, _ -> }
                            )
                        }
                    }
                }
            }
        }
    }

    // gotoTop is loadCompleted. resetLoadStatus is called first, and the effect only acts while
    // gotoTop is true.
    LaunchedEffect(gotoTop) {
    if (gotoTop) {
        viewModel.resetLoadStatus()
        // A true isReloading means the load came from reaching the end, so the user's position is
        // kept. Any other completed load, such as the initial or filtered query, scrolls to the
        // first row.
        if (isReloading.value) {
            isReloading.value = false
            // The guard skips the scroll on an empty result. Otherwise the list stays on the row
            // the user was viewing, so the appended page follows below it.
            if (countHistory.value != 0) {
                coroutineScope.launch {
                    lazyListState.scrollToItem(
                        lazyListState.firstVisibleItemIndex,
                        lazyListState.firstVisibleItemScrollOffset
                    )
                }
            }
        } else {
            coroutineScope.launch {
                lazyListState.scrollToItem(0)
            }
        }
    }
    }

    // True when the list cannot scroll any further. This includes a list short enough to fit on
    // the screen.
    val reachedBottom = !lazyListState.canScrollForward

    // load more if scrolled to bottom
    LaunchedEffect(reachedBottom) {
        // The effect is keyed on reachedBottom, so it reruns only when reachedBottom flips.
        // Scrolling to the end once triggers one request, not one per recomposition, and the
        // condition is checked again when the effect runs.
        if (!isEmptyList.value && !lazyListState.canScrollForward) {
            isReloading.value = true
            // isReloading is set before the request, so the gotoTop effect sees it once this load
            // completes.
            onLastItem(true)
        }
    }
}

/**
 * Draws one record as an optional tag, then the coin and amount, the type label, the address with
 * an optional copy button, and the time and status.
 */
@Composable
fun WithdrawHistoryListItem(
    modifier: Modifier = Modifier,
    localization: Localization,
    currentContext: Context,
    history: HistoryWalletDepositWithdraw,
    onClickTxHash: (hash: String, isErc20: String) -> Unit
) {
    // Fetched at composition because CompositionLocals cannot be read inside the click lambda.
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only f09 values "5" and "6" get a tag. Every other value shows none.
        when (history.f09) {
            "5" -> {
                //region tag
                VexkText(
                    style = VexkTextType.labelMediumWhite,
                    text = home_defi(localization),
                    backgroundColor = MaterialTheme.colorScheme.tertiaryContainer
                )
                //endregion
            }

            "6" -> {
                //region tag
                VexkText(
                    style = VexkTextType.labelMediumWhite,
                    text = V_HM_01_N073(localization),
                    backgroundColor = MaterialTheme.colorScheme.tertiaryContainer
                )
                //endregion
            }
        }
        //region firs row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows the text after the first "/" in upper case. "abc/usdt" becomes "USDT", and a
            // value with no "/" is shown whole.
            VexkText(
                style = VexkTextType.labelMediumWhite,
                text = history.f02.substringAfter("/").uppercase(),
                textAlign = TextAlign.Start
            )

            VexkText(
                style = VexkTextType.labelMediumWhite,
                text = history.f04,
                textAlign = TextAlign.End
            )
        }
        //endregion

        //region second row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VexkText(
                style = VexkTextType.labelMediumWhite,
                text = V_SP_11_N011(localization),
                textAlign = TextAlign.Start
            )

            // Uses the same f09 mapping as the tag. Any value other than "5" and "6" falls back to
            // WA_WI_030.
            VexkText(
                style = VexkTextType.labelMediumWhite,
                text =
                when (history.f09) {
                    "5" -> {
                        home_defi(localization)
                    }
                    "6" -> {
                        V_HM_01_N073(localization)
                    }
                    else -> {
                        WA_WI_030(localization)
                    }
                },
                textAlign = TextAlign.End
            )

        }
        //endregion

        //region third row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When f09 is "1" the address is shown whole. Otherwise a value longer than 15
            // characters keeps its first 10 and last 7. For example, a 42-character address
            // becomes 20 characters: 10 + "..." + 7.
            val addressStr = if (history.f09 == "1")
                history.f07
            else {
                // long addresses are shortened to head...tail
                if (history.f07.length > 15)
                    history.f07.substring(0, 10) +
                            "..." + history.f07.substring(
                        history.f07.length - 7, history.f07.length
                    )
                else history.f07
            }
            val color = MaterialTheme.colorScheme.onPrimary

            VexkText(
                modifier =
                if (history.f09 == "1")
                    Modifier else Modifier
                    .drawBehind {
                        val strokeWidth = 1.dp.toPx()
                        // The line sits 2sp above the bottom of the text's box.
                        val y = size.height - 2.sp.toPx()
                        drawLine(
                            color = color,
                            start = Offset(0f, y),
                            end = Offset(size.width, y),
                            strokeWidth = strokeWidth
                        )
                    }
                    .clickable {
                        onClickTxHash(history.f07, history.f08)
                    },
                style = VexkTextType.bodyMediumWhite,
                text = addressStr,
                textAlign = TextAlign.Start,
                textDecoration = TextDecoration.Underline
            )

            // Only rows with f09 "2" show the copy button. It copies the full f07 value, not the
            // shortened one, and confirms with a short Toast.
            if (history.f09 == "2") {
                IconButton(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(history.f07))
                        Toast.makeText(
                            currentContext,
                            common_copy_clipboard(localization),
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                ) {
                    Icon(
                        painter = painterResource(id = AppIcons.copy.id),
                        tint = Color.Unspecified,
                        contentDescription = "Copy Wallet Address Icon"
                    )
                }
            }


        }
        //endregion

        //region fourth row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The time comes from f01, formatted by DateM.getDateTimeStringFromString.
            VexkText(
                style = VexkTextType.bodySmallGrey,
                text = DateM.getDateTimeStringFromString(history.f01),
                textAlign = TextAlign.Start
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The check icon appears only for status "3", next to the completed label.
                when (history.f06) {
                    "3" -> {
                        Icon(
                            painter = painterResource(id = AppIcons.checkLineIc.id),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                }
                // Statuses "1", "3" and "4" map to pending, completed and reject. Any other f06
                // value leaves the label empty.
                VexkText(
                    style = VexkTextType.bodySmallGrey,
                    text = when (history.f06) {
                        "1" -> {
                            history_pending(localization)
                        }
                        "3" -> {
                            history_completed(
                                localization
                            )
                        }
                        "4" -> {
                            history_reject(
                                localization
                            )
                        }
                        else -> ""
                    },
                    textAlign = TextAlign.End
                )
            }
        }
        //endregion
    }
}
