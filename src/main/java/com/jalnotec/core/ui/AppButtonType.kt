/*
 * Declares three button styles as enum constants: Filled, Outlined, Text.
 */
package com.jalnotec.core.ui

enum class AppButtonType {
    Filled, Outlined, Text
}
