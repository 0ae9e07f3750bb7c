/*
 * Draws one withdraw history row in a lazy list: the entry at index p2 is shown full width with a
 * 15 dp gap below it. Tapping its transaction hash opens the block explorer through
 * OpenBlockExplorer.
 */
package com.jalnotec.features.history

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalnotec.core.domain.model.history.HistoryWalletDepositWithdraw
import com.jalnotec.core.localization.Localization

class WithdrawItemContent(
    private val items: List<Any?>,
    private val localization: Localization,
    private val context: Context
) {

    @Composable
    operator fun invoke(
        p1: LazyItemScope,
        p2: Int
    ) {
        // The cast fails with ClassCastException when the entry is null or is not a
        // HistoryWalletDepositWithdraw, so every entry in items must be that type.
        WithdrawHistoryListItem(
            modifier = Modifier.fillMaxWidth(),
            localization = localization,
            currentContext = context,
            history = items[p2] as HistoryWalletDepositWithdraw,
            onClickTxHash = OpenBlockExplorer(context)
        )
        Spacer(modifier = Modifier.height(15.dp))
    }
}
