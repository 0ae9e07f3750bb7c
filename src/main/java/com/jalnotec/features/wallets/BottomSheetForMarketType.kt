/*
 * Builds a modal bottom sheet that offers trading-pair buttons for a spot balance, plus a
 * placeholder DeFi screen. For each quote suffix, the pair code is formed from balance.f01 and
 * looked up through VexkApplication. A button is shown only when that lookup returns non-null.
 * Tapping a button goes through the NavController extension at the bottom of the file, which wraps
 * the code in a Ref.ObjectRef before invoking TradeChartNavigateUsdt.
 */
package com.jalnotec.features.wallets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.ComingSoon
import kotlin.jvm.internal.Ref

// Offers a button for each market (USDT, VND, BTC) in which the selected coin is traded.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheetForMarketType(
    modifier: Modifier = Modifier,
    controller: NavController,
    balance: SpotDetailBalance,
    onCLickType: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet state is remembered across recompositions, so the open sheet keeps its state while
    // the caller keeps showing it.
    val state =
        rememberModalBottomSheetState()
    // The empty dragHandle lambda draws no handle, and a swipe-down or outside tap is forwarded to
    // onDismiss.
    ModalBottomSheet(onDismissRequest = { onDismiss() }, sheetState = state, dragHandle = {}) {
        Column(
            modifier = Modifier.background(color = MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Example: if f01 is "ETH", this checks "ETH/USDT". The three checks are independent,
            // so the sheet shows zero to three buttons and is left empty when none match.
            val instCode = balance.f01 + "/USDT"
            if (VexkApplication.getDefaultInfoModelByInstCode(instCode) != null) {
                AppButton(
                    text = instCode,
                    onClick = { controller.nav2TradeCenter(instCode) }
                )
            }
            val instCode1 = balance.f01 + "/VND"
            if (VexkApplication.getDefaultInfoModelByInstCode(instCode1) != null) {
                AppButton(
                    text = instCode1,
                    onClick = { controller.nav2TradeCenter(instCode1) }
                )
            }
            val instCode2 = balance.f01 + "/BTC"
            if (VexkApplication.getDefaultInfoModelByInstCode(instCode2) != null) {
                AppButton(
                    text = instCode2,
                    onClick = { controller.nav2TradeCenter(instCode2) }
                )
            }
        }
    }
}

/**
 * Fills the available space with uneven side padding and centers ComingSoon vertically. It takes
 * no parameters and holds no state.
 */
@Composable
fun DefiScreen(
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 14.dp,
                top = 6.dp,
                end = 19.dp,
                bottom = 6.dp,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        ComingSoon()
    }
}

// Opens the pair's trade chart, as the market buttons' TradeChartNavigate* handlers do.
private fun NavController.nav2TradeCenter(instCode: String) =
    TradeChartNavigateUsdt(Ref.ObjectRef<String>().apply { element = instCode }, this)()
