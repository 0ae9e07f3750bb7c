/*
 * Defines a light and a dark Material 3 colour scheme and a composable theme wrapper that picks
 * one of them. VexkTheme chooses DarkColors unless useDarkTheme is false. It then passes the
 * chosen scheme, vexkShapes and VexkTypography to MaterialTheme, which makes them available to the
 * wrapped content. All named colour constants come from the theme package imported with a
 * wildcard.
 */
package com.jalnotec.core.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jalnotec.core.ui.theme.*

val LightColors: ColorScheme =
        lightColorScheme(
                primary = purple40,
                onPrimary = Color.White,
                primaryContainer = purple90,
                onPrimaryContainer = purple10,
                secondary = orange40,
                onSecondary = Color.White,
                secondaryContainer = orange90,
                onSecondaryContainer = orange10,
                tertiary = blue40,
                onTertiary = Color.White,
                tertiaryContainer = blue90,
                onTertiaryContainer = blue10,
                background = darkPurpleGray99,
                onBackground = darkPurpleGray10,
                surface = darkPurpleGray99,
                onSurface = darkPurpleGray10,
                surfaceVariant = purpleGray90,
                onSurfaceVariant = purpleGray30,
                error = red40,
                onError = Color.White,
                errorContainer = red90,
                onErrorContainer = red10,
                outline = purpleGray50
        )

/**
 * The dark scheme takes most roles from the md_theme_dark_ palette but draws its error colours
 * from the red tonal palette. It also sets outlineVariant, which the light scheme leaves at the
 * library default.
 */
val DarkColors: ColorScheme =
        darkColorScheme(
                primary = md_theme_dark_primary,
                onPrimary = md_theme_dark_onPrimary,
                primaryContainer = md_theme_dark_primaryContainer,
                onPrimaryContainer = md_theme_dark_onPrimaryContainer,
                secondary = md_theme_dark_secondary,
                onSecondary = md_theme_dark_onSecondary,
                secondaryContainer = md_theme_dark_secondaryContainer,
                onSecondaryContainer = md_theme_dark_onSecondaryContainer,
                tertiary = md_theme_dark_tertiary,
                onTertiary = md_theme_dark_onTertiary,
                tertiaryContainer = md_theme_dark_tertiaryContainer,
                onTertiaryContainer = md_theme_dark_onTertiaryContainer,
                background = md_theme_dark_background,
                onBackground = md_theme_dark_onBackground,
                surface = md_theme_dark_surface,
                onSurface = md_theme_dark_onSurface,
                surfaceVariant = md_theme_dark_surfaceVariant,
                onSurfaceVariant = md_theme_dark_onSurfaceVariant,
                error = red80,
                onError = red40,
                errorContainer = red30,
                onErrorContainer = red90,
                outline = md_theme_dark_outline,
                outlineVariant = purpleGray60
        )

/**
 * The default is dark, so callers get the light scheme only by passing useDarkTheme = false;
 * nothing here reads the system dark-mode setting.
 */
@Composable
fun VexkTheme(useDarkTheme: Boolean = true, content: @Composable() () -> Unit) {

    val colors = if (!useDarkTheme) {
        LightColors
    } else {
        DarkColors
    }

    // Content composed inside reads these colours, shapes and type styles through MaterialTheme.
    MaterialTheme(colorScheme = colors, shapes = vexkShapes, typography = VexkTypography, content = content)
}
