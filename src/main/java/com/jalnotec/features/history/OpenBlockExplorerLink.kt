/*
 * Opens a transaction's block explorer page in whatever app handles a view intent for the URL.
 */
package com.jalnotec.features.history

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenBlockExplorerLink(
    private val currentContext: Context,
) : (String, String) -> Unit {
    override fun invoke(txHash: String, blockUrl: String) {
        // Plain concatenation: blockUrl must already end with its separator, since no slash is
        // added.
        val url = blockUrl + txHash
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        currentContext.startActivity(intent)
    }
}
