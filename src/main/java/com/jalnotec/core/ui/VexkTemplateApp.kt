/*
 * Builds the app's root screen: a Scaffold whose top bar, bottom bar and snackbar host follow
 * AppState, with the navigation graph as its body. Connectivity changes and the shared
 * errorMessage stream both post to one SnackbarHostState, so offline notices and error texts queue
 * on the same host. The current destination sets the top bar title and back behaviour. The bottom
 * bar marks an item selected when any node in the current navigation hierarchy has a route
 * containing that item's name.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Snackbar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.collectAsStateLifecycleAware
import com.jalnotec.arch.extensions.errorMessage
import com.jalnotec.core.data.network.utils.ConnectionState
import com.jalnotec.core.data.network.utils.connectivityState
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.common_no_internet_message
import com.jalnotec.core.navigation.AppNavHost
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.navigation.destinationTitle
import com.jalnotec.core.navigation.AppNavigationBar
import com.jalnotec.core.navigation.AppNavigationBarItem

/**
 * Root composable: appState supplies navigation and bar visibility, and localization supplies the
 * offline text. Each bar and the body reads appState when it composes.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun VexkTemplateApp(
   appState: AppState,
   localization: Localization
) {

   // remember keeps one host across recompositions; a new host on each pass would drop queued and
   // showing snackbars.
   val snackBarHostState = remember { SnackbarHostState() }
   // Read through a delegated State, so a connectivity change recomposes this function and
   // restarts the effect below.
   val connection by connectivityState()
   // Every state other than Available counts as offline.
   val isConnected = connection == ConnectionState.Available

   // Going offline queues the no-internet notice.
   LaunchedEffect(isConnected) {
      // The effect is keyed on isConnected, so coming back online cancels this coroutine and with
      // it a showSnackbar call that is still suspended.
      if (!isConnected) {
         snackBarHostState.showSnackbar(common_no_internet_message(localization))
      }
   }

   // Expose test tags as resource ids for UI tests
   Scaffold(
      modifier = Modifier.semantics {
         testTagsAsResourceId = true
      },
      containerColor = Color.Transparent,
      contentColor = MaterialTheme.colorScheme.onBackground,
      contentWindowInsets = WindowInsets(0, 0, 0, 0),
      topBar = {
         val currentDestination = appState.currentDestination
         val currentDestinationByArguments = appState.currentDestinationByArguments

         if (appState.shouldShowTopAppBar) {
            // zIndex -1 draws the bar beneath sibling layers in the Scaffold.
            VexkTopAppBar(
               modifier = Modifier.zIndex(-1f),
               titleRes = if ((currentDestination == Destination.TRADE_CHART || currentDestination == Destination.TRADE_FUTURES_CHART) && currentDestinationByArguments != null) {
                  // For the two chart destinations, when arguments are present, the argument keyed
                  // by the destination's objectName becomes the title, uppercased; for example
                  // "btcusdt" is shown as "BTCUSDT".
                  currentDestinationByArguments.getString(currentDestination.objectName).toString().uppercase()
               } else {
                  // Every other destination, and a chart with no arguments, uses the destination's
                  // own title.
                  currentDestination.destinationTitle()
               },
               navigationIcon = AppIcons.arrowBack,
               navigationIconContentDescription = "back",
               colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                  containerColor = Color.Transparent
               ),
               onNavigationClick = {
                  if (currentDestination == Destination.ACCOUNT_RESET_PASSWORD && VexkApplication.isCompletedChangedPassword()) {
                     // After a completed password change on the reset screen, back does not pop:
                     // the flag is cleared, the stored data is reset to the guest values and the
                     // app goes to LOGIN.
                     VexkApplication.setCompletedChangedPasswordStatus(false)
                     VexkApplication.setAuthorizedData("guest", "", "")
                     appState.navigateToDestination(Destination.LOGIN.route)
                  } else {
                     // In all other cases back is handed to appState, which owns the back stack.
                     appState.onBackClick()
                  }
               },
               actionIcon = currentDestination?.actionIcon,
               onActionClick = {
                  appState.navigateToDestination(currentDestination?.onActionRoute)
               }
            )
         }
      },
      bottomBar = {
         if (appState.shouldShowBottomBar) {
            // Items come from destinationWithBottomBars. Selection is matched against
            // currentDestinationAsState, not the currentDestination used by the top bar.
            AppBottomBar(
               modifier = Modifier,
               destinations = appState.destinationWithBottomBars,
               onNavigateToDestination = appState::navigateToTopLevelDestination,
               currentDestination = appState.currentDestinationAsState
            )
         }
      },
      snackbarHost = {
         SnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier
               .systemBarsPadding()
               .navigationBarsPadding()
         ) { data ->
            // While offline the no-internet text is drawn, whatever was queued; otherwise the
            // queued message.
            Snackbar(
               action = {}
            ) {
               VexkText(
                  text = if (!isConnected) common_no_internet_message(localization) else data.visuals.message,
                  type = VexkTextType.labelMediumLightGrey
               )
            }
         }
      }
   ) { padding ->
      val message = errorMessage.collectAsStateLifecycleAware().value

      // Keyed on the message id rather than its text, so the same text sent again under a new id
      // shows again. An empty message only advances the key and posts nothing.
      LaunchedEffect(message.id) {
         if (message.message.isNotEmpty()) {
            snackBarHostState.showSnackbar(message.message)
         }
      }

      // contentWindowInsets is zero, so padding holds only the bar heights. consumeWindowInsets
      // marks that space as used, which stops the system-bar paddings that follow from adding
      // insets the bars already cover.
      AppNavHost(
         navController = appState.navController,
         onBackClick = appState::onBackClick,
         modifier = Modifier
            .padding(padding)
            .consumeWindowInsets(padding)
            .systemBarsPadding()
            .statusBarsPadding()
            .navigationBarsPadding()
      )
   }
}

/**
 * Draws one item per destination in list order. Each item's selection is recomputed from
 * currentDestination on every composition.
 */
@Composable
private fun AppBottomBar(
   modifier: Modifier = Modifier,
   destinations: List<Destination>,
   onNavigateToDestination: (Destination) -> Unit,
   currentDestination: NavDestination?
) {
   AppNavigationBar(modifier = modifier) {
      destinations.forEach { destination ->
         val selected = currentDestination.isTopLevelDestinationInHierarchy(destination)
         AppNavigationBarItem(
            modifier = Modifier.align(Alignment.Bottom),
            selected = selected,
            onClick = {
               onNavigateToDestination(destination)
            },
            icon = {
               Column(
                  horizontalAlignment = Alignment.CenterHorizontally,
                  verticalArrangement = Arrangement.Bottom
               ) {
                  // The icon follows the selected state. Either variant may be null.
                  val icon = if (selected) {
                     destination.selectedIcon
                  } else {
                     destination.unselectedIcon
                  }
                  when (icon) {
                     is Icon.ImageVectorIcon -> Icon(
                        imageVector = icon.imageVector,
                        contentDescription = null
                     )
                     is Icon.DrawableResourceIcon -> Icon(
                        painter = painterResource(id = icon.id),
                        tint = Color.Unspecified,
                        contentDescription = null
                     )
                     // With no icon only the title text is drawn. The item still takes clicks.
                     null -> {}
                  }

                  // The label is drawn inside the icon slot, and label is empty, so the title
                  // shows whether or not the item is selected. Its colour switches between two
                  // fixed values on selection.
                  VexkText(
                     type = VexkTextType.bodySmallGrey,
                     text = destination.destinationTitle(),
                     color = Color(if (selected) 0xFFFFDC3A else 0xFF929AA5),
                     textAlign = TextAlign.Center
                  )
               }
            },
            label = {}
         )
      }
   }
}

/**
 * Center-aligned top bar: a title, a back icon tinted with the theme primary colour and an
 * optional action icon. The action icon keeps its own colours because its tint is Unspecified.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VexkTopAppBar(
   modifier: Modifier = Modifier,
   titleRes: String,
   navigationIcon: ImageVector,
   navigationIconContentDescription: String?,
   colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
   onNavigationClick: () -> Unit = {},
   actionIcon: Icon.DrawableResourceIcon? = null,
   onActionClick: (() -> Unit)? = {}
) {
   CenterAlignedTopAppBar(
      title = {
         VexkText(
            type = VexkTextType.headlineWhite,
            text = titleRes
         )
      },
      modifier = modifier,
      navigationIcon = {
         IconButton(onClick = onNavigationClick) {
            Icon(
               imageVector = navigationIcon,
               contentDescription = navigationIconContentDescription,
               tint = MaterialTheme.colorScheme.primary
            )
         }
      },
      actions = {
         if (actionIcon != null && onActionClick != null) {
            // The action button appears only when both the icon and its callback are non-null;
            // either one null leaves the actions slot empty.
            IconButton(onClick = onActionClick) {
               Icon(
                  painter = painterResource(id = actionIcon.id),
                  tint = Color.Unspecified,
                  contentDescription = null,
               )
            }
         }
      },
      colors = colors
   )
}

/**
 * Matching is a case-insensitive substring test of the destination's name against each route in
 * the hierarchy. For example, a destination named HOME matches the route "home/{id}". A null
 * receiver, or a hierarchy where no route contains the name, gives false.
 */
private fun NavDestination?.isTopLevelDestinationInHierarchy(destination: Destination): Boolean {
   return this?.hierarchy?.any {
      it.route?.contains(destination.name, true) ?: false
   } ?: false
}
