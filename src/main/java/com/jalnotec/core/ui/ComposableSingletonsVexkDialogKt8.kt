package com.jalnotec.core.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalnotec.vexk.R

internal val ComposableSingletonsVexkDialogKt8: @Composable RowScope.() -> Unit = {
    // Ignores the row scope, and stringResource looks up common_yes again on every
    // composition.
    VexkText(
        type = VexkTextType.bodyMediumWhite,
        text = stringResource(R.string.common_yes)
    )
}
