/*
 * Shows a spot order history list under a modal bottom sheet that switches between a filter drawer
 * and an order detail drawer. On first composition it resets the view model's query key and
 * requests history for the last seven days with status "All". The filter confirm action and the
 * list's last-item reload share the same remembered begin, end and status states. The
 * openDetailDrawer flag picks which drawer the sheet shows, and each open path sets it before
 * calling show.
 */
package com.jalnotec.features.history

import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.core.domain.model.history.HistorySpotOrder
import com.jalnotec.core.localization.Vocabulary
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

@Composable
fun SpotOrderHistoryScreen(navController: NavController, viewModel: HistoryViewModel) {

    val vocabulary = Vocabulary.localization

    /** date variables */
    val calendar = Calendar.getInstance()
    calendar.time = Date()

    // remember keeps the first composition's "now", so later recompositions, which rebuild the
    // calendar, do not move the end date.
    val endYear = remember { mutableStateOf(calendar.timeInMillis) }
    // Adding -7 to DAY_OF_WEEK moves the calendar back a full week, for example from the 10th to
    // the 3rd.
    calendar.add(Calendar.DAY_OF_WEEK, -7)
    // Unlike beginDate, this is recomputed on every composition and is not state; the filter
    // drawer receives it as its initialDate.
    val beginDefaultDate = calendar.timeInMillis
    val beginDate = remember { mutableStateOf(calendar.timeInMillis) }
    // The status string is sent as pairCode in every query.
    val status = remember { mutableStateOf("All") }

    /** coroutine scope */
    val coroutineScope = rememberCoroutineScope()

    /** screen watching variables */
    val loadCompleted = viewModel.loadCompleted.collectAsStateWithLifecycle()
    val openDetailDrawer = remember { mutableStateOf(false) }
    val openedHistory = remember { mutableStateOf(HistorySpotOrder()) }

    // A Unit key runs this once per entry into composition, so recompositions do not refetch.
    LaunchedEffect(Unit) {
        // Resetting the query key first makes the fetch start from the first page.
        viewModel.resetNextQueryKey()
        viewModel.getSpotOrderHistory(
            begin = Date(beginDate.value),
            end = Date(endYear.value),
            pairCode = status.value,
            checkType = HistoryCheckType.INIT
        )
    }

    /** bottom sheet layout variables */
    val bottomSheetVisible = remember { mutableStateOf(false) }
    // confirmValueChange accepts every change but records whether the target is visible, which
    // controls the drawers' close buttons; skipHalfExpanded makes show open the sheet fully.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            bottomSheetVisible.value = it != ModalBottomSheetValue.Hidden
            true
        },
        skipHalfExpanded = true
    )

    // Enabled only while the sheet is visible, so other back presses pass to other handlers.
    BackHandler(modalBottomSheetState.isVisible) {
        coroutineScope.launch { modalBottomSheetState.hide() }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            if (!openDetailDrawer.value) {
               // On confirm, the new filter values are stored before the query reads them.
               OrderFilterDrawer(
                    initialDate = beginDefaultDate,
                    beginDateMillis = beginDate.value,
                    endDateMillis = endYear.value,
                    localization = vocabulary,
                    showClosedButton = bottomSheetVisible.value,
                    onClickClosed = {
                        coroutineScope.launch { modalBottomSheetState.hide() }
                    },
                    onClickConfirm = FilterOrderHistoryAction(beginDate, endYear, status, viewModel, coroutineScope, modalBottomSheetState)
                )
            }  else {
                openedHistory.let {
                    OrderDetailDrawer(
                        localization = vocabulary,
                        history = it.value,
                        showClosedButton = bottomSheetVisible.value,
                        onDismiss = {
                            coroutineScope.launch { modalBottomSheetState.hide() }
                        }
                    )
                }
            }
        },
        sheetState = modalBottomSheetState
    ) {

        // onLastItem reads the same filter states, so paging continues with the last confirmed
        // range and status.
        OrderHistoryList(
            viewModel = viewModel,
            localization = vocabulary,
            onClickOpenFilter = {
                openDetailDrawer.value = false
                coroutineScope.launch { modalBottomSheetState.show() }
            },
            onClickOpenDetail = {
                openedHistory.value = it
                openDetailDrawer.value = true
                coroutineScope.launch { modalBottomSheetState.show() }
            },
            gotoTop = loadCompleted.value,
            onLastItem = ReloadSpotOrderHistory(viewModel, beginDate, endYear, status)
        )
    }
}
