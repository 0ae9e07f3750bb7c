package com.jalnotec.arch.extensions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * GETs url and hands over (true, body) on a 2xx reply, else (false, the reply or the error text).
 * The request runs on the IO dispatcher; onResult runs on the caller's.
 */
suspend fun responseMessageByUrl(url: String, onResult: (Boolean, String) -> Unit) {
    val result = withContext(Dispatchers.IO) {
        try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) true to response.body?.string().orEmpty()
                else false to response.toString()
            }
        } catch (e: IOException) {
            false to e.toString()
        }
    }
    onResult(result.first, result.second)
}
