/*
 * A text-change handler that ignores every string it receives.
 */
package com.jalnotec.core.ui

val VerifyEditCodeIgnoreText: (String) -> Unit = {}
