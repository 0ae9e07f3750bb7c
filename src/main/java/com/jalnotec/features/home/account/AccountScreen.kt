/*
 * Builds the account tab. AccountRoute closes the clients once when it enters composition and then
 * shows AccountScreen, which reads login state, email, verification flags, user info, logout
 * result and errors from AccountViewModel. Signed-in users see their profile and verification
 * status, referral, documents, fee tier, a masked or unmasked registration email, and a logout
 * button. Guests see login and sign-up entries. Both see cache clearing and help. A successful
 * logout or a NEED_LOGIN error sets the guest authorization and navigates away, to home or to
 * login.
 */
package com.jalnotec.features.home.account

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.core.domain.model.user.UserVerifiedType
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.account_info_registration
import com.jalnotec.core.localization.account_logout
import com.jalnotec.core.localization.account_regular
import com.jalnotec.core.localization.home_account_clear_cache
import com.jalnotec.core.localization.home_account_clear_cache_message
import com.jalnotec.core.localization.home_account_help
import com.jalnotec.core.localization.V_MY_01_N009
import com.jalnotec.core.localization.V_MY_03_N034
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.AccountInfoMenuItem
import com.jalnotec.core.ui.AccountMenuItem
import com.jalnotec.core.ui.AccountRoot
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.NonLoginAccount
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.core.ui.VexkDialog
import com.jalnotec.core.ui.VexkTheme
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.features.main.MainActivity

/**
 * Entry composable for the account destination; the view model comes from Hilt unless a caller
 * passes one.
 */
@Composable
fun AccountRoute(
    navController: NavController,
    model: AccountViewModel = hiltViewModel()
) {
    // LaunchedEffect keyed on Unit runs once each time the route enters composition, not on every
    // recomposition, so the clients are closed once per visit.
    LaunchedEffect(Unit) {
        MainActivity.closeAllClient()
    }
    AccountScreen(navController = navController, model)
}

@Composable
fun AccountScreen(navController: NavController, viewModel: AccountViewModel) {
    val localization = Vocabulary.localization
    // Holds the cache dialog's visibility across recompositions; the menu button and all three
    // dialog callbacks flip it.
    var showDeleteCacheDialog = remember { mutableStateOf(false) }
    // Both holders are read through .value at each use below, so every branch and click handler
    // sees the value current at that moment.
    val isLogin = viewModel.loginResult
    val userEmail = viewModel.userEmail

    // Seeded from the email only at first composition; afterwards it changes only when the
    // registration-info toggle is pressed.
    val registrationName = remember {
        mutableStateOf(userEmail.value)
    }
    // Starts true, which matches the unmasked email seeded above and the eyeOn icon.
    val showRegistrationName = remember {
        mutableStateOf(true)
    }

    val scrollState = rememberScrollState()

    // Runs once on entry and checks login only at that moment; if login turns true later while the
    // screen stays composed, no security check is started from here.
    LaunchedEffect(true) {
        if (isLogin.value) {
            viewModel.checkSecurityCertification()
        }
    }

    // collectAsStateWithLifecycle stops collecting these flows while the lifecycle is below
    // STARTED and resumes when it returns.
    val userDefaultInfo = viewModel.userDefaultInfo.collectAsStateWithLifecycle()
    val registeredOtp = viewModel.registeredOtp.collectAsStateWithLifecycle()
    val registeredKyc = viewModel.registeredKyc.collectAsStateWithLifecycle()
    val isLogoutSuccess = viewModel.isLogoutSuccess.collectAsStateWithLifecycle()

    // 로그아웃 성공 시 홈으로 이동
    LaunchedEffect(isLogoutSuccess.value) {
        // The effect is keyed on the flag, so resetting it first makes the effect run again with
        // false and do nothing; without the reset the screen could navigate home again when the
        // flag stays true.
        if (isLogoutSuccess.value) {
            // 로그아웃 성공 상태 초기화
            viewModel.resetLogoutStatus()

            // 로그인 상태 초기화
            VexkApplication.setAuthorizedData("guest", "", "", null, true)
            // 계정 소켓 종료
            MainActivity.closeAccountClient()

            // 홈으로 이동
            navController.navigate(Destination.HOME.route)
        }
    }

    // Outer column: the scrolling menu takes all remaining height through weight(1f), which keeps
    // the logout button below it and always visible.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 14.dp,
                top = 6.dp,
                end = 19.dp,
                bottom = 6.dp
            )
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only this inner column scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (isLogin.value) {
                // Both OTP and KYC registered gives VERIFIED, exactly one gives PROCESSING, and
                // neither gives UNVERIFIED. For example, OTP true and KYC false yields PROCESSING.
                var status = UserVerifiedType.UNVERIFIED

                // 본인인증 status
                if (registeredOtp.value && registeredKyc.value) {
                    status = UserVerifiedType.VERIFIED
                } else if (
                    (registeredOtp.value && !registeredKyc.value)
                    || !registeredOtp.value && registeredKyc.value) {
                    status = UserVerifiedType.PROCESSING
                } else {
                    status = UserVerifiedType.UNVERIFIED
                }

                // 유저 정보 보여주기
                AccountRoot(
                    modifier = Modifier.fillMaxWidth(),
                    userEmail = userEmail.value,
                    status = status,
                    userGrade = userDefaultInfo.value.f01,
                    buttonClicked = {
                        navController.navigate(Destination.ACCOUNT_DOCUMENT_VERIFICATION.route)
                    }
                )
            } else {
                // 비로그인 홈화면
                NonLoginAccount(
                    modifier = Modifier.fillMaxWidth(),
                    loginClicked = {
                        navController.navigate(Destination.LOGIN.route)
                    },
                    signUpClicked = {
                        navController.navigate(Destination.LOGIN.route)
                    },
                )
            }
            Spacer(Modifier.height(20.dp))
            // Referral and document entries appear only for signed-in users.
            if (isLogin.value) {
                // 친구초대
                AccountMenuItem(
                    modifier = Modifier.fillMaxWidth(),
                    icon = AppIcons.referral,
                    text = V_MY_01_N009(localization),
                    buttonClicked = {
                        navController.navigate(Destination.HOME_REFERRAL.route)
                    },
                )
                // 문서 및 인증
                AccountMenuItem(
                    modifier = Modifier.fillMaxWidth(),
                    icon = AppIcons.documents,
                    text = V_MY_03_N034(localization),
                    buttonClicked = {
                        navController.navigate(Destination.ACCOUNT_DOCUMENT_VERIFICATION.route)
                    },
                )
            }
            // 캐시삭제
            AccountMenuItem(
                modifier = Modifier.fillMaxWidth(),
                icon = AppIcons.clear,
                text = home_account_clear_cache(localization),
                buttonClicked = {
                    showDeleteCacheDialog.value = !showDeleteCacheDialog.value
                },
                dialog = {
                    if (showDeleteCacheDialog.value) {
                        // The first callback clears the caches. The other two only flip the flag,
                        // and since the dialog is shown only while it is true, flipping it closes
                        // the dialog.
                        VexkDialog(
                            home_account_clear_cache(localization),
                            home_account_clear_cache_message(localization),
                            {
                                // deleteRecursively reports failure only through its ignored
                                // Boolean result, so a partial deletion still closes the dialog
                                // and shows the toast.
                                val cache = VexkApplication.applicationContext().cacheDir
                                cache.deleteRecursively()
                                // Android returns null for the external cache directory when
                                // shared storage is unavailable, hence the safe call.
                                val cacheExternal = VexkApplication.applicationContext().externalCacheDir
                                cacheExternal?.deleteRecursively()
                                showDeleteCacheDialog.value = !showDeleteCacheDialog.value
                                // The toast reuses the clear-cache title text as its confirmation.
                                Toast.makeText(
                                    VexkApplication.applicationContext(),
                                    home_account_clear_cache(localization),
                                    Toast.LENGTH_SHORT
                                ).show()
                            },
                            {
                                showDeleteCacheDialog.value = !showDeleteCacheDialog.value
                            },
                            {
                                showDeleteCacheDialog.value = !showDeleteCacheDialog.value
                            }
                        )
                    }
                }
            )
            // 도움말
            AccountMenuItem(
                modifier = Modifier.fillMaxWidth(),
                icon = AppIcons.help,
                text = home_account_help(localization),
                buttonClicked = {
                    navController.navigate(Destination.HELP.route)
                },
            )

            // The fee-tier and registration-info entries appear only for signed-in users.
            if (isLogin.value) {
                // 수수료 우대 등급
                AccountMenuItem(
                    icon = AppIcons.regular,
                    text = account_regular(localization),
                    buttonClicked = { navController.navigate(Destination.FEE_DISCOUNT.route) },
                )
                // 가입정보
                val eyeIcon = if (showRegistrationName.value) {
                    AppIcons.eyeOn
                } else {
                    AppIcons.eyeOff
                }
                AccountInfoMenuItem(
                    icon = AppIcons.registrationInfo,
                    text = account_info_registration(localization),
                    buttonClicked = {
                        showRegistrationName.value = !showRegistrationName.value
                        registrationName.value =  if (!isLogin.value) {
                            "-------------"
                        } else if (showRegistrationName.value) {
                            userEmail.value
                        } else {
                            if (userEmail.value.isNotEmpty()) {
                                userEmail.value[0] + "********"
                            } else {
                                ""
                            }
                        }
                    },
                    accountInfoRightButtonImage = eyeIcon,
                    infoEmail = registrationName.value
                )
            }
        }

        // 로그아웃
        if (isLogin.value) {
            // The logout button sits outside the scrolling column and is padded from the bottom
            // edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Logout only starts here; the navigation happens later in the effect above, when
                // isLogoutSuccess turns true.
                AppButton(
                    modifier = Modifier
                        .background(
                            MaterialTheme.colorScheme.primaryContainer,
                            shape = vexkShapes.small
                        ),
                    text = account_logout(localization),
                    textColor = MaterialTheme.colorScheme.onPrimary,
                    buttonClicked = {
                        viewModel.logOutProcess()
                    }
                )
            }
        }

        // 에러 발생
        val vexkError = viewModel.vexkError.collectAsStateWithLifecycle()
        // The alert stays up while the error state reports an error. Every click resets it, and a
        // NEED_LOGIN error also sets the guest authorization and opens login.
        if (vexkError.value.isError().value) {
            VexkAlertDialog(
                title = "ERROR",
                message = vexkError.value.errorMessage(),
                onClick = {
                    // 로그인 오류 발생시
                    if (vexkError.value.type == VexkErrorType.NEED_LOGIN) {

                        // 오류 상태 초기화
                        vexkError.value.reset()

                        // 로그인 상태 초기화
                        VexkApplication.setAuthorizedData("guest", "", "", null, false)

                        // 로그인 페이지로 이동
                        navController.navigate(Destination.LOGIN.route)
                    }

                    vexkError.value.reset()
                })
        }
    }
}

/**
 * Preview that renders AccountScreen inside VexkTheme with a fresh NavController and a
 * Hilt-provided view model.
 */
@Composable
@Preview(showBackground = true)
fun AccountPreviewCompact() {
    VexkTheme(
        content = {
            AccountScreen(rememberNavController(), viewModel = hiltViewModel())
        }
    )
}
