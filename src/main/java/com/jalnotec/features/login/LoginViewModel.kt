/*
 * Drives the login screen. It keeps the typed credentials in a state flow, sends them to the
 * repository when login() is called, and turns the result into Compose state and a boolean flow.
 * The input handlers trim each value and replace the whole LoginUiInfo, and initGetEmail fills in
 * the user name from the application's stored email. login() collects the repository flow. Each
 * outcome sets successLogin and loginResultFlow to the same value, and a successful login also
 * stores the session fields in VexkApplication.
 */
package com.jalnotec.features.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.UserRepository
import com.jalnotec.core.domain.model.user.UserModelResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
        private val repo  : UserRepository
) : ViewModel() , ViewErrorAware , LoadingAware {
    /**
     * This flag is always written together with loginResultFlow, so the two never disagree after a
     * result arrives.
     */
    val successLogin: MutableState<Boolean> = mutableStateOf(false)
    val responseMessage: MutableState<String> = mutableStateOf("")
    /**
     * Every change replaces the whole value through copy, so collectors receive a new LoginUiInfo
     * each time.
     */
    val loginUiInfo by lazy {
        MutableStateFlow(LoginUiInfo("", ""))
    }
    val loginResultFlow = MutableStateFlow<Boolean>(false)
    fun checkLogin() : Boolean  {
        return VexkApplication.checkLogin()
    }
    fun initGetEmail(){
        // This goes through onUserNameChanged, so the stored email is trimmed just like typed
        // input.
        onUserNameChanged(VexkApplication.getEmail().toString())
    }
    fun login()  {
        // Each call starts a new collection, which is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
           // The credentials are read once when the request starts, so later edits do not change
           // it.
           repo.defaultEmailLogin(loginUiInfo.value.userName , loginUiInfo.value.password).collect{
               when(it){
                   is DataState.Loading ->{

                   }
                   is DataState.Success ->{
                        if (it.data is UserModelResponse){
                            // For example, a first response with svcRspnData = [] takes the else
                            // branch and shows apiRspnMsg.
                            it.data.svcRspnList?.let { svcRspnList ->
                                if (!svcRspnList.firstOrNull()?.svcRspnData.isNullOrEmpty()){
                                    // Only the first data entry of the first service response is
                                    // used.
                                    svcRspnList.first().svcRspnData?.first()?.let { it2 ->
                                       VexkApplication.setAuthorizedData(
                                            userId = it2.f01,
                                            sesId = it2.f02,
                                            sesKey = it2.f03,
                                            confirmOrder = it2.f04
                                        )
                                        successLogin.value = true
                                        loginResultFlow.value = true
                                    }
                                }else{
                                    responseMessage.value = it.data.apiRspnMsg
                                    successLogin.value = false
                                    loginResultFlow.value = false
                                }
                            }?:kotlin.run {
                                // This is reached when svcRspnList is null and is handled the same
                                // way as empty data.
                                responseMessage.value = it.data.apiRspnMsg
                                successLogin.value = false
                                loginResultFlow.value = false
                            }
                        }
                   }
                   is DataState.Error ->{
                       // A null exception message becomes the text "null" through toString().
                       responseMessage.value = it.exception.message.toString()
                       successLogin.value = false
                       loginResultFlow.value = false
                   }
               }
           }
        }
    }
    fun onUserNameChanged(userName: String) {
        loginUiInfo.value = loginUiInfo.value.copy(userName =  userName.trim())
    }
    fun onPasswordChanged(password : String){
        // Leading and trailing spaces in the password never reach the repository.
        loginUiInfo.value = loginUiInfo.value.copy(password =  password.trim())
    }
}
