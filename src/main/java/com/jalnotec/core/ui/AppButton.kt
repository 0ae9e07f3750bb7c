/*
 * Draws the app's Compose buttons: a text button in filled, outlined or text style, two buttons
 * that pair an icon with a label, and two icon tiles with a caption underneath. The public
 * functions accept several parameter names for the same setting. Each group of names is reduced to
 * one value by a fixed order of precedence before anything is drawn, so a screen can pass
 * whichever name it already uses. AppButton resolves its inputs and hands them to AppButtonBody,
 * which chooses the Material3 button and fills it with ButtonContent, while AppButtonWithIcon
 * fills its button with ButtonContentWithIcon. Color.Unspecified is the default for every colour
 * here, and the resolution steps read it as "not set". The previews at the end render sample
 * states inside VexkTheme.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalnotec.R
import com.jalnotec.core.ui.Icon.DrawableResourceIcon
import com.jalnotec.core.ui.theme.vexkShapes

/**
 * Resolves every group of synonym parameters to a single value, then draws through AppButtonBody.
 * Kotlin binds a trailing lambda to the last parameter, onClick, which is the last choice for the
 * click, so action, onClickEvent or buttonClicked win over it when they are given.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String = "",
    textColor: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    type: AppButtonType = AppButtonType.Filled,
    textDecoration: TextDecoration? = null,
    // Other names the screens use for the label, its colour, the container colour, the type,
    // enabled and the click.
    title: String? = null,
    label: String? = null,
    buttonText: String? = null,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    buttonTextColor: Color = Color.Unspecified,
    focusedContentColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    bgColor: Color = Color.Unspecified,
    buttonColor: Color = Color.Unspecified,
    focusedRingColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
    buttonType: AppButtonType? = null,
    appButtonType: AppButtonType? = null,
    enable: Boolean? = null,
    isEnabled: Boolean? = null,
    isEnable: Boolean? = null,
    isEnabledButton: Boolean? = null,
    gradientPreff: Any? = null,
    isGradientButton: Boolean = false,
    action: (() -> Unit)? = null,
    onClickEvent: (() -> Unit)? = null,
    buttonClicked: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // The alternative names come first and the plain text parameter is the fallback: title = "A"
    // with text = "B" shows "A", and with title, label and buttonText all null it shows "B".
    val text = title ?: label ?: buttonText ?: text
    // Unlike the label, the plain parameter is checked first here. Only non-Unspecified colours
    // count, so textColor = Unspecified, color = Red and contentColor = Blue gives Red. If no
    // colour is set, the result stays Unspecified.
    val textColor = listOf(textColor, color, contentColor, buttonTextColor, focusedContentColor).firstOrNull { it != Color.Unspecified } ?: Color.Unspecified
    // Takes the first colour that is set, in list order, and uses it as the container colour. The
    // ring and border colours are only read as container colours. They do not draw a ring or a
    // border.
    val containerColor = listOf(containerColor, backgroundColor, bgColor, buttonColor, focusedRingColor, borderColor).firstOrNull { it != Color.Unspecified } ?: Color.Unspecified
    val type = buttonType ?: appButtonType ?: type
    // A non-null synonym overrides the plain flag: enabled = false with isEnabled = true gives an
    // enabled button. The result is false only when the first non-null value is false, or when
    // every synonym is null and enabled is false.
    val enabled = enable ?: isEnabled ?: isEnable ?: isEnabledButton ?: enabled
    // When no click is supplied, the empty lambda keeps the button clickable but does nothing on
    // press.
    val onClick = action ?: onClickEvent ?: buttonClicked ?: onClick ?: {}
    AppButtonBody(modifier, text, textColor, containerColor, enabled, type, textDecoration, onClick)
}

/**
 * Maps the resolved type to one Material3 button, and every type draws the same ButtonContent
 * label. Any type not matched below hits the empty else branch and draws nothing.
 */
@Composable
private fun AppButtonBody(
    modifier: Modifier,
    text: String,
    textColor: Color,
    containerColor: Color,
    enabled: Boolean,
    type: AppButtonType,
    textDecoration: TextDecoration?,
    onClick: () -> Unit,
) = when (type) {
    // The caller's modifier is applied first and fillMaxWidth is added after it, so a filled
    // button always stretches to the available width. When disabled, it uses the theme's surface
    // and onSurface colours instead of the caller's container colour.
    AppButtonType.Filled -> {
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            shape = vexkShapes.small,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                disabledContainerColor = MaterialTheme.colorScheme.surface,
                disabledContentColor = MaterialTheme.colorScheme.onSurface,
            )
        ) { ButtonContent(text, textColor, textDecoration) }
    }

    // Takes its container and content colours from the theme and ignores the caller's container
    // colour. The caller's text colour still reaches the label through ButtonContent.
    AppButtonType.Outlined -> {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            shape = vexkShapes.small,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.onBackground,
                contentColor = MaterialTheme.colorScheme.onSurface,
            )
        ) { ButtonContent(text, textColor, textDecoration) }
    }

    // The only style that does not add fillMaxWidth, so its width follows the label plus whatever
    // the caller's modifier sets.
    AppButtonType.Text -> {
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = vexkShapes.small,
        ) { ButtonContent(text, textColor, textDecoration) }
    }

    else -> {}
}

/**
 * A filled button with a drawable before its label. Like AppButton, it resolves synonym parameters
 * first, and a trailing lambda binds to onClick.
 */
@Composable
fun AppButtonWithIcon(
    icon: DrawableResourceIcon? = null,
    text: String,
    textColor: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.End,
    containerColor: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textDecoration: TextDecoration? = null,
    // Other names the screens use for the icon, the container colour and the click.
    resId: DrawableResourceIcon? = null,
    color: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    type: Color = Color.Unspecified,
    isBgWhite: Boolean = false,
    click: (() -> Unit)? = null,
    onClickAppButton: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // resId takes precedence over icon. If both are null, the function returns before drawing
    // anything, so the button is absent rather than shown without an icon.
    val icon = resId ?: icon ?: return
    // The first set colour wins, in the order containerColor, color, backgroundColor, type. In
    // this function type is a colour, not a button style.
    val containerColor = listOf(containerColor, color, backgroundColor, type).firstOrNull { it != Color.Unspecified } ?: Color.Unspecified
    val onClick = click ?: onClickAppButton ?: onClick ?: {}
    // While disabled, the button is drawn with the theme's primary and primaryContainer colours
    // rather than the caller's colour.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        disabledContainerColor = MaterialTheme.colorScheme.primary,
        disabledContentColor = MaterialTheme.colorScheme.primaryContainer
    )

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = buttonColors
    ) {
        // The content gets its own fillMaxWidth modifier, so the caller's modifier sizes only the
        // outer button.
        ButtonContentWithIcon(
            modifier = Modifier.fillMaxWidth(),
            icon = icon,
            text = text,
            textAlign = textAlign,
            color = textColor,
            textDecoration = textDecoration
        )
    }
}

/**
 * An icon button whose icon can be a drawable, a vector or both, with an adjustable label size. It
 * has no synonym for the click, so onClick is required.
 */
@Composable
fun AppButtonWithIcon2(
    modifier: Modifier = Modifier,
    icon: Any? = null,
    vector: ImageVector? = null,
    text: String,
    textSize: Dp = 10.dp,
    textColor: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.End,
    containerColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    textDecoration: TextDecoration? = null,
    // Other names the screens use: icon may be a drawable or a vector; leadingIcon is a vector.
    leadingIcon: ImageVector? = null,
    iconSize: Dp? = null,
    color: Color = Color.Unspecified,
    backTextColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    bgColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    // The vector comes from vector, then leadingIcon, then icon if icon holds an ImageVector. An
    // icon of any other type draws nothing.
    val vector = vector ?: leadingIcon ?: icon as? ImageVector
    // Reads the same icon argument as a drawable. A DrawableResourceIcon goes here, and an
    // ImageVector was already taken above. If icon is a drawable and vector is also passed, both
    // icons are drawn.
    val icon = icon as? DrawableResourceIcon
    // Takes the first text colour that is set, in the order textColor, color, backTextColor.
    val textColor = listOf(textColor, color, backTextColor).firstOrNull { it != Color.Unspecified } ?: Color.Unspecified
    val containerColor = listOf(containerColor, backgroundColor, bgColor).firstOrNull { it != Color.Unspecified } ?: Color.Unspecified
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        disabledContainerColor = MaterialTheme.colorScheme.primary,
        disabledContentColor = MaterialTheme.colorScheme.primaryContainer
    )

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = buttonColors
    ) {
        // unbounded = true lets the row measure at its own full width even when that is wider than
        // the button allows.
        Row(
            modifier = Modifier.wrapContentWidth(unbounded = true),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Size is applied before padding, so the end padding comes out of the icon's box. At
            // the default 15.dp, the drawable is drawn about 12.dp wide, and tint = Unspecified
            // keeps its own colours.
            if (icon != null) {
                Icon(
                    modifier = Modifier
                        .size(iconSize ?: 15.dp)
                        .padding(end = 3.dp),
                    painter = painterResource(id = icon.id),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            // The vector defaults to 18.dp, so after the 3.dp padding it is drawn about 15.dp
            // wide. It is tinted with the theme's primary colour. An iconSize, when given, applies
            // to both icons.
            if (vector != null) {
                Icon(
                    modifier = Modifier
                        .size(iconSize ?: 18.dp)
                        .padding(end = 3.dp),
                    imageVector = vector,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            // textSize is passed on as the fontSize of the label.
            VexkText(
                type = VexkTextType.none,
                text = text,
                color = textColor,
                textAlign = textAlign,
                fontSize = textSize,
                textDecoration = textDecoration
            )
        }
    }
}

/**
 * A 55.dp rounded tile with an icon and a caption below it. The caption, the drawable and the
 * enabled flag each accept several parameter names.
 */
@Composable
fun HomeIconButton(
    text: String = "",
    imageVector: Any? = null,
    drawableIcon: DrawableResourceIcon? = null,
    enabled: Boolean = true,
    // Other names the screens use for the label, the drawable and enabled.
    title: String? = null,
    iconVector: DrawableResourceIcon? = null,
    icon: DrawableResourceIcon? = null,
    isEnabled: Boolean? = null,
    enableValue: Boolean? = null,
    onClick: () -> Unit = {},
) {
    val text = title ?: text
    // The drawable comes from drawableIcon, then iconVector, then icon, and last from imageVector
    // if that holds a DrawableResourceIcon.
    val drawableIcon = drawableIcon ?: iconVector ?: icon ?: imageVector as? DrawableResourceIcon
    // imageVector is drawn as a vector only if it actually holds an ImageVector. If it holds a
    // vector and a drawable is also given, both icons are drawn in the tile.
    val imageVector = imageVector as? ImageVector
    // Either synonym, when non-null, overrides enabled. For example, enabled = true with
    // enableValue = false disables the tile.
    val enabled = isEnabled ?: enableValue ?: enabled
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The background is applied after the 55.dp size, so it fills the whole tile with
        // primaryContainer and 12.dp corners.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(55.dp)
                .background(
                    color = MaterialTheme.colorScheme.primaryContainer,
                    shape = RoundedCornerShape(12.dp)
                ),
            enabled = enabled
        ) {
            if (imageVector != null) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = imageVector,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
            // An enabled tile shows the drawable in its own colours. A disabled tile tints the
            // drawable with primary.
            if (drawableIcon != null) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = drawableIcon.id),
                    contentDescription = null,
                    tint = if (enabled) Color.Unspecified else MaterialTheme.colorScheme.primary
                )
            }
        }
        // The caption sits outside the IconButton, so tapping it does not trigger onClick.
        VexkText(type = VexkTextType.labelSmallGrey, text = text)
    }
}


/**
 * A simpler icon-and-caption button with the IconButton's default size and no enabled flag, which
 * means it always accepts clicks.
 */
@Composable
fun VexkIconButtonWithText(
    text: String,
    imageVector: ImageVector? = null,
    drawableIcon: DrawableResourceIcon? = null,
    onClick: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IconButton(
            onClick = onClick,
        ) {
            // The vector is tinted with primary, while the drawable keeps its own colours. When
            // both are given, both are drawn.
            if (imageVector != null) {
                Icon(
                    imageVector = imageVector,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            if (drawableIcon != null) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = drawableIcon.id),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }

        VexkText(type = VexkTextType.labelSmallGrey, text = text)
    }
}

/**
 * The single label renderer for every AppButton style, so the label text style is the same
 * whichever button type is chosen.
 */
@Composable
private fun ButtonContent(
    text: String,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
) {
    VexkText(
        type = VexkTextType.labelMediumLightGrey,
        text = text,
        color = color,
        textDecoration = textDecoration
    )
}

/**
 * Fills AppButtonWithIcon: a 35.dp-high row with the drawable on the left and the label on the
 * right.
 */
@Composable
internal fun ButtonContentWithIcon(
    modifier: Modifier = Modifier,
    icon: DrawableResourceIcon,
    text: String,
    textAlign: TextAlign = TextAlign.End,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration? = null,
) {
    Row(
        modifier = Modifier
            .wrapContentWidth(unbounded = true)
            .height(35.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // With size 24.dp and end padding 5.dp, the drawable is drawn about 19.dp wide, and the
        // padding is the gap before the label.
        Icon(
            modifier = Modifier
                .size(24.dp)
                .padding(end = 5.dp),
            painter = painterResource(id = icon.id),
            contentDescription = null,
            tint = Color.Unspecified
        )
        VexkText(
            type = VexkTextType.labelMediumLightGrey,
            text = text,
            color = color,
            textAlign = textAlign,
            textDecoration = textDecoration
        )
    }
}

/**
 * The empty trailing lambda becomes AppButton's onClick, so the preview button is clickable but
 * does nothing.
 */
@Preview(showBackground = true)
@Composable
fun PreviewOutlinedButton() {
    VexkTheme {
        AppButton(
            text = "Editar perfil",
            type = AppButtonType.Outlined
        ) { }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTextButton() {
    VexkTheme {
        AppButton(
            text = "Editar perfil",
            type = AppButtonType.Text
        ) { }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewAppButton() {
    VexkTheme {
        AppButton(text = "Editar perfil", enabled = true) { }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewDisabledAppButton() {
    VexkTheme {
        AppButton(text = "Editar perfil", enabled = false) { }
    }
}

/**
 * Because the icon is supplied, AppButtonWithIcon draws its button instead of returning early.
 */
@Preview(showBackground = true)
@Composable
fun AppButtonWithIconPreview() {
    VexkTheme {
        AppButtonWithIcon(
            text = "Editar perfil",
            icon = DrawableResourceIcon(R.drawable.google_logo),
        ) { }
    }
}

@Preview(showBackground = true)
@Composable
fun AppButtonWithIcon2Preview() {
    VexkTheme {
        AppButtonWithIcon2(
            text = "Ejemplo",
            icon = DrawableResourceIcon(R.drawable.idinni_small_logo),
        ) {}
    }
}

/**
 * Shows a disabled tile, whose drawable is tinted with primary, next to an enabled one, whose
 * drawable keeps its own colours.
 */
@Preview(showBackground = true)
@Composable
fun HomeIconButtonPreview() {
    VexkTheme {
        Row {
            HomeIconButton(
                text = "Alerta",
                drawableIcon = DrawableResourceIcon(R.drawable.report_problem),
                enabled = false
            ) { }
            HomeIconButton(
                text = "Cupones",
                drawableIcon = DrawableResourceIcon(R.drawable.card_giftcard)
            ) { }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ButtonContentWithIconPreview() {
    VexkTheme {
        ButtonContentWithIcon(
            icon = DrawableResourceIcon(R.drawable.google_logo),
            text = "Editar perfil"
        )
    }
}
