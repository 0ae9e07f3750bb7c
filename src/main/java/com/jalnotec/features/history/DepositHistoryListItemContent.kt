/*
 * Draws one deposit history row for a lazy list index, taking the item from the held list and
 * following it with a fixed gap. Tapping a transaction hash opens a block explorer page through
 * the held context. Since invoke is a member extension on LazyItemScope, a caller needs both this
 * instance and a LazyItemScope as receivers to reach it.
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

class DepositHistoryListItemContent(
    private val items: List<HistoryWalletDepositWithdraw>,
    private val localization: Localization,
    private val currentContext: Context,
) {

    @Composable
    fun LazyItemScope.invoke(
        index: Int,
    ) {
        val item = items[index]
        // Each row gets a new OpenBlockExplorerLink on every composition; the row passes it the
        // hash and base URL.
        DepositHistoryListItem(
            modifier = Modifier.fillMaxWidth(),
            localization = localization,
            currentContext = currentContext,
            history = item,
            onClickTxHash = OpenBlockExplorerLink(currentContext),
        )
        // The 15 dp gap follows every row, the last one included.
        Spacer(Modifier.height(15.dp))
    }

}
