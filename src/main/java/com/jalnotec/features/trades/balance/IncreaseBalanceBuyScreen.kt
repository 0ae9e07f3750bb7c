/*
 * Builds a Compose screen for buying an asset with VND. The screen has an asset header, a rate
 * line, an amount display fed by an on-screen keypad, a repeat-term chip and a buy button.
 * IncreaseBalanceBuyScreen owns all the state: the typed amount, the rate, the direction flag, the
 * chosen term, the drawer state and which drawer content to show. It passes values down to
 * stateless children and receives changes back through callbacks. One Material BottomDrawer wraps
 * the whole form, and a boolean flag picks its content: either an asset list with search and sort
 * tabs, or a list of repeat-purchase terms. That flag has to be set before the drawer opens.
 */
package com.jalnotec.features.trades.balance

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MK_01_N004
import com.jalnotec.core.localization.V_MY_03_N014
import com.jalnotec.core.localization.V_MY_03_N035
import com.jalnotec.core.localization.V_SP_01_N006
import com.jalnotec.core.localization.V_SP_11_N019
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.common_max
import com.jalnotec.core.localization.common_min
import com.jalnotec.core.localization.trades_repeat_biweekly
import com.jalnotec.core.localization.trades_repeat_daily
import com.jalnotec.core.localization.trades_repeat_monthly
import com.jalnotec.core.localization.trades_repeat_one_time
import com.jalnotec.core.localization.trades_repeat_purchase
import com.jalnotec.core.localization.trades_repeat_weekly
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkIconButtonWithText
import com.jalnotec.core.ui.VexkSearchField
import com.jalnotec.core.ui.VexkTab
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.VexkTheme
import com.jalnotec.core.ui.defaultTextStyle
import com.jalnotec.core.ui.textDp
import com.jalnotec.core.ui.theme.textBlack
import com.jalnotec.core.ui.theme.textLightGrey
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.utils.ConverterM
import com.jalnotec.vexk.R
import kotlinx.coroutines.launch

/**
 * Module-level list of the rows shown in the asset drawer; each entry is built from a ticker, a
 * second name and an icon. It is a plain mutable list rather than snapshot state, so changing it
 * does not by itself trigger recomposition of the drawer.
 */
val sampleAssetLists = mutableListOf<sampleAsset>(
    sampleAsset("1INCH", "1inch", AppIcons.warning),
    sampleAsset("KON", "kon", AppIcons.warning),
    sampleAsset("KON PAY", "kon pay", AppIcons.warning),
    sampleAsset("VND", "Vietnamese Dongs", AppIcons.warning),
    sampleAsset("ETH", "etherium", AppIcons.warning),
    sampleAsset("BTC", "bit", AppIcons.warning)
)

/**
 * Navigation entry point that renders the buy screen with the given controller.
 */
@Composable
fun IncreaseBalanceBuyRoute(
    navController: NavController,
    buyWith: String?
) {
    IncreaseBalanceBuyScreen(navController = navController)
}

/**
 * Stateful buy form. Every value here is held with remember rather than rememberSaveable, so it
 * survives recomposition but is reset on configuration change or when the screen leaves
 * composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IncreaseBalanceBuyScreen(navController: NavController) {
    // Read once per composition and passed down, so the drawer and the min and max chips all take
    // labels from the same localization.
    val localization = Vocabulary.localization
    // The drawer's open and close are suspend calls, so the click lambdas below launch them in
    // this scope, which is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Starts closed; this one state object serves both kinds of drawer content.
    val bottomDrawerState = rememberBottomDrawerState(initialValue = BottomDrawerValue.Closed)

    // Chooses what the single drawer shows: true composes the asset list, false composes the
    // purchase-term list.
    var isOpenAssetListDrawer by remember {
        mutableStateOf(false)
    }

    // The flag is written synchronously before the open animation is launched, so the drawer is
    // already recomposed with the term list when it starts to slide up.
    val openPurchaseMethodsDrawer: () -> Unit = {
        isOpenAssetListDrawer = false
        coroutineScope.launch {
            bottomDrawerState.open()
        }
    }

    // Closing leaves the content flag as it is; each open lambda sets it again before opening.
    val closeDrawer: () -> Unit = {
        coroutineScope.launch {
            bottomDrawerState.close()
        }
    }

    // Mirror of the term opener: the flag is set to true first, so the sheet opens on the asset
    // list.
    val openAssetListDrawer: () -> Unit = {
        isOpenAssetListDrawer = true
        coroutineScope.launch {
            bottomDrawerState.open()
        }
    }

    // collect number input as text string
    val numberInputAsText = remember {
        // Amount typed on the keypad, kept as text so partial entries such as "12." are shown
        // exactly as typed. The initial "0" is treated by the keypad handler as empty.
        mutableStateOf("0")
    }

    // "asset" and "VND"
    val numberAssetChangedRate = remember {
        // Figure shown on the rate line; nothing in this file changes it after the initial value.
        mutableStateOf(3.84)
    }

    // true is asset/VND, false is VND or another fiat/asset
    val baseRateCurrency = remember {
        // Flipped by the swap button. It changes only the unit labels on the rate line and the
        // button text.
        mutableStateOf(true)
    }

    // Label of the chosen repeat term. The drawer writes the localized label it was tapped on into
    // this state, and the chip below displays it.
    val chooseSelectedPurchaseTerm = remember {
        mutableStateOf("One-time Purchase")
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, end = 19.dp, top = 6.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The form is passed as the drawer's body, so it stays laid out underneath while the sheet
        // is open.
        BottomDrawers(
            modifier = Modifier
                .fillMaxSize(),
            localization = localization,
            state = bottomDrawerState,
            openType = isOpenAssetListDrawer,
            closeDrawer = closeDrawer,
            onSelectedPurchaseTerm = { type -> chooseSelectedPurchaseTerm.value = type },
            content = {


                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 14.dp, end = 19.dp, top = 6.dp, bottom = 6.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Tapping the header opens the drawer in asset-list mode; the asset name
                    // passed here is fixed.
                    SelectAsset(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp),
                        "USDT",
                        openAssetListDrawer
                    )

                    // With the flag true this row reads "1 USDT ≈ <rate> VND"; with it false it
                    // reads "1 VND ≈ <rate> USDT". In both cases the figure comes from the same
                    // stored rate, and only the units change.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // when boolean is true => show ((const)) USDT
                        VexkText(
                            type = VexkTextType.bodyMediumWhite,
                            text = if (baseRateCurrency.value) {
                                "1 USDT"
                            } else {
                                "1 VND"
                            }
                        )

                        Icon(
                            painter = painterResource(id = AppIcons.approximation.id),
                            contentDescription = null,
                            modifier = Modifier.padding(
                                horizontal = 5.dp,
                                vertical = 0.dp
                            ),
                            tint = Color.Unspecified
                        )

                        VexkText(
                            type = VexkTextType.bodyMediumWhite,
                            text = if (baseRateCurrency.value) {
                                // The Double is first turned into its default string form (3.84
                                // gives "3.84"), then handed to ConverterM.deleteDot with 2, and
                                // the unit is appended to whatever that returns.
                                ConverterM.deleteDot(
                                    numberAssetChangedRate.value.toString(),
                                    2
                                ) + " VND"
                            } else {
                                ConverterM.deleteDot(
                                    numberAssetChangedRate.value.toString(),
                                    2
                                ) + " USDT"
                            }
                        )
                    }

                    Spacer(modifier = Modifier.height(50.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives this amount group all the width left after the swap
                        // button is measured, and centers the amount inside that space.
                        Row(
                            modifier = Modifier
                                .weight(1f),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Shows the raw keypad text with no number formatting.
                            VexkText(
                                modifier = Modifier.padding(end = 10.dp),
                                type = VexkTextType.headlineWhite,
                                text = numberInputAsText.value
                            )

                            VexkText(
                                type = VexkTextType.bodySmallGrey,
                                text = "VND"
                            )

                            Icon(
                                imageVector = AppIcons.arrowDropDown,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }

                        // Each tap inverts the direction flag; the label reads USDT while the flag
                        // is true and VND otherwise.
                        VexkIconButtonWithText(
                            text = if (baseRateCurrency.value) {
                                "USDT"
                            } else {
                                "VND"
                            },
                            drawableIcon = AppIcons.transferExchange,
                            onClick = {
                                baseRateCurrency.value = !baseRateCurrency.value
                            }
                        )
                    }

                    Spacer(modifier = Modifier.height(50.dp))

                    // Modifier order matters here. The background is drawn at full size, then the
                    // 10dp padding insets what follows, so clickable covers only the content
                    // inside the inset rather than the whole shaded chip.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .background(
                                color = MaterialTheme.colorScheme.primaryContainer,
                                shape = vexkShapes.medium
                            )
                            .padding(10.dp)
                            .clickable(onClick = openPurchaseMethodsDrawer),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Starts as the fixed English label and then shows whichever localized
                        // term was last picked in the drawer.
                        VexkText(
                            type = VexkTextType.labelMediumWhite,
                            alignment = TextAlign.Center,
                            text = chooseSelectedPurchaseTerm.value
                        )

                        Icon(
                            imageVector = AppIcons.arrowDown,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }

                    // Two chips of equal width (weight 0.5f each), pushed to the edges with
                    // SpaceBetween.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Padding comes before background, so the 10dp end gap stays unshaded.
                        // Together with the other chip's 10dp start padding, this leaves 20dp
                        // between the two chips.
                        Row(
                            modifier = Modifier
                                .weight(0.5f)
                                .height(30.dp)
                                .padding(end = 10.dp)
                                .background(
                                    color = MaterialTheme.colorScheme.primaryContainer,
                                    shape = vexkShapes.medium
                                )
                                .clickable(onClick = {}),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            VexkText(
                                type = VexkTextType.bodyMediumWhite,
                                text = common_min(localization)
                            )

                            VexkText(
                                type = VexkTextType.bodySmallGrey,
                                text = "  70 VND"
                            )
                        }


                        Row(
                            modifier = Modifier
                                .weight(0.5f)
                                .height(30.dp)
                                .padding(start = 10.dp)
                                .background(
                                    color = MaterialTheme.colorScheme.primaryContainer,
                                    shape = vexkShapes.medium
                                )
                                .clickable(onClick = {}),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            VexkText(
                                type = VexkTextType.bodyMediumWhite,
                                text = common_max(localization)
                            )

                            VexkText(
                                type = VexkTextType.bodySmallGrey,
                                text = "  55,000 VND"
                            )
                        }
                    }

                    // Keypad taps rebuild the amount text; the when branches are tried in order,
                    // and the first match wins.
                    InputCaculator(
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClickNumber = { number ->
                            numberInputAsText.value = when {
                                // "Back" removes the last character, and an empty result falls
                                // back to "0". For example, "7" then Back gives "0", and "0" then
                                // Back also stays "0", because this branch is checked before the
                                // leading-zero rule.
                                number == "Back" -> numberInputAsText.value.dropLast(1).ifEmpty { "0" }
                                // A lone leading "0" is replaced by the tapped key ("0" then "5"
                                // gives "5") but kept before a dot ("0" then "." gives "0."). Any
                                // other key is appended, so "12" then "3" gives "123".
                                numberInputAsText.value == "0" && number != "." -> number
                                else -> numberInputAsText.value + number
                            }
                        })

                    // Padding comes before background and height, so the 15dp top gap sits outside
                    // the shaded 40dp button.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp)
                            .background(
                                color = MaterialTheme.colorScheme.onTertiary,
                                shape = vexkShapes.medium
                            )
                            .height(40.dp)
                            .clickable(onClick = {}),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        VexkText(
                            type = VexkTextType.labelMediumWhite,
                            text = "Buy USDT",
                            color = textBlack
                        )
                    }
                }
            }
        )
    }
}

/**
 * Header row with a clickable group (asset icon, "Buy <assetName>" and a dropdown arrow) and a
 * small empty rounded box at the end. The defaults let it render with an empty name and a no-op
 * click.
 */
@Composable
fun SelectAsset(
    modifier: Modifier = Modifier,
    assetName: String = "",
    openAssetListDrawer: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Inside a Row, weight(1f) sets this group's width to the space left after the 50dp box.
        // The whole group, not only the arrow, calls openAssetListDrawer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickable(onClick = openAssetListDrawer),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(id = AppIcons.warning.id),
                contentDescription = "asset icon",
                modifier = Modifier
                    .size(25.dp),
                tint = Color.Unspecified
            )

            VexkText(
                modifier = Modifier.padding(start = 10.dp),
                type = VexkTextType.headlineWhite,
                text = "Buy $assetName"
            )
            Icon(
                imageVector = AppIcons.arrowDropDown,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 5.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }

        // Fixed 50x20dp rounded box with no content, held at the end of the header row.
        Surface(
            modifier = Modifier
                .size(50.dp, 20.dp),
            shape = vexkShapes.small,
            color = MaterialTheme.colorScheme.primaryContainer
        ) {

        }
    }
}

/**
 * Builds a 4x3 keypad from a flat list of twelve labels. Every key reports only its label string,
 * including "." and "Back", and the caller decides what each one means.
 */
@Composable
fun InputCaculator(
    modifier: Modifier = Modifier,
    onClickNumber: (String) -> Unit
) {
    // The list is read row by row: digits 1 to 9 fill the first three rows, and ".", "0" and
    // "Back" fill the last. The list must hold exactly rows × columns = 12 entries, or the index
    // below runs past its end.
    val numberList = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "Back")

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (row in 0..3) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (col in 0..2) {
                    // Maps a grid cell to a list position. Row 0, col 0 gives 0, which is "1"; row
                    // 3, col 2 gives 3*3+2 = 11, which is "Back".
                    val index = row * 3 + col

                    // weight(1f) on each of the three boxes splits the row into equal thirds. The
                    // whole cell is clickable, and the label is centered with 20dp padding.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .clickable(onClick = {
                                onClickNumber(numberList[index])
                            }),
                        contentAlignment = Alignment.Center,
                        content = {
                            VexkText(
                                modifier = Modifier.padding(20.dp),
                                type = VexkTextType.headlineWhite,
                                text = numberList[index]
                            )
                        }

                    )
                }
            }
        }
    }
}

/**
 * Wraps Material's BottomDrawer and picks the sheet content from openType: true gives the asset
 * list and false gives the repeat-term list. closeDrawer is wired to both close buttons, while
 * onSelectedPurchaseTerm is used only by the term list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BottomDrawers(
    modifier: Modifier = Modifier,
    localization: Localization,
    state: BottomDrawerState,
    openType: Boolean = false,
    closeDrawer: () -> Unit = {},
    // in case of PurchaseMethodDrawer
    onSelectedPurchaseTerm: (String) -> Unit,
    content: @Composable () -> Unit,
) {
    // gesturesEnabled follows state.isOpen, so an open sheet can be swiped away, but a closed one
    // cannot be dragged up; opening happens only through the screen's open lambdas.
    BottomDrawer(
        drawerContent = {
            if (openType) {
                AssetListContent(
                    localization = localization,
                    onClickClose = closeDrawer
                )
            } else {
                // Rebuilt from localization on each composition in a fixed order; the selected
                // index below refers to positions in this list.
                val purchaseTermLists = listOf(
                    trades_repeat_one_time(localization),
                    trades_repeat_daily(localization),
                    trades_repeat_weekly(localization),
                    trades_repeat_biweekly(localization),
                    trades_repeat_monthly(localization)
                )

                // Index of the highlighted term, starting at 0 (the first label). Because it is
                // remembered inside this branch, it leaves composition whenever openType becomes
                // true and starts again at 0 the next time the term list is composed.
                val indexChosenPurchaseTerm = remember {
                    mutableStateOf(0)
                }

                // On a tap, the local index is updated first so the check mark moves, and then the
                // label is passed up to the screen.
                PurchaseMethodContent(
                    localization = localization,
                    onClickClose = closeDrawer,
                    purchaseTermLists = purchaseTermLists,
                    selectedIndex = indexChosenPurchaseTerm.value,
                    onSelectedItem = { index: Int, type: String ->
                        indexChosenPurchaseTerm.value = index
                        onSelectedPurchaseTerm(type)
                    }
                )
            }
        },
        modifier = modifier,
        drawerState = state,
        gesturesEnabled = state.isOpen,
        drawerShape = vexkShapes.large,
        drawerBackgroundColor = MaterialTheme.colorScheme.primaryContainer,
        content = content
    )
}

/**
 * Drawer sheet for choosing an asset. From top to bottom it has a search field with a close
 * button, a sort tab strip, and a lazy list of the shared sample assets. Each asset row shows its
 * icon, both names, and a fixed rate and change figure.
 */
@Composable
private fun AssetListContent(
    localization: Localization,
    onClickClose: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // search asset and close drawer
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            AssetSearch(
                localization = localization
            )
            // Calls the screen's close lambda, which animates the drawer shut and leaves the
            // content flag as it was.
            IconButton(
                onClick = onClickClose,
                content = {
                    Icon(imageVector = AppIcons.close, contentDescription = null)
                }
            )
        }

        // sort tab
        val (sortTabIndex, onSortTabSelected) = remember { mutableStateOf(0) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VexkText(
                type = VexkTextType.labelMediumWhite,
                text = stringResource(id = R.string.common_sort_by)
            )

            // The tab callback writes to the state destructured above, so the highlighted tab
            // follows taps. The four titles come from localization functions.
            VexkTab(
                modifier = Modifier.padding(top = 10.dp),
                selectedIndex = sortTabIndex,
                listTabTitle = listOf(
                    V_SP_11_N019(localization),
                    V_MY_03_N035(localization),
                    V_MY_03_N014(localization),
                    V_MK_01_N004(localization)
                ),
                tabWidth = 80.dp,
                spaceBetweenEachTabItem = 10.dp,
                underlineTabHeight = 3.dp
            ) { index ->
                onSortTabSelected(index)
            }
        }

        val sampleLists = sampleAssetLists

        // toList() copies the shared mutable list into a new read-only list on each composition,
        // and the lazy list renders that copy.
        LazyColumn(
            content = {
                itemsIndexed(
                    items = sampleLists.toList(),
                    itemContent = { index, item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 15.dp, horizontal = 5.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // asset
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Each row uses the icon from its entry; Color.Unspecified keeps
                                // the drawable's original colors.
                                Icon(
                                    painter = painterResource(id = item.icon.id),
                                    contentDescription = "asset icon",
                                    modifier = Modifier
                                        .size(35.dp),
                                    tint = Color.Unspecified
                                )

                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 5.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    VexkText(
                                        type = VexkTextType.displaySmallWhite,
                                        text = item.title
                                    )

                                    VexkText(
                                        type = VexkTextType.bodySmallGrey,
                                        text = item.otherName
                                    )
                                }
                            }

                            // rate
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.End
                            ) {
                                // The same fixed rate text appears on every row, whatever the
                                // entry.
                                VexkText(
                                    type = VexkTextType.displaySmallWhite,
                                    text = "1.00 VND",
                                    alignment = TextAlign.End
                                )

                                Row(
                                    modifier = Modifier
                                        .padding(top = 3.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    // Small 10dp icon beside the change figure; it is untinted so
                                    // its own colors show.
                                    Icon(
                                        painter = painterResource(id = AppIcons.priceIncrease.id),
                                        modifier = Modifier
                                            .padding(end = 3.dp)
                                            .size(10.dp),
                                        tint = Color.Unspecified,
                                        contentDescription = "rate allowance"
                                    )

                                    VexkText(
                                        type = VexkTextType.bodySmallGrey,
                                        text = "4%"
                                    )
                                }
                            }
                        }
                    }
                )
            }
        )
    }
}

/**
 * Pill-shaped search field 250dp wide. The typed text lives in local remembered state and is
 * replaced on every change, so the field shows what the user types.
 */
@Composable
fun AssetSearch(localization: Localization) {
    val searchTextState = remember { mutableStateOf(TextFieldValue("")) }

    // RoundedCornerShape(50) uses a 50 percent corner radius, which gives fully rounded ends; the
    // 1dp border is transparent.
    Surface(
        modifier = Modifier
            .width(250.dp),
        shape = RoundedCornerShape(50),
        border = BorderStroke(1.dp, Color.Transparent)
    ) {
        // Fixed 35dp height. The hint style copies the default text style, then sets light grey,
        // bold and a size converted from 15dp by textDp.
        VexkSearchField(
            modifier = Modifier
                .height(35.dp)
                .background(MaterialTheme.colorScheme.primaryContainer),
            value = searchTextState.value,
            onValueChange = {
                searchTextState.value = it
            },
            hintText = V_SP_01_N006(localization),
            hintTextStyle = defaultTextStyle.copy(
                color = textLightGrey,
                fontSize = textDp(15.dp),
                fontWeight = FontWeight.Bold
            ),
            leadingIcon = {
                Icon(
                    imageVector = AppIcons.search,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            },
            singleLine = true
        )
    }
}

/**
 * Term picker sheet: a centered title with a close button, then one row for each label in
 * purchaseTermLists. The row at selectedIndex is colored and carries a check mark. Tapping any row
 * reports its index and label, then closes the drawer.
 */
@Composable
private fun PurchaseMethodContent(
    localization: Localization,
    onClickClose: () -> Unit = {},
    purchaseTermLists: List<String>,
    selectedIndex: Int = 0,
    onSelectedItem: (Int, String) -> Unit = { _, _ -> },
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width beside the close button, so
            // TextAlign.Center centers it within that space rather than across the whole sheet.
            VexkText(
                modifier = Modifier.weight(1f),
                type = VexkTextType.labelMediumWhite,
                text = trades_repeat_purchase(localization),
                alignment = TextAlign.Center
            )

            IconButton(
                onClick = onClickClose,
                content = {
                    Icon(imageVector = AppIcons.close, contentDescription = null)
                }
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.primaryContainer,
                    shape = vexkShapes.large
                )
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // index is the position in purchaseTermLists and is compared directly with
            // selectedIndex. clickable is applied before padding, so the padded area of each row
            // is tappable as well.
            purchaseTermLists.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = {
                            onSelectedItem(index, item)
                            onClickClose() // close drawer
                        })
                        .padding(horizontal = 5.dp, vertical = 15.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Only the selected row is drawn in the tertiaryContainer color; the others
                    // pass Color.Unspecified.
                    VexkText(
                        type = VexkTextType.bodyMediumWhite,
                        text = item,
                        color = if (index == selectedIndex) {
                            MaterialTheme.colorScheme.tertiaryContainer
                        } else {
                            Color.Unspecified
                        }
                    )

                    // The check icon appears only on the selected row; SpaceBetween pushes it to
                    // the row's end.
                    if (index == selectedIndex) {
                        Icon(
                            imageVector = AppIcons.checkLine,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.tertiaryContainer
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = false)
@Composable
fun IncreaseBalanceBuyScreenPreview() {
    VexkTheme {

    }
}
