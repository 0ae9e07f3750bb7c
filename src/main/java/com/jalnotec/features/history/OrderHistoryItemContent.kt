package com.jalnotec.features.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.history.HistorySpotOrder
import com.jalnotec.core.localization.Localization

/**
 * Item content of the order history list.
 *
 * @property items the referred list items.
 * @property switchHideCancel the hide cancel switch flag.
 * @property localization the localization provider and formatter.
 * @property onClickOpenDetail action to call when the detail is clicked.
 * @property dirty the changed flags of the enclosing composable.
 */
class OrderHistoryItemContent(
    private val items: List<HistorySpotOrder>,
    private val switchHideCancel: MutableState<Boolean>,
    private val localization: Localization,
    private val onClickOpenDetail: (HistorySpotOrder) -> Unit,
    private val dirty: Int,
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // Indexes the list captured at construction, so index must be within items.
        val item = this.items[index]
        // Reading switchHideCancel.value here makes this item recompose when the flag changes. The
        // wrapper lambda is remembered per onClickOpenDetail, so it stays the same instance until
        // that callback changes.
        OrderHistoryListItem(
            modifier = Modifier.fillMaxWidth().padding(bottom = 15.dp),
            isHideCanceled = this.switchHideCancel.value,
            localization = this.localization,
            history = item,
            onClickHistory = remember(onClickOpenDetail) { { order: HistorySpotOrder -> onClickOpenDetail(order) } },
        )
    }
}
