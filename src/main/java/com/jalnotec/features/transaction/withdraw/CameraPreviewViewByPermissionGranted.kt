/*
 * Lets the user read a QR code either from a live camera preview or from a photo picked through
 * the system content picker, and passes the decoded text to onGottenQrCode along with a toast.
 * Picking a photo sets imageUri and isLoading, which swaps the preview for the photo branch; there
 * a LaunchedEffect decodes the bitmap into image, and the next composition shows it and runs
 * decodeQRImage on it. A successful read sets verifiedReadQr and clears isLoading, which brings
 * back the camera preview. The photo button resets verifiedReadQr before launching the picker so
 * that the next photo gets reported.
 */
package com.jalnotec.features.transaction.withdraw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.LuminanceSource
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jalnotec.core.barcodes.CameraPreviewView
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.common_photo
import com.jalnotec.core.ui.HomeIconButton
import com.jalnotec.core.ui.AppIcons

@Composable
internal fun CameraPreviewViewByPermissionGranted(
    context: Context,
    localization: Localization,
    onGottenQrCode: (String) -> Unit
) {
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    // True from a photo pick until its QR code is read. While it is true the camera preview is
    // replaced by the picked photo, so a photo with no readable code stays on screen until a later
    // pick succeeds.
    val isLoading = remember { mutableStateOf(false) }
    val image = remember { mutableStateOf<Bitmap?>(null) }
    val mContent =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {
            // A cancelled pick gives null and changes nothing. Another photo drops the previous
            // photo's bitmap, so only the new one is decoded and reported.
            it?.let {
                if (it != imageUri.value) image.value = null
                imageUri.value = it
                isLoading.value = true
            }
        }

    val qrCode = remember { mutableStateOf("") }
    val scannedText = remember { mutableStateOf("") }
    // Keeps one photo's code from being reported more than once, since the decode below runs
    // during composition and repeats on each recomposition while image is set.
    val verifiedReadQr = remember { mutableStateOf(false) }

    Column(
        Modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isLoading.value) {
            imageUri.value?.let {
                // ImageDecoder exists only from API 28, so older devices use MediaStore. Decoded
                // once per picked photo, after composition.
                LaunchedEffect(it) {
                    if (Build.VERSION.SDK_INT < 28) {
                        image.value = MediaStore.Images
                            .Media.getBitmap(context.contentResolver, it)
                    } else {
                        val source = ImageDecoder.createSource(context.contentResolver, it)
                        val _image = ImageDecoder.decodeBitmap(source)
                        image.value = _image
                    }
                }

                // Null until the LaunchedEffect has decoded the picked photo, so nothing is drawn
                // or decoded in the compositions before that.
                image.value?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.size(250.dp)
                    )

                    if (!verifiedReadQr.value) {
                        val _localCheck = decodeQRImage(it)
                        if (_localCheck != null) {
                            verifiedReadQr.value = true
                            // Clearing this makes the next composition show the camera preview
                            // again in place of the photo.
                            isLoading.value = false
                            onGottenQrCode(_localCheck)
                            Toast.makeText(context, _localCheck, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        } else {
            // Shown whenever no photo is being processed. Each code the preview reads is stored in
            // qrCode, reported and toasted right away, with no check like verifiedReadQr.
            CameraPreviewView(
                modifier = Modifier
                    .width(250.dp)
                    .height(250.dp)
                    .aspectRatio(1f),
                onCapturedQr = { isQrReading, qr ->
                    qrCode.value = qr
                    // The text is passed as read, as from a photo: it becomes the address itself.
                    onGottenQrCode(qrCode.value)
                    Toast.makeText(context, qrCode.value, Toast.LENGTH_SHORT).show()
                })
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
        )
        Column(
            modifier = Modifier.padding(top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HomeIconButton(
                text = common_photo(localization),
                icon = AppIcons.qrPhoto,
                enabled = true
            ) {
                // Reset before each pick so the photo chosen next is decoded and reported even if
                // an earlier photo already succeeded.
                verifiedReadQr.value = false
                mContent.launch("image/*")
            }
        }
    }
}

/**
 * Returns the text of a QR code found in the bitmap. Returns null when ZXing finds no code, the
 * checksum fails or the format cannot be parsed; any other exception reaches the caller.
 */
private fun decodeQRImage(image: Bitmap): String? {
    // Copies into an immutable ARGB_8888 bitmap, so getPixels yields packed ARGB ints in the form
    // RGBLuminanceSource reads.
    val wri: Bitmap = image.copy(Bitmap.Config.ARGB_8888, false)
    // One int per pixel with the stride equal to the width. A 250 by 200 bitmap gives 50000
    // entries, read row by row.
    val intArray = IntArray(wri.width * wri.height)
    wri.getPixels(intArray, 0, wri.width, 0, 0, wri.width, wri.height)
    val source: LuminanceSource = RGBLuminanceSource(wri.width, wri.height, intArray)
    // HybridBinarizer turns luminance into black and white with local thresholds before
    // QRCodeReader searches the image.
    val bitmap = BinaryBitmap(HybridBinarizer(source))
    val readerQR = QRCodeReader()
    try {
        val result = readerQR.decode(bitmap)
        return result.text
    } catch (e: NotFoundException) {
        e.printStackTrace()
    } catch (e: ChecksumException) {
        e.printStackTrace()
    } catch (e: FormatException) {
        e.printStackTrace()
    }
    return null
}
