package com.jalnotec.arch.extensions

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A message for the app-wide snackbar. A new id shows the same text again; an empty message shows
 * nothing.
 */
data class ErrorMessage(
    val id: Long = 0L,
    val message: String = ""
)

val errorMessage = MutableStateFlow(ErrorMessage())
