/*
 * Sets up the app's text styling and the composables that draw text with it. A font family built
 * from two bundled font files feeds a base TextStyle, and a Material 3 Typography copies that base
 * style into every slot. VexkText takes several alias parameters, merges each group into one
 * value, lets a VexkTextType preset set the size, weight and default color, then converts dp
 * values to sp with the current density before calling Text. AutoSizeText measures the text as a
 * Paragraph inside its box's constraints and rescales the font size until the text fits, then
 * draws it at that size.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import com.jalnotec.core.ui.theme.textDeepDark
import com.jalnotec.core.ui.theme.textGrey
import com.jalnotec.core.ui.theme.textGrey2
import com.jalnotec.core.ui.theme.textRed
import com.jalnotec.core.ui.theme.textLightGrey
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.vexk.R
import kotlin.math.abs
import kotlin.math.ceil

/**
 * The regular file is registered at the default weight and the bold file at W500, so a W500
 * request such as titleSmall or labelSmall maps straight to the bold file; other weights are left
 * to the platform's font matching.
 */
private val NanumFont = FontFamily(
    Font(R.font.nanumgothic_regular),
    Font(R.font.nanumgothic_bold,
        weight = FontWeight.W500
    )
)

// Base style shared by all app text
val defaultTextStyle = TextStyle(
    fontFamily = NanumFont,
    platformStyle = PlatformTextStyle(
        includeFontPadding = false,
    ),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    )
)

/**
 * Each slot copies defaultTextStyle, so the font family, the disabled font padding and the
 * centered line-height alignment carry into every slot; only size, weight, letter spacing and line
 * height differ. VexkText reads defaultTextStyle directly and does not go through this Typography.
 */
val VexkTypography = Typography(
    displayLarge = defaultTextStyle.copy(
        fontSize = 57.sp,
        fontWeight = FontWeight.W400,
        letterSpacing = (-0.25).sp,
        lineHeight = 64.sp
    ),
    displayMedium = defaultTextStyle.copy(
        fontSize = 45.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 52.sp
    ),
    displaySmall = defaultTextStyle.copy(
        fontSize = 36.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 44.sp
    ),
    headlineLarge = defaultTextStyle.copy(
        fontSize = 32.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 40.sp
    ),
    headlineMedium = defaultTextStyle.copy(
        fontSize = 28.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 36.sp
    ),
    headlineSmall = defaultTextStyle.copy(
        fontSize = 24.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 32.sp
    ),
    titleLarge = defaultTextStyle.copy(
        fontSize = 22.sp,
        fontWeight = FontWeight.W700,
        lineHeight = 28.sp
    ),
    titleMedium = defaultTextStyle.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.W700,
        letterSpacing = 0.1.sp,
        lineHeight = 24.sp
    ),
    titleSmall = defaultTextStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        letterSpacing = 0.1.sp,
        lineHeight = 20.sp
    ),
    bodyLarge = defaultTextStyle.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    ),
    bodyMedium = defaultTextStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp
    ),
    bodySmall = defaultTextStyle.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp
    ),
    labelLarge = defaultTextStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        letterSpacing = 0.1.sp,
        lineHeight = 20.sp
    ),
    labelMedium = defaultTextStyle.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        letterSpacing = 0.5.sp,
        lineHeight = 16.sp
    ),
    labelSmall = defaultTextStyle.copy(
        fontSize = 10.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 16.sp
    )
)

/**
 * Presets read by the when in VexkText; none, or any value without a branch there, leaves the
 * caller's own size, weight and color untouched.
 */
enum class VexkTextType{
    none,
    displayAccountLarge,
    displayAssetlarge,
    headlineWhite,
    headlineGrey,
    labelMediumWhite,
    labelMediumLightGrey,
    labelSmallGrey,
    buttonContentWhite,
    badgeBlack,
    bodyMediumWhite,
    bodySmallGrey,
    tiny,
    labelMedium,
    bodyMedium,
    bodySmall,
    bodySmallMuted,
    bodySmallRed,
    caption10,
    titleMedium,
    displaySmallWhite

}

/**
 * The sp comes from the current LocalDensity, so when text is drawn at that sp the font scale is
 * applied back and the result equals the given dp; text sized this way keeps its dp size whatever
 * the user's font scale setting. It must be called during composition.
 */
@Composable
fun textDp(dp : Dp): TextUnit {
    with(LocalDensity.current){
        return dp.toSp()
    }
}

/**
 * The explicit JVM name keeps this extension from clashing with the top-level textDp, since both
 * compile to a static method that takes a Dp.
 */
@Composable
@JvmName("textDpOf")
fun Dp.textDp(): TextUnit = textDp(this)

// The base style for callers that read it through a function.
@JvmName("defaultTextStyleOf")
fun getDefaultTextStyle(): TextStyle = defaultTextStyle
/**
 * Resolves its inputs in a fixed order. Alias parameters come first, then the preset for the
 * resolved type, then conversion of dp to sp. The text is drawn on top of defaultTextStyle, and
 * the explicit arguments override that style.
 */
@Composable
fun VexkText(
    modifier: Modifier = Modifier,
    type:VexkTextType = VexkTextType.none,
    text:String = "",
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    textSize:Dp?=null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textWeight: FontWeight= FontWeight.Bold,
    spacing:Dp=0.dp,
    lineHeight:Dp=0.dp,
    maxLines:Int = Int.MAX_VALUE,
    textDecoration:TextDecoration?=null,
    onTextLayout:(TextLayoutResult) -> Unit={},
    // Other names the screens use for type, text, color, textAlign, textSize and textWeight.
    textType: VexkTextType? = null,
    vexkTextType: VexkTextType? = null,
    vexkType: VexkTextType? = null,
    style: VexkTextType? = null,
    title: String? = null,
    content: String? = null,
    stringResId: String? = null,
    localization: String? = null,
    textColor: Color = Color.Unspecified,
    alignment: TextAlign? = null,
    align: TextAlign? = null,
    fontSize: Dp? = null,
    fontWeight: FontWeight? = null,
    backgroundColor: Color = Color.Unspecified,
){
    // The first non-null alias wins in the listed order, and type is the fallback; for example
    // vexkType = headlineWhite with type = tiny gives headlineWhite.
    val type = textType ?: vexkTextType ?: vexkType ?: style ?: type
    // Same precedence rule as for type; with no alias set and no text argument, an empty string is
    // drawn.
    val text = title ?: content ?: stringResId ?: localization ?: text
    val textAlign = textAlign ?: alignment ?: align
    // The background is appended after the caller's modifier chain, so it fills only the area left
    // after any size or padding modifiers already in that chain.
    val modifier = if (backgroundColor == Color.Unspecified) modifier else modifier.background(backgroundColor)
    // textColor replaces color only when it is specified; otherwise color, which may itself be
    // Unspecified, is used.
    var color = if (textColor == Color.Unspecified) color else textColor
    // Falls back to 11.dp when neither textSize nor fontSize is given.
    var size = textSize ?: fontSize ?: 11.dp
    // fontWeight takes precedence over textWeight, which defaults to Bold.
    var weight=fontWeight ?: textWeight
    var spacing =spacing
    var lineHeight:Dp=lineHeight
    // The style is always defaultTextStyle, so the alias parameter named style only picks a preset
    // and never changes the TextStyle.
    val style = defaultTextStyle

    // Every preset branch keeps a caller's specified color but always overwrites size and weight,
    // so textSize, fontSize and fontWeight only take effect with none; headlineGrey with fontSize
    // = 30.dp still draws at 19.dp. Only bodyMediumWhite and bodySmallGrey also set spacing and
    // line height.
    when(type){
        VexkTextType.displayAccountLarge -> {
            color = if (color == Color.Unspecified) textWhite else color
            size = 27.dp
            weight=FontWeight.Bold
        }

        VexkTextType.displayAssetlarge -> {
            color = if (color == Color.Unspecified) textWhite else color
            size = 27.dp
            weight = FontWeight.Bold
        }
        VexkTextType.headlineWhite -> {
            color = if (color == Color.Unspecified) textWhite else color
            size = 19.dp
            weight = FontWeight.Bold
        }

        VexkTextType.headlineGrey -> {
            color = if (color == Color.Unspecified) textLightGrey else color
            size = 19.dp
            weight = FontWeight.Bold
        }

        VexkTextType.labelMediumWhite -> {
            color = if (color == Color.Unspecified) textWhite else color
            size = 15.dp
            weight = FontWeight.Bold
        }

        VexkTextType.labelMediumLightGrey -> {
            color = if (color == Color.Unspecified) textLightGrey else color
            size = 12.dp
            weight = FontWeight.Medium
        }

        VexkTextType.labelSmallGrey -> {
            color = if (color == Color.Unspecified) textGrey else color
            size=11.dp
            weight=FontWeight.Normal
        }

        VexkTextType.bodyMediumWhite -> {
            color = if (color == Color.Unspecified) textWhite else color
            size=14.dp
            weight=FontWeight.Medium
            spacing=0.25f.dp
            lineHeight=20.dp
        }

        VexkTextType.bodySmallGrey ->{
            color = if (color == Color.Unspecified) textGrey else color
            size=11.dp
            weight=FontWeight.Normal
            spacing=0.4f.dp
            lineHeight=16.dp
        }

        VexkTextType.buttonContentWhite -> {
            color = if (color == Color.Unspecified) textWhite else color
            size=12.dp
            weight=FontWeight.Normal
        }

        VexkTextType.badgeBlack ->{
            color = if (color == Color.Unspecified) textDeepDark else color
            size=11.dp
            weight=FontWeight.Normal
        }
        VexkTextType.tiny -> {
            color = if (color == Color.Unspecified) textWhite else color
            size=8.dp
            weight=FontWeight.Bold
        }
        // One branch serves both presets and picks the size from the type: labelMedium gives 12.dp
        // and bodyMedium gives 14.dp.
        VexkTextType.labelMedium, VexkTextType.bodyMedium -> {
            color = if (color == Color.Unspecified) textWhite else color
            size = if (type == VexkTextType.labelMedium) 12.dp else 14.dp
            weight = FontWeight.Medium
        }
        VexkTextType.bodySmall, VexkTextType.bodySmallMuted, VexkTextType.bodySmallRed -> {
            // The per-variant color is used only when the caller left the color unspecified: muted
            // gives textGrey2, red gives textRed, and plain bodySmall gives textWhite.
            color = if (color != Color.Unspecified) color else when (type) {
                VexkTextType.bodySmallMuted -> textGrey2
                VexkTextType.bodySmallRed -> textRed
                else -> textWhite
            }
            size = 11.dp
            weight = FontWeight.Normal
        }
        VexkTextType.caption10 -> {
            color = if (color == Color.Unspecified) textGrey else color
            size = 10.dp
            weight = FontWeight.Normal
        }
        VexkTextType.titleMedium -> {
            color = if (color == Color.Unspecified) textWhite else color
            size = 16.dp
            weight = FontWeight.Bold
        }
        VexkTextType.displaySmallWhite -> {
            color = if (color == Color.Unspecified) textWhite else color
            size = 22.dp
            weight = FontWeight.Bold
        }
        else ->{}
    }
    // A zero dp for spacing or line height counts as not set and becomes TextUnit.Unspecified, so
    // Text falls back to the style's value and an explicit zero can't be requested. The spacing
    // value is passed as letterSpacing; at font scale 1, bodyMediumWhite gives 0.25.sp and a 20.sp
    // line height.
    val density=LocalDensity.current
    with(density){
        val fontSize: TextUnit = size.toSp()
        val lineSpacing: TextUnit = if(spacing==0.dp) TextUnit.Unspecified else spacing.toSp()
        val lineHeightSp = if(lineHeight==0.dp) TextUnit.Unspecified else lineHeight.toSp()
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = weight,
            letterSpacing = lineSpacing,
            textDecoration = textDecoration,
            overflow = overflow,
            textAlign = textAlign,
            lineHeight = lineHeightSp,
            style= style,
            maxLines = maxLines,
            onTextLayout = onTextLayout
        )
    }
}

/**
 * Measures before drawing. A Paragraph is laid out at a trial font size, the size is scaled by the
 * ratio of target width to measured width until it is within the error margin, and it is then cut
 * by 10% per pass until the text fits the line limit, the height and the width. The final size is
 * capped at maxFontSize and drawn with Text, using the same arguments that were measured.
 */
@Composable
fun AutoSizeText(
    modifier: Modifier = Modifier,
    text: String,
    acceptableError: Dp = 5.dp,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    contentAlignment: Alignment? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // An explicit contentAlignment wins; otherwise it is derived from textAlign. Center also
    // centers vertically, Justify maps to TopCenter, and null maps to TopStart.
    val actualContentAlignment: Alignment = contentAlignment ?: when (textAlign) {
        TextAlign.Left -> Alignment.TopStart
        TextAlign.Right -> Alignment.TopEnd
        TextAlign.Center -> Alignment.Center
        TextAlign.Justify -> Alignment.TopCenter
        TextAlign.Start -> Alignment.TopStart
        TextAlign.End -> Alignment.TopEnd
        else -> Alignment.TopStart
    }

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = actualContentAlignment,
    ) {
        // The search starts from maxFontSize, or 100.sp when none is given. This is a plain local
        // variable that calculateIntrinsics reads on every call, so each recomposition starts over
        // from that value.
        var shrunkFontSize: TextUnit = if (!maxFontSize.isUnspecified) maxFontSize else 100.sp

        // Lays out the text at the current shrunkFontSize with only the width limited to the box's
        // maxWidth, rounded up to whole pixels. Height and line count are left for the fit checks
        // to read.
        val calculateIntrinsics = @Composable {
            val mergedStyle = style.merge(
                TextStyle(
                    color = color,
                    fontSize = shrunkFontSize,
                    fontWeight = fontWeight,
                    fontStyle = fontStyle,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                    textDecoration = textDecoration,
                    textAlign = textAlign ?: TextAlign.Unspecified,
                    lineHeight = lineHeight,
                )
            )
            val resourceLoader = LocalFontFamilyResolver.current
            val density = LocalDensity.current
            Paragraph(
                text = text,
                style = mergedStyle,
                constraints = Constraints(maxWidth = ceil(with(density) { maxWidth.toPx() }).toInt()),
                density = density,
                fontFamilyResolver = resourceLoader,
                maxLines = maxLines,
            )
        }
        val density = LocalDensity.current
        // The first measurement is taken at the starting size.
        var intrinsics: Paragraph = calculateIntrinsics()

        // The target width sits half the error margin inside the box; for example maxWidth 200.dp
        // with the default 5.dp gives 197.5.dp.
        val acceptableWidth: Dp = maxWidth - acceptableError / 2f
        // With unbounded width and no maxFontSize, the ratio step below would multiply the size by
        // an infinite ratio, so composition fails here instead.
        if (acceptableWidth.value == Float.POSITIVE_INFINITY && maxFontSize.isUnspecified) {
            error("maxFontSize must be specified if the target with isn't finite!")
        }
        with(density) {
            // The ratio step runs whenever no maxFontSize is given, so the size is always fitted
            // to the width, or when even the widest unbreakable run of the text is wider than the
            // target.
            if (maxFontSize.isUnspecified || acceptableWidth < intrinsics.minIntrinsicWidth.toDp()) {
                // 1. Shrink when narrower than minWidth
                // 2. Shrink (or expand) to acceptableWidth
                while (true) {
                    // The absolute gap between the target and the measured minimum width, so both
                    // too wide and too narrow count.
                    val thresholdWidth = abs((acceptableWidth - intrinsics.minIntrinsicWidth.toDp()).toPx()).toDp()
                    // No need for adjusting, it's fit, or there is no width to scale.
                    if (thresholdWidth <= acceptableError / 2f || intrinsics.minIntrinsicWidth == 0f) {
                        break
                    }

                    // Size scales linearly with the width ratio. At density 2 a target of 197.5.dp
                    // is 395px; a measured 790px gives ratio 0.5, so 100.sp becomes 50.sp, and the
                    // text is measured again. A zero width, as with empty text, exits above before
                    // the division.
                    val ratio = acceptableWidth.toPx() / intrinsics.minIntrinsicWidth
                    shrunkFontSize *= ratio
                    intrinsics = calculateIntrinsics()
                }
            }
            // Adjust until text fit.
            while (true) {
                // Fit in maxLines, maxHeight and maxWidth
                val didTextFit: Boolean =
                    !intrinsics.didExceedMaxLines &&
                    maxHeight >= intrinsics.height.toDp() &&
                    maxWidth >= intrinsics.minIntrinsicWidth.toDp()

                // The text fits only if it stays within maxLines, its height is within maxHeight
                // and its widest run is within the full maxWidth, not the reduced target width.
                if (didTextFit) {
                    break
                }
                // Each failed check cuts the size by 10% and measures again, for example 50.sp,
                // then 45.sp, then 40.5.sp.
                shrunkFontSize *= 0.9f
                intrinsics = calculateIntrinsics()
            }
        }
        // The ratio step can grow the size when the measured width is below the target, so the
        // result is capped at maxFontSize when one was given.
        if (!maxFontSize.isUnspecified && shrunkFontSize > maxFontSize) {
            shrunkFontSize = maxFontSize
        }

        // Text receives the same style, color, weight, spacing, alignment and line settings that
        // went into the Paragraph, so its layout matches the size that was just measured.
        Text(
            text = text,
            color = color,
            fontSize = shrunkFontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            style = style,
        )
    }
}
