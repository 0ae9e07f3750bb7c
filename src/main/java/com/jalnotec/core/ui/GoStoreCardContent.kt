/*
 * Wraps the store-update column in a Card with 12dp rounded corners and passes the click callback
 * through unchanged; the card keeps Material's default colours.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
internal fun GoStoreCardContent(
    onClickStore: () -> Unit,
) {

    Card(
        shape = RoundedCornerShape(12.dp),
        content = {
            GoStoreCardColumnContent(
                onClickStore = onClickStore,
            )
        }
    )
}
