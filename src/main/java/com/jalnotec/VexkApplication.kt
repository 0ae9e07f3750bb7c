/*
 * Holds the app's process-wide session and screen state in the companion object of the Application
 * subclass, so any screen can read or change it without injection. Most values, such as the login
 * session, selected coin and market, list arrangements, favorites and one-shot flags, live only in
 * memory and reset when the process restarts. A few settings (email, order confirmation, push,
 * withdrawal OTP, locale) are also written to the "pref" SharedPreferences through one shared
 * editor. The init block sets instance, and onCreate must then run before any preference helper is
 * used, because pref and editor are lateinit until then.
 */
package com.jalnotec

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModel
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.domain.model.markets.FavoriteMarketModel
import com.jalnotec.core.domain.model.markets.MarketModel
import com.jalnotec.core.localization.VexkStrings
import com.jalnotec.features.main.MainActivity
import com.jalnotec.features.markets.MarketsArrangement
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import kotlin.properties.Delegates

@HiltAndroidApp(Application::class)
class VexkApplication : Hilt_VexkApplication() {

    companion object {
        lateinit var instance: VexkApplication
        lateinit var pref: SharedPreferences
        lateinit var editor: SharedPreferences.Editor
        /**
         * Delegates.notNull throws IllegalStateException if DEBUG is read before something assigns
         * it.
         */
        var DEBUG: Boolean by Delegates.notNull()

        /**
         * Starts true on each launch and is cleared by closedShowStagingNotification, so the
         * notice shows at most once per process.
         */
        private var showStagingNotification = true

        private var showFirstNotification = true

        fun applicationContext(): Context {
            return instance.applicationContext
        }

        internal fun getStatusShowStagingNotification() = showStagingNotification

        internal fun closedShowStagingNotification() {
            showStagingNotification = false
        }

        internal fun getStatusShowFirstNotification() = showFirstNotification

        internal fun closedShowFirstNotification() {
            showFirstNotification = false
        }

        /**
         * Session fields filled by setAuthorizedData; empty strings mean no login, which
         * checkLogin relies on.
         */
        private var user_id = ""
        private var ses_id = ""
        private var ses_key = ""
        /**
         * Defaults to "Y", so isConfirmOrder is true until a login or setting supplies another
         * value.
         */
        private var ordr_bef_cnf_yn = "Y"
        /**
         * Kept lowercase by setCurrentCoinMarket, matching this default's form.
         */
        private var selectedCoinMarket = "btc/usdt"

        private var selectedBlockchainNetwork: BlockchainNetworkModel? = null
        var selectedCoin: MarketModel? = null
        var selectedCoinForTransaction: SpotDetailBalance? = null

        private var howtoArrangeMarketList: MarketsArrangement = MarketsArrangement.NONE
        private var howtoArrangeFavoriteMarketList: MarketsArrangement = MarketsArrangement.NONE
        private var favoritesItems: List<FavoriteMarketModel> = listOf()

        private var gOtpVerified = false

        private var showGetEmailCodeButton = true
        /**
         * Seconds left before a new email code can be requested, as text; "000" means no countdown
         * is running.
         */
        private var remainTime: String = "000"

        var coins: MutableList<DefaultInfoModel>? = null
        var pairs: MutableList<DefaultInfoModel>? = null

        private var completedChangedPassword = false

        private var fromTradeToMarket = false

        private var hideZeroBalancesInSpotFutureWallet = false //'Hide 0 balances' state in wallet screen spot and future tabs

        private var isSellTradeType = false

        var isSetTradeTypeFromChart = false

        private var isLogoutStatus = false

        // Property forms of the getters and setters below, for callers that read them as properties.
        val userId get() = getUserId()
        val sessionId get() = getSessionId()
        val email get() = getEmail()
        val isConfirmOrder get() = isConfirmOrder()
        val isCompletedChangedPassword get() = isCompletedChangedPassword()
        val localLocalization @JvmName("localLocalization") get() = getLocalLocalization()
        val remainedCountdown get() = getRemainedCountdown()
        val selectedBlockchainNetworkFforTransaction get() = getSelectedBlockchainNetworkFforTransaction()
        val arrangementMarketList get() = getArrangementMarketList()
        val arrangementFavoriteMarketList get() = getArrangementFavoriteMarketList()
        /**
         * Delegating to a property reference reads and writes the private field directly, giving
         * the same value as setArrangeMarketList and getArrangementMarketList.
         */
        var arrangeMarketList by ::howtoArrangeMarketList
        var arrangeFavoriteMarketList by ::howtoArrangeFavoriteMarketList
        var currentCoinMarket get() = getCurrentCoinMarket(); set(code) = setCurrentCoinMarket(code)
        var statusShowGetCodeButton by ::showGetEmailCodeButton
        var statusHideZeroBalancesInSpotFutureWallet by ::hideZeroBalancesInSpotFutureWallet
        var gOtpState by ::gOtpVerified
        val otpState get() = getOtpState()

        /**
         * Called with the session data; a null or empty confirmOrder falls back to "Y", and
         * isLogout is stored as-is for getLogoutStatus.
         */
        internal fun setAuthorizedData(
            userId: String, sesId: String, sesKey: String,
            confirmOrder: String? = null,
            isLogout: Boolean = false
        ) {
            user_id = userId
            ses_id = sesId
            ses_key = sesKey
            ordr_bef_cnf_yn = if (confirmOrder.isNullOrEmpty()) "Y" else confirmOrder
            isLogoutStatus = isLogout
        }

        internal fun resetLogoutStatus(isLogout: Boolean) {
            isLogoutStatus = isLogout
        }

        internal fun getUserId(): String {
            return user_id
        }

        internal fun getSessionId(): String {
            return ses_id
        }

        /**
         * With the default argument this returns an empty string; callers get ses_key only by
         * passing false.
         */
        internal fun getSessionKey(isBlank: Boolean = true): String {
            return if (isBlank) "" else ses_key
        }

        internal fun getLogoutStatus(): Boolean {
            return isLogoutStatus
        }

        internal fun setGOtpState(otp: Boolean) {
            gOtpVerified = otp
        }

        internal fun getOtpState(): Boolean {
            return gOtpVerified
        }

        /**
         * commit writes synchronously on the calling thread; the same editor object is shared by
         * every save helper here.
         */
        internal fun saveEmail(email: String) {
            editor.putString("email", email)
            editor.commit()
        }

        /**
         * Returns "" when no email has been saved yet.
         */
        internal fun getEmail() = pref.getString("email", "")


        /**
         * False when the user id is empty or "guest", or when there is no session id; for example,
         * user "guest" with session "abc" is still not logged in.
         */
        internal fun checkLogin(): Boolean {
            return !(getUserId() == "" || getUserId() == "guest") && getSessionId().isNotEmpty()
        }


        /**
         * Updates both the in-memory flag and the stored copy; isConfirmOrder reads only the
         * in-memory field.
         */
        internal fun saveConfirmOrderMessage(isConfirm: String) {
            ordr_bef_cnf_yn = isConfirm
            editor.putString("ordr_bef_cnf_yn", isConfirm)
            editor.commit()
        }

        internal fun isConfirmOrder(): Boolean {
            // Reads ordr_bef_cnf_yn, set at login and by the preference screen. The match ignores
            // case, so "Y" and "y" both yield true.
            return ordr_bef_cnf_yn.lowercase() == "y"
        }

        ///Push Notification
        internal fun savePushNotification(isConfirm: String) {
            editor.putString("pus_notifn_yn", isConfirm)
            editor.commit()
        }

        /**
         * A missing key counts as "y", so push is on until "n" (or any value other than "y") is
         * saved.
         */
        internal fun isPushNotification(): Boolean {
            return (pref.getString("pus_notifn_yn", "y")?.lowercase()).toString() == "y"
        }
        ///Otp
        internal fun saveOtpWithdrawal(isConfirm: String) {
            editor.putString("witdrw_otp_yn", isConfirm)
            editor.commit()
        }

        /**
         * Like isPushNotification, a missing key reads as enabled.
         */
        internal fun isOtpWithdrawal(): Boolean {
            return (pref.getString("witdrw_otp_yn", "y")?.lowercase()).toString() == "y"
        }

        internal fun setSelectedCoin(coin: MarketModel) {
            selectedCoin = coin
        }

        internal fun getSelectedCoin(): MarketModel? {
            return selectedCoin
        }

        internal fun getCurrentCoinMarket(): String {
            return selectedCoinMarket
        }

        /**
         * Lowercasing turns "BTC/USDT" into "btc/usdt", so lookups compare one form.
         */
        internal fun setCurrentCoinMarket(code: String) {
            selectedCoinMarket = code.lowercase()
        }

        internal fun setCoins(coins: MutableList<DefaultInfoModel>?) {
            this.coins = coins
        }

        internal fun getCoins(): MutableList<DefaultInfoModel>? {
            return coins
        }

        internal fun setPairs(pairs: MutableList<DefaultInfoModel>?) {
            this.pairs = pairs
        }

        internal fun getPairs(): MutableList<DefaultInfoModel>? {
            return pairs
        }

        /**
         * Matches the favorite's f01 against each pair's f02 and returns the first hit, or null
         * when pairs is unset or holds no match.
         */
        internal fun getDefaultInfoModelByFavorite(item: FavoriteMarketModel): DefaultInfoModel? {
            return pairs?.firstOrNull { it.f02 == item.f01 }
        }

        /**
         * fromCoin picks which cached list to search; both searches compare against f02.
         */
        internal fun getDefaultInfoModelByInstCode(inst_cd: String, fromCoin: Boolean = false): DefaultInfoModel? {
            val list = if (fromCoin) coins else pairs
            return list?.firstOrNull { it.f02 == inst_cd }
        }

        /**
         * Builds a MarketModel from a favorite. The fields f03/f04 and f05/f06 are swapped between
         * the two models, and f02 is the part of f01 before "/" in upper case, e.g. "btc/usdt"
         * gives "BTC". f11 to f13 come from the matching pair, if one exists.
         */
        internal fun favoriteToMarketModel(item: FavoriteMarketModel): MarketModel {
            val model = pairs?.firstOrNull { it.f02 == item.f01 }
            return if (model != null) {
                MarketModel(
                    f01 = item.f01,
                    f02 = item.f01.substringBefore("/").uppercase(),
                    f04 = item.f03,
                    f03 = item.f04,
                    f06 = item.f05,
                    f05 = item.f06,
                    f07 = item.f07,
                    f08 = item.f08,
                    f09 = item.f09,
                    // MA201Q carries no 24h amount (its F10 is the is24hour flag), so the "Vol" the
                    // list shows starts at 0 rather than the "-1" default until /topic/24hr fills it.
                    f10 = "0",
                    f11 = model.f08,
                    f12 = model.f09,
                    f13 = model.f10
                )
            } else {
                // No cached pair matches this favorite, so f11 to f13 are filled with "2".
                MarketModel(
                    f01 = item.f01,
                    f02 = item.f01.substringBefore("/").uppercase(),
                    f04 = item.f03,
                    f03 = item.f04,
                    f06 = item.f05,
                    f05 = item.f06,
                    f07 = item.f07,
                    f08 = item.f08,
                    f09 = item.f09,
                    f10 = "0",
                    f11 = "2",
                    f12 = "2",
                    f13 = "2"
                )
            }
        }

        internal fun setSelectedCoinForTransaction(coin: SpotDetailBalance?) {
            selectedCoinForTransaction = coin
        }

        internal fun getSelectedCoinForTransaction(): SpotDetailBalance? {
            return selectedCoinForTransaction
        }

        internal fun setSelectedBlockchainNetworkForTransaction(network: BlockchainNetworkModel) {
            selectedBlockchainNetwork = network
        }

        internal fun getSelectedBlockchainNetworkFforTransaction(): BlockchainNetworkModel? {
            return selectedBlockchainNetwork
        }

        internal fun setArrangeMarketList(howTo: MarketsArrangement) {
            howtoArrangeMarketList = howTo
        }

        internal fun setArrangeFavoriteMarketList(howTo: MarketsArrangement) {
            howtoArrangeFavoriteMarketList = howTo
        }

        internal fun getArrangementMarketList(): MarketsArrangement {
            return howtoArrangeMarketList
        }

        internal fun getArrangementFavoriteMarketList(): MarketsArrangement {
            return howtoArrangeFavoriteMarketList
        }

        internal fun setFavoritesItems(lists: List<FavoriteMarketModel>) {
            favoritesItems = lists
        }

        internal fun getFavoritesItems(): List<FavoriteMarketModel> {
            return favoritesItems
        }

        /**
         * Stores both the sell/buy choice and whether it came from the chart; read back by
         * tradeTypeFromChart and isSetTradeTypeFromChart.
         */
        internal fun setTradeTypeFromChart(isSellType: Boolean, isSetFromChart: Boolean) {
            isSetTradeTypeFromChart = isSetFromChart
            isSellTradeType = isSellType
        }

        internal fun isSetTradeTypeFromChart(): Boolean {
            return isSetTradeTypeFromChart
        }

        internal fun tradeTypeFromChart(): Boolean {
            return isSellTradeType
        }

        internal fun clickPairNameFromTrade(isOn: Boolean) {
            fromTradeToMarket = isOn
        }

        internal fun isFromTrade(): Boolean {
            return fromTradeToMarket
        }

        /**
         * Sets the running activity locale at once and stores locale.toString(), the key
         * getLocalLocalization reads.
         */
        fun saveLocalLocalization(locale: Locale) {
            MainActivity.locale = locale
            editor.putString("locallocale", locale.toString())
            editor.commit()
        }

        /**
         * Also writes the chosen locale into MainActivity.locale as a side effect. A missing
         * value, or a stored tag that is not exactly "en", "vi", "th" or "zh" (e.g. "en_US"),
         * falls back to English.
         */
        fun getLocalLocalization(): Locale {
            return when (pref.getString("locallocale", "")) {
                "en" -> {
                    MainActivity.locale = VexkStrings.ENGLISH.locale
                    VexkStrings.ENGLISH.locale
                }
                "vi" -> {
                    MainActivity.locale = VexkStrings.VIETNAMESE.locale
                    VexkStrings.VIETNAMESE.locale
                }
                "th" -> {
                    MainActivity.locale = VexkStrings.THAI.locale
                    VexkStrings.THAI.locale
                }
                "zh" -> {
                    MainActivity.locale = VexkStrings.CHINESE.locale
                    VexkStrings.CHINESE.locale
                }
                else -> {
                    MainActivity.locale = VexkStrings.ENGLISH.locale
                    VexkStrings.ENGLISH.locale
                }
            }
        }

        /**
         * Maps the current activity language to an upper-case code; any language without its own
         * branch, Thai included, yields "EN".
         */
        fun localLocale(): String {
            return when (MainActivity.locale.language) {
                "en" -> "EN"
                "vi" -> "VI"
                "zh" -> "ZH"
                else -> "EN"
            }
        }

        internal fun getStatusShowGetCodeButton(): Boolean {
            return showGetEmailCodeButton
        }

        internal fun setStatusShowGetCodeButton(isOn: Boolean) {
            showGetEmailCodeButton = isOn
        }

        /**
         * Counts 60 seconds in 1-second ticks; remainTime becomes whole seconds left, e.g. 59999
         * ms left gives "59", and "000" when finished.
         */
        internal fun countdownRemainNewCode() {
            timer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisecs: Long) {
                    remainTime = (millisecs / 1000).toInt().toString()
                }

                override fun onFinish() {
                    remainTime = "000"
                }
            }
            timer?.start()
        }

        /**
         * Cancelling alone would leave the last tick's value, so remainTime is reset to "000" by
         * hand.
         */
        internal fun stopCountdownRemainNewCode() {
            timer?.cancel()
            remainTime = "000"
        }

        internal fun getRemainedCountdown() = remainTime

        internal fun isCompletedChangedPassword(): Boolean {
            return completedChangedPassword
        }

        internal fun setCompletedChangedPasswordStatus(isOk: Boolean) {
            completedChangedPassword = isOk
        }

        internal fun getStatusHideZeroBalancesInSpotFutureWallet(): Boolean {
            return hideZeroBalancesInSpotFutureWallet
        }

        internal fun setStatusHideZeroBalancesInSpotFutureWallet(isOn: Boolean) {
            hideZeroBalancesInSpotFutureWallet = isOn
        }

        /**
         * Number of chart screen visits since the last cache reset.
         */
        private var countAccessChart = 0

        /**
         * The running countdown, kept so stopCountdownRemainNewCode can cancel it.
         */
        private var timer: CountDownTimer? = null

        fun accessChartScreen() {
            countAccessChart++
        }

        /**
         * Returns true once more than 10 visits have been counted, i.e. on the check after the
         * 11th visit, and resets the count to 0 so the next true needs another 11 visits.
         */
        fun checkForDeleteChartCache(): Boolean {
            return if (countAccessChart > 10) {
                countAccessChart = 0
                true
            } else {
                false
            }
        }
    }

    init {
        // Runs at construction, before onCreate, so applicationContext() works as soon as the
        // Application object exists.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        // Preferences are opened here rather than at field init, because the Context is not usable
        // until onCreate; any save or read helper called earlier fails on the lateinit pref or
        // editor.
        pref = getSharedPreferences("pref", Context.MODE_PRIVATE)
        editor = pref.edit()
    }

}
