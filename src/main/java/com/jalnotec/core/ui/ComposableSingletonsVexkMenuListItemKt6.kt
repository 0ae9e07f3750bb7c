/*
 * Renders VerificationAccount with fixed sample values: overall status PROCESSING, isVerified set
 * to true, and the string "Regular" passed as joinDate.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable
import com.jalnotec.core.domain.model.user.UserVerifiedType

object ComposableSingletonsVexkMenuListItemKt6 {

    @JvmField
    var `lambda-14`: @Composable() (() -> Unit) = {
        VerificationAccount(
            userNickname = "Demo-Member01",
            isVerifiedAll = UserVerifiedType.PROCESSING,
            isVerified = true,
            joinDate = "Regular",
        )
    }
}
