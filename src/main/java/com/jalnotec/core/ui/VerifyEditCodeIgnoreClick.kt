/*
 * A click handler that does nothing, for places that need a callback where taps should have no
 * effect.
 */
package com.jalnotec.core.ui

val VerifyEditCodeIgnoreClick: () -> Unit = {

}
