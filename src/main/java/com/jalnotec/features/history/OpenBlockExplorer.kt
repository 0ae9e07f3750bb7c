package com.jalnotec.features.history

import android.content.Context
import android.content.Intent
import android.net.Uri

// Opens the transaction in the block explorer: the hash is appended to the explorer URL.
class OpenBlockExplorer(
    private val context: Context
) : (String, String) -> Unit {
    override operator fun invoke(id: String, url: String) {
        openBlockUrl(context, id, url)
    }
}

fun openBlockUrl(context: Context, id: String, baseUrl: String) {
    // The id is appended without a separator or escaping, so baseUrl must end where the id
    // belongs, e.g. "/tx/" + "ab12" gives "/tx/ab12".
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(baseUrl + id)
    )
    context.startActivity(intent)
}
