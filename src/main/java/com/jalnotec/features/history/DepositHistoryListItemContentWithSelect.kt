/*
 * Draws one deposit history row for a lazy list index like DepositHistoryListItemContent does, but
 * a transaction hash tap selects the row's item instead of opening a link. The selection goes to
 * the onSelectedVndItem callback passed in at construction.
 */
package com.jalnotec.features.history

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import com.jalnotec.core.localization.Localization

class DepositHistoryListItemContentWithSelect(
    private val items: List<HistoryWalletDepositWithdraw>,
    private val localization: Localization,
    private val currentContext: Context,
    private val onSelectedVndItem: (HistoryWalletDepositWithdraw) -> Unit,
) {

    @Composable
    fun LazyItemScope.invoke(
        index: Int,
    ) {
        val item = items[index]
        // remember keyed on the callback and the item reuses one SelectVndItemCallback across
        // recompositions, making a new one only when either key changes.
        DepositHistoryListItem(
            modifier = Modifier.fillMaxWidth(),
            localization = localization,
            currentContext = currentContext,
            history = item,
            onClickTxHash = remember(onSelectedVndItem, item) { SelectVndItemCallback(onSelectedVndItem, item) },
        )
        // The 15 dp gap follows every row, the last one included.
        Spacer(Modifier.height(15.dp))
    }

}
