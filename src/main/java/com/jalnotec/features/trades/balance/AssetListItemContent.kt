/*
 * Renders one row of a lazy asset list. It casts the item at the given index and passes its icon,
 * title and other name to a full-width balance row.
 */
package com.jalnotec.features.trades.balance

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalnotec.core.ui.AssetListItemForBalance

internal class AssetListItemContent(private val items: List<*>) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The list is untyped, so any element that is not a sampleAsset throws ClassCastException
        // here.
        val asset = items[index] as sampleAsset

        return AssetListItemForBalance(
            modifier = Modifier.fillMaxWidth(),
            icon = asset.icon,
            title = asset.title,
            bottomText = asset.otherName
        )
    }

}
