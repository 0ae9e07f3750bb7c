/*
 * Composes one notification entry with fixed title, message and timestamp text.
 */
package com.jalnotec.core.ui

import androidx.compose.runtime.Composable

private object VexkMenuListItemLambda14 {
    @Composable
    operator fun invoke() {
        // Arguments are named, so the trailing block binds to NotificationItem's final function
        // parameter.
        NotificationItem(
            title = "Enjoy Up to 10 USDT Instant Discount on first Transaction Fees When Depositing EUR",
            message = "This is general announcement. Products and services reffered to here may not be available in your region. Activity .",
            date = "07-07 21:23:44") {

        }
    }
}
