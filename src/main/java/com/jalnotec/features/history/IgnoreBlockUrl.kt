/*
 * A transaction-hash click handler that does nothing with the id or URL.
 */
package com.jalnotec.features.history

object IgnoreBlockUrl : (String, String) -> Unit {
    override operator fun invoke(id: String, url: String) = Unit
}
