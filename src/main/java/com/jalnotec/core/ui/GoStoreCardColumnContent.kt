/*
 * Stacks an update icon, an "Update" headline and a filled button in a centred column inset 50dp
 * on each side. The click callback goes straight to the button, so the caller decides what the
 * store action does.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnotec.core.ui.theme.textBlack

/**
 * The ColumnScope receiver lets GoStoreCardContent call this from inside its Card content lambda.
 */
@Composable
internal fun ColumnScope.GoStoreCardColumnContent(
    onClickStore: () -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // Padding applied after size falls inside the 80dp box, so the icon draws in 80 by 65dp
        // and the bottom 15dp spaces it from the headline.
        Image(
            painter = painterResource(id = AppIcons.updateConstruct.id),
            contentDescription = "update",
            modifier = Modifier
                .size(80.dp)
                .padding(0.dp, 0.dp, 0.dp, 15.dp),
            alignment = Alignment.Center
        )
        VexkText(
            type = VexkTextType.headlineWhite,
            title = "Update",
            color = MaterialTheme.colorScheme.onTertiary,
        )
        // The top 15dp padding matches the icon's bottom padding, so the headline sits between two
        // equal gaps.
        AppButton(
            modifier = Modifier
                .padding(0.dp, 15.dp, 0.dp, 0.dp),
            title = "Go to the Play Store",
            color = textBlack,
            backgroundColor = MaterialTheme.colorScheme.onTertiary,
            type = AppButtonType.Filled,
            onClick = onClickStore
        )
    }
}
