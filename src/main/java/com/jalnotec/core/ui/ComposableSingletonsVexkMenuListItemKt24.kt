/*
 * Renders AccountRoot with fixed values, VERIFIED status and grade "1", sending its button clicks
 * to a singleton handler that does nothing.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import com.jalnotec.core.domain.model.user.UserVerifiedType

object ComposableSingletonsVexkMenuListItemKt24 {

    @JvmField
    var `lambda-9`: @Composable() (() -> Unit) = {
        AccountRoot(
            status = UserVerifiedType.VERIFIED,
            userGrade = "1",
            buttonClicked = ComposableSingletonsVexkMenuListItemKt24Callback,
        )
    }
}
