/*
 * Holds the state for an account screen that verifies a code sent to the user and then changes the
 * password. Each keystroke goes through an on...Changed handler, which trims the text and keeps
 * the empty, format and match flags in step. A request method sends a code, and its matching check
 * method confirms the code the user typed. resetChangedPassword then submits the old and confirmed
 * passwords. Each repository call runs in viewModelScope and collects a DataState flow, setting a
 * completion flag on success or an error flag and vexkError on failure; flags stay set until the
 * reset methods clear them.
 */
package com.jalnotec.features.home.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.UserRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountPasswordViewModel @Inject constructor(
    private val repo: UserRepository
): ViewModel(), ViewErrorAware,
    LoadingAware {
    /**
     * Single shared error holder; every repository callback below writes into the current
     * VexkError through set or setException rather than assigning a new instance.
     */
    private val _vexkError: MutableStateFlow<VexkError> = MutableStateFlow(VexkError())

    private val _loginResult: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _userEmail: MutableStateFlow<String> = MutableStateFlow("")

    private val _passwordOld: MutableStateFlow<String> = MutableStateFlow("")
    private val _passwordNew: MutableStateFlow<String> = MutableStateFlow("")
    private val _passwordConfirm: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * These three start as true, so the form reads as incomplete until the user has edited each
     * field at least once.
     */
    private val _isEmptyOldPassword: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val _isInvalidPassword: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val _isNotSamePassword: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Outcome flags of resetChangedPassword; success and failure each have their own flag so the
     * screen can react to either one.
     */
    private val _completedChangedPassword: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _errorChangedPassword: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _verificationCode: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Read directly by both check methods when they build their request, so it must hold the
     * latest text from onEmailVerificationCodeChanged before they run.
     */
    val verificationCode: MutableStateFlow<String> get() = _verificationCode

    /**
     * Set only by the two request methods, and only on success; a failed request leaves it
     * unchanged.
     */
    private val _confirmedRequestCode: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Outcome of either check method; both stay true after being set until
     * resetConfirmedRequestCode clears them.
     */
    private val _completedCheckCode: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _errorCheckCode: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val loginResult: MutableStateFlow<Boolean> get() = _loginResult

    val userEmail: MutableStateFlow<String> get() = _userEmail

    val passwordOld: MutableStateFlow<String> get() = _passwordOld

    val passwordNew: MutableStateFlow<String> get() = _passwordNew

    val passwordConfirm: MutableStateFlow<String> get() = _passwordConfirm
    val isEmptyOldPassword: MutableStateFlow<Boolean> get() = _isEmptyOldPassword
    val isInvalidPassword: MutableStateFlow<Boolean> get() = _isInvalidPassword
    val isNotSamePassword: MutableStateFlow<Boolean> get() = _isNotSamePassword
    val confirmedRequestCode: MutableStateFlow<Boolean> get() = _confirmedRequestCode
    val completedCheckCode: MutableStateFlow<Boolean> get() = _completedCheckCode
    val errorCheckCode: MutableStateFlow<Boolean> get() = _errorCheckCode

    val completedChangedPassword: MutableStateFlow<Boolean> get() = _completedChangedPassword

    val errorChangedPassword: MutableStateFlow<Boolean> get() = _errorChangedPassword

    val vexkError: MutableStateFlow<VexkError>
        get() = _vexkError

    /**
     * Caches the application's login state in loginResult and also returns it, so callers can use
     * the result at once or observe the flow.
     */
    fun checkLogin(): Boolean {
        _loginResult.value = VexkApplication.checkLogin()

        return _loginResult.value
    }

    fun getEmail() {
        val userEmail = VexkApplication.getEmail().toString()

        // Any stored value that is empty or equals "guest" ignoring case, for example "GUEST", is
        // normalised to "Guest".
        if (userEmail.isNotEmpty() && userEmail.lowercase() != "guest") {
            _userEmail.value = userEmail
        } else {
            _userEmail.value = "Guest"
        }
    }

    /**
     * Needed before a new request/check cycle: a StateFlow does not re-emit a value equal to its
     * current one, so a flag already true would not signal a second success.
     */
    fun resetConfirmedRequestCode() {
        _confirmedRequestCode.value = false
        _completedCheckCode.value = false
        _errorCheckCode.value = false
    }

    /**
     * Clears both password-change outcomes so a later attempt produces a fresh true that observers
     * will see.
     */
    fun resetChangedPasswordStatus() {
        _completedChangedPassword.value = false
        _errorChangedPassword.value = false
    }

    fun onUserEmailChanged(email: String) {
        _userEmail.value = email
    }

    fun onEmailVerificationCodeChanged(code: String) {
        _verificationCode.value = code
    }

    fun onOldPasswordChanged(pass: String) {
        // Trimming means input of only spaces counts as empty.
        _passwordOld.value = pass.trim()
        _isEmptyOldPassword.value = _passwordOld.value.isEmpty()
    }

    fun onNewPasswordChanged(pass: String) {
        _passwordNew.value = pass.trim()
        // The format check runs on the trimmed value, so only leading and trailing spaces are
        // dropped, and a space inside the password still fails the pattern.
        _isInvalidPassword.value = !isValidPasswordFormat(_passwordNew.value)
        // Compared against the confirm field too, so editing the new password after the confirm
        // field updates the match flag; for example, new "Abcdef1!" with confirm still "" gives
        // true.
        _isNotSamePassword.value = _passwordNew.value != _passwordConfirm.value
    }

    fun onConfirmPasswordChanged(pass: String) {
        _passwordConfirm.value = pass.trim()
        // The match is checked here and again whenever the new password is edited.
        _isNotSamePassword.value = _passwordNew.value != _passwordConfirm.value
    }

    // At least 8 characters, with a digit, lower and upper case letters, a special character and no whitespace
    private fun isValidPasswordFormat(password: String): Boolean {
        // Each lookahead adds one requirement, and the final .{8,} sets the length. "Abcdef1!"
        // passes with exactly 8 characters, while "abcdef1!" fails for lack of an upper-case
        // letter. The pattern is compiled again on every call.
        val passwordREGEX = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z])(?=.*[!@#$%^&+=])(?=\\S+$).{8,}$")
        return passwordREGEX.matcher(password).matches()
    }

    /**
     * Asks the repository to send a code to the address currently in userEmail, so getEmail or
     * onUserEmailChanged should have run first.
     */
    fun requestAuthorizationCode() {
        viewModelScope.launch {
            repo.requestEmailAuthorizationCode(_userEmail.value, "21")
                .collect(object: FlowCollector<DataState<UserFillerModelResponse>> {
                    override suspend fun emit(state: DataState<UserFillerModelResponse>) {
                        when (state) {
                            is DataState.Success<UserFillerModelResponse> -> {
                                if (state.data is UserFillerModelResponse) {
                                    // Success is decided by the payload, not the transport: only a
                                    // non-null svcRspnList whose first entry's first svcRspnData
                                    // has a non-null f01 counts. An empty list or any null along
                                    // the chain falls through to the error path.
                                    if (state.data.svcRspnList != null && state.data.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01 != null) {
                                        _confirmedRequestCode.value = true
                                        // Leaves only this emit call, so the API error below is
                                        // skipped; the flow keeps being collected.
                                        return
                                    }
                                    // A DataState.Success with an unusable payload is reported
                                    // through the response code and message rather than an
                                    // exception.
                                    _vexkError.value.set(state.data.apiRspnCd, state.data.apiRspnMsg)
                                }
                            }
                            is DataState.Error -> {
                                _vexkError.value.setException(state.exception)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Sends the email, the same fixed argument used by requestAuthorizationCode and the typed
     * verification code, then reports through completedCheckCode or errorCheckCode.
     */
    fun checkAuthorizationCode() {
        viewModelScope.launch {
            repo.checkEmailAuthorizationCode(_userEmail.value, "21", verificationCode.value)
                .collect(object: FlowCollector<DataState<UserFillerModelResponse>> {
                    override suspend fun emit(state: DataState<UserFillerModelResponse>) {
                        when (state) {
                            is DataState.Success<UserFillerModelResponse> -> {
                                if (state.data is UserFillerModelResponse) {
                                    if (state.data.svcRspnList != null && state.data.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01 != null) {
                                        _completedCheckCode.value = true
                                    } else {
                                        // Unlike the request methods, a failed check also raises
                                        // errorCheckCode, so the screen can tell a rejected code
                                        // from a silent state.
                                        _errorCheckCode.value = true
                                        _vexkError.value.set(state.data.apiRspnCd, state.data.apiRspnMsg)
                                    }
                                }
                            }
                            is DataState.Error -> {
                                _errorCheckCode.value = true
                                _vexkError.value.setException(state.exception)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Same success test and flag as requestAuthorizationCode, but no email is passed, and a
     * different repository call is used with fixed arguments.
     */
    fun requestVerificationCode() {
        viewModelScope.launch {
            repo.requestVerificationNumber("21", "E")
                .collect(object: FlowCollector<DataState<UserFillerModelResponse>> {
                    override suspend fun emit(state: DataState<UserFillerModelResponse>) {
                        when (state) {
                            is DataState.Success<UserFillerModelResponse> -> {
                                if (state.data is UserFillerModelResponse) {
                                    if (state.data.svcRspnList != null && state.data.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01 != null) {
                                        _confirmedRequestCode.value = true
                                        return
                                    }
                                    _vexkError.value.set(state.data.apiRspnCd, state.data.apiRspnMsg)
                                }
                            }
                            is DataState.Error -> {
                                _vexkError.value.setException(state.exception)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Counterpart of requestVerificationCode; it takes the typed code from verificationCode.value
     * and uses the same completion and error flags as checkAuthorizationCode.
     */
    fun checkVerificationCode() {
        viewModelScope.launch {
            repo.checkVerificationNumber("21", verificationCode.value, "E")
                .collect(object: FlowCollector<DataState<UserFillerModelResponse>> {
                    override suspend fun emit(state: DataState<UserFillerModelResponse>) {
                        when (state) {
                            is DataState.Success<UserFillerModelResponse> -> {
                                if (state.data is UserFillerModelResponse) {
                                    if (state.data.svcRspnList != null && state.data.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01 != null) {
                                        _completedCheckCode.value = true
                                    } else {
                                        _errorCheckCode.value = true
                                        _vexkError.value.set(state.data.apiRspnCd, state.data.apiRspnMsg)
                                    }
                                }
                            }
                            is DataState.Error -> {
                                _errorCheckCode.value = true
                                _vexkError.value.setException(state.exception)
                            }
                        }
                    }
                })
        }
    }

    fun resetChangedPassword() {
        viewModelScope.launch {
            // The confirmation value is sent as the new password, so the caller should submit only
            // while isNotSamePassword is false.
            repo.resetChangedPassword(_passwordOld.value, _passwordConfirm.value)
                .collect(object: FlowCollector<DataState<UserFillerModelResponse>> {
                    override suspend fun emit(state: DataState<UserFillerModelResponse>) {
                        when (state) {
                            is DataState.Success<UserFillerModelResponse> -> {
                                if (state.data is UserFillerModelResponse) {
                                    if (state.data.svcRspnList != null && state.data.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01 != null) {
                                        // Both flags are written on success, which leaves the pair
                                        // consistent even if resetChangedPasswordStatus was not
                                        // called after an earlier failure.
                                        _completedChangedPassword.value = true
                                        _errorChangedPassword.value = false

                                        // The result is also copied to application-wide state, so
                                        // code outside this ViewModel can read it after the screen
                                        // is gone.
                                        VexkApplication.setCompletedChangedPasswordStatus(_completedChangedPassword.value)
                                    } else {
                                        // Every failure path writes false to the application state
                                        // before raising the local error flag, so a success from
                                        // an earlier attempt does not remain stored there.
                                        _completedChangedPassword.value = false

                                        VexkApplication.setCompletedChangedPasswordStatus(_completedChangedPassword.value)

                                        _errorChangedPassword.value = true
                                        _vexkError.value.set(state.data.apiRspnCd, state.data.apiRspnMsg)
                                    }
                                }
                            }
                            is DataState.Error -> {
                                // A transport-level failure is handled like a rejected response,
                                // except that the exception is recorded instead of the API code
                                // and message.
                                _completedChangedPassword.value = false

                                VexkApplication.setCompletedChangedPasswordStatus(_completedChangedPassword.value)

                                _errorChangedPassword.value = true
                                _vexkError.value.setException(state.exception)
                            }
                        }
                    }
                })
        }
    }
}
