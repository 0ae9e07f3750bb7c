package com.jalnotec.core.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Sealed, so a when over an Icon can cover both variants exhaustively.
 */
sealed class Icon {
    /**
     * This is a wrapper for drawable resource
     */
    data class DrawableResourceIcon(val id: Int) : Icon()

    /**
     * This is a wrapper for ImageVector resource
     */
    data class ImageVectorIcon(val imageVector: ImageVector) : Icon()
}
