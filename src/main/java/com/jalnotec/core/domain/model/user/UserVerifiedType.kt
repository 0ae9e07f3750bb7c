/*
 * Gives each user verification state a display label and an opaque ARGB background color, and
 * UNVERIFIED and FAILED share the same color.
 */
package com.jalnotec.core.domain.model.user

import androidx.compose.ui.graphics.Color

enum class UserVerifiedType(val step: String, val backColor: Color) {
    NONE(step = "None", backColor = Color(0xFFFFFFFF)),

    UNVERIFIED(step = "Unverified", backColor = Color(0xFFCB2C6B)),

    VERIFIED(step = "Verified", backColor = Color(0xFF19AC72)),

    PROCESSING(step = "Processing", backColor = Color(0xFF1B9FB3)),

    FAILED(step = "Failed", backColor = Color(0xFFCB2C6B)),
}
