/*
 * Shows deposit history in two tabs, crypto at index 0 and VND at index 1, with a filter button
 * and either an empty-state placeholder or a lazy list of rows. Both lists are copied from the
 * view model on each recomposition, and the selected tab picks which list sets the row count, the
 * empty flag and the rows drawn. Tab changes reach the caller through onSelectedVnd, and hitting
 * the end of the list calls onLastItem. A true gotoTop then resets the view model's load status
 * and either keeps the scroll position or returns to the top. isReloaded links the two effects:
 * the end-of-list effect sets it and the gotoTop effect clears it.
 */
package com.jalnotec.features.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import com.jalnotec.core.localization.V_MY_04_N022
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.common_no_record_found
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkTab
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.vexk.R
import kotlinx.coroutines.launch

@Composable
fun DepositHistoryList(
    viewModel: HistoryViewModel,
    gotoTop: Boolean = false,
    subIndex: Int = 0,
    onClickOpenFilter: () -> Unit,
    onSelectedVndItem: (HistoryWalletDepositWithdraw) -> Unit = {},
    onSelectedVnd: (Boolean) -> Unit,
    onLastItem: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val vocabulary = Vocabulary.localization
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // These copies are not remembered, so each recomposition rebuilds them from the view model's
    // current contents.
    val cryptoList = viewModel.depositCryptoList.toMutableStateList()
    val vndList = viewModel.depositVNDList.toMutableStateList()
    val isEmpty = remember { mutableStateOf(false) }
    // Holds the size of the selected tab's list; the gotoTop effect only checks whether it is
    // zero.
    val lastIndex = remember { mutableStateOf(0) }
    val isReloaded = remember { mutableStateOf(false) }
    // Seeded from subIndex only on first composition; remember has no key, so a later subIndex
    // does not move the tab.
    val tabIndex = remember { mutableStateOf(subIndex) }
    // Runs on every recomposition. For example, tab 1 with 3 VND rows gives lastIndex 3 and
    // isEmpty false. Any other tab value leaves both at their previous values.
    if (tabIndex.value == 0) {
        lastIndex.value = cryptoList.size
        isEmpty.value = cryptoList.isEmpty()
    } else if (tabIndex.value == 1) {
        lastIndex.value = vndList.size
        isEmpty.value = vndList.isEmpty()
    }
    // Keyed on onSelectedVnd, so a new lambda is built only when the caller passes a different
    // callback; it reports true only for the VND tab.
    val onSelectedTabItem: (Int) -> Unit = remember(tabIndex, onSelectedVnd) {
        { tab ->
            tabIndex.value = tab
            onSelectedVnd.invoke(tab == 1)
        }
    }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, end = 19.dp, top = 6.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
                ) {
                    VexkTab(
                        selectedPos = tabIndex.value,
                        titles = listOf(V_MY_04_N022(vocabulary), stringResource(id = R.string.common_vnd)),
                        width = 120.dp,
                        height = 40.dp,
                        fontSize = 15.dp,
                        onSelected = onSelectedTabItem
                    )
                }
            }
            IconButton(onClick = onClickOpenFilter) {
                Image(
                    painterResource(id = AppIcons.filter.id),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.color_main))
                )
            }
        }

        // While the selected list is empty, the placeholder fills the space and no LazyColumn is
        // composed.
        if (isEmpty.value) {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(id = AppIcons.empty.id), contentDescription = null)
                VexkText(
                    Modifier.padding(top = 10.dp),
                    vexkType = VexkTextType.bodySmallGrey,
                    text = common_no_record_found(vocabulary))
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, end = 19.dp, top = 15.dp, bottom = 10.dp),
                state = listState
            ) {
                if (tabIndex.value == 0) {
                    // toList takes a plain snapshot, so every row's content indexes into the same
                    // fixed list.
                    val list = cryptoList.toList()
                    itemsIndexed(list) { index, _ -> with(DepositHistoryListItemContent(list, vocabulary, context)) { invoke(index) } }
                } else if (tabIndex.value == 1) {
                    val list = vndList.toList()
                    // Only VND rows get the selection callback; crypto rows have no click handler
                    // passed in.
                    itemsIndexed(list) { index, _ -> with(DepositHistoryListItemContentWithSelect(list, vocabulary, context, onSelectedVndItem)) { invoke(index) } }
                }
            }
        }
    }


    // After a load-more (isReloaded set at the end of the list), the list stays on the row the user
    // was viewing, so the appended page follows below it. Any other reset goes back to the first row.
    LaunchedEffect(gotoTop) {
    if (gotoTop) {
        // Called before either scroll branch, so every true gotoTop resets the load status
        // whichever way the list then scrolls.
        viewModel.resetLoadStatus()
        if (isReloaded.value) {
            isReloaded.value = false
            // A zero lastIndex means the selected list is empty, so there is no position to hold.
            if (lastIndex.value != 0)
                scope.launch {
                    // Scrolling to the current first visible index and offset keeps the row the
                    // user was on.
                    listState.scrollToItem(
                        listState.firstVisibleItemIndex,
                        listState.firstVisibleItemScrollOffset
                    )
                }
        } else {
            scope.launch {
                listState.scrollToItem(0)
            }
        }
    }
    }

    // The key is the negated flag, so the effect restarts each time canScrollForward flips, and
    // also on first composition. A list too short to scroll therefore counts as reaching its end
    // at once.
    LaunchedEffect(!listState.canScrollForward) {
        // The empty check stops the placeholder state, where the list state cannot scroll, from
        // requesting another page.
        if (!isEmpty.value && listState.canScrollForward == false) {
            // Marks the next gotoTop as following a load-more, so that effect holds the position
            // instead of jumping to the top.
            isReloaded.value = true
            onLastItem.invoke(true)
        }
    }
}
