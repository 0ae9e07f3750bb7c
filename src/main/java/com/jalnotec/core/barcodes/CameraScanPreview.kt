/*
 * Shows a back-camera preview in Compose and passes its frames to a barcode analyser, reporting
 * each decoded raw value to the caller. The AndroidView factory builds the PreviewView. Its update
 * block waits for the process camera provider, then binds preview, image capture and analysis to
 * the composition's lifecycle owner. Analysis runs on a single-thread executor that the composable
 * owns, and a DisposableEffect unbinds the camera and shuts that executor down when the composable
 * leaves composition.
 */
package com.jalnotec.core.barcodes

import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import java.util.concurrent.Executors
import timber.log.Timber

@Composable
fun CameraPreviewView(
    modifier: Modifier = Modifier,
    onCapturedQr: (Boolean, String) -> Unit
) {
    val localContext = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the Preview use case built in the provider listener so bindToLifecycle can read it
    // back; it is null until the provider is ready.
    val previewView = remember { mutableStateOf<Preview?>(null) }
    val barCodeVal = remember { mutableStateOf("") }
    // remember keeps one executor across recompositions, and the DisposableEffect keyed on it ties
    // its shutdown to this same instance.
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(cameraExecutor) {
        onDispose {
            // get() blocks until the provider is available, and unbindAll releases every use case
            // bound through this provider, not only the ones bound here.
            ProcessCameraProvider.getInstance(localContext).get().unbindAll()
            cameraExecutor.shutdown()
        }
    }

    Box(
        modifier = Modifier
            .wrapContentSize()
            .border(BorderStroke(3.dp, Color(0x88FFFFFF))),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = {
                PreviewView(it).apply {
                    // FILL_CENTER fills the whole view and crops the edges instead of letterboxing
                    // the camera image.
                    scaleType = PreviewView.ScaleType.FILL_CENTER
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // COMPATIBLE makes PreviewView render through a TextureView.
                    this.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                }
            },
            update = { updatedPreviewView ->
                val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                val cameraProviderFuture = ProcessCameraProvider.getInstance(localContext)
                // Binds preview, capture and barcode analysis once the camera provider is ready
                cameraProviderFuture.addListener({
                    val preview = Preview.Builder()
                        .build()
                        .also { it.setSurfaceProvider(updatedPreviewView.surfaceProvider) }
                    previewView.value = preview
                    val cameraProvider = cameraProviderFuture.get()
                    // For each barcode with a non-null raw value, stores it, shows it in a toast
                    // and calls onCapturedQr(true, value), so a frame with two codes produces two
                    // callbacks.
                    val cameraAnalyser = BarcodeAnalyser { barcodes ->
                        barcodes.forEach { barcode ->
                            barcode.rawValue?.let { barcodeValue ->
                                barCodeVal.value = barcodeValue
                                Toast.makeText(localContext, barcodeValue, Toast.LENGTH_SHORT)
                                    .show()
                                onCapturedQr(true, barcodeValue)
                            }
                        }
                    }
                    val imageCapture = ImageCapture.Builder()
                        .build()
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                        .also { it.setAnalyzer(cameraExecutor, cameraAnalyser) }
                    try {
                        // Clears earlier bindings so that a repeated update does not try to bind a
                        // second set of use cases alongside the first.
                        cameraProvider.unbindAll()
                        cameraProvider.bindToLifecycle(
                            lifecycleOwner,
                            cameraSelector,
                            previewView.value,
                            imageCapture,
                            imageAnalysis
                        )
                    } catch (e: Exception) {
                        // Binding failures are only logged, so the preview stays blank and
                        // onCapturedQr is not called.
                        Timber.tag("Vexk").d("CameraPreview: ${e.localizedMessage}")
                    }
                }, ContextCompat.getMainExecutor(localContext))

            },
            modifier = modifier
        )
    }
}
