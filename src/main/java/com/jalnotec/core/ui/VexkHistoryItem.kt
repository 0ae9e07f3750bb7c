/*
 * Builds the filter controls of the history screens in Compose: a tab row for choosing a type, a
 * begin-and-end date range edited through one shared date picker dialog, and searchable dropdowns
 * for a pair or a coin. Each public filter accepts several alternative parameter names and
 * resolves them with elvis chains, so the first non-null alias wins and the plain parameter is the
 * last fallback. The two dropdowns hold their shown text in remembered state and overwrite it with
 * resetValue while the caller's reset flag is true. They draw through one private searchable menu
 * that is given a label function. The date filter keeps confirmed dates apart from the picker
 * states, so only the dialog's confirm button changes them, and results reach the caller only
 * through the callbacks.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.ui.text.input.TextFieldValue
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.markets_search_placeholder
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalnotec.R
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.localization.C01_N004
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_14_N003
import com.jalnotec.core.localization.V_MY_19_N007
import com.jalnotec.core.localization.V_MY_19_N008
import com.jalnotec.core.localization.V_SP_08_N001
import com.jalnotec.core.localization.V_SP_11_N019
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.utils.DateM
import java.util.Calendar
import java.util.Date

/**
 * Shows a title, a divider and a row of tabs; the selected index lives here and is reported to the
 * caller on each tap.
 */
@Composable
fun SelectTypeFilter(
    modifier: Modifier = Modifier,
    title: String,
    types: List<String> = emptyList(),
    width: Dp = 110.dp,
    // The history screens' names for the types, the tab width and the callback.
    tabs: List<String>? = null,
    options: List<String>? = null,
    tabWidth: Dp? = null,
    offsetX: Dp? = null,
    onSelectedIndexChanged: ((Int) -> Unit)? = null,
    onSelectItem: ((Int) -> Unit)? = null,
    onClickSelected : ((Int) -> Unit)? = null
) {
    // Alias resolution: tabs wins over options, which wins over types. For example, tabs = null
    // and options = listOf("A", "B") gives two tabs, A and B, whatever types holds.
    val types = tabs ?: options ?: types
    // tabWidth, then offsetX, then width; the result is passed as every tab's itemWidth.
    val width = tabWidth ?: offsetX ?: width
    // With every callback alias null, taps still move the selection but nothing is reported.
    val onClickSelected = onSelectedIndexChanged ?: onSelectItem ?: onClickSelected ?: {}

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {

        VexkText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            textType = VexkTextType.labelMediumWhite,
            text = "$title:",
            color = MaterialTheme.colorScheme.primary,
            alignment = TextAlign.Start
        )

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp, bottom = 10.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.primary
        )

        // The selected index starts at 0, so the first tab is marked before any tap, and the
        // caller cannot set it. It is remembered without a key, so a new types list keeps the old
        // index.
        var state by remember { mutableStateOf(0) }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
                VexkTab(
                    selectedItem = state,
                    items = types,
                    itemWidth = width,
                    itemHeight = 40.dp,
                    space = 15.dp)
                {
                    // The local index is set before the callback so the tab row redraws with the
                    // tapped tab selected, even if the caller does nothing.
                    state = it
                    onClickSelected(it)

                }
        }
    }
}

/**
 * Two date boxes, begin and end, each open the same dialog; isSelectedBeginDate decides which box
 * the dialog edits and which one the confirm button updates.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectDateFilter(
    modifier: Modifier = Modifier,
    localization: Localization? = null,
    beginDateMillis : Long = 0L,
    endDateMillis : Long = 0L,
    // The history screens' names for the localization, the dates and the callback.
    locale: Localization? = null,
    beginDate: Long? = null,
    beginTime: Long? = null,
    endDate: Long? = null,
    endTime: Long? = null,
    onValueChanged: ((Long, Long) -> Unit)? = null,
    onSelectItem: ((Long, Long) -> Unit)? = null,
    onValuesSelected: ((Long, Long) -> Unit)? = null,
    onChangedDate: ((Long, Long)-> Unit)? = null
) {
    // localization, then locale, then the shared Vocabulary.localization as the last fallback.
    val localization = localization ?: locale ?: com.jalnotec.core.localization.Vocabulary.localization
    // beginDate, then beginTime, then beginDateMillis; when all are unset the begin date is 0L.
    val beginDateMillis = beginDate ?: beginTime ?: beginDateMillis
    // The end date resolves the same way: endDate, then endTime, then endDateMillis.
    val endDateMillis = endDate ?: endTime ?: endDateMillis
    // The first non-null of the four callback aliases is used; when all are null, confirming a
    // date reports nothing.
    val onChangedDate = onValueChanged ?: onSelectItem ?: onValuesSelected ?: onChangedDate ?: { _, _ -> }

    // Controls whether the dialog below is composed at all; the boxes set it to true and both the
    // confirm and dismiss paths set it back to false.
    val showDatePicker = remember { mutableStateOf(false) }

    // true while the begin box is being edited and false for the end box. The dialog's confirm
    // handler and its DatePicker both read it.
    val isSelectedBeginDate  = remember { mutableStateOf(true) }

    // rememberDatePickerState uses its initial millis only when the state is first created, so a
    // later change to the begin date parameter does not move this picker.
    val beginDatePickerState = rememberDatePickerState(
        initialSelectedDateMillis = beginDateMillis
    )
    // The end picker has its own state, so switching between the boxes does not mix up the two
    // selections.
    val endDatePickerState = rememberDatePickerState(
        initialSelectedDateMillis = endDateMillis
    )

    // The confirmed begin date shown in the box, kept apart from the picker state. A day picked in
    // the dialog and then dismissed therefore never reaches the box or the callback.
    val selectedBeginDate  = remember {
        mutableStateOf(
                beginDateMillis
            ) }

    // The confirmed end date, kept the same way as the begin date.
    val selectedEndDate  = remember {
        mutableStateOf(
            endDateMillis
        ) }

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {

        // The title text comes from V_MY_19_N007 for the resolved localization.
        VexkText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            textType = VexkTextType.labelMediumWhite,
            text = "${V_MY_19_N007(localization)}:",
            color = MaterialTheme.colorScheme.primary,
            alignment = TextAlign.Start
        )

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp, bottom = 10.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.primary
        )

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The begin box is a fixed 150 by 40 dp and shows the confirmed begin date formatted
            // by DateM.
            Row(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        shape = vexkShapes.small
                    )
                    .size(150.dp, 40.dp)
                    .clickable {
                        // Resets the picker to the confirmed date before opening, which discards
                        // any day left over from an earlier dismissed dialog.
                        beginDatePickerState.selectedDateMillis = selectedBeginDate.value
                        // Marks the begin end of the range as the one being edited before the
                        // dialog is shown.
                        isSelectedBeginDate.value = true
                        showDatePicker.value = true
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                VexkText(
                    textType = VexkTextType.labelMediumWhite,
                    text = DateM.getDateTimeYearMonthDay(Date(selectedBeginDate.value))
                )
            }

            VexkText(
                textType = VexkTextType.labelMediumWhite,
                text = "to",
                color = MaterialTheme.colorScheme.primary
            )

            // The end box mirrors the begin box but sets isSelectedBeginDate to false.
            Row(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        shape = vexkShapes.small
                    )
                    .size(150.dp, 40.dp)
                    .clickable {
                        // Same reset as the begin box, applied to the end picker.
                        endDatePickerState.selectedDateMillis = selectedEndDate.value
                        isSelectedBeginDate.value = false
                        showDatePicker.value = true
                    }, horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                VexkText(
                    textType = VexkTextType.labelMediumWhite,
                    text = DateM.getDateTimeYearMonthDay(Date(selectedEndDate.value))
                )
            }
        }
    }

    // The dialog sits outside the Column and is composed only while the flag is true, so closing
    // it removes it from composition.
    if (showDatePicker.value) {
        val datePickerColors = DatePickerDefaults.colors(
            containerColor = MaterialTheme.colorScheme.onPrimary,
            titleContentColor = MaterialTheme.colorScheme.primary,
            headlineContentColor = MaterialTheme.colorScheme.primary,
            weekdayContentColor = MaterialTheme.colorScheme.primary,
            subheadContentColor = MaterialTheme.colorScheme.primary,
            yearContentColor = MaterialTheme.colorScheme.primary,
            currentYearContentColor = MaterialTheme.colorScheme.primary,
            selectedYearContentColor = MaterialTheme.colorScheme.onPrimary,
            selectedYearContainerColor = MaterialTheme.colorScheme.primary,
            dayContentColor = MaterialTheme.colorScheme.primary,
            selectedDayContentColor = MaterialTheme.colorScheme.onPrimary,
            selectedDayContainerColor = MaterialTheme.colorScheme.primary,
            todayContentColor = MaterialTheme.colorScheme.primary
        )

        // Confirm copies the active picker's date into the matching confirmed date, then reports
        // both dates. A null picker selection keeps the old value: with begin 1000 and end 5000,
        // confirming the end picker with no day chosen still reports (1000, 5000). Dismissing only
        // closes the dialog.
        DatePickerDialog(
            onDismissRequest = { showDatePicker.value = false },
            confirmButton = {
                AppButton(
                    text = V_HM_14_N003(localization),
                    onClick = {
                        showDatePicker.value = false
                        // Take over the picked date for whichever end of the range is being edited
                        if (isSelectedBeginDate.value) {
                            // selectedDateMillis is null when no day is chosen, and let then
                            // leaves the confirmed begin date unchanged.
                            beginDatePickerState.selectedDateMillis?.let { selectedBeginDate.value = it }
                        } else {
                            // The same null guard applies to the end date; the callback below
                            // still runs with both values.
                            endDatePickerState.selectedDateMillis?.let { selectedEndDate.value = it }
                        }
                        onChangedDate(selectedBeginDate.value, selectedEndDate.value)
                    },
                    type = AppButtonType.Text
                )
            },
            modifier = Modifier.wrapContentSize(),
            dismissButton = {
                AppButton(
                    text = C01_N004(localization),
                    onClick = { showDatePicker.value = false },
                    type = AppButtonType.Text
                )
            },
            shape = vexkShapes.small,
            colors = datePickerColors,
            content = {
                DatePicker(
                    state = if (isSelectedBeginDate.value) beginDatePickerState else endDatePickerState,
                    colors = datePickerColors,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        )
    }
}

/**
 * A titled dropdown of pairs labelled by f02, with an entry for all pairs and a reset flag the
 * caller can raise.
 */
@Composable
fun SelectPairDropdown(
    modifier: Modifier = Modifier,
    dropdownList: List<DefaultInfoModel>? = null,
    onSelectedItem: (DefaultInfoModel)-> Unit = {},
    onSelectedAll: ()-> Unit = {},
    localization: Localization? = null,
    isReset: MutableState<Boolean>? = null,
    resetValue : String = "All",
    // The order history's names for the list, the callbacks, the localization and the reset flag.
    pairs: List<DefaultInfoModel>? = null,
    onItemSelected: ((DefaultInfoModel) -> Unit)? = null,
    onItemClear: (() -> Unit)? = null,
    locale: Localization? = null,
    isClearAction: MutableState<Boolean>? = null,
) {
    // pairs wins over dropdownList; when both are null, no menu is drawn below the divider.
    val dropdownList = pairs ?: dropdownList
    val onSelectedItem = onItemSelected ?: onSelectedItem
    val onSelectedAll = onItemClear ?: onSelectedAll
    val localization = localization ?: locale ?: com.jalnotec.core.localization.Vocabulary.localization
    // isClearAction, then isReset, then a local flag that starts false, so with neither given the
    // reset below never fires.
    val isReset = isClearAction ?: isReset ?: remember { mutableStateOf(false) }

    // Starts as "All" whatever resetValue is; it is then set by the reset below and by each pick.
    val selectedValue = remember { mutableStateOf("All") }

    // Runs on every recomposition while the flag is true, so the text is pinned to resetValue. For
    // example, after a pick of X, the caller setting the flag to true brings back "All". Any pick,
    // and opening the menu, set the flag false so a new pick sticks.
    if(isReset.value)
        selectedValue.value = resetValue

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {

        VexkText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            textType = VexkTextType.labelMediumWhite,
            text = "${V_MY_19_N008(localization)}:",
            color = MaterialTheme.colorScheme.primary,
            alignment = TextAlign.Start
        )

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp, bottom = 10.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.primary
        )

        // An empty list still draws the field, and its menu then offers only the all entry.
        dropdownList?.let {

            // This shadows the modifier parameter, which stays on the outer Column. Padding comes
            // before background, so the filled box is inset 15 dp on each side.
            val modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 15.dp)
                .background(
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    shape = vexkShapes.small
                )

            // Both select handlers clear the reset flag before storing the new text, which stops
            // the reset at the top from overwriting the pick on the next recomposition.
            SearchablePairDropDownMenu(
                modifier = modifier,
                localization = localization,
                items = dropdownList,
                onSelectedItem = { selectedPair->
                    isReset.value = false
                    selectedValue.value = selectedPair.f02
                    onSelectedItem(selectedPair)
                },
                allText = V_SP_11_N019(localization),
                onSelectedAll = {
                    isReset.value = false
                    selectedValue.value = V_SP_11_N019(localization)
                    onSelectedAll()
                },
                value = selectedValue.value,
                onClick = {
                    isReset.value = false
                }
            )
        }

    }
}

/**
 * Same flow as SelectPairDropdown for coins labelled by f04, with localization required and more
 * parameter aliases.
 */
@Composable
fun SelectCoinDropdown(
    modifier: Modifier = Modifier,
    dropdownList: List<DefaultInfoModel>? = null,
    onSelectedItem: (DefaultInfoModel)-> Unit = {},
    onSelectedAll: ()-> Unit = {},
    isReset: MutableState<Boolean>? = null,
    resetValue : String = "All",
    localization: Localization,
    // The history screens' names for the list, the callbacks, the reset flag and its value.
    coins: List<DefaultInfoModel>? = null,
    coinList: List<DefaultInfoModel>? = null,
    onSelectItem: ((DefaultInfoModel) -> Unit)? = null,
    onClickReset: (() -> Unit)? = null,
    onResetSelected: (() -> Unit)? = null,
    expanded: MutableState<Boolean>? = null,
    expandedState: MutableState<Boolean>? = null,
    tempSelected: String? = null,
    coinSelectedState: String? = null,
) {
    // coins, then coinList, then dropdownList.
    val dropdownList = coins ?: coinList ?: dropdownList
    val onSelectedItem = onSelectItem ?: onSelectedItem
    // onClickReset, then onResetSelected, then onSelectedAll; whichever is chosen runs when the
    // all entry is picked.
    val onSelectedAll = onClickReset ?: onResetSelected ?: onSelectedAll
    // The first non-null of expanded, expandedState and isReset becomes the reset flag; with none
    // given, a local false flag means no reset.
    val isReset = expanded ?: expandedState ?: isReset ?: remember { mutableStateOf(false) }
    // The reset text is tempSelected, then coinSelectedState, then resetValue, which defaults to
    // "All".
    val resetValue = tempSelected ?: coinSelectedState ?: resetValue

    // Starts as "All" whatever resetValue is; it is then set by the reset below and by each pick.
    val selectedValue = remember { mutableStateOf("All") }

    // While the flag is true, each recomposition sets the shown text to the resolved reset text.
    if(isReset.value) selectedValue.value = resetValue

    Column (
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {

        // The title text comes from V_SP_08_N001.
        VexkText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            textType = VexkTextType.labelMediumWhite,
            text = "${V_SP_08_N001(localization)}:",
            color = MaterialTheme.colorScheme.primary,
            alignment = TextAlign.Start
        )

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp, bottom = 10.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.primary
        )

        // With a null list only the title and divider are drawn.
        dropdownList?.let {

            val modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 15.dp)
                .background(
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    shape = vexkShapes.small
                )

            // The shown text after a pick is f04, the same field the coin menu uses as its label,
            // so the field and the menu entries agree.
            SearchableCoinDropDownMenu(
                modifier = modifier,
                localization = localization,
                items = dropdownList,
                onSelectedItem = { selectedPair ->
                    isReset.value = false
                    selectedValue.value = selectedPair.f04
                    onSelectedItem(selectedPair)
                },
                allText = V_SP_11_N019(localization),
                onSelectedAll = {
                    isReset.value = false
                    selectedValue.value = V_SP_11_N019(localization)
                    onSelectedAll()
                },
                value = selectedValue.value,
                onClick = {
                    isReset.value = false
                }
            )
        }

    }
}

/** SelectPairDropdown's menu: the pairs by their symbol (f02). */
@Composable
fun SearchablePairDropDownMenu(
    modifier: Modifier = Modifier,
    localization: Localization,
    items: List<DefaultInfoModel>,
    onSelectedItem: (DefaultInfoModel) -> Unit,
    allText: String,
    onSelectedAll: () -> Unit,
    value: String,
    onClick: () -> Unit = {},
) = SearchableDropDownMenu(modifier, localization, items, { it.f02 }, onSelectedItem, allText, onSelectedAll, value, onClick)

/** SelectCoinDropdown's menu: the coins by their code (f04). */
@Composable
fun SearchableCoinDropDownMenu(
    modifier: Modifier = Modifier,
    localization: Localization,
    items: List<DefaultInfoModel>,
    onSelectedItem: (DefaultInfoModel) -> Unit,
    allText: String,
    onSelectedAll: () -> Unit,
    value: String,
    onClick: () -> Unit = {},
) = SearchableDropDownMenu(modifier, localization, items, { it.f04 }, onSelectedItem, allText, onSelectedAll, value, onClick)

/**
 * A field that shows value, or the label of the last pick. A tap calls onClick and opens a menu:
 * a search box, allText (onSelectedAll), then the items whose label holds the searched text.
 */
@Composable
private fun SearchableDropDownMenu(
    modifier: Modifier,
    localization: Localization,
    items: List<DefaultInfoModel>,
    label: (DefaultInfoModel) -> String,
    onSelectedItem: (DefaultInfoModel) -> Unit,
    allText: String,
    onSelectedAll: () -> Unit,
    value: String,
    onClick: () -> Unit,
) {
    // Menu open state stays local; the caller only sees onClick and the select callbacks.
    var expanded by remember { mutableStateOf(false) }
    // Keyed on value, so a new value from the parent replaces the text shown. A pick sets shown at
    // once, before the parent's value catches up.
    var shown by remember(value) { mutableStateOf(value) }
    // The search text is never cleared, so it is still applied the next time the menu opens.
    var search by remember { mutableStateOf(TextFieldValue("")) }

    Box(
        modifier = modifier.clickable {
            // onClick runs before the menu opens; the dropdowns use it to clear their reset flag.
            onClick()
            expanded = true
        },
        contentAlignment = Alignment.CenterStart
    ) {
        VexkText(
            modifier = Modifier.padding(horizontal = 10.dp),
            textType = VexkTextType.labelMediumWhite,
            text = shown
        )
        // Tapping outside the menu closes it without changing the shown text.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            VexkSearchField(
                modifier = Modifier.height(40.dp),
                value = search,
                onValueChange = { search = it },
                placeholder = markets_search_placeholder(localization)
            )
            // The all entry is always listed first and is never filtered by the search text.
            DropdownMenuItem(
                text = { VexkText(textType = VexkTextType.labelMediumWhite, text = allText) },
                onClick = {
                    shown = allText
                    expanded = false
                    onSelectedAll()
                }
            )
            // Matching is a case-insensitive substring test on the label, so "b" matches "ABC". An
            // empty search matches every item, because every string contains "".
            items.filter { label(it).contains(search.text, ignoreCase = true) }.forEach { item ->
                DropdownMenuItem(
                    text = { VexkText(textType = VexkTextType.labelMediumWhite, text = label(item)) },
                    onClick = {
                        shown = label(item)
                        expanded = false
                        onSelectedItem(item)
                    }
                )
            }
        }
    }
}

/**
 * Preview of a two-tab type filter.
 */
@Composable
@Preview(showBackground = true)
fun SelectTypeFilterPreview() {

    VexkTheme(
        useDarkTheme = false
    ) {
        // The trailing empty lambda binds to onClickSelected, the last parameter, so taps report
        // to a no-op.
        SelectTypeFilter(
            title = "Filter item",
            types = listOf("Transfer", "Operation"),
            width = 160.dp
        ) {
            
        }
    }

}

@Composable
@Preview(showBackground = true)
fun SelectDateFilterPreview() {

    // The begin date is set below to a fixed day; the end date is the current time.
    val calendarBegin  = Calendar.getInstance()

    // Calendar months start at 0, so this is 1 January 2020; the time of day is left at the
    // current time.
    calendarBegin.set(2020,0,1)

    val calendarEnd  = Calendar.getInstance()

    calendarEnd.time = Date()

    VexkTheme(
        useDarkTheme = false
    ) {
        VexkBackground {
            // The plain parameter names are used here; the alias parameters stay null and fall
            // through to them.
            SelectDateFilter(
                localization = Vocabulary.localization,
                beginDateMillis = calendarBegin.timeInMillis,
                endDateMillis = calendarEnd.timeInMillis,
                onChangedDate = { _, _ -> }
            )
        }
    }

}

/**
 * Preview of the pair dropdown filled from the coinlist string array.
 */
@Composable
@Preview(showBackground = true)
fun SelectPairDropdownPreview() {

    VexkTheme(
        useDarkTheme = false
    ) {
        val dropdownList: MutableList<DefaultInfoModel> = mutableListOf()
        val resource = LocalContext.current.resources

        // Reads the array through the resources of LocalContext, so the preview needs that
        // resource available.
        val coinlist = resource.getStringArray(R.array.coinlist)
        // One DefaultInfoModel is built for each array entry, in array order.
        coinlist.indices.forEach {
            // The pair (f02) and the coin (f04) are both the raw coin string from the array resource.
            dropdownList.add(
                DefaultInfoModel(f02 = coinlist[it], f04 = coinlist[it])
            )
        }

        // Only the plain parameter names are passed; the aliases stay null.
        SelectPairDropdown(
            dropdownList = dropdownList,
            onSelectedItem = {  },
            onSelectedAll = {  },
            localization = Vocabulary.localization,
            isReset = remember {
                // With the flag starting true, the field first shows resetValue ("All") until the
                // menu is opened or an item is picked.
                mutableStateOf(true)
            }
        )
    }

}
