/*
 * Forwards each code string it is invoked with, unchanged, to the callback supplied at
 * construction.
 */
package com.jalnotec.features.transaction.withdraw

private class BottomScanQrDrawerVerifiedCodeHandler(
    private val onVerifiedQrCode: (String) -> Unit,
    ) : Function1<String, Unit> {

    override fun invoke(code: String) = onVerifiedQrCode(code)
}
