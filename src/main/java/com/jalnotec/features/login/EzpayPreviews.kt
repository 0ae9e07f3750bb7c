package com.jalnotec.features.login

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews of the login screen at the three window size classes (compact, medium, expanded).
 */
@Preview(name = "Compact", showBackground = true, widthDp = 360, heightDp = 800)
annotation class EzpayCompactPreview

@Preview(name = "Medium", showBackground = true, widthDp = 700, heightDp = 1000)
annotation class EzpayMidiumPreview

@Preview(name = "Large", showBackground = true, widthDp = 1000, heightDp = 800)
annotation class EzpayLargePreview
