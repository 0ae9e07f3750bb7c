/*
 * Text inputs and drop-downs for search, login, verification codes, withdrawals, VND deposits and
 * trade orders. Ten of the inputs wrap VexkOutlinedField, which fixes a single line, the text
 * style, the small shape and the border colours, so each wrapper only picks value, callback,
 * keyboard type and trailing content. Values belong to the caller and are reported through
 * callbacks. The only local state is the password visibility flag, a drop-down's open flag and
 * NumberInput's typed text. limitDecimals trims typed numbers for the withdrawal amount and for
 * NumberInput, which backs the price, amount and total fields of the trade screen.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.asset.BankModel
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.common_max
import com.jalnotec.core.ui.theme.textLightGrey
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.core.ui.theme.vexkShapes
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Search box of the market, wallet and transaction screens. Screens name the same things
 * differently (onValueChanged, placeholderText, hideKeyboardPassThrough ...); each name has its
 * own parameter. The keyboard's search action calls onSearch and reports the keyboard hidden.
 */
@Composable
fun VexkSearchField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit = {},
    modifier: Modifier = Modifier,
    textStyle: TextStyle = defaultTextStyle.copy(color = textLightGrey),
    hintText: String? = null,
    hintTextStyle: TextStyle = textStyle,
    placeholder: String? = hintText,
    placeholderText: String? = placeholder,
    placeholderContent: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    highlighted: Boolean = false,
    singleLine: Boolean = true,
    isSingleInputLine: Boolean = singleLine,
    selectedAction: Boolean = true,
    selectedActionPassThrough: Boolean = selectedAction,
    hideKeyBoard: (Boolean) -> Unit = {},
    hideKeyBoardCallback: (Boolean) -> Unit = hideKeyBoard,
    hideKeyboardPassThrough: (Boolean) -> Unit = hideKeyBoardCallback,
    needLockVerticalSpace: Boolean = false,
    backPressedCallback: () -> Unit = {},
    onSearch: () -> Unit = {},
    onFocusChanged: (FocusState) -> Unit = {},
    onValueChanged: (TextFieldValue) -> Unit = onValueChange,
) {
    // Read during composition; both the effect below and the search action use it to clear focus.
    val focusManager = LocalFocusManager.current
    // When the screen drops the selection, the field gives up its focus (and the keyboard).
    LaunchedEffect(selectedActionPassThrough) {
        // The effect runs on first composition and again each time the flag changes. A field first
        // composed with false therefore loses focus at once, and switching back to true does
        // nothing.
        if (!selectedActionPassThrough) focusManager.clearFocus()
    }
    // The alias parameters form chains in which later names default to earlier ones, such as
    // placeholderText from placeholder from hintText, and onValueChanged from onValueChange. When
    // a screen passes two names in one chain, the later name is used. The cursor is primary when
    // highlighted; otherwise it uses the text colour, with takeOrElse falling back to textWhite
    // when that colour is Unspecified. On the search key the order is onSearch, then
    // hideKeyboardPassThrough(true), then clearFocus.
    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier.onFocusChanged(onFocusChanged),
        textStyle = textStyle,
        singleLine = isSingleInputLine,
        cursorBrush = SolidColor(if (highlighted) MaterialTheme.colorScheme.primary else textStyle.color.takeOrElse { textWhite }),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            onSearch()
            hideKeyboardPassThrough(true)
            focusManager.clearFocus()
        }),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingIcon?.invoke()
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The placeholder is drawn only while the text is empty. It sits in the same
                    // Box as innerTextField, so the two overlap at the start. placeholderContent
                    // comes before placeholderText, and either may be null.
                    if (value.text.isEmpty()) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            placeholderContent?.invoke()
                            if (placeholderText != null) {
                                Text(text = placeholderText, style = hintTextStyle, maxLines = 1)
                            }
                        }
                    }
                    // innerTextField is called on every path, because BasicTextField needs it
                    // placed for the text and cursor to appear.
                    innerTextField()
                }
                trailingIcon?.invoke()
            }
        }
    )
}

/**
 * Outlined one-line field in the app's colours, shared by the inputs below.
 */
@Composable
private fun VexkOutlinedField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    borderColor: Color = Color.Unspecified,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    textAlign: TextAlign = TextAlign.Start,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // A borderColor other than Unspecified is used for both the focused and unfocused border.
    // Otherwise focus switches the border between the theme's primary and onPrimaryContainer
    // colours. Every field built here is single-line, whatever its wrapper.
    OutlinedTextField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        isError = isError,
        singleLine = true,
        textStyle = defaultTextStyle.copy(color = textWhite, fontSize = textDp(14.dp), textAlign = textAlign),
        placeholder = { VexkText(type = VexkTextType.bodySmallGrey, text = placeholder) },
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        shape = vexkShapes.small,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = if (borderColor == Color.Unspecified) MaterialTheme.colorScheme.primary else borderColor,
            unfocusedBorderColor = if (borderColor == Color.Unspecified) MaterialTheme.colorScheme.onPrimaryContainer else borderColor,
        )
    )
}

/**
 * E-mail input of the login and reset password screens. The login screen passes the current
 * value as label.
 */
@Composable
fun LoginInputForEmail(
    modifier: Modifier = Modifier,
    label: String = "",
    email: String = label,
    onValueChanged: (String) -> Unit = {},
    onEmailChanged: (String) -> Unit = onValueChanged,
) {
    // label feeds email and onValueChanged feeds onEmailChanged, so either name works. No
    // placeholder is set, and no KeyboardActions are given, so the Next key keeps its default
    // handling.
    VexkOutlinedField(
        modifier = modifier,
        value = email,
        onValueChange = onEmailChanged,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
    )
}

/**
 * Password input with an eye icon that shows or hides the text. isErrorField marks it red.
 */
@Composable
fun LoginInputForPass(
    modifier: Modifier = Modifier,
    label: String = "",
    password: String = label,
    isErrorField: Boolean = false,
    onValueChanged: (String) -> Unit = {},
    onPasswordChanged: (String) -> Unit = onValueChanged,
) {
    // Starts hidden when the field enters composition; remember keeps the flag only across
    // recompositions.
    var visible by remember { mutableStateOf(false) }
    // PasswordVisualTransformation only masks what is drawn. The text passed to onPasswordChanged
    // is the plain value.
    VexkOutlinedField(
        modifier = modifier,
        value = password,
        onValueChange = onPasswordChanged,
        isError = isErrorField,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(onClick = { visible = !visible }) {
                // The icon follows the flag: eyeOn while the text is shown, eyeOff while it is
                // masked.
                Icon(
                    painter = androidx.compose.ui.res.painterResource(if (visible) AppIcons.eyeOn.id else AppIcons.eyeOff.id),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    )
}

/**
 * Verification code input with the button that asks for a code (shown while showGetCodeButton).
 */
@Composable
fun EnterVerificationCode(
    modifier: Modifier = Modifier,
    localization: Localization,
    value: String,
    onValueChanged: (String) -> Unit,
    showGetCodeButton: Boolean = true,
    onClickGetCode: () -> Unit = {},
    label: String = "",
) {
    // When the button is hidden, trailingIcon is null, so the field has no trailing slot at all
    // rather than an empty one.
    VexkOutlinedField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChanged,
        placeholder = label,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        trailingIcon = if (showGetCodeButton) {
            {
                AppButton(
                    modifier = Modifier.padding(end = 4.dp),
                    text = com.jalnotec.core.localization.V_MY_01_P01_N004(localization),
                    type = AppButtonType.Text,
                    onClick = onClickGetCode
                )
            }
        } else null
    )
}

/**
 * Code input of the verify-code dialog; no button, the dialog has its own.
 */
@Composable
fun EnterCodeForVerify(
    modifier: Modifier = Modifier,
    textCode: String,
    onValueChange: (String) -> Unit,
    isEnable: Boolean = true,
    placeHolder: String = "",
) {
    // With isEnable false the field neither takes focus nor accepts edits, but the placeholder and
    // value still show.
    VexkOutlinedField(
        modifier = modifier,
        value = textCode,
        onValueChange = onValueChange,
        placeholder = placeHolder,
        enabled = isEnable,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )
}

/**
 * Withdrawal amount: the typed text (amount), the currency and a Max button. While disabled a tap
 * calls onDisabledClick instead of editing. Typed fractions are cut at decimals.
 */
@Composable
fun InputAmountForWithdraw(
    modifier: Modifier = Modifier,
    localization: Localization,
    height: Dp = 40.dp,
    amount: String,
    balance: Double,
    currency: String,
    decimals: Int,
    onAmountChange: (String) -> Unit,
    onDisabledClick: () -> Unit = {},
    onMaxClick: () -> Unit = {},
    enabled: Boolean = true,
) {
    Box(modifier = modifier) {
        // The field is 16dp taller than height. Every edit passes through limitDecimals before the
        // caller sees it: with decimals 2, typing "1.2345" reports "1.23".
        VexkOutlinedField(
            modifier = Modifier
                .fillMaxWidth()
                .height(height + 16.dp),
            value = amount,
            onValueChange = { onAmountChange(limitDecimals(it, decimals)) },
            enabled = enabled,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            trailingIcon = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    VexkText(type = VexkTextType.bodySmallGrey, text = currency)
                    // Max is enabled and disabled together with the field. The currency label sits
                    // before it in the trailing slot.
                    AppButton(text = common_max(localization), type = AppButtonType.Text, enabled = enabled, onClick = onMaxClick)
                }
            }
        )
        // This overlay is drawn after the field, so it lies on top. matchParentSize gives it the
        // Box's size, and its clickable catches taps the disabled field would ignore and sends
        // them to onDisabledClick.
        if (!enabled) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(onClick = onDisabledClick)
            )
        }
    }
}

/** Keeps digits, commas and one dot, with at most [decimals] digits after the dot. */
private fun limitDecimals(text: String, decimals: Int): String {
    // Drops every character except digits, '.' and ','. Commas pass through untouched, so a caller
    // that treats them as grouping must strip them first.
    val cleaned = text.filter { it.isDigit() || it == '.' || it == ',' }
    val dot = cleaned.indexOf('.')
    // With no dot there is nothing to cut, so "12a3" gives "123".
    if (dot < 0) return cleaned
    // Further dots after the first are removed, and the fraction is cut to decimals digits. A
    // negative decimals counts as 0, which leaves a trailing dot. Example: "12.3a4.5" with
    // decimals 2 cleans to "12.34.5"; the fraction "34.5" becomes "345", and the result is
    // "12.34".
    val fraction = cleaned.substring(dot + 1).replace(".", "")
    return cleaned.substring(0, dot + 1) + fraction.take(decimals.coerceAtLeast(0))
}

/** Account number or holder name of a VND withdrawal. */
@Composable
fun EnterAccountNumberNameForVndWithdraw(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    placeholder: String = "",
) {
    VexkOutlinedField(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        placeholder = placeholder,
        keyboardOptions = keyboardOptions
    )
}

/**
 * VND amount in thousands: the field holds the number typed, the ",000 VND" after it is fixed.
 * The deposit summary passes value (read only).
 */
@Composable
fun EditVndAmount(
    modifier: Modifier = Modifier,
    amount: Long = 0L,
    value: Int? = null,
    enabled: Boolean = true,
    onValueChange: (Long) -> Unit = {},
    onChangeValueCallback: (Long) -> Unit = onValueChange,
) {
    // A non-null value wins over amount, so value 5 with amount 9 shows 5. The field shows a plain
    // number, "0" when nothing is set.
    val shown = value?.toLong() ?: amount
    // Edits drop non-digits and keep at most 15 digits, which stays well inside Long's range. An
    // emptied field reports 0, and "1,2a3" reports 123.
    VexkOutlinedField(
        modifier = modifier,
        value = shown.toString(),
        onValueChange = { text ->
            val digits = text.filter { it.isDigit() }.take(15)
            onChangeValueCallback(if (digits.isEmpty()) 0L else digits.toLong())
        },
        enabled = enabled,
        textAlign = TextAlign.End,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        trailingIcon = { VexkText(modifier = Modifier.padding(end = 10.dp), type = VexkTextType.bodySmallGrey, text = ",000 VND") }
    )
}

/**
 * Drop-down of the VND banks (BankModel.f01 shown). Picking one calls onSelectBank with its index.
 */
@Composable
fun SelectBankForVnd(
    modifier: Modifier = Modifier,
    localization: Localization,
    enabled: Boolean = true,
    items: List<BankModel>?,
    selectedIndex: Int = -1,
    onSelectBank: (Int, BankModel) -> Unit = { _, _ -> },
    onItemSelected: (Int, BankModel) -> Unit = onSelectBank,
) {
    // A null items list gives an empty drop-down. getOrNull means onItemSelected is called only
    // when the index still has a bank, and it defaults to onSelectBank.
    VexkDropDown(
        modifier = modifier,
        enabled = enabled,
        labels = items?.map { it.f01 } ?: emptyList(),
        selectedIndex = selectedIndex,
        placeholder = com.jalnotec.core.localization.WA_DE_007(localization),
        onItemSelected = { index -> items?.getOrNull(index)?.let { onItemSelected(index, it) } }
    )
}

/**
 * Drop-down of the blockchain networks (BlockchainNetworkModel.f02 shown). While isPlaceholder
 * nothing is shown as picked.
 */
@Composable
fun SelectBlockchainNetwork(
    modifier: Modifier = Modifier,
    localization: Localization,
    enabled: Boolean = true,
    isPlaceholder: Boolean = false,
    items: List<BlockchainNetworkModel>?,
    selectedIndex: Int = -1,
    onItemSelected: (Int, BlockchainNetworkModel) -> Unit,
) {
    // Forcing -1 makes the drop-down find no label, so it shows the placeholder.
    VexkDropDown(
        modifier = modifier,
        enabled = enabled,
        labels = items?.map { it.f02 } ?: emptyList(),
        selectedIndex = if (isPlaceholder) -1 else selectedIndex,
        placeholder = com.jalnotec.core.localization.V_MY_04_N004(localization),
        onItemSelected = { index -> items?.getOrNull(index)?.let { onItemSelected(index, it) } }
    )
}

/**
 * Order type drop-down of the trade screen, with the info icon that opens the order type drawer.
 */
@Composable
fun SelectOrderTypeDropDown(
    orderTypes: List<String>,
    openTypeInfoDrawer: () -> Unit,
    selectedIndex: Int,
    onItemSelected: (Int, String) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = openTypeInfoDrawer) {
            Icon(
                painter = androidx.compose.ui.res.painterResource(AppIcons.information.id),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        // orderTypes[index] uses an index from a menu built from this same list, so it is in range
        // as long as the list has not changed.
        VexkDropDown(
            modifier = Modifier
                .weight(1f)
                .height(40.dp),
            labels = orderTypes,
            selectedIndex = selectedIndex,
            onItemSelected = { index -> onItemSelected(index, orderTypes[index]) }
        )
    }
}

/** A box showing the picked label; a tap opens the list. */
@Composable
private fun VexkDropDown(
    modifier: Modifier,
    enabled: Boolean = true,
    labels: List<String>,
    selectedIndex: Int,
    placeholder: String = "",
    onItemSelected: (Int) -> Unit,
) {
    // A tap on the box is the only thing that opens the menu; a pick or a dismiss closes it.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // clickable(enabled) leaves a disabled drop-down showing its label but unable to open.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimaryContainer), vexkShapes.small)
                .clickable(enabled = enabled) { expanded = true }
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An index of -1 or past the end finds no label, so the placeholder shows in the grey
            // style instead of the white one.
            val label = labels.getOrNull(selectedIndex)
            VexkText(
                type = if (label != null) VexkTextType.bodyMediumWhite else VexkTextType.bodySmallGrey,
                text = label ?: placeholder
            )
            Icon(AppIcons.arrowDropDown, null, tint = MaterialTheme.colorScheme.primary)
        }
        // Each item closes the menu before it reports its index; callers map that index back to
        // their own list.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            labels.forEachIndexed { index, label ->
                DropdownMenuItem(
                    text = { VexkText(type = VexkTextType.bodyMediumWhite, text = label) },
                    onClick = {
                        expanded = false
                        onItemSelected(index)
                    }
                )
            }
        }
    }
}

/**
 * Number input with minus and plus buttons. The text follows number unless it already reads as
 * that number ("1." stays while typing); a change reports the parsed number (null when empty).
 */
@Composable
private fun NumberInput(
    title: String,
    number: Number?,
    decimalPoint: Int,
    onNumberChange: (Number?) -> Unit,
    onUpClick: (() -> Unit)?,
    onDownClick: (() -> Unit)?,
    minusIcon: @Composable () -> Unit = ComposableSingletonsVexkTextFieldKt1,
    plusIcon: @Composable () -> Unit = ComposableSingletonsVexkTextFieldKt3,
) {
    // Holds what the user typed, so partial input such as "1." or "0.0" survives recomposition. It
    // starts empty and is filled from number on first composition.
    var text by remember { mutableStateOf("") }
    // number is cut to decimalPoint digits, rounding toward zero, then written without trailing
    // zeros or an exponent. So 1.239 with 2 gives "1.23", 100.0 with 2 gives "100", 1.5 with 0
    // gives "1", and null gives an empty string.
    val shown = number?.let {
        BigDecimal.valueOf(it.toDouble()).setScale(decimalPoint.coerceAtLeast(0), RoundingMode.DOWN)
            .stripTrailingZeros().toPlainString()
    } ?: ""
    // The typed text is kept while it parses to the same value as number; otherwise shown replaces
    // it. Text "1." with number 1 keeps "1.", and empty text with a null number stays empty. If
    // the caller does not feed the reported number back, the next composition resets the text to
    // shown.
    if (text.toDoubleOrNull() != number?.toDouble()) {
        text = shown
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimaryContainer), vexkShapes.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a handler the button is replaced by a 10dp spacer, so EditTotalPrice shows the
        // field alone with an edge margin.
        if (onDownClick != null) {
            IconButton(onClick = onDownClick) { minusIcon() }
        } else {
            Spacer(modifier = Modifier.width(10.dp))
        }
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VexkText(type = VexkTextType.caption10, text = title)
            // Commas are removed before limitDecimals, so "1,000.5" becomes "1000.5". Empty text
            // reports null, and text that does not parse, such as a lone ".", is also reported as
            // null.
            BasicTextField(
                value = text,
                onValueChange = {
                    text = limitDecimals(it.replace(",", ""), decimalPoint)
                    onNumberChange(if (text.isEmpty()) null else text.toDoubleOrNull())
                },
                singleLine = true,
                textStyle = defaultTextStyle.copy(color = textWhite, fontSize = textDp(14.dp), textAlign = TextAlign.Center),
                cursorBrush = SolidColor(textWhite),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
            )
        }
        // Same rule as the minus side: no handler means a 10dp spacer instead of a button.
        if (onUpClick != null) {
            IconButton(onClick = onUpClick) { plusIcon() }
        } else {
            Spacer(modifier = Modifier.width(10.dp))
        }
    }
}

/** Order price of the trade screen; VND quotes take no decimals. */
@Composable
fun EditAskingPrice(
    isVNDForDecimal: Boolean,
    priceNumber: Number?,
    priceDecimalPoint: Int,
    onPriceChange: (Number?) -> Unit,
    onUpClick: () -> Unit,
    onDownClick: () -> Unit,
) {
    // VND quotes force 0 decimals, so typed fractions are cut and the shown price has none. The
    // title comes from the shared localization.
    NumberInput(
        title = com.jalnotec.core.localization.V_MY_03_N014(com.jalnotec.core.localization.Vocabulary.localization),
        number = priceNumber,
        decimalPoint = if (isVNDForDecimal) 0 else priceDecimalPoint,
        onNumberChange = onPriceChange,
        onUpClick = onUpClick,
        onDownClick = onDownClick
    )
}

/** Order amount of the trade screen, titled amountName. */
@Composable
fun EditAmount(
    amountNumber: Number?,
    amountDecimalPoint: Int,
    amountName: String,
    onAmountChange: (Number?) -> Unit,
    onUpClick: () -> Unit,
    onDownClick: () -> Unit,
) {
    // Uses its own minus and plus icons, and takes decimals straight from amountDecimalPoint with
    // no VND case.
    NumberInput(
        title = amountName,
        number = amountNumber,
        decimalPoint = amountDecimalPoint,
        onNumberChange = onAmountChange,
        onUpClick = onUpClick,
        onDownClick = onDownClick,
        minusIcon = ComposableSingletonsVexkTextFieldKt4,
        plusIcon = ComposableSingletonsVexkTextFieldKt5
    )
}

/** Order total of the trade screen, titled totalName; VND quotes take no decimals. */
@Composable
fun EditTotalPrice(
    isVNDForDecimal: Boolean,
    totalNumber: Number?,
    totalDecimalPoint: Int,
    totalName: String,
    onTotalPriceChange: (Number?) -> Unit,
) {
    // Both handlers are null, so the total has no buttons and can only be typed.
    NumberInput(
        title = totalName,
        number = totalNumber,
        decimalPoint = if (isVNDForDecimal) 0 else totalDecimalPoint,
        onNumberChange = onTotalPriceChange,
        onUpClick = null,
        onDownClick = null
    )
}

/** Plain one-line input (the memo/tag of a withdrawal). */
@Composable
fun DefaultTextField(
    modifier: Modifier = Modifier,
    height: Dp = 40.dp,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
) {
    // Like the other sized fields, the field is 16dp taller than height.
    VexkOutlinedField(
        modifier = modifier.height(height + 16.dp),
        value = value,
        onValueChange = onValueChange,
        placeholder = placeholder
    )
}

/**
 * Withdrawal address input with a QR button (onClickQr) at its end; borderColor marks a verified
 * address.
 */
@Composable
fun InputAddressWithQr(
    modifier: Modifier = Modifier,
    height: Dp = 40.dp,
    value: String,
    onValueChange: (String) -> Unit,
    borderColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    placeholder: String = "",
    onClickQr: () -> Unit,
) {
    // The QR button shares enabled with the field, so a disabled field also blocks scanning. A set
    // borderColor stays the same on focus.
    VexkOutlinedField(
        modifier = modifier.height(height + 16.dp),
        value = value,
        onValueChange = onValueChange,
        placeholder = placeholder,
        enabled = enabled,
        borderColor = borderColor,
        trailingIcon = {
            IconButton(onClick = onClickQr, enabled = enabled) { ComposableSingletonsVexkTextFieldKt6() }
        }
    )
}

/** A read-only field showing text (the network a withdrawal is sent from). */
@Composable
fun ReadOnlyNetwork(
    modifier: Modifier = Modifier,
    height: Dp = 40.dp,
    text: String,
    placeholder: String = "",
) {
    // readOnly still allows focus and selection but blocks edits, and the empty onValueChange
    // drops any change that arrives.
    VexkOutlinedField(
        modifier = modifier.height(height + 16.dp),
        value = text,
        onValueChange = {},
        placeholder = placeholder,
        readOnly = true
    )
}
