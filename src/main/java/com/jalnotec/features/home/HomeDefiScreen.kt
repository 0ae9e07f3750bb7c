/*
 * Defines the home Defi destination, which shows only a centered coming-soon placeholder. The
 * route entry passes its NavController to the screen, and a preview renders the screen in the app
 * theme.
 */
package com.jalnotec.features.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.jalnotec.core.ui.ComingSoon
import com.jalnotec.core.ui.VexkTheme

@Composable
fun HomeDefiRoute(
    navController: NavController,
) {
    // The route stays a thin wrapper, so navigation wiring is kept apart from the layout.
    HomeDefiScreen(
        navController = navController,
    )
}

@Composable
fun HomeDefiScreen(
    navController: NavController
) {
    // The column fills the screen and centers its content both ways, with uneven side padding of
    // 14dp at the start and 19dp at the end.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = 6.dp, bottom = 6.dp, start = 14.dp, end = 19.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ComingSoon()
    }
}

@Composable
@PreviewScreenSizes
fun HomeDefiScreenPreviewCompact() {
    // The app theme makes the MaterialTheme colors resolve as they do at runtime, and
    // rememberNavController supplies a controller for the preview.
    VexkTheme {
        HomeDefiScreen(
            navController = rememberNavController(),
        )
    }
}
