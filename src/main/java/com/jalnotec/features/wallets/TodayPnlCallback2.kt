/*
 * Holds a second callback that takes no arguments and does nothing.
 */
package com.jalnotec.features.wallets

val TodayPnlCallback2 = fun() {}
