/*
 * Renders a spot trading fee screen: an account header that appears only when the user is logged
 * in, a divider, and a fixed table of fee rates grouped by currency. TradeFeeDiscountRoute gets an
 * AccountViewModel from Hilt and passes it with the NavController to TradeFeeDiscountScreen. That
 * screen collects the view model's user info flow, checks login, and hands the current
 * localization to ConstraintSpotTradingFee. The fee table keeps no state and reads nothing from
 * the view model; its labels come from Android string resources and localization functions, and
 * its rates are literal strings.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.account_level_spot_fee
import com.jalnotec.core.localization.common_other_coins
import com.jalnotec.core.localization.V_HM_01_N001
import com.jalnotec.core.ui.AccountLevelAccount
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.features.home.account.AccountViewModel
import com.jalnotec.vexk.R

/**
 * Navigation entry point; hiltViewModel() scopes the AccountViewModel to the current back stack
 * entry, so recompositions reuse one instance, and an empty navigateToSchedule lambda is passed.
 */
@Composable
fun TradeFeeDiscountRoute(
    navController: NavController,
    model: AccountViewModel = hiltViewModel()
) {
    TradeFeeDiscountScreen(
        navController, model, navigateToSchedule = {})
}

@Composable
fun TradeFeeDiscountScreen(
    navController: NavController,
    viewModel: AccountViewModel,
    navigateToSchedule: () -> Unit = {}
) {
    // Read once per composition of this screen and passed down, so the fee table's localized
    // labels use the same Localization as the account header.
    val localization = Vocabulary.localization


    var isKyc by remember { mutableStateOf(false) }
    var isSpotHold by remember { mutableStateOf(false) }


    // Collection runs only while the lifecycle is at least STARTED; reading userInfo.value inside
    // the Column below recomposes the header whenever a new user info value is emitted.
    val userInfo = viewModel.userDefaultInfo.collectAsStateWithLifecycle()


    // The horizontal padding is uneven (14dp start, 19dp end), so every row of the fee table
    // starts 14dp from the leading edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, end = 19.dp, top = 6.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // checkLogin() is called during composition, so the header appears or disappears only when
        // this Column recomposes, for example on a new userInfo emission.
        if (viewModel.checkLogin()) {
            // Arguments are positional: null, the f03 value of the collected user info, an empty
            // string, null, and the localization.
            AccountLevelAccount(
                null,
                userInfo.value.f03, "", null, localization
            )
        }

        // The divider is drawn whether or not the header is shown, so a logged-out user sees the
        // divider at the top, followed by the fee table.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 20.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.primary
        )
        ConstraintSpotTradingFee(localization)
    }
}

/**
 * Lays the table out in up to three columns: a 100dp label cell, a 90dp coin cell, and the rate
 * text, which takes the remaining width. Rows in a group that share a label leave the label cell
 * blank rather than repeating it.
 */
@Composable
fun ConstraintSpotTradingFee(localization: Localization) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        VexkText(
            type = VexkTextType.labelMediumWhite,
            text = account_level_spot_fee(localization)
        )

        // The first group lists the USDT market, with one rate for the coin named by
        // common_bkon_bdp and one for all other coins.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // alignByBaseline is available inside RowScope; it lines up the three texts on
                // their first baseline even though they use different text styles, and it
                // overrides the Row's Top alignment for these children.
                VexkText(

                    Modifier
                        .width(100.dp)
                        .alignByBaseline(),
                    VexkTextType.bodySmallGrey,
                    stringResource(id = R.string.common_usdt) + " " + V_HM_01_N001(localization)
                )

                VexkText(

                    modifier = Modifier
                        .width(90.dp)
                        .alignByBaseline(),
                    type = VexkTextType.bodyMediumWhite,
                    text = stringResource(id = R.string.common_bkon_bdp)
                )
                // The rates are hard-coded strings, so changing a displayed fee means editing this
                // literal; the value is not computed or fetched.
                VexkText(

                    modifier = Modifier.alignByBaseline(),
                    type = VexkTextType.bodySmallGrey,
                    text = "0.3%", color = textWhite
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // An empty label still takes 100dp, which keeps the coin cell at the same x offset
                // (100dp) as in the row above.
                VexkText(

                    Modifier
                        .width(100.dp)
                        .alignByBaseline(),
                    VexkTextType.bodySmallGrey,
                    ""
                )

                VexkText(

                    modifier = Modifier
                        .width(90.dp)
                        .alignByBaseline(),
                    type = VexkTextType.bodyMediumWhite,
                    text = common_other_coins(localization)
                )
                VexkText(

                    modifier = Modifier.alignByBaseline(),
                    type = VexkTextType.bodySmallGrey,
                    text = "0.1%", color = textWhite
                )
            }
        }
        // This group has only a label cell and a rate cell. With no 90dp coin cell, its 0.3%
        // begins 100dp from the start, while rates in the other groups begin at 190dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                VexkText(

                    Modifier
                        .width(100.dp)
                        .alignByBaseline(),
                    VexkTextType.bodySmallGrey,
                    stringResource(id = R.string.common_kon) + " " + V_HM_01_N001(localization)
                )

                VexkText(

                    modifier = Modifier.alignByBaseline(),
                    type = VexkTextType.bodySmallGrey,
                    text = "0.3%", color = textWhite
                )
            }
        }
        // The third group repeats the layout of the first group for the VND market: the same two
        // coin rows, with the same 0.3% and 0.1% rates.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                VexkText(

                    Modifier
                        .width(100.dp)
                        .alignByBaseline(),
                    VexkTextType.bodySmallGrey,
                    stringResource(id = R.string.common_vnd) + " " + V_HM_01_N001(localization)
                )

                VexkText(

                    modifier = Modifier
                        .width(90.dp)
                        .alignByBaseline(),
                    type = VexkTextType.bodyMediumWhite,
                    text = stringResource(id = R.string.common_bkon_bdp)
                )
                VexkText(

                    modifier = Modifier.alignByBaseline(),
                    type = VexkTextType.bodySmallGrey,
                    text = "0.3%", color = textWhite
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This blank label plays the same role as in the first group, keeping the coin
                // column lined up at 100dp.
                VexkText(

                    Modifier
                        .width(100.dp)
                        .alignByBaseline(),
                    VexkTextType.bodySmallGrey,
                    ""
                )

                VexkText(

                    modifier = Modifier
                        .width(90.dp)
                        .alignByBaseline(),
                    type = VexkTextType.bodyMediumWhite,
                    text = common_other_coins(localization)
                )
                // This is the last cell of the table; ConstraintSpotTradingFee ends after this
                // group and leaves no extra trailing space of its own.
                VexkText(

                    modifier = Modifier.alignByBaseline(),
                    type = VexkTextType.bodySmallGrey,
                    text = "0.1%", color = textWhite
                )
            }
        }
    }
}
