/*
 * Holds the text for each plural category; only other is required.
 */
package com.jalnotec.core.localization

class Plural(
    val zero: CharSequence? = null,
    val one: CharSequence? = null,
    val two: CharSequence? = null,
    val few: CharSequence? = null,
    val many: CharSequence? = null,
    val other: CharSequence
)
