/*
 * Renders one row of a lazy trade list: the instance acts as a composable function of scope and
 * index, looks up that index's TickInfo and draws it with TradeConclusionListItem at full width.
 */
package com.jalnotec.features.futures

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalnotec.core.domain.model.trades.TickInfo
import com.jalnotec.core.ui.TradeConclusionListItem

/**
 * The list is fixed when the instance is built, so each row reads from that same list.
 */
class TradeListItemContent(
    private val items: List<TickInfo>,
) : @Composable (LazyItemScope, Int) -> Unit {

    // 함수 호출 연산자(invoke) 오버라이딩: 인덱스에 해당하는 아이템을 그림
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size, or the lookup throws
        // IndexOutOfBoundsException; with three items, index 3 fails.
        val currentItem = items[index]

        // 체결 리스트 아이템 UI 호출
        TradeConclusionListItem(
            modifier = Modifier.fillMaxWidth(),
            tickInfo = currentItem,
        )
    }
}
