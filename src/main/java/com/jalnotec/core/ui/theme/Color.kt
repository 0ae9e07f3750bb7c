package com.jalnotec.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Tonal palettes of the light scheme (LightColors in Theme.kt). The number is the tone: 10 is
 * near black, 99 near white.
 */
val blue10 = Color(0xFF001F28)
val blue40 = Color(0xFF006780)
val blue90 = Color(0xFFB8EAFF)
val darkPurpleGray10 = Color(0xFF201A1B)
val darkPurpleGray99 = Color(0xFFFFFBFF)
val orange10 = Color(0xFF380D00)
val orange40 = Color(0xFFA23F16)
val orange90 = Color(0xFFFFDBCF)
val purple10 = Color(0xFF36003C)
val purple40 = Color(0xFF8B418F)
val purple90 = Color(0xFFFFD6FA)
val purpleGray30 = Color(0xFF4D444C)
val purpleGray50 = Color(0xFF7F747C)
val purpleGray60 = Color(0xFF998D96)
val purpleGray90 = Color(0xFFEDDEE8)
val red10 = Color(0xFF410002)
val red30 = Color(0xFF93000A)
val red40 = Color(0xFFBA1A1A)
val red80 = Color(0xFFFFB4AB)
val red90 = Color(0xFFFFDAD6)

// Dark scheme (the default, DarkColors in Theme.kt), built around the app's main blue #366BF0.
val md_theme_dark_primary = Color(0xFF366BF0)
val md_theme_dark_onPrimary = Color(0xFFFFFFFF)
val md_theme_dark_primaryContainer = Color(0xFF1F2A44)
// A mid blue-grey: the screens use it both behind white text (selected tabs, Reset) and as text on the dark background.
val md_theme_dark_onPrimaryContainer = Color(0xFF6A78AE)
val md_theme_dark_secondary = Color(0xFF19AC72)
val md_theme_dark_onSecondary = Color(0xFFFFFFFF)
// The screens' rising/buy (secondaryContainer) and falling/sell (onSecondaryContainer) colours, readable as text and
// behind white text.
val md_theme_dark_secondaryContainer = Color(0xFF1A9A63)
val md_theme_dark_onSecondaryContainer = Color(0xFFE53950)
val md_theme_dark_tertiary = Color(0xFF1B9FB3)
val md_theme_dark_onTertiary = Color(0xFFFFFFFF)
val md_theme_dark_tertiaryContainer = Color(0xFF2A2E39)
val md_theme_dark_onTertiaryContainer = Color(0xFFC4E7FF)
val md_theme_dark_background = Color(0xFF121419)
val md_theme_dark_onBackground = Color(0xFFE3E2E6)
val md_theme_dark_surface = Color(0xFF181B21)
val md_theme_dark_onSurface = Color(0xFFE3E2E6)
val md_theme_dark_surfaceVariant = Color(0xFF2A2E39)
val md_theme_dark_onSurfaceVariant = Color(0xFFC5C6D0)
val md_theme_dark_outline = Color(0xFF8F909A)

// Text colours shared by the components (VexkText presets) and the screens.
val textWhite = Color(0xFFFFFFFF)
val textBlack = Color(0xFF000000)
val textLightGrey = Color(0xFFC5C6D0)
val textGrey = Color(0xFF8F909A)
val textGrey2 = Color(0xFF5F6170)
val textDeepDark = Color(0xFF121419)
val textRed = Color(0xFFCB2C6B)

// Names some screens use for the same colours.
@get:JvmName("getTextGreyColor") val TextGrey = textGrey
@get:JvmName("getTextBlackColor") val TextBlack = textBlack

@Composable
fun getTextLightGrey(): Color = textLightGrey
