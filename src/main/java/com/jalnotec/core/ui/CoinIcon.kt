/*
 * Picks an icon for a coin code, matching letters in any case. "vnd" and "usd" get bundled
 * drawables. Any other code gets an SVG that Coil loads over the network, decodes with SvgDecoder
 * and caches on disk, showing the information icon if the load fails.
 */
package com.jalnotec.core.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest

@Composable
fun CoinIcon(
    modifier: Modifier = Modifier,
    coinCode: String = "",
    // Other names the screens use for the coin code.
    coinName: String? = null,
    coinId: String? = null,
    iconName: String? = null,
) {
    // The first non-null of coinName, coinId and iconName wins, and coinCode is used only when all
    // three are null; for example coinName = null with coinId = "BTC" gives "BTC".
    val coinCode = coinName ?: coinId ?: iconName ?: coinCode
    if (coinCode.lowercase() == "vnd") {
        Icon(
            painterResource(id = AppIcons.coinVND.id),
            contentDescription = null,
            modifier = modifier,
            tint = Color.Unspecified,
        )
    } else if (coinCode.lowercase() == "usd") {
        Icon(
            painterResource(id = AppIcons.coinUSD.id),
            contentDescription = null,
            modifier = modifier,
            tint = Color.Unspecified,
        )
    } else {
        // The URL path uses the lowercased code, while the disk cache key keeps the code's
        // original case.
        val coinIconRequest =
            ImageRequest.Builder(LocalContext.current).data("https://coins.example/images/coin/${coinCode.lowercase()}.svg").decoderFactory(
                SvgDecoder.Factory()
            ).diskCacheKey("ccode_icon_${coinCode}").diskCachePolicy(CachePolicy.ENABLED).build()
        val faviconPainter = rememberAsyncImagePainter(coinIconRequest, error = painterResource(id = AppIcons.information.id))
        // Color.Unspecified leaves the drawn image's own colors untinted.
        Icon(faviconPainter, contentDescription = null, modifier = modifier, tint = Color.Unspecified)
    }
}
