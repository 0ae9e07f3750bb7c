/*
 * Reports as Compose state whether the device has a network. connectivityState seeds produceState
 * with a one-off check of the active network. It then collects a callbackFlow fed by
 * default-network callbacks, so each onAvailable or onLost replaces the value. Leaving composition
 * cancels that collection, which unregisters the callback.
 */
package com.jalnotec.core.data.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

sealed class ConnectionState {
    object Available : ConnectionState()
    object Unavailable : ConnectionState()
}

/**
 * The device's connection as Compose state: starts from the current network and follows the
 * default network's callbacks while in composition.
 */
@Composable
fun connectivityState(): State<ConnectionState> {
    val context = LocalContext.current
    // The synchronous check gives the first frame a value before any callback has fired.
    return produceState(initialValue = context.currentConnectivityState()) {
        context.observeConnectivityAsFlow().collect { value = it }
    }
}

private fun Context.currentConnectivityState(): ConnectionState {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null active network counts as Unavailable.
    @Suppress("DEPRECATION")
    return if (manager.activeNetworkInfo?.isConnected == true) {
        ConnectionState.Available
    } else {
        ConnectionState.Unavailable
    }
}

private fun Context.observeConnectivityAsFlow() = callbackFlow {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Callbacks are plain functions, so they use the non-suspending trySend rather than
            // send.
            trySend(ConnectionState.Available)
        }

        override fun onLost(network: Network) {
            trySend(ConnectionState.Unavailable)
        }
    }
    manager.registerDefaultNetworkCallback(callback)
    // Without awaitClose the callbackFlow would fail on completion, and the callback would stay
    // registered.
    awaitClose { manager.unregisterNetworkCallback(callback) }
}
