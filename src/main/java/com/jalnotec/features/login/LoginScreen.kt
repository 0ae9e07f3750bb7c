/*
 * Builds the Compose login screens and a QR-scanning screen. LoginRoute runs a one-time startup
 * check against LoginViewModel, shows any error message the model holds, and passes the model's
 * state and callbacks to LoginScreenByWeb, which signs in through embedded web content with a
 * progress spinner and an error dialog. LoginScreenDefault is a native email and password form,
 * shown here only in the previews. TestQR handles camera permission and then shows
 * CameraPreviewViewByPermissionGranted, which gets QR text from the live camera preview or from a
 * picked image decoded by decodeQRImage, and passes that text URL-encoded to a callback.
 */
package com.jalnotec.features.login

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.LuminanceSource
import com.google.zxing.NotFoundException
import com.google.zxing.Reader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.collectAsStateLifecycleAware
import com.jalnotec.core.barcodes.BarcodeType
import com.jalnotec.core.barcodes.CameraPreviewView
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.account_login
import com.jalnotec.core.localization.getLocaleCodeForWeb
import com.jalnotec.core.localization.home_account_qr_receive
import com.jalnotec.core.localization.V_HM_16_N005
import com.jalnotec.core.localization.V_MY_01_N002
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppButtonType
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.HomeIconButton
import com.jalnotec.core.ui.LoginInputForEmail
import com.jalnotec.core.ui.LoginInputForPass
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.VexkTheme
import com.jalnotec.core.ui.WebViewContent
import com.jalnotec.core.ui.theme.TextBlack
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.features.main.MainActivity
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Entry composable for the login destination: it owns the LoginViewModel and the model-level error
 * dialog, and leaves layout and web sign-in to LoginScreenByWeb.
 */
@Composable
internal fun LoginRoute(
    modifier: Modifier = Modifier,
    navController: NavController,
    model: LoginViewModel = hiltViewModel(),
    navigateToHome: () -> Unit = {},
) {
    // Keyed on Unit, so it runs once when the route enters composition and not on recompositions.
    // initGetEmail is called before checkLogin, and a true result skips the login UI by calling
    // navigateToHome, which does nothing by default.
    LaunchedEffect(Unit) {
        // close other web clients
        MainActivity.closeAllClient()

        model.initGetEmail()
        val islogin = model.checkLogin()
        if (islogin) navigateToHome.invoke()

    }
    val uiState by model.loginUiInfo.collectAsStateLifecycleAware()
    var state by remember { mutableStateOf(false) }
    // The dialog stays up while the local flag is set or the model still holds a non-empty
    // responseMessage. Dismissing clears both, because a message left in the model would bring the
    // dialog back on the next recomposition.
    if (state || !model.responseMessage.value.isNullOrEmpty()){
        VexkAlertDialog(title = "Error",body = model.responseMessage.value, onDismiss = {
            state = false
            model.responseMessage.value = ""
        })
    }

    // The collected uiState and the model's method references are forwarded unchanged, so every
    // state change goes through LoginViewModel.
    LoginScreenByWeb(
        loginUiInfo = uiState,
        onUserNameChanged = model::onUserNameChanged,
        onPasswordChanged = model::onPasswordChanged,
        login = model::login,
        navigateToHome = navigateToHome
    )
}

/**
 * Signs in through web content built with the app's current locale code, and draws its own
 * progress spinner and error dialog from callbacks that the web content reports.
 */
@Composable
fun LoginScreenByWeb(
    loginUiInfo: LoginUiInfo,
    onUserNameChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    login: () -> Unit,
    navigateToHome: () -> Unit
) {
    // Starts as true so the spinner shows before the web content reports progress. It is hidden by
    // handleProgress(false) or by any login result.
    var isProgressVisible by remember {
        mutableStateOf(true)
    }

    // Error Dialog
    var isError by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf("") }

    // Get Locale for Web view
    val localCode = getLocaleCodeForWeb(VexkApplication.localLocalization)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.onPrimary)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isLoginSuccess delivers an error flag and a message. The flag drives the dialog below,
        // and the spinner is hidden either way. A successful login goes straight to navigateToHome
        // through loginSuccess.
        WebViewContent(
            url = "https://signin.example/app/sign?lang=$localCode",
            isBackEnable = true,
            isLoginSuccess = { loginError, message ->
                isError = loginError
                errorMessage = message
                isProgressVisible = false
            },
            handleProgress = { isProgressVisible = it },
            loginSuccess = navigateToHome
        )
    }
    // Emitted after the Column and centred in the full size, so the spinner and dialog are placed
    // over the web content rather than below it.
    Box(modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center) {
        CircularProgressBar(isProgressVisible)

        if (isError){

            // A blank message falls back to a connectivity hint. For example, a callback of (true,
            // "") shows the dialog with that hint instead of an empty body.
            val errorMessageShow =
                errorMessage.ifEmpty { "Check your internet connection and try again." }

            // Dismissing clears only isError. errorMessage keeps its last value until the next
            // result callback overwrites it.
            VexkAlertDialog(
                title = "ERROR",
                body = errorMessageShow,
                onDismiss = {
                    isError = false
                }
            )
        }
    }
}

/**
 * Native email and password login form. It holds no state of its own: fields show loginUiInfo and
 * report edits through the callbacks, and the button calls login with no arguments.
 */
@Composable
fun LoginScreenDefault(
    navController: NavController,
    loginUiInfo: LoginUiInfo,
    onUserNameChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    login: () -> Unit,
    navigateToHome: () -> Unit = {}
) {
    val strings = Vocabulary.localization
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, top = 6.dp, end = 19.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /** Close*/
        Spacer(Modifier.height(15.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            IconButton(
                onClick = {
                    if (!navController.popBackStack()) {
                        navigateToHome()
                    }
                },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.primaryContainer, shape = CircleShape)
                    .size(35.dp)
            ) {
                Icon(
                    modifier = Modifier,
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
        Spacer(Modifier.height(15.dp))
        /** Title*/
        VexkText(text = account_login(strings) , vexkTextType = VexkTextType.displayAccountLarge )
        Spacer(Modifier.height(25.dp))

        VexkText(text = V_MY_01_N002(strings), vexkTextType = VexkTextType.bodyMediumWhite)
        // Shows loginUiInfo.userName and reports each edit through onUserNameChanged. The caller
        // must feed back an updated LoginUiInfo for the typed text to appear.
        LoginInputForEmail(
            modifier = Modifier.fillMaxWidth(),
            label = loginUiInfo.userName,
            onValueChanged = onUserNameChanged
        )
        Spacer(Modifier.height(10.dp))
        VexkText(text = V_HM_16_N005(strings), vexkTextType = VexkTextType.bodyMediumWhite)
        // Same pattern as the email field, with loginUiInfo.password and onPasswordChanged.
        LoginInputForPass(
            modifier = Modifier.fillMaxWidth(),
            label = loginUiInfo.password,
            onValueChanged = onPasswordChanged
        )
        Spacer(Modifier.height(20.dp))
        // The click passes no credentials, so login must read them from whatever state
        // onUserNameChanged and onPasswordChanged have updated.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.onTertiary,
                    shape = vexkShapes.small
                ),
            text = account_login(strings),
            textColor = TextBlack,
            appButtonType = AppButtonType.Filled,
            onClickEvent = login,
        )
    }
}

/**
 * Screen that asks for the camera permission and, once it is granted, hosts the QR capture UI. It
 * chooses between the scanner, a settings shortcut, and a permission request from the current
 * permission status.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun TestQR(){
    val strings = Vocabulary.localization
    val context = LocalContext.current
    val applicationContext = context.applicationContext

    val barcodeType = BarcodeType.QR_CODE

    val cameraPermissionState = rememberPermissionState(android.Manifest.permission.CAMERA)
    // Seeded once from the permission status at first composition and afterwards updated only by
    // the launcher's result, so a grant made elsewhere is not picked up while this stays in
    // composition.
    var isGrantedCamera = remember { mutableStateOf(cameraPermissionState.status.isGranted) }
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()){
        isGrantedCamera.value = it
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .background(color = MaterialTheme.colorScheme.background)
            .padding(start = 14.dp, end = 5.dp, top = 6.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (isGrantedCamera.value) {
            true ->{
                // Keyed on Unit, so this toast appears once each time the granted branch enters
                // composition.
                LaunchedEffect(Unit) {
                    Toast.makeText(applicationContext,"isGrantedCamera.value",Toast.LENGTH_SHORT).show()
                }
            CameraPreviewViewByPermissionGranted(
                strings = strings,
                context = applicationContext,
            ){
                // Receives the URL-encoded QR text from the capture UI and shows it in a long
                // toast.
                Toast.makeText(applicationContext,it,Toast.LENGTH_LONG).show()
            } }
            false -> {
                // shouldShowRationale is true after the user has denied the request once. In that
                // case the user is sent to the app's system settings page instead of being asked
                // again directly.
                when (cameraPermissionState.status.shouldShowRationale){
                    true -> {
                        AppButton(
                            text = "Go to Setting",
                            appButtonType = AppButtonType.Text,
                            textColor = MaterialTheme.colorScheme.onTertiary,
                            onClickEvent = {
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", applicationContext.packageName, null)
                                )
                                // started from the application context, so it needs its own task
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                ContextCompat.startActivity(applicationContext, intent, null)
                            }
                        )
                    }
                    false -> {
                        // SideEffect runs after every successful composition of this branch. While
                        // permission is neither granted nor needing a rationale, each
                        // recomposition here launches the system permission request.
                        SideEffect {
                            launcher.launch(android.Manifest.permission.CAMERA)
                        }
                    }
                }
            }
        }
    }
}

/**
 * QR capture UI with two sources: the live camera preview, or an image picked from storage. Either
 * source writes the decoded text and a captured flag, which enable the receive button.
 */
@Composable
private fun CameraPreviewViewByPermissionGranted(
    strings: Localization,
    context: Context,
    onGottenQrCode: (String) -> Unit
) {
    val imageUri = remember { mutableStateOf<Uri?>(null) }

    // These states are shared by both sources. bitmap holds the picked image once decoded, text
    // holds the last decoded QR content, and isCapturedCode enables the first button.
    var bitmap = remember { mutableStateOf<Bitmap?>(null) }
    var launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) { uri ->
            imageUri.value = uri
        }

    val isCapturedCode = remember { mutableStateOf(false) }
    val text = remember { mutableStateOf("") }
    var isScanForImage by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        /** Scan Image*/
            if (isScanForImage){
                // Nothing is drawn in image mode until a URI has been picked. A cancelled pick
                // stores null and leaves this empty. Keying the effect on the URI decodes again
                // whenever a different image is chosen.
                imageUri.value?.let {
                    LaunchedEffect(it) {
                    // ImageDecoder exists only from API 28, so older devices use the MediaStore
                    // getBitmap call. Both read through the same content resolver.
                    bitmap.value = if (Build.VERSION.SDK_INT < 28) {
                        MediaStore.Images.Media.getBitmap(
                            context.contentResolver,
                            imageUri.value
                        )
                    } else {
                        val source = ImageDecoder.createSource(
                            context.contentResolver,
                            imageUri.value!!
                        )
                        ImageDecoder.decodeBitmap(source)
                    }
                    }

                    // The preview appears once decoding has set bitmap. The inner effect is keyed
                    // on the bitmap, so each new image is scanned once. Only a successful decode
                    // updates text and isCapturedCode, so a failed scan leaves the earlier values
                    // as they were.
                    bitmap.value?.asImageBitmap()?.let { ImageBitmap ->
                        Image(
                            bitmap = ImageBitmap,
                            contentDescription = null,
                            modifier = Modifier.size(250.dp),
                        )
                        LaunchedEffect(bitmap.value) {
                            decodeQRImage(bitmap.value!!)?.let { code ->
                                text.value = code
                                isCapturedCode.value = true
                            }
                        }
                    }
                }
            }else {
                // on below line we are creating camera preview view
                CameraPreviewView(
                    modifier = Modifier
                        .width(250.dp)
                        .height(250.dp)
                        .aspectRatio(1f),
                    onCapturedQr = { captured, code ->
                        isCapturedCode.value = captured
                        text.value = code
                    },
                )
            }
        Spacer(Modifier.fillMaxWidth().height(50.dp))
        // Enabled only after a capture. On click, the text is form-URL-encoded before it goes to
        // onGottenQrCode. For example, a b&c becomes a+b%26c, and empty text shows a prompt
        // instead.
        HomeIconButton(
            title = home_account_qr_receive(strings),
            imageVector = AppIcons.qrCode,
            enableValue = isCapturedCode.value
        ) {
            val isEmpty = text.value.isEmpty()
            if(!isEmpty) {
                val resultEncode = URLEncoder.encode(text.value, StandardCharsets.UTF_8.toString());
                onGottenQrCode.invoke(resultEncode)
            }else Toast.makeText(context,"Please! Scan QR Code.", Toast.LENGTH_SHORT).show()
        }
        // Always enabled. It switches to image mode and opens the picker for any image MIME type.
        // Nothing in this composable sets isScanForImage back to false, so the camera preview does
        // not return after the first tap.
        HomeIconButton(
            title = home_account_qr_receive(strings),
            imageVector = AppIcons.receive,
            enableValue = true
        ) {
            isScanForImage = true
            launcher.launch("image/*")
        }
    }
}

/**
 * Finds a QR code in a bitmap and returns its text, or null when no code is found, its checksum
 * fails, or its format is invalid. The stack trace is printed in each of those cases.
 */
private fun decodeQRImage(bitmap: Bitmap): String? {

    // on below line we are extracting
    // the pixel array from the bitmap.
    val mutableBitmap =
        bitmap.copy(Bitmap.Config.ARGB_8888, false)
    // The bitmap is first copied to ARGB_8888 so that getPixels yields one packed ARGB int per
    // pixel, which is the layout RGBLuminanceSource reads. The array holds width times height
    // entries, for example 20000 for a 200 by 100 image, with the row stride equal to the width.
    val intArray = IntArray(mutableBitmap.width * mutableBitmap.height)
    // copy pixel data from the Bitmap into the 'intArray' array
    mutableBitmap.getPixels(
        intArray,
        0,
        mutableBitmap.width,
        0,
        0,
        mutableBitmap.width,
        mutableBitmap.height
    )

    // on below line we are extracting
    // binary bitmap from our buffered image.
    val source: LuminanceSource = RGBLuminanceSource(
        mutableBitmap.width, mutableBitmap.height,
        intArray
    )
    // HybridBinarizer turns the luminance values into black and white with local thresholds before
    // QRCodeReader searches the result for a QR code.
    val binaryBitmap = BinaryBitmap(HybridBinarizer(source))

    val reader: Reader = QRCodeReader()
    try {
        // on below line we are calling this method
        // to decode the QR code and storing it in string.
        return reader.decode(binaryBitmap).text
    } catch (e: NotFoundException) {
        e.printStackTrace()
    } catch (e: ChecksumException) {
        e.printStackTrace()
    } catch (e: FormatException) {
        e.printStackTrace()
    }
    return null
}

/**
 * Design-time previews render LoginScreenDefault at the annotated size class with empty
 * credentials and no-op callbacks, inside VexkTheme so theme colours resolve.
 */
@EzpayCompactPreview
@Composable
fun LoginCompactPreview(){
    VexkTheme {
        LoginScreenDefault(rememberNavController(), LoginUiInfo("", ""), {}, {}, {})
    }
}

@EzpayMidiumPreview
@Composable
fun LoginMidiumPreview(){
    VexkTheme {
        LoginScreenDefault(rememberNavController(), LoginUiInfo("",""), {}, {}, {})
    }
}

@EzpayLargePreview
@Composable
fun LoginLargePreview(){
    VexkTheme {
        LoginScreenDefault(rememberNavController(), LoginUiInfo("",""), {}, {}, {})
    }
}
