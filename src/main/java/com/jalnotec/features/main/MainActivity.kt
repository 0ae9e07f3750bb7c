/*
 * Hosts the app's Compose UI behind a splash screen and owns the shared STOMP socket clients.
 * onCreate keeps the splash up until the view model stops loading. It then renders either a store
 * dialog or the main template, depending on the view model's goPlayStore flow. The companion
 * object holds process-wide state: the Compose-observed locale and three StompClients (market,
 * coin, account) over one OkHttpClient. The account feed is opened by connectSocketForAccount and
 * closed by closeAccountClient. Market and coin are closed by closeAllClient, which the activity
 * also calls when its composition effect is disposed.
 */
package com.jalnotec.features.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.ApiURL
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.VexkStrings
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.registerSupportedLocales
import com.jalnotec.core.socket.stomp.Event
import com.jalnotec.core.socket.stomp.StompClient
import com.jalnotec.core.ui.GoStoreDialog
import com.jalnotec.core.ui.VexkBackground
import com.jalnotec.core.ui.VexkTemplateApp
import com.jalnotec.core.ui.VexkTheme
import com.jalnotec.core.ui.rememberAppState
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val mainViewModel: MainActivityViewModel by viewModels()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate, as the splash screen API requires.
        val screen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The condition is re-evaluated while the splash is showing. Each evaluation copies the
        // application's locale into the companion's locale, so the first frame already uses it.
        // The splash stays up while isLoading() is true.
        screen.setKeepOnScreenCondition {
            locale = VexkApplication.getLocalLocalization()
            mainViewModel.isLoading().value
        }
        // Passing false lets content draw behind the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {

            val systemUiController = rememberSystemUiController()
            val useDarkIcons = !isSystemInDarkTheme()

            // Because the effect is keyed on both values, switching dark theme disposes and
            // restarts it. That runs onDispose, closing the market and coin sockets, not only when
            // the activity's content leaves composition.
            DisposableEffect(systemUiController, useDarkIcons) {
                // Use dark system bar icons in light theme
                systemUiController.systemBarsDarkContentEnabled = useDarkIcons

                onDispose {
                    closeAllClient()
                    socketMarketConnection?.dispose()
                    socketCoinConnection?.dispose()
                }

            }

            // Collection pauses while the activity is below STARTED and resumes afterwards.
            val goPlayStore = mainViewModel.goPlayStore.collectAsStateWithLifecycle()

            VexkTheme {
                Localization(locale) {
                    VexkBackground {
                        // While the flag is true the dialog replaces the whole app. onDismiss does
                        // nothing, so only the flow turning false brings the template back.
                        if(goPlayStore.value) {

                            GoStoreDialog(
                                onClickStore = {
                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://app-portal.example/app/appadvertising")
                                    )
                                    try {
                                        // Throws when no installed app can handle ACTION_VIEW for
                                        // this URL.
                                        startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        // The failure is only logged, and the dialog stays on
                                        // screen.
                                        Timber.tag("Vexk").e("no app to open store link - " + e.message)
                                    }
                                }, onDismiss = {}
                            )

                        }else {
                            // The window size class is derived from this activity, so it follows
                            // rotation and resizing.
                            VexkTemplateApp(
                                appState = rememberAppState(
                                    windowSizeClass = calculateWindowSizeClass(this),
                                ),
                                localization = Vocabulary.localization
                            )
                        }
                    }
                }
            }
        }
    }


    companion object {

        /**
         * Being Compose state, any write (such as the one in the splash condition) recomposes the
         * Localization block. Because it lives in the companion, the value survives activity
         * recreation.
         */
        var locale by mutableStateOf(Locale.getDefault())

        // Supported locales of the application.
        val supportedLocalesNow = registerSupportedLocales(
            VexkStrings.VIETNAMESE.locale,
            VexkStrings.CHINESE.locale,
            VexkStrings.THAI.locale,
        )

        //
        // WebSockets config
        //
        private val socketClient: OkHttpClient = OkHttpClient.Builder()
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .build()
        private const val intervalMillis = 1000L
        /**
         * All three clients share socketClient, so they share its 5-second timeouts and connection
         * pool. Each is built once, when the companion initializes, with the same
         * ApiURL.socketUrl.
         */
        var stompClientMarket = StompClient(socketClient, intervalMillis).apply { this@apply.setUrl(ApiURL.socketUrl) }
        var stompClientCoin = StompClient(socketClient, intervalMillis).apply { this@apply.setUrl(ApiURL.socketUrl) }
        var stompClientAccount = StompClient(socketClient, intervalMillis).apply { this@apply.setUrl(ApiURL.socketUrl) }

        var socketMarketConnection: Disposable? = null
        var socketCoinConnection: Disposable? = null
        var socketAccountConnection: Disposable? = null


        private var accountInfos: Disposable? = null


        /**
         * Leaves the account client running; closeAccountClient handles that one.
         */
        fun closeAllClient() {
            stompClientMarket.closeClient()
            stompClientCoin.closeClient()
            socketMarketConnection?.dispose()
            socketCoinConnection?.dispose()
        }

        //
        // close normal client
        //
        fun closeAccountClient() {
            stompClientAccount.closeClient()
            socketAccountConnection?.dispose()
            accountInfos?.dispose()
        }


    /**
     * Declared inside the companion, so it can be called without an activity instance. The
     * disposable for the whole event stream goes into socketAccountConnection so
     * closeAccountClient can stop it.
     */
    fun connectSocketForAccount(topicParam: String, sesKey: String) {
        // Once the socket opens, join the user's account topic
        socketAccountConnection = stompClientAccount.connect()
            .subscribe({ out ->
                when (out.type) {
                    Event.Type.OPENED -> {
                        Timber.tag("Vexk").e("account socket Open !!")
                        // Disposing the earlier topic subscription first means a reopened socket
                        // ends up with one subscription, not two. For example, topicParam "42"
                        // joins "/topic/user-42" with sesKey.
                        accountInfos?.dispose()
                        accountInfos = stompClientAccount.join("/topic/user-$topicParam", sesKey)
                            .doOnError {
                                // doOnError runs before the error consumer below, so one failure
                                // is logged twice.
                                Timber.tag("Vexk").e("account socket opened ERROR !! - " + it.message)
                            }
                            .subscribe(
                                { topicMessage ->
                                    Timber.tag("Vexk").e("account subscribe: " + topicMessage)
                                },
                                {
                                    Timber.tag("Vexk").e("account socket opened subscribe ERROR !! - " + it.message)
                                }
                            )
                    }
                    Event.Type.CLOSED -> Timber.tag("Vexk").e("account socket CLOSED !!")
                    Event.Type.ERROR -> Timber.tag("Vexk").e("account socket ERROR !!")
                    else -> Timber.tag("Vexk").e("account socket ELSE CLOSED !!")
                }
            }, {
                // An error on the connect stream ends this subscription; nothing here reconnects.
                Timber.tag("Vexk").e("account error mainAct: " + it.message)
            })

        }
    }
}
