/*
 * Backs a coin-withdrawal screen, keeping its state in MutableStateFlows that the UI reads and the
 * methods update. getSelectedCoinForTransaction_2 reads the selected coin from VexkApplication,
 * sets its decimal places and institution code, and requests the network list. setSelectedNetwork
 * then stores the coin code and network name and requests withdrawal information. The amount
 * checks use walletInfoByWithdraw and paramChannelType to test a typed amount against its limits.
 * Each repository Flow is collected in viewModelScope by a collector object that gets this view
 * model, and the verification and withdrawal calls follow the same pattern.
 */
package com.jalnotec.features.transaction.withdraw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.repositories.AssetRepository
import com.jalnotec.core.data.repositories.UserRepository
import com.jalnotec.core.data.repositories.WalletRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModel
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.domain.model.wallets.WalletWithdrawInformationModel
import com.jalnotec.services.ipWalletWithdraw
import com.jalnotec.utils.ConverterM

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Hilt injects the user, wallet and asset repositories, and the class implements ViewErrorAware
 * and LoadingAware.
 */
@HiltViewModel
class WithdrawalDetailViewModel @Inject constructor(
    private val repoUser: UserRepository,
    private val repoWallet: WalletRepository,
    private val repoAsset: AssetRepository,
) : ViewModel(), ViewErrorAware, LoadingAware {

    /**
     * checkLogin fills this, and the email authorization calls send it, so it stays empty until
     * checkLogin has run.
     */
    val userEmail = MutableStateFlow("")
    /**
     * Paired success and failure flags for the withdraw request and the email code; each reset
     * method sets one back to false so an observer reacts to a true value once.
     */
    val confirmedRequestOrProcessWithdraw = MutableStateFlow(false)
    val notConfirmedRequestOrProcessWithdraw = MutableStateFlow(false)
    val confirmedVerifiedEmailCode = MutableStateFlow(false)
    val notConfirmedVerifiedEmailCode = MutableStateFlow(false)
    internal val verifiedEmailCode = MutableStateFlow("")


    /**
     * Stays null until a network list has been requested and delivered.
     */
    val networkList = MutableStateFlow<List<BlockchainNetworkModel>?>(null)

    val selectedNetwork = MutableStateFlow<BlockchainNetworkModel?>(null)
    val isEndedProcessVerifyCodeAndWithdraw = MutableStateFlow(false)
    @JvmName("endedProcessVerifyCodeAndWithdraw")
    fun isEndedProcessVerifyCodeAndWithdraw() = isEndedProcessVerifyCodeAndWithdraw


    val selectedCoinForTransaction = MutableStateFlow<SpotDetailBalance?>(null)
    /**
     * The default is 2 decimal places; getSelectedCoinForTransaction_2 replaces it with the
     * matching coin's f09.
     */
    val selectedCoinDecimalPoint = MutableStateFlow(2)

    val stateOtpForWithdraw = MutableStateFlow(true)
    val confirmedValidatedWalletAddress = MutableStateFlow(false)
    val showMessageConfirmWalletAddress = MutableStateFlow(false)
    /**
     * Holds "-1" until a channel type has been set.
     */
    val availableWithdrawChannelType = MutableStateFlow("-1")
    val asd = MutableStateFlow(false) // 입출금 항목
    val walletInfoByWithdraw =
        MutableStateFlow<WalletWithdrawInformationModel?>(null) // 입출금 항목
    val completedWithdrawal =
        MutableStateFlow(false) // 출고입력
    val registeredOtp = MutableStateFlow(false)
    val registeredKyc = MutableStateFlow(false)

    val walletAddressFromQr = MutableStateFlow("")

    /**
     * The param flows hold the pieces of a withdraw request; the private setters below write coin,
     * institution, network and amount.
     */
    val paramWalletAddress = MutableStateFlow("")
    val paramCoinCode = MutableStateFlow("")
    val paramInstCode = MutableStateFlow("")
    val paramNetworkName = MutableStateFlow("")
    /**
     * Raw amount text as typed; calculateAvailableAmountByChangeFee parses it again when the
     * channel changes.
     */
    val inputAmount = MutableStateFlow("0")
    val paramSendAmount = MutableStateFlow("")
    val paramTxTagMemo = MutableStateFlow("")
    /**
     * "2" selects the f06 fee in the amount checks; "1", the "-1" default and any other value
     * select f05.
     */
    val paramChannelType = MutableStateFlow("-1")

    val vexkError = MutableStateFlow(VexkError())
    internal val inputParamWithdraw = MutableStateFlow<ipWalletWithdraw?>(null)

    fun setAddressFromQr(address: String) {
        viewModelScope.launch {
            walletAddressFromQr.value = address
        }

    }

    /**
     * Sets the address back to an empty string so the same QR value can be delivered again.
     */
    fun resetWalletAddressFromQr() {
        walletAddressFromQr.value = ""
    }


    internal fun setWalletAddress(address: String) {
        paramWalletAddress.value = address
    }

    private fun setCoinCode(coin: String) {
        paramCoinCode.value = coin
    }

    private fun setInstCode(inst_cd: String) {
        paramInstCode.value = inst_cd
    }

    private fun setNetworkName(netName: String) {
        paramNetworkName.value = netName
    }

    private fun setSendAmount(amount: String) {
        paramSendAmount.value = amount
    }

    fun setTxTag(memo: String) {
        paramTxTagMemo.value = memo
    }

    /**
     * With reCalculate, the Boolean from calculateAvailableAmountByChangeFee is discarded; its
     * only lasting effect is refreshing paramSendAmount from inputAmount.
     */
    fun setChannelType(chnl_ty: String, reCalculate: Boolean = false) {
        paramChannelType.value = chnl_ty
        if (reCalculate)
            calculateAvailableAmountByChangeFee()
    }

    /**
     * An empty email, or "guest" in any letter case, shows as "Guest". The returned login state
     * comes from VexkApplication.checkLogin and does not depend on the email text.
     */
    fun checkLogin(): Boolean {

        val e = VexkApplication.email.toString()
        if (e.isNotEmpty()) {
            if (e.lowercase() != "guest")
                userEmail.value = e
            else
                userEmail.value = "Guest"
        } else {
            userEmail.value = "Guest"
        }
        return VexkApplication.checkLogin()
    }

    fun getSelectedCoinForTransaction_2() {

        selectedCoinForTransaction.value = VexkApplication.selectedCoinForTransaction
        // firstOrNull() looks for a coin whose f02 equals the selected coin's f01. The fallback of 2
        // applies when the coin list, a matching coin or its f09 is null.
        val d = VexkApplication.coins?.firstOrNull { coins ->
            coins.f02 == (selectedCoinForTransaction.value?.f01 ?: "")
        }?.f09?.toInt() ?: 2
        selectedCoinDecimalPoint.value = d

        Timber.tag("Vexk").e("selectedCoin: ${selectedCoinForTransaction.value}")
        Timber.tag("Vexk").e("Coin DecimalPoint: ${selectedCoinDecimalPoint.value}")
        // Only a non-null selected coin sets the institution code and loads networks; otherwise
        // paramInstCode keeps its earlier value.
        selectedCoinForTransaction.value?.let {
            setInstCode(it.f01)
            viewNetworkList(it.f01) // 체인리스트 호출
        }
    }

    fun resetConfirmedValidatedWalletAddress() {
        confirmedValidatedWalletAddress.value = false
    }

    fun resetShowMessageConfirmWalletAddress() {
        showMessageConfirmWalletAddress.value = false
    }


    /**
     * Example: channel "2", f04 = 10 and f06 = 0.5 give 9.5, which goes through
     * ConverterM.deleteDotByDouble with 8. A null fee returns f04 unchanged, and a null f04
     * returns 0.0.
     */
    fun calculateMaxAmount(): Double {
        // 수수금: 일반출고 수수료, 내부출고 수수료, 판매수수료, 요율 : 수수금/판매금액
        // 출고요청수량은 출고가능수량에 수수금을 추가하면 된다
        var withdrawFeeAmount: Double? = 0.0
        // Only "2" picks f06; every other channel value falls back to the f05 fee.
        if (paramChannelType.value == "1") {
            withdrawFeeAmount =
                walletInfoByWithdraw.value?.f05?.toDouble() // 일반출고 수수료
        } else if (paramChannelType.value == "2") {
            withdrawFeeAmount =
                walletInfoByWithdraw.value?.f06?.toDouble() // 내부출고 수수료
        } else {
            withdrawFeeAmount =
                walletInfoByWithdraw.value?.f05?.toDouble() // 일반출고 수수료
        }
        val availableWithdrawAmount =
            walletInfoByWithdraw.value?.f04?.toDouble() ?: return 0.0 // 최대출고 가능 수량

        return if (withdrawFeeAmount == null) {
            availableWithdrawAmount
        } else {
            val result = availableWithdrawAmount - withdrawFeeAmount
            ConverterM.deleteDotByDouble(result, 8)
        }
    }


    /**
     * The raw text is stored first. Unparseable text returns false without touching
     * paramSendAmount; a parsed value, zero included, is written back in Double form, so "1"
     * becomes "1.0".
     */
    fun calculateAvailableAmount(amount: String): Boolean {
        inputAmount.value = amount
        val amt = amount.toDoubleOrNull() ?: return false
        setSendAmount(amt.toString())
        if (amt == 0.0) return false
        // 수수금: 일반출고 수수료, 내부출고 수수료, 판매수수료, 요율 : 수수금/판매금액
        // 출고요청수량은 출고가능수량에 수수금을 추가하면 된다
        var withdrawFeeAmount: Double? = 0.0
        if (paramChannelType.value == "1") {
            withdrawFeeAmount =
                walletInfoByWithdraw.value?.f05?.toDouble() // 일반출고 수수료
        } else if (paramChannelType.value == "2") {
            withdrawFeeAmount =
                walletInfoByWithdraw.value?.f06?.toDouble() // 내부출고 수수료
        } else {
            withdrawFeeAmount =
                walletInfoByWithdraw.value?.f05?.toDouble() // 일반출고 수수료
        }
        // 최대 출고가능 제한수량 = 출고요청수량 + 수수금
        val availableWithdrawAmount =
            walletInfoByWithdraw.value?.f04?.toDouble()// 최대출고 가능 수량

        // When a fee is present, the !! below throws if f07 or f04 is null.
        val minimumWithdrawAmount =
            walletInfoByWithdraw.value?.f07?.toDouble()// 최소출고 가능 수량

        // Example: amount 1, fee 0.1, minimum 0.5 and f04 = 2 give 1.1, which lies within both
        // bounds, so the result is true. Amount 5 gives 5.1, which is above 2, so false. A null
        // fee makes this null, and the result is false.
        val requestAmount =
            if (withdrawFeeAmount != null) amt + withdrawFeeAmount else null

        return if (requestAmount != null) {
            when {
                (requestAmount < minimumWithdrawAmount!!) -> false
                (requestAmount <= availableWithdrawAmount!!) -> true
                else -> false
            }
        } else {
            false
        }


    }


    /**
     * Same check as calculateAvailableAmount, but it reads the stored inputAmount and skips the
     * minimum, so a channel change only re-tests the upper bound including the new fee.
     */
    fun calculateAvailableAmountByChangeFee(): Boolean {
        val amt = inputAmount.value.toDoubleOrNull() ?: return false
        setSendAmount(amt.toString())
        if (amt == 0.0) return false
        // 수수금: 일반출고 수수료, 내부출고 수수료, 판매수수료, 요율 : 수수금/판매금액
        // 출고요청수량은 출고가능수량에 수수금을 추가하면 된다
        var withdrawFeeAmount: Double? = 0.0
        if (paramChannelType.value == "1") {
            withdrawFeeAmount =
                walletInfoByWithdraw.value?.f05?.toDouble() // 일반출고 수수료
        } else if (paramChannelType.value == "2") {
            withdrawFeeAmount =
                walletInfoByWithdraw.value?.f06?.toDouble() // 내부출고 수수료
        } else {
            withdrawFeeAmount =
                walletInfoByWithdraw.value?.f05?.toDouble() // 일반출고 수수료
        }
        // 최대 출고가능 제한수량 = 출고요청수량 + 수수금
        val availableWithdrawAmount =
            walletInfoByWithdraw.value?.f04?.toDouble()// 최대출고 가능 수량



        // 최소출고수량 가드는 적용하지 않는다


        val requestAmount =
            if (withdrawFeeAmount != null) amt + withdrawFeeAmount else null

        // The !! throws if the fee is present but f04 is null.
        return if (requestAmount != null) {
            when {
                (requestAmount <= availableWithdrawAmount!!) -> true
                else -> false
            }
        } else {
            false
        }


    }


    /**
     * Each repository Flow below runs in viewModelScope, so it is cancelled when the view model is
     * cleared. The collector object receives this view model and handles the emitted results.
     */
    fun checkSecurityCertification() {
        viewModelScope.launch {
            repoUser.checkSecurityCertification()
                .collect(CheckSecurityCertificationCollector(this@WithdrawalDetailViewModel))
        }
    }

    /**
     * validate wallet address
     * */
    fun validateWalletAddress(coin_cd: String, inst_cd: String, to_wlet_addr: String) {
        // The log line includes the destination address along with the coin and institution codes.
        Timber.tag("Vexk").e("validate address: coin-$coin_cd / inst-$inst_cd / $to_wlet_addr")
        viewModelScope.launch {
            repoWallet.validateWalletAddress(coin_cd = coin_cd, inst_cd = inst_cd, to_wlet_addr)
                .collect(
                    ValidateWalletAddressCollector(
                        this@WithdrawalDetailViewModel,
                        to_wlet_addr,
                        coin_cd
                    )
                )

        }
    }

    /**
     * Asks which withdraw channel applies to this coin and address; the collector handles the
     * answer.
     */
    fun viewExchangeAddressAvailableWithdrawChannel(coin_cd: String, to_wlet_addr: String) {
        viewModelScope.launch {
            repoWallet.viewExchangeAddressAvailableWithdrawChannel(
                coin_cd = coin_cd,
                to_wlet_addr = to_wlet_addr
            )
                .collect(
                    ViewExchangeAddressAvailableWithdrawChannelCollector(
                        this@WithdrawalDetailViewModel
                    )
                )
        }
    }


    /**
     * Called from setSelectedNetwork once a network is chosen, with the network's f01 as coin code
     * and the selected coin's f01 as institution code.
     */
    private fun informationWithdrawalCoin(coin_cd: String, inst_cd: String) {
        Timber.tag("Vexk").e("코인출고 정보 입력: coin-$coin_cd / inst-$inst_cd")
        viewModelScope.launch {
            repoWallet.informationWithdrawalCoin(coin_cd, inst_cd)
                .collect(InformationWithdrawalCoinCollector(this@WithdrawalDetailViewModel))
        }
    }

    fun checkPreferenceInformation() {
        viewModelScope.launch {
            repoUser.checkPreferenceInformation()
                .collect(CheckPreferenceInformationCollector(this@WithdrawalDetailViewModel))
        }
    }

    fun resetConfirmedRequestOrProcessWithdraw() {
        confirmedRequestOrProcessWithdraw.value = false
    }

    fun resetNotConfirmedRequestOrProcessWithdraw() {
        notConfirmedRequestOrProcessWithdraw.value = false
    }

    fun resetConfirmedVerifiedEmailCode() {
        confirmedVerifiedEmailCode.value = false
    }

    fun resetNotConfirmedVerifiedEmailCode() {
        notConfirmedVerifiedEmailCode.value = false
    }

    /**
     * Requesting and checking the verification number both use verfy_cd "31", and both collectors
     * receive the channel type.
     */
    fun requestVerificationCode(verfy_chnl_tp: String) {
        viewModelScope.launch {
            repoUser.requestVerificationNumber(verfy_cd = "31", verfy_chnl_tp = verfy_chnl_tp)
                .collect(RequestVerificationCodeCollector(verfy_chnl_tp, this@WithdrawalDetailViewModel))
        }
    }


    fun checkVerificationCode(verfy_no: String, verfy_chnl_tp: String) {
        viewModelScope.launch {
            repoUser.checkVerificationNumber(
                verfy_cd = "31",
                verfy_no = verfy_no,
                verfy_chnl_tp = verfy_chnl_tp
            ).collect(CheckVerificationCodeCollector(verfy_chnl_tp, this@WithdrawalDetailViewModel, verfy_no))
        }
    }

    /**
     * The code is sent to userEmail.value, so checkLogin must have filled it. The check below
     * fixes verfy_cd at "31", while this request takes it as a parameter.
     */
    fun requestAuthorizationCode(verfy_cd: String) {
        viewModelScope.launch {
            repoUser.requestEmailAuthorizationCode(userEmail.value, verfy_cd)
                .collect(RequestAuthorizationCodeCollector(this@WithdrawalDetailViewModel))
        }
    }

    fun checkAuthorizationCode(verfy_no: String) {
        viewModelScope.launch {
            repoUser.checkEmailAuthorizationCode(userEmail.value, "31", verfy_no)
                .collect(CheckAuthorizationCodeCollector(this@WithdrawalDetailViewModel, verfy_no))
        }

    }


    /**
     * The collector also receives the entered OTP value.
     */
    fun verifyGeneratedOtpNumber(otp_pswd: String) {
        viewModelScope.launch {
            repoUser.verifyGeneratedOtpNumber(otp_pswd)
                .collect(VerifyGeneratedOtpNumberCollector(this@WithdrawalDetailViewModel, otp_pswd))
        }
    }

    internal fun setInputParametersForWithdraw(
        coin_cd: String,
        inst_cd: String,
        send_qty: String,
        to_wlet_addr: String,
        tx_tag: String,
        mvot_chnl_tp: String,
        verfy_no: String,
        otp_pswd: String
    ) {
        // Session id and key come from VexkApplication. The channel is normalized so that "2"
        // stays "2" and any other value, such as "-1", becomes "1".
        val v = ipWalletWithdraw(
            VexkApplication.sessionId,
            VexkApplication.getSessionKey(),
            coin_cd,
            inst_cd,
            send_qty,
            to_wlet_addr,
            tx_tag,
            if (mvot_chnl_tp == "2") "2" else "1",
            verfy_no,
            otp_pswd
        )
        inputParamWithdraw.value = v
    }

    fun resetEndedProcessVerifyCodeAndWithdraw() {
        isEndedProcessVerifyCodeAndWithdraw.value = false
    }

    fun resetCompletedWithdrawal() {
        completedWithdrawal.value = false
    }


    /** 입출량 기반 */

    internal fun withdrawalCoinByInOut(
        coin_cd: String,
        inst_cd: String,
        send_qty: String,
        to_wlet_addr: String,
        tx_tag: String,
        mvot_chnl_tp: String,
        verfy_no: String,
        otp_pswd: String
    ) {
        // Unlike setInputParametersForWithdraw, this passes mvot_chnl_tp on unchanged. The log
        // line leaves out verfy_no and otp_pswd.
        Timber.tag("Vexk").e("출고 입력: $coin_cd / $inst_cd / $send_qty / $to_wlet_addr / $tx_tag / $mvot_chnl_tp")
        viewModelScope.launch {
            repoWallet.withdrawalCoinByInOut(
                coin_cd = coin_cd,
                inst_cd = inst_cd,
                send_qty = send_qty,
                to_wlet_addr = to_wlet_addr,
                tx_tag = tx_tag,
                mvot_chnl_tp = mvot_chnl_tp,          // 1:일반 2:내부
                verfy_no = verfy_no,
                otp_pswd = otp_pswd
            ).collect(WithdrawalDetailCoinWithdrawCollector(this@WithdrawalDetailViewModel))
        }
    }


    /**
     * Requires selectedCoinForTransaction to be set, usually by getSelectedCoinForTransaction_2,
     * because the !! below throws on null. The network's f01 becomes the coin code and f02 the
     * network name, and withdrawal information is then requested.
     */
    fun setSelectedNetwork(networkModel: BlockchainNetworkModel) {
        selectedNetwork.value = networkModel
        setCoinCode(selectedNetwork.value!!.f01)
        setNetworkName(selectedNetwork.value!!.f02)
        informationWithdrawalCoin(
            coin_cd = selectedNetwork.value!!.f01,
            inst_cd = selectedCoinForTransaction.value!!.f01
        )
    }


    /**
     * The collector receives inst_cd as well as the view model.
     */
    private fun viewNetworkList(inst_cd: String) {
        viewModelScope.launch {
            repoAsset.viewBlockchainNetworkList(inst_cd)
                .collect(ViewNetworkListCollector(this@WithdrawalDetailViewModel, inst_cd))
        }
    }
}
