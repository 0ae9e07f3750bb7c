/*
 * Renders a 500dp-tall panel of trade ticks from the view model, or a centred image and localized
 * no-record text when the tick list is empty. It reads the current pair as lifecycle-aware state
 * to add unit suffixes to the column headers, and copies the model's tick list into a snapshot
 * list on each composition. The header row and the lazy list use the same side and top padding, so
 * the header columns line up with the rows drawn by TradeConclusionListItem.
 */
package com.jalnotec.features.futures

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_03_N014
import com.jalnotec.core.localization.V_SP_09_N018
import com.jalnotec.core.localization.V_SP_11_N005
import com.jalnotec.core.localization.common_no_record_found
import com.jalnotec.core.ui.TradeConclusionListItem
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

// Trade list panel of the futures chart screen.
// It shows the trades, or a placeholder when there are none, with the header texts above.
@Composable
internal fun TradeListPanel(model: TradeFuturesChartViewModel,localization: Localization) {


    // Remembered so the scroll position survives recomposition instead of resetting to the top.
    val listState =  rememberLazyListState()
    // Collected only while the lifecycle is at least started, and reading its value in the header
    // makes that part recompose when the pair changes.
    val currentPair = model.currentPair.collectAsStateWithLifecycle()
    val isEmpty = remember { mutableStateOf(false) }
    // A new snapshot list is built from the model's current contents every time this function
    // runs.
    val tickList = model.tickInfoList.toMutableStateList()
    // The remembered flag is overwritten on each composition, so it always matches the list just
    // copied.
    isEmpty.value = tickList.isEmpty()

    Column (
        modifier = Modifier.fillMaxWidth().height(500.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder fills the whole 500dp column and is centred both ways.
        if(isEmpty.value){
            Column(
                modifier = Modifier.fillMaxSize(),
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
        } else{

            // For a pair string such as "btc/usdt", part1 becomes "USDT" and part2 becomes "BTC".
            // With no slash, both calls return the whole string uppercased. A null pair or null
            // f02 gives null, and the header then gets no suffix.
            val part1  = currentPair.value?.f02?.substringAfter("/")?.uppercase()
            val part2  = currentPair.value?.f02?.substringBefore("/")?.uppercase()

            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, top = 15.dp, end = 19.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top)
            {
                // The weights 0.3, 0.35 and 0.35 add up to 1, so the three headers share the row
                // width. A non-null part1 appends " (USDT)" in the example above.
                VexkText(
                    modifier = Modifier.weight(0.3f),
                    text = V_MY_03_N014(localization) + (part1?.let { " ($it)" } ?: ""),
                    type = VexkTextType.bodySmallGrey,
                    textAlign = TextAlign.Start
                )
                VexkText(
                    modifier = Modifier.weight(0.35f),
                    text = V_SP_09_N018(localization) + (part2?.let { " ($it)" } ?: ""),
                    type = VexkTextType.bodySmallGrey,
                    textAlign = TextAlign.End
                )
                VexkText(
                    modifier = Modifier.weight(0.35f),
                    text = V_SP_11_N005(localization),
                    type = VexkTextType.bodySmallGrey,
                    textAlign = TextAlign.End
                )
            }


            // Inside the fixed-height parent, the list scrolls on its own and composes only the
            // rows that are visible.
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, top = 15.dp, end = 19.dp, bottom = 10.dp),
                state = listState
            ) {
                // Each row shows one tick, newest first.
                itemsIndexed(tickList) { _, tickInfo ->
                    TradeConclusionListItem(modifier = Modifier.fillMaxWidth(), tickInfo = tickInfo)
                }
            }
        }
    }
}
