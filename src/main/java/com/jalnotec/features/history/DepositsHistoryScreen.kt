/*
 * Builds the deposit history screen: a list inside a modal bottom sheet layout, where the sheet
 * shows either a filter drawer or a VND deposit detail drawer, plus a confirm dialog for
 * cancelling a VND deposit. On first composition it resets the view model's query key and loads
 * history for the last seven days. The date range, status and coin states live here and are handed
 * to the filter and list callbacks. A cancel runs in this order: the detail drawer opens the
 * dialog, confirm asks the view model to cancel, and once the completed flag turns true an effect
 * closes the dialog, reloads with the last filter and hides the sheet.
 */
package com.jalnotec.features.history

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.wallet_deposit_cancel_deposit_vnd
import com.jalnotec.core.localization.wallet_deposit_confirm_msg_cancel_deposit_vnd
import com.jalnotec.core.ui.VexkDialog
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

// The DepositsHistoryScreen composable keeps the screen's state, starts its effects,
// and lays out the bottom sheet with its drawers and the cancel-deposit dialog.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DepositsHistoryScreen(
    navController: NavController,
    viewModel: HistoryViewModel,
    subIndex: Int = 0,
) {
    // Read once per composition and passed to both drawers and to the dialog texts.
    val localization = Vocabulary.localization

    // 검색 기간 세팅
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    // The calendar is rebuilt on every recomposition, but rememberSaveable keeps only the first
    // value, so the chosen end date survives recreation.
    val endDate = rememberSaveable { mutableStateOf(calendar.timeInMillis) } // default endDate : 오늘
    // Adding to DAY_OF_WEEK rolls into the month, so on the 5th, after a 31-day month, the begin
    // date becomes that month's 29th.
    calendar.add(Calendar.DAY_OF_WEEK, -7) // default beginDate : 일주일 전
    // Unlike beginDate, this is recomputed on each recomposition, so it follows the current clock.
    val initialPreviousDate = calendar.timeInMillis
    val beginDate =
        rememberSaveable { mutableStateOf(calendar.timeInMillis) } // saveable for beginDate

    // Plain remember, not saveable, so the status resets on recreation while the dates survive; 0
    // matches typeStatus in the first query.
    val selectedStatus = remember { mutableStateOf(0) } // default status

    val selectedCoin = remember { mutableStateOf("All") }

    // subIndex 1 : VND 입금 서브탭 선택
    val selectedVnd = remember {
        // Evaluated only on first composition, because remember has no key, so a later change to
        // subIndex does not update it.
        mutableStateOf(subIndex == 1)
    }

    // Stays null until a list item is selected, and the detail drawer accepts null.
    val selectedVndItemForDetail = remember {
        mutableStateOf<HistoryWalletDepositWithdraw?>(null)
    }
    val coroutineScope = rememberCoroutineScope()

    // 화면 진입 시 입금 내역 조회
    val loadCompleted by viewModel.loadCompleted.collectAsStateWithLifecycle()
    // The Unit key makes this run only once per entry into composition; the reset comes first so
    // the INIT request sees the cleared key.
    LaunchedEffect(Unit) {
        viewModel.resetNextQueryKey()
        viewModel.getWalletHistory(
            typeIO = "1",
            typeStatus = 0,
            begin = Date(beginDate.value),
            end = Date(endDate.value),
            code = "",
            checkType = HistoryCheckType.INIT,
        )
    }

    // Set in confirmValueChange, which returns true and so accepts every sheet state change.
    val showBottomSheetClosedButton = remember { mutableStateOf(false) }
    // skipHalfExpanded makes show() open the sheet fully in one step.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            showBottomSheetClosedButton.value = (it != ModalBottomSheetValue.Hidden)
            true
        },
        skipHalfExpanded = true,
    )

    // 0 selects the filter drawer and 1 the VND detail drawer; any other value leaves the sheet
    // empty.
    val typeDrawer = remember { mutableIntStateOf(0) }

    // VND 입금 취소
    val completedCancelDepositVnd =
        viewModel.completedCancelDepositVnd.collectAsStateWithLifecycle()
    val isConfirmPopForCancelDepositVND = remember { mutableStateOf(false) }
    val transferCodeForCancelDepositVND = remember { mutableStateOf("") }

    // Keyed on the flag, so it reruns on each change; only true acts, and setting it back to false
    // lets the next cancel trigger it again.
    LaunchedEffect(completedCancelDepositVnd.value) {
        if (completedCancelDepositVnd.value) {
            isConfirmPopForCancelDepositVND.value = false
            transferCodeForCancelDepositVND.value = ""
            viewModel.resetCompletedCancelDepositVnd()
            // Reloads with the view model's last filter, not with this screen's state values.
            viewModel.getWalletHistoryByLastFilterData()
            coroutineScope.launch { modalBottomSheetState.hide() }
        }
    }

    // 시트가 열려 있으면 뒤로가기로 시트를 닫음
    BackHandler(enabled = modalBottomSheetState.isVisible) {
        coroutineScope.launch { modalBottomSheetState.hide() }
    }

    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetContent = {
            when (typeDrawer.intValue) {
                // 필터 드로어
                0 -> {
                    DepositFilterDrawer(
                        localization,
                        initialPreviousDate,
                        beginDate.value,
                        endDate.value,
                        selectedVnd.value,
                        showBottomSheetClosedButton.value,
                        { coroutineScope.launch { modalBottomSheetState.hide() } },
                        FilterSelected(selectedStatus, beginDate, endDate, selectedCoin, viewModel, coroutineScope, modalBottomSheetState),
                    )
                }

                // VND 입금 상세 드로어
                1 -> {
                    VndDepositDetailDrawer(
                        viewModel = viewModel,
                        localization = localization,
                        vndHistoryItem = selectedVndItemForDetail.value,
                        showClosedButton = showBottomSheetClosedButton.value,
                        onClickClosed = { coroutineScope.launch { modalBottomSheetState.hide() } },
                        onClickCancelDeposit = { show, transferCode ->
                            isConfirmPopForCancelDepositVND.value = show
                            transferCodeForCancelDepositVND.value = transferCode
                        },
                    )
                }
            }
        },
    ) {

        // Keyed on the remembered state holder, which keeps the same object, so the lambda keeps
        // one identity across recompositions.
        val onSelectedVndChanged = remember(selectedVnd) {
            { selected: Boolean -> selectedVnd.value = selected }
        }
        DepositHistoryList(
            viewModel = viewModel,
            gotoTop = loadCompleted,
            subIndex = subIndex,
            onClickOpenFilter = {
                typeDrawer.intValue = 0
                coroutineScope.launch { modalBottomSheetState.show() }
            },
            onSelectedVndItem = VndItemSelected(selectedVndItemForDetail, viewModel, typeDrawer, coroutineScope, modalBottomSheetState),
            onSelectedVnd = onSelectedVndChanged,
            onLastItem = ReloadOnVisible(viewModel, selectedStatus, beginDate, endDate)
        )
    }

    if (isConfirmPopForCancelDepositVND.value) {
        // Confirm does not close the dialog itself; it closes when the completed flag becomes
        // true. Dismiss and cancel both clear the transfer code and hide it.
        VexkDialog(
            title = wallet_deposit_cancel_deposit_vnd(localization),
            body = wallet_deposit_confirm_msg_cancel_deposit_vnd(localization),
            onConfirm = {
                viewModel.cancelDepositVnd(transferCodeForCancelDepositVND.value)
            },
            onDismiss = {
                transferCodeForCancelDepositVND.value = ""
                isConfirmPopForCancelDepositVND.value = false
            },
            onCancel = {
                transferCodeForCancelDepositVND.value = ""
                isConfirmPopForCancelDepositVND.value = false
            }
        )
    }
}
