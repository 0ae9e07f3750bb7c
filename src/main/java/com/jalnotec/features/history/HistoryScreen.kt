/*
 * Turns a navigation argument into a starting tab and sub-tab, then shows a tab row above a pager
 * of history screens that all share one view model. HistoryRoute splits the argument and works out
 * both indices once. HistoryScreen keeps the tabs and the pager in step through one pager state,
 * and records each label's measured width for the indicator. After drawing, it maps the view
 * model's response code and message to an optional error dialog, and dismissing that dialog clears
 * them.
 */
package com.jalnotec.features.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.core.ui.ComingSoon
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.VexkTheme
import com.jalnotec.core.ui.vexkTabIndicatorOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun HistoryRoute(
  navController: NavController,
  viewModel: HistoryViewModel = hiltViewModel(),
  whichHistory: String,
) {
  // With no underscore, substringBefore and substringAfter both return the whole string, so
  // "deposits_vnd" gives "deposits" and "vnd", while "orders" gives "orders" for both.
  val whichHistoryStr = whichHistory.substringBefore("_") // tab name
  val whichSubHistory = whichHistory.substringAfter("_") // sub history, e.g. vnd
  // Matching ignores case, and an unknown name gives -1, which falls back to tab 0. remember keeps
  // this first value even if whichHistory changes later.
  val initIndex = remember {
    historyTabItems.indexOfFirst {
      it.lowercase() == whichHistoryStr.lowercase()
    }.let {
      if (it >= 0) it else 0
    }
  }
  // Only "vnd", in any case, selects sub index 1; any other suffix, including a repeated tab name,
  // gives 0.
  val initSubIndex = remember { if (whichSubHistory.lowercase() == "vnd") 1 else 0 }

  HistoryScreen(navController, viewModel, initIndex, initSubIndex)
}

/**
 * The position of each label is its pager page, so reordering this list changes which screen each
 * tab opens in the when block below.
 */
val historyTabItems = listOf(
  "Deposits",
  "Withdrawals",
  "Orders",
  "Trade",
  "Transfer",
)

@Composable
internal fun HistoryScreen(
  navController: NavController,
  viewModel: HistoryViewModel,
  initIndex: Int = 0,
  initSubIndex: Int = 0,
) {
  val density = LocalDensity.current
  // There is one slot per tab, pre-filled with 0.dp, so the indicator's lookup by current page
  // stays in range before any label has been measured; onTextLayout overwrites each slot.
  val tabWidths = remember { mutableStateListOf<Dp>().apply { repeat(historyTabItems.size) { add(0.dp) } } }

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(MaterialTheme.colorScheme.background),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {

    val pagerState = rememberPagerState(
      initialPage = initIndex,
      pageCount = { historyTabItems.size }
    )
    val currentHistoryPage = remember { mutableStateOf(initIndex) }
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    LaunchedEffect(pagerState) {
      snapshotFlow { pagerState.currentPage }.collect { page ->
        currentHistoryPage.value = page
      }
    }

    // The indicator reads tabWidths for the current page, so its width follows the measured label
    // text rather than the whole tab cell.
    ScrollableTabRow(
      selectedTabIndex = pagerState.currentPage,
      modifier = Modifier
        .fillMaxWidth(),
      containerColor = Color.Transparent,
      edgePadding = 8.dp,
      indicator = { tabPositions ->
        val indicatorModifier =
          Modifier.vexkTabIndicatorOffset(
            currentTabPosition = tabPositions[pagerState.currentPage],
            tabWidth = tabWidths[pagerState.currentPage]
          )
        TabRowDefaults.Indicator(
          modifier = indicatorModifier,
          height = 3.dp,
          color = MaterialTheme.colorScheme.tertiaryContainer
        )
      },
      divider = {}
    ) {
      historyTabItems.forEachIndexed { index, item ->
        Tab(
          selected = pagerState.currentPage == index,
          onClick = {
            coroutineScope.launch {
              // Jumps to the page without animation; because user swiping is disabled on the
              // pager, tapping a tab is the only way to change page.
              pagerState.scrollToPage(index) // Ir a la tab correspondiente
            }
          },
          text = {
            VexkText(
              type = VexkTextType.labelMediumWhite,
              text = item,
              color = if (pagerState.currentPage == index) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary,
              onTextLayout = {
                tabWidths[index] = with(density) { it.size.width.toDp() }
              },
            )
          },
          selectedContentColor = MaterialTheme.colorScheme.onPrimary,
          unselectedContentColor = MaterialTheme.colorScheme.primary,
        )
      }
    }

    HorizontalPager(
      state = pagerState,
      userScrollEnabled = false,
    ) { page ->
      when (page) {
        // Only the deposit and withdrawal screens receive initSubIndex; the other pages ignore the
        // sub-history part of the route.
        0 -> {
          DepositsHistoryScreen(navController, viewModel, initSubIndex)
        }

        1 -> {
          WithdrawHistoryScreen(navController, viewModel, initSubIndex)
        }

        2 -> SpotOrderHistoryScreen(navController, viewModel)
        // Page 4, "Transfer", falls through to else and shows ComingSoon.
        3 -> SpotTradeHistoryScreen(navController, viewModel)
        else -> ComingSoon()
      }

    }
  }

  val responseCode by viewModel.responseCode.collectAsStateWithLifecycle()
  val responseMessage by viewModel.responseMessage.collectAsStateWithLifecycle()
  val isErrorMsg = remember { mutableStateOf(false) }
  val errorMsg = remember { mutableStateOf("") }

  // This runs on every recomposition. For the fixed codes, a message that contains "null" anywhere
  // is replaced by built-in text; otherwise the server message is shown as it is.
  when (responseCode) {
    "00001", "00002", "00003", "00004", "00005" -> {
      isErrorMsg.value = false
    }

    "80011" -> { // Please input broker account number
      isErrorMsg.value = true
      errorMsg.value = if (responseMessage.contains("null")) "Please input broker account number" else responseMessage
    }

    "80014" -> { // division code not registered
      isErrorMsg.value = true
      errorMsg.value = if (responseMessage.contains("null")) "This division code is not correct. It is not registered in database." else responseMessage
    }

    "99991" -> { // system error
      isErrorMsg.value = true
      errorMsg.value = if (responseMessage.contains("null")) "[$responseCode] \n A system error occurred." else responseMessage
    }

    "80037" -> {
      isErrorMsg.value = true
      errorMsg.value = if (responseMessage.contains("null")) "There are cases where deposit requests have not been approved. \n Deposit application is not possible." else responseMessage
    }

    "999990" -> {
      // For this code, errorMsg is always updated, but the dialog opens only when the message
      // contains "502".
      isErrorMsg.value = responseMessage.contains("502")
      errorMsg.value = responseMessage
    }

    "" -> isErrorMsg.value = false
    else -> {
      // For any other code, the dialog opens only for a non-empty message that is not "null" in
      // any case. errorMsg changes only in that branch, so old text otherwise stays in place.
      isErrorMsg.value = if (responseMessage.isNotEmpty() && responseMessage.lowercase() != "null") {
        errorMsg.value = responseMessage
        true
      } else {
        false
      }
    }
  }

  if (isErrorMsg.value) {
    VexkAlertDialog(
      title = "ERROR",
      message = errorMsg.value,
    ) {
      errorMsg.value = ""
      isErrorMsg.value = false
      // Setting isErrorMsg to false triggers a recomposition that re-runs the when block above. If
      // resetErrorCodeNMessage did not change responseCode, the same code would open the dialog
      // again.
      viewModel.resetErrorCodeNMessage()
    }
  }
}

@Preview
@Composable
fun HistoryPreview() {
  VexkTheme {
  }
}
