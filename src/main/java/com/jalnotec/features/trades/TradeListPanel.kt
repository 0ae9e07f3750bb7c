/*
 * Shows the view model's ticks as a panel of fixed height. On each composition it copies
 * tickInfoList and, from its size, shows either an empty-state placeholder or a header row above a
 * lazy list of rows. The header titles take coin suffixes from the current pair, which is
 * collected with lifecycle awareness, so the header follows each new pair.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalnotec.core.ui.TradeConclusionListItem
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_03_N014
import com.jalnotec.core.localization.V_SP_09_N018
import com.jalnotec.core.localization.V_SP_11_N005
import com.jalnotec.core.localization.common_no_record_found
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import java.util.Locale

// The trade list panel: a header row with column titles for the current
// pair, and a lazy list of ticks, or an empty-state message when there are none.

@Composable
internal fun TradeListPanel(
    model: TradeChartViewModel,
    localization: Localization
) {
    // Remembered above the empty and non-empty branches, so the scroll position survives while the
    // list leaves composition during an empty spell.
    val listState = rememberLazyListState()
    // A null pair, or a null f02, leaves both header suffixes empty rather than failing.
    val pair by model.currentPair.collectAsStateWithLifecycle()
    val isEmpty = remember { mutableStateOf(false) }
    // This copies the current ticks into a snapshot state list on each composition of this panel.
    val list = model.tickInfoList.toMutableStateList()
    // This is recomputed on every composition, so the empty state follows the latest list.
    isEmpty.value = list.isEmpty()

    // Children share the fixed 500dp: the list below gets whatever height the header row leaves.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(500.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (isEmpty.value) {
            // fillMaxSize takes the whole 500dp panel, so the icon and message sit in its centre.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(AppIcons.empty.id),
                    contentDescription = null
                )
                VexkText(
                    modifier = Modifier.padding(top = 10.dp),
                    type = VexkTextType.bodySmallGrey,
                    text = common_no_record_found(localization)
                )
            }


        }else {
            // Uses the same start and end insets as the list below, so the header and the rows
            // line up at both edges.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 15.dp, end = 19.dp)
                ,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weights 0.3, 0.35 and 0.35 sum to 1, so the three titles split the full row
                // width. substringAfter returns the whole string when there is no "/": "btc/vnd"
                // gives " (VND)", and "BTCVND" gives " (BTCVND)".
                VexkText(
                    modifier = Modifier.weight(0.3f),
                    type = VexkTextType.bodySmallGrey,
                    textAlign = TextAlign.Start,
                    text = V_MY_03_N014(localization) + (pair?.f02?.substringAfter("/")?.uppercase(Locale.ROOT)?.let { " ($it)" } ?: ""),
                )
                // The part before "/" is used here, so "btc/vnd" gives " (BTC)"; a pair with no
                // slash repeats the full name in both titles.
                VexkText(
                    modifier = Modifier.weight(0.35f),
                    type = VexkTextType.bodySmallGrey,
                    textAlign = TextAlign.End,
                    text = V_SP_09_N018(localization) + (pair?.f02?.substringBefore("/")?.uppercase(Locale.ROOT)?.let { " ($it)" } ?: "")
                )
                VexkText(
                    modifier = Modifier.weight(0.35f),
                    type = VexkTextType.bodySmallGrey,
                    textAlign = TextAlign.End,
                    text = V_SP_11_N005(localization)
                )
            }
            // The items have no keys, so rows are matched by position when the list changes.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 15.dp, end = 19.dp, bottom = 10.dp)
                ,
                state = listState
            ) {
                // Each row shows one tick, newest first.
                itemsIndexed(list) { index, item ->
                    TradeConclusionListItem(modifier = Modifier.fillMaxWidth(), tickInfo = item)
                }
            }
        }
    }
}
