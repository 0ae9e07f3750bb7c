/*
 * Shows a filter panel for a deposit history list and reports the chosen filters to the caller
 * only when confirm is pressed. The selected status index, date range and coin are local Compose
 * state, seeded once from the parameters. The child filter widgets write into that state through
 * their callbacks. Reset restores defaults locally without notifying the caller, and the close
 * button delegates dismissal to onClickClosed.
 */
package com.jalnotec.features.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.VexkApplication
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_14_N003
import com.jalnotec.core.localization.V_MY_03_N030
import com.jalnotec.core.localization.V_MY_19_N002
import com.jalnotec.core.localization.V_SP_11_N008
import com.jalnotec.core.localization.V_SP_11_N019
import com.jalnotec.core.localization.WA_DE_030
import com.jalnotec.core.localization.history_completed
import com.jalnotec.core.localization.history_processing
import com.jalnotec.core.localization.history_reject
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.SelectCoinDropdown
import com.jalnotec.core.ui.SelectDateFilter
import com.jalnotec.core.ui.SelectTypeFilter
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import java.util.Date

// Filter drawer of the deposits history screen: status, coin and
// date filters with a reset button and a confirm button.
@Composable
fun DepositFilterDrawer(
    localization: Localization,
    initialDate: Long,
    beginDateMillis: Long,
    endDateMillis: Long,
    isVnd: Boolean = false,
    showClosedButton: Boolean,
    onClickClosed: () -> Unit,
    onClickConfirm: (status: Int, beginDate: Long, endDate: Long, coin: String) -> Unit
) {
    // Holds an index into typesFilter below, not a label, so the order of that list decides what
    // each number means; 0 selects its first entry.
    var positionStatusSelected by remember { mutableStateOf(0) }
    // remember has no keys, so if the caller later passes different beginDateMillis or
    // endDateMillis while this drawer stays composed, the stored range is not refreshed.
    var beginDate by remember { mutableStateOf(beginDateMillis) }
    var endDate by remember { mutableStateOf(endDateMillis) }
    // The literal "All" is the value for no coin filter; it is also what reset, the dropdown's own
    // reset and a hidden dropdown leave here.
    var coinSelected by remember { mutableStateOf("All") }
    // Passed as a MutableState rather than a value so the coin dropdown can open and close itself
    // without a callback here.
    val expanded = remember { mutableStateOf(false) }
    val scrollableState = rememberScrollState()



    // fillMaxHeight comes before verticalScroll, so the panel is capped at 80% of the available
    // height and anything taller scrolls inside it.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primaryContainer)
            .fillMaxWidth()
            .fillMaxHeight(0.8f)
            .verticalScroll(scrollableState)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Without the close button, a 30dp spacer takes its place.
            if(showClosedButton == true){
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    IconButton(onClick = {

                            onClickClosed()
                    }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = "")
                    }

                }
            }else{
                Spacer(modifier = Modifier.height(30.dp))
            }
            Spacer(modifier = Modifier.height(10.dp))
            VexkText(
                modifier = Modifier.padding(start = 10.dp),
                type = VexkTextType.headlineWhite,
                text = localization.WA_DE_030() + " " + localization.V_MY_19_N002()
            )
            Spacer(modifier = Modifier.height(10.dp))
            VexkText(
                modifier = Modifier.padding(start = 10.dp),
                type = VexkTextType.bodySmallGrey,
                text = "If necessary, please go to the official website to download statements."
            )
            Spacer(modifier = Modifier.height(20.dp))
            // SelectTypeFilter reports positions in this list. For example, picking the third
            // entry stores 2 in positionStatusSelected, which confirm then sends as the status.
            val typesFilter = listOf(
                localization.V_SP_11_N019(),
                localization.history_processing(),
                localization.history_completed(),
                localization.history_reject()
            )
            val date = localization.V_MY_03_N030()
            // Only reports the picked index; the widget is not given positionStatusSelected, so
            // its state is not read back from here.
            SelectTypeFilter(
                modifier = Modifier.fillMaxWidth(),
                title = date,
                options = typesFilter,
                offsetX = 100.dp,
                onSelectItem = {
                    positionStatusSelected = it
                })
            Spacer(modifier = Modifier.height(20.dp))
            // The widget receives the current range and returns both ends together, so begin and
            // end are always replaced as a pair.
            SelectDateFilter(
                modifier = Modifier.fillMaxWidth(),
                localization = localization,
                beginDate = beginDate,
                endDate = endDate,
                onSelectItem = { it, endDateTemp ->
                    beginDate = it
                    endDate = endDateTemp
                })
            Spacer(modifier = Modifier.height(20.dp))
            // When isVnd is true the dropdown is not shown. coinSelected then keeps whatever value
            // it already holds, which is "All" unless a coin was picked earlier.
            if(isVnd == false) {
                SelectCoinDropdown(
                    modifier = Modifier.fillMaxWidth(),
                    coinList = VexkApplication.coins,
                    onSelectItem = {
                        coinSelected = it.f04
                    },
                    onResetSelected = {
                        coinSelected = "All"
                    },
                    expandedState = expanded,
                    coinSelectedState = coinSelected,
                    localization = localization
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, top = 30.dp, bottom = 15.dp),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            // Reset changes only local state and does not call onClickConfirm. The range becomes
            // initialDate up to the current time, not the beginDateMillis and endDateMillis the
            // drawer was opened with, so the caller keeps its old filters until confirm is
            // pressed.
            AppButton(
                modifier = Modifier
                    .weight(0.5f)
                    .height(50.dp)
                    .padding(end = 10.dp),
                type = AppButtonType.Filled,
                text = localization.V_SP_11_N008(),
                textColor = MaterialTheme.colorScheme.onPrimary,
                backgroundColor = MaterialTheme.colorScheme.onPrimaryContainer,
                onClick = {
                    positionStatusSelected = 0
                    coinSelected = "All"
                    beginDate = initialDate
                    endDate = Date().time
                }
            )
            // Sends the current state values as they stand; no check is made here that beginDate
            // is not after endDate.
            AppButton(
                modifier = Modifier
                    .weight(0.5f)
                    .height(50.dp)
                    .padding(start = 10.dp),
                type = AppButtonType.Filled,
                text = localization.V_HM_14_N003(),
                textColor = MaterialTheme.colorScheme.primaryContainer,
                backgroundColor = MaterialTheme.colorScheme.onTertiary,
                onClick = {
                    onClickConfirm(
                        positionStatusSelected, beginDate, endDate, coinSelected
                    )
                }
            )
        }
    }
}
