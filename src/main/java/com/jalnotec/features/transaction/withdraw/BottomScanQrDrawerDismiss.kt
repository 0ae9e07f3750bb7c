/*
 * A no-argument callback whose invocation does nothing and simply returns Unit.
 */
package com.jalnotec.features.transaction.withdraw

internal object BottomScanQrDrawerDismiss : Function0<Unit> {

    override fun invoke() = Unit
}
