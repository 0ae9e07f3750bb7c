/*
 * Keeps a global, mutable registry of localizations for Compose text. Translatable stores the
 * default text in the default localization and each translation in an already registered
 * per-locale localization, all under one id. It returns a lambda that looks that id up in
 * whichever Localization it is invoked on. Locales must be registered before translations name
 * them. The Localization composable provides the chosen localization to its content.
 */
@file:JvmName("LocalizationKt")

package com.jalnotec.core.localization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import java.util.Locale

/**
 * The returned lambdas read this variable when they run, so replacing it later changes where they
 * fall back to.
 */
var defaultLocalization = Localization(Locale.ENGLISH)

private var supportedLocales = mutableSetOf<Locale>()

var localizationMap = hashMapOf<Locale, Localization>()

val LocalLocalization = compositionLocalOf { defaultLocalization }

// English is served by the default localization, so it is never registered but always reported as supported.
fun registerSupportedLocales(vararg locales: Locale): Set<Locale> {
    locales
        .filter { it != Locale.ENGLISH }
        .forEach { locale ->
            val added = supportedLocales.add(locale)
            // Only a newly added locale gets a fresh Localization, so registering a locale twice
            // keeps the strings already stored for it.
            if (added) registerLocalizationForLocale(locale)
        }
    // A new set is returned each time; registering Locale.FRENCH yields {fr, en}.
    return supportedLocales + Locale.ENGLISH
}

private fun registerLocalizationForLocale(locale: Locale) {
    localizationMap[locale] = Localization(locale)
}

fun Translatable(key: String, translations: Map<Locale, String>, id: Int = generateUID()): Localization.() -> String {
    // The default text is stored first, so if a later locale throws, the default and any earlier
    // translations stay stored.
    defaultLocalization.strings[id] = key
    translations
        .forEach { (locale, value) ->
            val localization = localizationMap[locale] ?: throw RuntimeException("There is no locale $locale")
            localization.strings[id] = value
        }
    // Falls back to the default localization when the requested one has no translation.
    return { strings[id] ?: defaultLocalization.strings[id] ?: error("There is no string called $id in localization $this") }
}

fun Translatable(name: Any, defaultValue: String, localeToValue: Map<Locale, String>): Localization.() -> String = Translatable(defaultValue, localeToValue, generateUID(name))

fun Translatable(text: String, localeToValue: Map<Locale, String>): Localization.() -> String = Translatable(text, localeToValue, generateUID())

// Maps filled with put(locale, text) are keyed by the locale's string form.
fun Translatable(text: String, localeToValue: HashMap<String, String>): Localization.() -> String = Translatable(text, localeToValue.mapKeys { (key, _) -> localizationMap.keys.firstOrNull { it.toString() == key } ?: Locale(key) })

/**
 * A Locale argument does not fit the member put, so this extension stores it under its string
 * form, such as "fr_FR".
 */
fun HashMap<String, String>.put(locale: Locale, value: String) = put(locale.toString(), value)

fun NonTranslatable(defaultValue: String, id: Int = generateUID()): Localization.() -> String {
    defaultLocalization.strings[id] = defaultValue
    // The receiver is ignored, so every localization yields the default text.
    return { defaultLocalization.strings[id] ?: error("There is no string called $id in localization default") }
}

fun NonTranslatable(name: Any, defaultValue: String): Localization.() -> String = NonTranslatable(defaultValue, generateUID(name))

@Composable
fun Localization(locale: Locale, content: @Composable () -> Unit) {
    // A locale that was never registered, English included, gets the default localization.
    val localization = localizationMap[locale] ?: defaultLocalization

    CompositionLocalProvider(
        LocalLocalization provides localization,
        content = content
    )
}
