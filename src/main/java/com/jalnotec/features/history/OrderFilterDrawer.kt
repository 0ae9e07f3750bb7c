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
import androidx.compose.material.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.VexkApplication
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_14_N003
import com.jalnotec.core.localization.V_MY_19_N002
import com.jalnotec.core.localization.V_SP_11_N008
import com.jalnotec.core.localization.history_order_history
import com.jalnotec.core.localization.history_support_six_months
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.SelectDateFilter
import com.jalnotec.core.ui.SelectPairDropdown
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import java.util.Date

/**
 * Filter drawer for the spot order history: lays out the date and pair filters with their
 * reset and confirm buttons.
 */
@Composable
fun OrderFilterDrawer(
  initialDate: Long,
  beginDateMillis: Long,
  endDateMillis: Long,
  localization: Localization,
  showClosedButton: Boolean,
  onClickClosed: () -> Unit,
  onClickConfirm: (Long, Long, String) -> Unit
) {
  // beginDate and finalDate are seeded once from beginDateMillis and endDateMillis through
  // remember with no keys, so new parameter values passed while the drawer stays in composition do
  // not replace them; only the date filter callback and the reset button write them.
  var beginDate = remember {
    mutableStateOf(beginDateMillis)
  }
  var finalDate = remember {
    mutableStateOf(endDateMillis)
  }
  // Holds the selected item's f02 value, or the literal "All" when no pair is chosen or the choice
  // was cleared, and is handed unchanged to onClickConfirm as its third argument.
  var currencyPair = remember {
    mutableStateOf("All")
  }
  // The dropdown receives this MutableState itself rather than its value, so it can read and also
  // write it; this function only ever sets it to true, from the reset button.
  var isClearCurrencyPair = remember {
    mutableStateOf(false)
  }
  val state = rememberScrollState()

  // The drawer takes 80% of the available height and scrolls as a whole, so the filters and the
  // button row below them move together.
  Column(
    modifier = Modifier
      .background(MaterialTheme.colorScheme.primaryContainer)
      .fillMaxWidth()
      .fillMaxHeight(0.8f)
      .verticalScroll(state)
  ) {
    Column(Modifier.fillMaxWidth()) {
      if (showClosedButton) {

        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.End,
          verticalAlignment = Alignment.Top
        ){
          IconButton(
            onClick = { onClickClosed() },
            content = {
              SpotOrderHistoryScreenIcons.closeIcon()
            }
          )
        }

      } else {
        // Without the close button, this spacer keeps the title from sitting at the very top of
        // the drawer.
        Spacer(modifier = Modifier.height(30.dp))
      }

      Spacer(modifier = Modifier.height(10.dp))

      // The title joins two localized strings with a single space.
      VexkText(
        modifier = Modifier.padding(start = 10.dp),
        type = VexkTextType.headlineWhite,
        text = history_order_history(localization) + " " + V_MY_19_N002(localization),
      )

      Spacer(modifier = Modifier.height(20.dp))

      // The date filter shows the current state values and reports both ends in one callback, so
      // each selection overwrites both dates together; values set by the reset button reach it on
      // the next recomposition.
      SelectDateFilter(
        modifier = Modifier.fillMaxWidth(),
        locale = localization,
        beginTime = beginDate.value,
        endTime = finalDate.value,
        onValuesSelected = { begin, final ->
          beginDate.value = begin
          finalDate.value = final
        })
      VexkText(
        modifier = Modifier.
        padding(start = 10.dp, top = 5.dp),
        type = VexkTextType.bodySmallGrey,
        text = "*" + history_support_six_months(localization),
      )

      Spacer(modifier = Modifier.height(20.dp))

    	// resetValue follows currencyPair, so after a reset or a clear the dropdown receives
    	// "All".
    	SelectPairDropdown(
        modifier = Modifier.fillMaxWidth(),
        pairs = VexkApplication.pairs,
        onItemSelected = {
          currencyPair.value = it.f02
        },
        onItemClear = {
          currencyPair.value = "All"
        },
        locale = localization,
        isClearAction = isClearCurrencyPair,
        resetValue = currencyPair.value
      )
    }

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          start = 10.dp,
          top = 30.dp,
          end = 10.dp,
          bottom = 15.dp
        ),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Reset sets the start back to initialDate rather than beginDateMillis, the end to the
      // current time from Date().time, and the pair to "All", then raises the clear flag. It does
      // not call onClickConfirm, so the caller sees the reset values only after confirm is
      // pressed.
      AppButton(
        modifier = Modifier
          .weight(0.5f)
          .height(50.dp)
          .padding(end = 10.dp),
        text = V_SP_11_N008(localization),
        containerColor = MaterialTheme.colorScheme.onPrimary,
        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        buttonType = AppButtonType.Filled,
        action = {
          beginDate.value = initialDate;
          finalDate.value = Date().time;
          currencyPair.value = "All";
          isClearCurrencyPair.value = true;
        }
      )
      // Confirm passes the current begin date, end date and pair, in that order. The drawer does
      // not close itself here; onClickClosed is wired only to the close icon.
      AppButton(
        modifier = Modifier
          .weight(0.5f)
          .height(50.dp)
          .padding(start = 10.dp),
        text = V_HM_14_N003(localization),
        containerColor = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.onTertiary,
        buttonType = AppButtonType.Filled,
        action = {
          onClickConfirm(beginDate.value, finalDate.value,currencyPair.value)
        }
      )
    }
  }
}
