/*
 * Turns each address string into a wallet-address validation request on the view model.
 */
package com.jalnotec.features.transaction.withdraw

internal class WithdrawalDetailAddressValidator(
    private val viewModel: WithdrawalDetailViewModel,
    ) : Function1<String, Unit> {

    /**
     * Reads both code values at call time, so the latest ones are used.
     */
    override fun invoke(address: String) =
      viewModel.validateWalletAddress(viewModel.paramCoinCode.value, viewModel.paramInstCode.value, address)
}
