/*
 * Shows the spot order history as a scrollable list under a header row holding a
 * hide-cancelled/expired toggle and a filter button, or an empty-state picture and message when
 * the view model's list has no items. Reaching the end of the list sets a reloading flag and asks
 * the caller for more through onLastItem. When the caller then sets gotoTop, the view model's load
 * status is reset and the list scrolls either to the last item seen before the load or to the top.
 * The composition and both effects share the reloading flag, the remembered count and the list
 * state, so the flag must be set before gotoTop turns true for the position to be kept.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.history.HistorySpotOrder
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.common_no_record_found
import com.jalnotec.core.localization.history_hide_canceled_expired
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import kotlinx.coroutines.launch

/**
 * gotoTop is the key of the scroll effect, so every change to it restarts that effect, but only a
 * change to true scrolls; onLastItem is only ever called with true.
 */
@Composable
fun OrderHistoryList(
    viewModel: HistoryViewModel,
    localization: Localization,
    onClickOpenFilter: () -> Unit,
    onClickOpenDetail: (orderId: HistorySpotOrder) -> Unit,
    gotoTop: Boolean = false,
    onLastItem: (Boolean) -> Unit
) {
    // Scrolls run in this composition-bound scope rather than in the effect's own scope, so a
    // scroll already launched is not cancelled when gotoTop changes again and restarts the effect.
    val coroutineScope = rememberCoroutineScope()
    val lazyColumnState = rememberLazyListState()
    // This is read again on every recomposition and is not remembered, so it follows the view
    // model's current list; the toggle below never removes items from it.
    val list = viewModel.orderHistoryList.toMutableStateList()
    val isEmpty = remember { mutableStateOf(false) }
    // Keeps the last non-empty size. An empty list never overwrites it, so after a reload the
    // scroll still targets the last known item, e.g. 20 items before means scrollToItem(19).
    // A load started at the end of the list does not overwrite it either until that load lands.
    val countHistory = remember { mutableIntStateOf(list.size) }
    val isReloading = remember { mutableStateOf(false) }
    if (list.isNotEmpty() && !isReloading.value) countHistory.intValue = list.size
    // This is recomputed on each composition. It chooses the empty-state branch and also keeps the
    // end-of-list effect from asking for more when there is nothing to scroll.
    isEmpty.value = list.isEmpty()
    // The state object itself, not its value, is handed to every row, so rows read the current
    // setting.
    val switchHideCancel = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, end = 19.dp, top = 6.dp, bottom = 6.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                IconToggleButton(
                    checked = switchHideCancel.value,
                    onCheckedChange = { switchHideCancel.value = !switchHideCancel.value }
                ) {
                    Icon(
                        painter = painterResource(
                            id = if (switchHideCancel.value) AppIcons.hideOn.id else AppIcons.hideOff.id
                        ),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
                VexkText(
                    textType = VexkTextType.labelMediumWhite,
                    text = history_hide_canceled_expired(localization)
                )
            }
            IconButton(
                onClick = { onClickOpenFilter() },
                content = {
                    Icon(
                        painter = painterResource(id = AppIcons.filter.id),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            )
        }

        if (isEmpty.value) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(
                        id = AppIcons.empty.id
                    ), contentDescription = null
                )
                VexkText(
                    textType = VexkTextType.bodySmallGrey,
                    modifier = Modifier.padding(top = 10.dp),
                    text = common_no_record_found(localization)
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, end = 19.dp, top = 15.dp, bottom = 10.dp),
                state = lazyColumnState
            ) {
                // This is a plain copy for this pass, so every index from itemsIndexed falls
                // inside the same list handed to each row.
                val items = list.toList()
                itemsIndexed(items) { index, _ ->
                    // Hiding cancelled orders is left to OrderHistoryListItem.
                    OrderHistoryItemContent(items, switchHideCancel, localization, onClickOpenDetail, 0)(this, index)
                }
            }
        }
    }

    // After a reload keep the position at the last known item, otherwise jump to the top.
    LaunchedEffect(gotoTop) {
    if (gotoTop) {
        // Runs after the composition in which gotoTop turns true, before either scroll is launched.
        viewModel.resetLoadStatus()
        // This is true only when the end-of-list effect asked for the load that this gotoTop
        // answers.
        if (isReloading.value) {
            // It is cleared first, so the next composition records the size of the newly loaded
            // list again.
            isReloading.value = false
            // This guards against scrollToItem(-1) when no non-empty list has been seen yet.
            if (countHistory.intValue != 0) {
                coroutineScope.launch {
                    lazyColumnState.scrollToItem(countHistory.intValue - 1)
                }
            }
        } else {
            coroutineScope.launch {
                lazyColumnState.scrollToItem(0)
            }
        }
    }
    }

    // Ask for more items once the list can no longer scroll forward.
    val isAtEnd = !lazyColumnState.canScrollForward
    // The effect restarts only when isAtEnd flips. Staying at the end after a load that adds
    // nothing does not ask again.
    LaunchedEffect(isAtEnd) {
        // The live state is checked again because it may change between composition and the effect
        // starting. An empty list also cannot scroll forward, and it must not trigger a load.
        if (!isEmpty.value && !lazyColumnState.canScrollForward) {
            // This is set before the request, so the gotoTop that answers it keeps the position
            // instead of jumping to the top.
            isReloading.value = true
            onLastItem(true)
        }
    }
}
