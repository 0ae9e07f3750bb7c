/*
 * Holds a callback that takes no arguments and does nothing when invoked.
 */
package com.jalnotec.features.wallets

val TodayPnlCallback1 = fun() {}
