/*
 * Shows a spot trade history screen: a date-range header, a lazily loaded list of trades and a
 * modal bottom sheet that holds the filter form. SpotTradeHistoryScreen owns the applied filter
 * (type index, begin and end millis, pair) and issues the first INIT query when it enters
 * composition. FilterDrawer edits its own draft copies of those values and returns them through
 * onClickConfirm. TradeHistoryList reads rows from HistoryViewModel.tradeHistoryList and calls
 * onLastItem when the list cannot scroll further. It restores its scroll position when the view
 * model's loadCompleted flow turns true, and TradeHistoryListItem draws one HistorySpotTrade as
 * label/value rows.
 */
package com.jalnotec.features.history

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.history.HistorySpotTrade
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.V_MK_01_N008
import com.jalnotec.core.localization.V_MY_19_N002
import com.jalnotec.core.localization.V_MY_19_N009
import com.jalnotec.core.localization.V_SP_11_N019
import com.jalnotec.core.localization.V_MY_19_N019
import com.jalnotec.core.localization.V_MY_19_N020
import com.jalnotec.core.localization.V_SP_11_N008
import com.jalnotec.core.localization.V_HM_14_N003
import com.jalnotec.core.localization.V_MY_03_N014
import com.jalnotec.core.localization.V_SP_09_N012
import com.jalnotec.core.localization.V_SP_10_N006
import com.jalnotec.core.localization.V_MY_19_N012
import com.jalnotec.core.localization.common_no_record_found
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.SelectDateFilter
import com.jalnotec.core.ui.SelectPairDropdown
import com.jalnotec.core.ui.SelectTypeFilter
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.utils.DateM
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SpotTradeHistoryScreen(navController: NavController, viewModel: HistoryViewModel) {

    // Read once per composition and passed down to every child, so all labels on the screen use
    // the same localization.
    val localization = Vocabulary.localization
    // Rebuilt on each recomposition and set to the current time, so the values derived from it
    // below move with the clock. The remembered states keep only the values from the first
    // composition.
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    // The end of the default range is the moment the screen first composed. remember freezes it,
    // so later recompositions do not push it forward.
    val endDateTimeMillis = remember { mutableStateOf(calendar.timeInMillis) }
    // Adding -7 to DAY_OF_WEEK moves the calendar seven days back. For example, a composition at
    // noon on the 15th gives noon on the 8th.
    calendar.add(Calendar.DAY_OF_WEEK, -7)
    // Not remembered, so this is recomputed on every recomposition as "seven days before now".
    // FilterDrawer uses it as the begin date its reset button restores.
    val initialDateTimeMillis = calendar.timeInMillis
    // Same instant as initialDateTimeMillis on the first composition, but kept in state so the
    // applied filter can replace it.
    val startDateTimeMillis = remember { mutableStateOf(calendar.timeInMillis) }
    // Index into the three-entry type list built in FilterDrawer. 0 selects its first entry.
    val selectedTypeIndex = remember { mutableStateOf(0) }
    // "All" is the no-pair value. FilterDrawer's initial state, its reset button and its
    // pair-cleared callback all use the same literal, so the values must stay identical.
    val selectedPair = remember { mutableStateOf("All") }
    val coroutineScope = rememberCoroutineScope()
    // Passed to TradeHistoryList as gotoTop, where a change to true triggers the scroll-restore
    // effect.
    val loadCompleted = viewModel.loadCompleted.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        // Called before the query so the INIT request goes out after the view model's next-query
        // key has been cleared.
        viewModel.resetNextQueryKey()
        viewModel.getSpotTradeHistory(
            selectedTypeIndex.value,
            Date(startDateTimeMillis.value),
            Date(endDateTimeMillis.value),
            selectedPair.value,
            HistoryCheckType.INIT
        )
    }

    // Mirrors whether the sheet is showing. FilterDrawer uses it to choose between a close button
    // and a 30 dp spacer.
    val isFilterOpen = remember { mutableStateOf(false) }
    // confirmValueChange accepts every transition and records whether the target is anything but
    // Hidden. skipHalfExpanded makes the sheet move only between Hidden and Expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { newState ->
            isFilterOpen.value = newState != ModalBottomSheetValue.Hidden
            return@rememberModalBottomSheetState true
        },
        skipHalfExpanded = true
    )

    // Active only while the sheet is visible, so back first closes the filter; when the sheet is
    // hidden, back falls through to the normal handling.
    BackHandler(enabled = bottomSheetState.isVisible) {
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    // The sheet's state is shared by the open path (header taps) and the close paths (close icon,
    // back). onClickConfirm receives ApplyFilterHandler, which is built from the same state
    // holders and sheet state.
    ModalBottomSheetLayout(
        sheetContent = {
            FilterDrawer(
                localization,
                initialDateTimeMillis,
                startDateTimeMillis.value,
                endDateTimeMillis.value,
                isFilterOpen.value,
                onClickClosed = {
                    coroutineScope.launch {
                        // Closing only hides the sheet. The drawer's draft values are not copied
                        // into the screen's applied filter.
                        bottomSheetState.hide()
                    }
                },
                onClickConfirm = ApplyFilterHandler(selectedTypeIndex, startDateTimeMillis, endDateTimeMillis, selectedPair, viewModel, coroutineScope, bottomSheetState)
            )
        },
        sheetState = bottomSheetState,
        content = {
            TradeHistoryList(
                viewModel,
                localization,
                onClickOpenFilter = {
                    coroutineScope.launch {
                        // Opened from the date boxes and the filter icon alike. Each call launches
                        // show() in the screen's coroutine scope.
                        bottomSheetState.show()
                    }
                },
                beginDate = startDateTimeMillis,
                endDate = endDateTimeMillis,
                gotoTop = loadCompleted.value,
                onLastItem = ReloadHandler(viewModel, selectedTypeIndex, startDateTimeMillis, endDateTimeMillis, selectedPair)
            )
        })
}

@Composable
fun FilterDrawer(
    localization: Localization,
    initialDate: Long,
    beginDateMillis: Long,
    endDateMillis: Long,
    showClosedButton: Boolean,
    onClickClosed: () -> Unit,
    onClickConfirm: (Int, Long, Long, String) -> Unit
) {
    // The draft type starts at 0 on every first composition and is not seeded from the screen's
    // selectedTypeIndex.
    val selectedTypeIndex = remember { mutableStateOf(0) }
    // Seeded from the parameter only on first composition. remember has no keys, so later values
    // of beginDateMillis are ignored while the drawer stays composed.
    val selectedBeginDateTimeMillis = remember { mutableStateOf(beginDateMillis) }
    val selectedEndDateTimeMillis = remember { mutableStateOf(endDateMillis) }
    // Draft pair. It becomes a DefaultInfoModel's f02 when one is picked and returns to "All" when
    // the dropdown reports a clear.
    val selectedPair = remember { mutableStateOf("All") }
    // Handed to SelectPairDropdown as a MutableState. The reset button sets it to true, and no
    // code here sets it back.
    val isReset = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // Fills 80% of the available height and scrolls vertically, so the buttons stay reachable when
    // the content is taller than that.
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.primaryContainer)
            .fillMaxWidth()
            .fillMaxHeight(0.8f)
            .verticalScroll(scrollState)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The close button appears only while the sheet is open. Otherwise a 30 dp spacer
            // keeps the heading at roughly the same offset.
            if (showClosedButton) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    IconButton(
                        onClick = onClickClosed
                    ) {
                        SpotTradeHistoryScreenIcons.closeIcon()
                    }
                }
            } else {
                Spacer(modifier = Modifier.height(30.dp))
            }

            Spacer(modifier = Modifier.height(10.dp))

            VexkText(
                modifier = Modifier.padding(start = 10.dp),
                type = VexkTextType.headlineWhite,
                title = V_MK_01_N008(localization) + " " + V_MY_19_N002(localization)
            )

            Spacer(modifier = Modifier.height(20.dp))

            val typeModifier = Modifier
                .fillMaxWidth()
            // Order matters: SelectTypeFilter reports a position in this list, and that position
            // is what onClickConfirm sends as the type index (0, 1 or 2).
            val filterTypeList = listOf(
                V_SP_11_N019(localization),
                V_MY_19_N019(localization),
                V_MY_19_N020(localization)
            )
            SelectTypeFilter(
                typeModifier,
                V_MY_19_N009(localization),
                filterTypeList
            ) { index ->
                selectedTypeIndex.value = index
            }

            Spacer(modifier = Modifier.height(20.dp))

            val calendarModifier = Modifier
                .fillMaxWidth()
            // Gets the draft range and writes both ends back together through one callback, so
            // begin and end are always updated as a pair.
            SelectDateFilter(
                calendarModifier,
                localization,
                selectedBeginDateTimeMillis.value,
                selectedEndDateTimeMillis.value
            ) { begin, end ->
                selectedBeginDateTimeMillis.value = begin
                selectedEndDateTimeMillis.value = end
            }

            Spacer(modifier = Modifier.height(20.dp))

            val pairModifier = Modifier
                .fillMaxWidth()
            // The first lambda stores the chosen entry's f02 and the second resets to "All". The
            // current draft value is passed back in so the dropdown can show it.
            SelectPairDropdown(
                pairModifier,
                VexkApplication.pairs,
                { pair: DefaultInfoModel -> selectedPair.value = pair.f02 },
                { selectedPair.value = "All" },
                localization,
                isReset,
                selectedPair.value
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 30.dp, end = 10.dp, bottom = 15.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val buttonResetModifier = Modifier
                .weight(0.5f)
                .height(50.dp)
                .padding(end = 10.dp)
            // Reset changes only the draft. The end date becomes the current time at the click,
            // not the screen's original end, and nothing is sent until confirm.
            AppButton(
                modifier = buttonResetModifier,
                text = V_SP_11_N008(localization),
                textColor = MaterialTheme.colorScheme.onPrimary,
                backgroundColor = MaterialTheme.colorScheme.onPrimaryContainer,
                type = AppButtonType.Filled,
                onClick = {
                    selectedTypeIndex.value = 0
                    selectedBeginDateTimeMillis.value = initialDate
                    selectedEndDateTimeMillis.value = Date().time
                    selectedPair.value = "All"
                    isReset.value = true
                }
            )

            val buttonAddModifier = Modifier
                .weight(0.5f)
                .height(50.dp)
                .padding(start = 10.dp)
            // The only path that hands the draft back. The arguments follow onClickConfirm's
            // order: type index, begin millis, end millis, pair.
            AppButton(
                modifier = buttonAddModifier,
                text = V_HM_14_N003(localization),
                textColor = MaterialTheme.colorScheme.primaryContainer,
                backgroundColor = MaterialTheme.colorScheme.onTertiary,
                type = AppButtonType.Filled,
                onClick = {
                    onClickConfirm(
                        selectedTypeIndex.value,
                        selectedBeginDateTimeMillis.value,
                        selectedEndDateTimeMillis.value,
                        selectedPair.value
                    )
                }
            )
        }
    }
}

@Composable
fun TradeHistoryList(
    viewModel: HistoryViewModel,
    localization: Localization,
    onClickOpenFilter: () -> Unit,
    beginDate: MutableState<Long>,
    endDate: MutableState<Long>,
    gotoTop: Boolean = false,
    onLastItem: (Boolean) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    // A new snapshot list is built from the view model on every recomposition and is not
    // remembered, so it always reflects the current tradeHistoryList.
    val list = viewModel.tradeHistoryList.toMutableStateList()
    val isEmpty = remember { mutableStateOf(false) }
    // Keeps the last non-empty size. An empty pass leaves the previous count, so lastPageEnd never
    // picks up a transient zero from a reload.
    val listCount = remember { mutableIntStateOf(list.size) }
    if (list.isNotEmpty()) {
        listCount.intValue = list.size
    }
    // Recomputed each pass. It chooses between the empty placeholder and the LazyColumn and guards
    // the load-more effect.
    isEmpty.value = list.isEmpty()
    val enableRefresh = remember { mutableStateOf(false) }
    // Item count at the moment the end of the list was reached. After the next page arrives, the
    // list scrolls to lastPageEnd - 1, which was the last item before the load.
    val lastPageEnd = remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Row(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            shape = vexkShapes.small
                        )
                        .size(120.dp, 40.dp)
                        .clickable {
                            // Both date boxes only open the filter sheet. The range can be changed
                            // only there.
                            onClickOpenFilter.invoke()
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    VexkText(
                        type = VexkTextType.labelMediumWhite,
                        title = DateM.getDateTimeYearMonthDay(Date(beginDate.value))
                    )
                }
                // The separator is a fixed literal and does not go through localization.
                VexkText(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    type = VexkTextType.labelMediumWhite,
                    title = "to",
                    color = MaterialTheme.colorScheme.primary
                )
                Row(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            shape = vexkShapes.small
                        )
                        .size(120.dp, 40.dp)
                        .clickable {
                            onClickOpenFilter.invoke()
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    VexkText(
                        type = VexkTextType.labelMediumWhite,
                        title = DateM.getDateTimeYearMonthDay(Date(endDate.value))
                    )
                }
            }
            IconButton(
                onClick = onClickOpenFilter
            ) {
                SpotTradeHistoryScreenIcons.filterIcon()
            }
        }
        // When empty, the LazyColumn is not composed, so lazyListState has no items laid out.
        if (isEmpty.value) {
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(AppIcons.empty.id), contentDescription = null)
                VexkText(
                    modifier = Modifier.padding(top = 10.dp),
                    type = VexkTextType.bodySmallGrey,
                    title = common_no_record_found(localization)
                )
            }
        } else {
            // The same lazyListState drives both effects below. They read canScrollForward from it
            // and scroll it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 15.dp, end = 19.dp, bottom = 10.dp),
                state = lazyListState,
            ) {
                // Iterates a plain copy of the snapshot list. No item keys are given, so rows are
                // identified by position and the index is ignored.
                itemsIndexed(list.toList()) { _, history ->
                    TradeHistoryListItem(
                        modifier = Modifier,
                        localization = localization,
                        history = history
                    )
                }
            }
        }
    }

    // After a load, keep the position at the end of the previous page when more was requested,
    // otherwise go back to the top.
    LaunchedEffect(gotoTop) {
    // LaunchedEffect restarts only when gotoTop changes value. Two completions in a row with no
    // false in between would run this block only once.
    if (gotoTop) {
        // This runs after composition, and the view model's load status is reset before
        // scrolling.
        viewModel.resetLoadStatus()
        // Set only by the load-more effect, so a true here means the finished load was a next-page
        // request and not a fresh query.
        if (enableRefresh.value) {
            enableRefresh.value = false
            // With zero items, lastPageEnd - 1 would be -1, so no scroll is issued. With 20 items it
            // scrolls to index 19.
            if (lastPageEnd.intValue != 0) {
                coroutineScope.launch {
                    lazyListState.scrollToItem(lastPageEnd.intValue - 1)
                }
            }
        } else {
            coroutineScope.launch {
                // Any other completion, such as the initial or filtered query, starts at the first
                // item.
                lazyListState.scrollToItem(0)
            }
        }
    }
    }

    // Ask for more items once the list can no longer scroll forward.
    LaunchedEffect(!lazyListState.canScrollForward) {
        // The key restarts the effect each time canScrollForward flips. The isEmpty check is
        // needed because an empty, unlaid-out list also reports that it cannot scroll forward.
        if (!isEmpty.value && !lazyListState.canScrollForward) {
            enableRefresh.value = true
            // Example: 30 rows loaded and the bottom reached gives lastPageEnd 30. After the next
            // page, the restore effect scrolls to index 29.
            lastPageEnd.intValue = listCount.intValue
            // A list shorter than the viewport cannot scroll forward right after layout, so this
            // fires without any user scroll.
            onLastItem(true)
        }
    }
}

@Composable
fun TradeHistoryListItem(
    modifier: Modifier = Modifier,
    localization: Localization,
    history: HistorySpotTrade
) {
    // Lays out six rows: pair and time, side, then four label/value lines whose values are shown
    // exactly as the strings in history.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VexkText(
                type = VexkTextType.labelMediumWhite,
                title = history.f02,
                textAlign = TextAlign.Start
            )
            // f01 is a string and DateM converts it to display form; no Date parsing happens here.
            VexkText(
                type = VexkTextType.bodySmallGrey,
                title = DateM.getDateTimeStringFromString(history.f01),
                textAlign = TextAlign.End
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The match ignores case. "s" or "S" picks onSecondaryContainer and the same label as
            // the filter's third type entry; any other value, including empty, gets the second
            // entry's label and colour.
            val color = if (history.f03.lowercase() == "s") MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.secondaryContainer
            VexkText(
                type = VexkTextType.labelMediumWhite,
                title = if (history.f03.lowercase() == "s") V_MY_19_N020(localization) else V_MY_19_N019(localization),
                color = color,
                textAlign = TextAlign.Start
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The suffix is the uppercased part of f02 after the first "/". For example, "abc/def"
            // gives "DEF". Without a "/", substringAfter returns the whole string, so the full f02
            // is shown.
            VexkText(
                type = VexkTextType.bodySmallGrey,
                title = "${V_MY_03_N014(localization)} (${history.f02.substringAfter("/").uppercase()})",
                textAlign = TextAlign.Start
            )
            // Values in this and the following rows are drawn in textWhite while their labels stay
            // grey, which makes the two columns easy to tell apart.
            VexkText(
                type = VexkTextType.bodySmallGrey,
                title = history.f04,
                color = textWhite,
                textAlign = TextAlign.End
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Mirrors the previous row with the part before the first "/". "abc/def" gives "ABC",
            // and an f02 with no "/" again yields the whole string.
            VexkText(
                type = VexkTextType.bodySmallGrey,
                title = "${V_SP_09_N012(localization)} (${history.f02.substringBefore("/").uppercase()})",
                textAlign = TextAlign.Start
            )
            VexkText(
                type = VexkTextType.bodySmallGrey,
                title = history.f05,
                color = textWhite,
                textAlign = TextAlign.End
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The unit in parentheses comes from f09 as given, with no case change, unlike the two
            // f02-derived labels above.
            VexkText(
                type = VexkTextType.bodySmallGrey,
                title = "${V_SP_10_N006(localization)} (${history.f09})",
                textAlign = TextAlign.Start
            )
            VexkText(
                type = VexkTextType.bodySmallGrey,
                title = history.f08,
                color = textWhite,
                textAlign = TextAlign.End
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same pattern as the previous row: the label's suffix comes from f07 and the value
            // from f06.
            VexkText(
                type = VexkTextType.bodySmallGrey,
                title = "${V_MY_19_N012(localization)} (${history.f07})",
                textAlign = TextAlign.Start
            )
            VexkText(
                type = VexkTextType.bodySmallGrey,
                title = history.f06,
                color = textWhite,
                textAlign = TextAlign.End
            )
        }
    }
}
