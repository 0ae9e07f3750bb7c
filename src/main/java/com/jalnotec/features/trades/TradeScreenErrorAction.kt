/*
 * Dismisses the trade screen's current error. A login-required error first switches the app to a
 * guest authorization and navigates to the login screen, and then every error is reset.
 */
package com.jalnotec.features.trades

import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.navigation.Destination

internal class TradeScreenErrorAction(
    private val vexkError: State<VexkError>,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // For NEED_LOGIN, reset runs both before navigating and again below, which covers every
        // error type.
        if (vexkError.value.type == VexkErrorType.NEED_LOGIN) {
            vexkError.value.reset()
            VexkApplication.setAuthorizedData(
                "guest",
                "",
                "",
                isLogout = false
            )
            navController.navigate(Destination.LOGIN.route)
        }
        vexkError.value.reset()
    }
}
