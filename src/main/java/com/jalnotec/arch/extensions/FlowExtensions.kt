package com.jalnotec.arch.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the flow as Compose state while the lifecycle is at least STARTED.
 */
@Composable
fun <T> StateFlow<T>.collectAsStateLifecycleAware(): State<T> = collectAsStateWithLifecycle()
