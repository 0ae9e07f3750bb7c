package com.jalnotec.core.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.jalnotec.vexk.R

internal object ComposableSingletonsVexkDialogKt9 : Function3<RowScope, Composer, Int, Unit> {
  override operator fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    // Ignores rowScope and changed, and stringResource looks up common_no again on every
    // composition.
    VexkText(
        type = VexkTextType.bodyMediumWhite,
        text = stringResource(R.string.common_no)
    )
  }
}
