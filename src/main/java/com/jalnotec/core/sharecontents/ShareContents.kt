package com.jalnotec.core.sharecontents

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

/**
 * Saves bitmap as a PNG: into the shared Pictures collection from Android 10, into the app's own
 * Pictures folder before that (no storage permission is asked for). A toast tells the outcome.
 */
fun saveMediaToStorage(context: Context, bitmap: Bitmap) {
    val saved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        insertPng(context, bitmap) != null
    } else {
        runCatching {
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.onFailure { Timber.tag("Vexk").e(it) }.getOrDefault(false)
    }
    Toast.makeText(context, if (saved) "Saved to Pictures" else "Failed to save image", Toast.LENGTH_SHORT).show()
}

/**
 * Opens the share chooser with text, coin and referralLink (the non-empty ones, each once, one a
 * line), and with imageUrl as a PNG where the Android version lets the image be shared.
 */
fun shareImageOrText(
    context: Context,
    text: String,
    coin: String,
    imageUrl: Bitmap?,
    referralLink: String,
) {
    val image = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) imageUrl?.let { insertPng(context, it) } else null
    val intent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, listOf(text, coin, referralLink).filter { it.isNotEmpty() }.distinct().joinToString("\n"))
        if (image != null) {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, image)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            type = "text/plain"
        }
    }
    context.startActivity(Intent.createChooser(intent, text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Writes bitmap as a PNG into MediaStore's Pictures (Android 10+) and returns its Uri. */
private fun insertPng(context: Context, bitmap: Bitmap): Uri? = runCatching {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    val resolver = context.contentResolver
    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.also { uri ->
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}.onFailure { Timber.tag("Vexk").e(it) }.getOrNull()
