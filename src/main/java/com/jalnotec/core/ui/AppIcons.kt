/*
 * Gathers the app's icons into one singleton, so screens refer to them by property name rather
 * than by resource id or Material icon path. Values come in two kinds: Icon.DrawableResourceIcon
 * wrapping a drawable id from the com.jalnotec.vexk R class, and Material ImageVector instances
 * from Icons, so a caller must handle both types. Kotlin initializes every property together on
 * the object's first access, in declaration order, which is why a property that reuses another
 * must come after it. The last region adds further names, some pointing at separate drawables and
 * some at properties above.
 */
package com.jalnotec.core.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.RadioButtonChecked
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.ArrowDropUp
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.CurrencyExchange
import androidx.compose.material.icons.rounded.Diamond
import androidx.compose.material.icons.rounded.Grid3x3
import androidx.compose.material.icons.rounded.NavigateNext
import androidx.compose.material.icons.rounded.Search

import com.jalnotec.vexk.R

object AppIcons {
    /**
     * The id is passed to Icon.DrawableResourceIcon rather than stored as a bare Int, so the
     * property's type marks it as a drawable icon.
     */
    val aboutUs = Icon.DrawableResourceIcon(R.drawable.ic_settings_aboutus)
    val account = Icon.DrawableResourceIcon(R.drawable.ic_home_account)
    /**
     * The Material vectors mix styles: Rounded here, Filled for arrowForward and Outlined for
     * arrowDown, so neighbouring arrows need not match in shape.
     */
    val arrowBack = Icons.Rounded.ArrowBack
    val arrowForward = Icons.Filled.ArrowForward
    val arrowDropDown = Icons.Rounded.ArrowDropDown
    /**
     * arrowDown is the ExpandMore chevron, while arrowDownward is the straight arrow; the names
     * are close, so check which shape a screen expects.
     */
    val arrowDown = Icons.Outlined.ExpandMore
    val arrowDownward = Icons.Outlined.ArrowDownward
    val arrowDropUp = Icons.Rounded.ArrowDropUp
    val arrowExpansion = Icons.Rounded.NavigateNext

    val approximation = Icon.DrawableResourceIcon(R.drawable.ic_approximation)
    val atoZ = Icon.DrawableResourceIcon(R.drawable.ic_atoz)

    // ========================================================================================
    // region Navigation Icons
    val home = Icon.DrawableResourceIcon(R.drawable.ic_btn_home_on)
    /**
     * Navigation icons come in pairs: the unsuffixed property holds the _on drawable, and the
     * Border property holds the plain drawable of the same item.
     */
    val homeBorder = Icon.DrawableResourceIcon(R.drawable.ic_btn_home)
    val markets = Icon.DrawableResourceIcon(R.drawable.ic_btn_market_on)
    val marketBorder = Icon.DrawableResourceIcon(R.drawable.ic_btn_market)
    val trades = Icon.DrawableResourceIcon(R.drawable.ic_btn_trade_on)
    val tradesBorder = Icon.DrawableResourceIcon(R.drawable.ic_btn_trade)
    val futures = Icon.DrawableResourceIcon(R.drawable.ic_btn_futures_on)
    /**
     * futuresHistory sits among the pairs but has no Border counterpart.
     */
    val futuresHistory = Icon.DrawableResourceIcon(R.drawable.ic_futureshistory)
    val futuresBorder = Icon.DrawableResourceIcon(R.drawable.ic_btn_futures)
    val wallets = Icon.DrawableResourceIcon(R.drawable.ic_btn_wallets_on)
    val walletsBorder = Icon.DrawableResourceIcon(R.drawable.ic_btn_wallets)
    // endregion

    // ========================================================================================
    // region Functional Icons
    val chartOn = Icon.DrawableResourceIcon(R.drawable.ic_chart_on)
    val chartOff = Icon.DrawableResourceIcon(R.drawable.ic_chart_off)
    val chartPortrait = Icon.DrawableResourceIcon(R.drawable.ic_chart_portrait)
    val chartLandscape = Icon.DrawableResourceIcon(R.drawable.ic_chart_landscape)

    /**
     * check and checkOff follow the same on/plain drawable pairing, with the Off suffix marking
     * the plain one.
     */
    val check = Icon.DrawableResourceIcon(R.drawable.ic_btn_check_on)
    val checkOff = Icon.DrawableResourceIcon(R.drawable.ic_btn_check)
    /**
     * checkLine is a Material vector and checkLineIc a drawable, so the two cannot stand in for
     * each other where only one icon type is accepted.
     */
    val checkLine = Icons.Outlined.Check
    val checkLineIc = Icon.DrawableResourceIcon(R.drawable.ic_checkline)
    val checkRadio = Icons.Outlined.RadioButtonChecked
    val checkOffRadio = Icons.Outlined.RadioButtonUnchecked

    val clear = Icon.DrawableResourceIcon(R.drawable.ic_clear)
    val close = Icons.Rounded.Close
    val comingSoon = Icon.DrawableResourceIcon(R.drawable.img_commingsoon_0)
    val complete = Icon.DrawableResourceIcon(R.drawable.ic_complete)
    val copy = Icon.DrawableResourceIcon(R.drawable.ic_btn_copy)
    val coinUSD = Icon.DrawableResourceIcon(R.drawable.ic_coin_usd)
    val coinVND = Icon.DrawableResourceIcon(R.drawable.ic_coin_vnd)

    val defi = Icon.DrawableResourceIcon(R.drawable.ic_home_defi)
    val deposit = Icon.DrawableResourceIcon(R.drawable.ic_home_deposit)
    val diamond = Icons.Rounded.Diamond
    val documents = Icon.DrawableResourceIcon(R.drawable.ic_document)
    val downApple = Icon.DrawableResourceIcon(R.drawable.ic_download_apple)

    val edit = Icon.DrawableResourceIcon(R.drawable.ic_edit)
    val empty = Icon.DrawableResourceIcon(R.drawable.ic_empty)
    val exchange = Icons.Rounded.CurrencyExchange
    val eyeOn = Icon.DrawableResourceIcon(R.drawable.ic_eye)
    val eyeOff = Icon.DrawableResourceIcon(R.drawable.ic_eye_dis)

    val favoriteOn = Icon.DrawableResourceIcon(R.drawable.ic_favorites_on)
    val favoriteOff = Icon.DrawableResourceIcon(R.drawable.ic_favorites_off)
    val fee = Icon.DrawableResourceIcon(R.drawable.ic_fee)
    val filter = Icon.DrawableResourceIcon(R.drawable.ic_btn_filter)

    val help = Icon.DrawableResourceIcon(R.drawable.ic_help)
    val hideOn = Icon.DrawableResourceIcon(R.drawable.ic_hide_on)
    val hideOff = Icon.DrawableResourceIcon(R.drawable.ic_hide_off)
    val history = Icon.DrawableResourceIcon(R.drawable.ic_history)

    val information = Icon.DrawableResourceIcon(R.drawable.ic_infomation)

    val language = Icon.DrawableResourceIcon(R.drawable.ic_home_laguage)
    val languageSet = Icon.DrawableResourceIcon(R.drawable.ic_setting_language)
    /**
     * linePlus and lineMinus are reused by LinePlus and LineMinus at the end and must stay above
     * them, since initializers run top to bottom.
     */
    val linePlus = Icons.Outlined.Add
    val lineMinus = Icons.Outlined.Remove

    val nft = Icon.DrawableResourceIcon(R.drawable.ic_home_nft)
    val notifications = Icon.DrawableResourceIcon(R.drawable.ic_home_notifocation)
    val notificationSet = Icon.DrawableResourceIcon(R.drawable.ic_settings_notifications)

    val grid3x3 = Icons.Rounded.Grid3x3
    val preference = Icon.DrawableResourceIcon(R.drawable.ic_preferences)
    val plus = Icon.DrawableResourceIcon(R.drawable.ic_plus)
    val privacy = Icon.DrawableResourceIcon(R.drawable.ic_settings_privacy)

    val qrCode = Icon.DrawableResourceIcon(R.drawable.ic_home_qrcode)
    val qrPhoto = Icon.DrawableResourceIcon(R.drawable.ic_qr_photo)
    val qrReceive = Icon.DrawableResourceIcon(R.drawable.ic_qr_receive)

    val receive = Icon.DrawableResourceIcon(R.drawable.ic_btn_receive)
    val registrationInfo = Icon.DrawableResourceIcon(R.drawable.ic_account_registrationinfo)
    val regular = Icon.DrawableResourceIcon(R.drawable.ic_account_regular)
    val referral = Icon.DrawableResourceIcon(R.drawable.ic_referral)
    val resetIncrease = Icon.DrawableResourceIcon(R.drawable.ic_increase_reset)

    val search = Icons.Rounded.Search
    val settings = Icon.DrawableResourceIcon(R.drawable.ic_setting)

    /**
     * toggleOn and toggleOff point at radio drawables, unlike checkRadio and checkOffRadio, which
     * are Material vectors.
     */
    val toggleOn = Icon.DrawableResourceIcon(R.drawable.ic_btn_radio_on)
    val toggleOff = Icon.DrawableResourceIcon(R.drawable.ic_btn_radio_off)
    val touchMe = Icon.DrawableResourceIcon(R.drawable.ic_touchme)
    val transfer = Icon.DrawableResourceIcon(R.drawable.ic_home_transfer)
    val transferExchange = Icon.DrawableResourceIcon(R.drawable.ic_transfer)

    val updateConstruct = Icon.DrawableResourceIcon(R.drawable.ic_needupdate)

    val voting = Icon.DrawableResourceIcon(R.drawable.ic_home_voting)
    val verificationFailed = Icon.DrawableResourceIcon(R.drawable.ic_verificate_failed)
    val verificationRegular = Icon.DrawableResourceIcon(R.drawable.ic_verificate_regular)
    val verificationUnverified = Icon.DrawableResourceIcon(R.drawable.ic_verificate_unverified)
    val verificationVerified = Icon.DrawableResourceIcon(R.drawable.ic_verificate_verified)
    val vdnDeposit = Icon.DrawableResourceIcon(R.drawable.ic_vnddeposit)
    val vndWithdraw = Icon.DrawableResourceIcon(R.drawable.ic_vndwithdraw)

    val withdraw = Icon.DrawableResourceIcon(R.drawable.ic_withdraw)
    val warning = Icon.DrawableResourceIcon(R.drawable.ic_warning)
    // endregion

    // ========================================================================================
    // region Names some screens use for the icons above
    val up = Icon.DrawableResourceIcon(R.drawable.icon_sort_up_white)
    /**
     * up and down load sort arrow drawables that are separate from arrowDropUp and arrowDropDown
     * above.
     */
    val down = Icon.DrawableResourceIcon(R.drawable.icon_sort_down_white)
    /**
     * cancel uses the ic_close drawable, separate from close, which is the Material Rounded Close
     * vector.
     */
    val cancel = Icon.DrawableResourceIcon(R.drawable.ic_close)
    val closingCircle = Icon.DrawableResourceIcon(R.drawable.image_action_close)
    /**
     * graph holds the same Icon instance as chartOn instead of a new wrapper; this relies on
     * chartOn being initialized first, which its earlier declaration ensures.
     */
    val graph = chartOn
    /**
     * The snake_case name gives Java callers the getter getCoin_search.
     */
    val coin_search = Icon.DrawableResourceIcon(R.drawable.header_search_logo)
    /**
     * copyLineIc uses ic_copy while copy uses ic_btn_copy, so the two show different drawables.
     */
    val copyLineIc = Icon.DrawableResourceIcon(R.drawable.ic_copy)
    val priceIncrease = Icon.DrawableResourceIcon(R.drawable.ic_increase_plus)
    /**
     * Without the JvmName, the getter for LineMinus would be getLineMinus, the same JVM signature
     * as the getter of lineMinus, and compilation would fail with a declaration clash; Kotlin code
     * still writes LineMinus, while Java calls getLineMinusIcon.
     */
    @get:JvmName("getLineMinusIcon") val LineMinus = lineMinus
    /**
     * The remaining capitalized names repeat this pattern: each JVM getter gets an Icon suffix,
     * and each value is the lower-case property above it.
     */
    @get:JvmName("getLinePlusIcon") val LinePlus = linePlus
    @get:JvmName("getArrowExpansionIcon") val ArrowExpansion = arrowExpansion
    @get:JvmName("getClearIcon") val Clear = clear
    @get:JvmName("getReferralIcon") val Referral = referral
    @get:JvmName("getCopyIcon") val Copy = copy
    @get:JvmName("getQrCodeIcon") val QrCode = qrCode
    // endregion
}
