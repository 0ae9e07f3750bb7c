/*
 * Holds the settings screen's state for login status, three on/off preferences and account
 * deletion, and drives that state through UserRepository calls. checkPreferenceInformation reads
 * the server's preference list and writes each matching value into its StateFlow and into
 * VexkApplication. setPreferenceItem sends the inverse of one current flag; once the server
 * answers with data, it calls checkPreferenceInformation again, so the flags come from the server
 * rather than being flipped locally. deleteAccount sets isDeletedAccount only when the reply
 * carries data. Every request runs in viewModelScope, and failures are written into the shared
 * vexkError object.
 */
package com.jalnotec.features.home.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.UserRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.user.UserCheckInfoModelResponse
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies the repository; repo is internal, so code in the same module can reach it as well.
 */
@HiltViewModel
class SettingPreferenceViewModel @Inject constructor(internal val repo: UserRepository) : ViewModel(),
    ViewErrorAware, LoadingAware {

    /**
     * Compose state, so UI that reads it recomposes when checkLogin changes it; it stays false
     * until checkLogin is first called.
     */
    val loginResult:MutableState<Boolean> = mutableStateOf(false)
    /**
     * Refreshes loginResult from VexkApplication and returns that same value, so callers can use
     * either the return or the state.
     */
    fun checkLogin(): Boolean {
        loginResult.value = VexkApplication.checkLogin()
        return loginResult.value
    }

    /**
     * All three flags start true and keep that value until checkPreferenceInformation sets them
     * from the server or from the saved values.
     */
    val stateOrderConfirm = MutableStateFlow(true)
    val stateNotification = MutableStateFlow(true)
    val stateOtpForWithdraw = MutableStateFlow(true)

    /**
     * Becomes true only after deleteAccount gets a reply whose first item has a first entry;
     * nothing in this class sets it back to false.
     */
    val isDeletedAccount = MutableStateFlow(false)
    /**
     * One VexkError instance shared by every request; errors are recorded by calling set or
     * setException on it, so the flow keeps holding the same object.
     */
    val vexkError = MutableStateFlow(VexkError())
    /**
     * DataState values other than Success and Error are ignored, and a Success whose data is not a
     * UserCheckInfoModelResponse changes nothing.
     */
    fun checkPreferenceInformation() {
        viewModelScope.launch {
            repo.checkPreferenceInformation().collect { resource ->
                when (resource) {
                    is DataState.Success -> {
                        val res = resource.data
                        when (res) {
                            is UserCheckInfoModelResponse -> {
                                // A null list means the server sent no values, so the flags are
                                // taken from VexkApplication instead.
                                val svcRspnList = res.svcRspnList
                                if (svcRspnList != null) {
                                    // Every entry of every item is applied in order, so if two
                                    // entries share a code, the later one wins.
                                    svcRspnList.forEach { item ->
                                        val list = item.svcRspnData
                                        if (list != null) {
                                            list.forEach {
                                                Timber.tag("Vexk").e("preference State: $it")
                                                // f01 selects which flag the entry sets; entries
                                                // with codes other than 01, 02 and 03 are logged and
                                                // then skipped.
                                                when (it.f01) {
                                                    "01" -> {
                                                        // f02 is matched case-insensitively: "Y" or "y"
                                                        // gives true and anything else gives false. For
                                                        // example, "N" gives false, which is then saved as
                                                        // "n".
                                                        stateOrderConfirm.value = it.f02.lowercase() == "y"
                                                        VexkApplication.saveConfirmOrderMessage((if (stateOrderConfirm.value) "y" else "n"))
                                                    }
                                                    "02" -> {
                                                        stateNotification.value = it.f02.lowercase() == "y"
                                                        VexkApplication.savePushNotification((if (stateNotification.value) "y" else "n"))
                                                    }
                                                    "03" -> {
                                                        stateOtpForWithdraw.value = it.f02.lowercase() == "y"
                                                        VexkApplication.saveOtpWithdrawal((if (stateOtpForWithdraw.value) "y" else "n"))
                                                    }
                                                }
                                            }
                                        }
                                        else{
                                            // Fall back to the locally saved preferences
                                            stateOrderConfirm.value = VexkApplication.isConfirmOrder()
                                            stateNotification.value = VexkApplication.isPushNotification()
                                            stateOtpForWithdraw.value = VexkApplication.isOtpWithdrawal()
                                        }
                                    }
                                }
                                else{
                                    stateOrderConfirm.value = VexkApplication.isConfirmOrder()
                                    stateNotification.value = VexkApplication.isPushNotification()
                                    stateOtpForWithdraw.value = VexkApplication.isOtpWithdrawal()
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        // Only the exception is stored; the flags keep whatever values they had
                        // before.
                        vexkError.value.setException(resource.exception)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * cust_set_cd picks which flag to toggle. The flag itself is not changed here; the server is
     * asked for the opposite value, and the flag updates only through the re-read.
     */
    fun setPreferenceItem(cust_set_cd: String) {
        viewModelScope.launch {
            // Request the opposite of the current state of the selected preference
            var status = ""
            // Example: with stateNotification true, code "02" sends "N". Requests use uppercase
            // Y/N, while reads accept either case because of lowercase().
            when (cust_set_cd) {
                "01" -> {
                    status = when {
                        stateOrderConfirm.value -> {
                            "N"
                        }
                        else -> {
                            "Y"
                        }
                    }
                }
                "02" -> {
                    status = when {
                        stateNotification.value -> {
                            "N"
                        }
                        else -> {
                            "Y"
                        }
                    }
                }
                "03" -> {
                    status = when {
                        stateOtpForWithdraw.value -> {
                            "N"
                        }
                        else -> {
                            "Y"
                        }
                    }
                }
                else -> {
                    status = when {
                        stateOrderConfirm.value -> {
                            "N"
                        }
                        else -> {
                            "Y"
                        }
                    }
                }
            }
            // A Success response is checked before anything is re-read: the preferences are
            // re-read only when the reply carries data, and otherwise apiRspnCd and apiRspnMsg are
            // recorded as the error.
            repo.setPreferenceItem(cust_set_cd, status).collect { resource ->
                when (resource) {
                    is DataState.Success -> {
                        val res = resource.data

                        when (res) {
                            is UserFillerModelResponse -> {
                                val svcRspnList = res.svcRspnList
                                Timber.tag("Vexk").e("setPreferenceItem : $svcRspnList")
                                // Only the first item and its first entry are checked, and only
                                // for whether they exist; their content is never read.
                                val modelData = svcRspnList?.firstOrNull()?.svcRspnData
                                when {
                                    svcRspnList != null -> {
                                        when (modelData?.firstOrNull()) {
                                            null -> {
                                                vexkError.value.set(
                                                    res.apiRspnCd,
                                                    res.apiRspnMsg
                                                )
                                            }
                                            else -> {
                                                // This launches a separate coroutine, so the flags
                                                // change only when that read completes, not when
                                                // this call returns.
                                                checkPreferenceInformation()
                                            }
                                        }
                                    }
                                    else -> {
                                        vexkError.value.set(res.apiRspnCd, res.apiRspnMsg)
                                    }
                                }


                            }
                            else -> {

                            }
                        }
                    }
                    is DataState.Error -> {
                        vexkError.value.setException(resource.exception)
                    }
                    else -> {
                    }
                }
            }
        }
    }


    /**
     * Passes the email to the repository. On success, isDeletedAccount flips to true so observers
     * can react; otherwise the error object is filled.
     */
    fun deleteAccount(userEmail: String) {
        viewModelScope.launch {
            repo.deleteAccount(userEmail).collect { resource ->
                when (resource) {
                    is DataState.Success -> {
                        val res = resource.data

                        when (res) {
                            is UserFillerModelResponse -> {
                                val svcRspnList = res.svcRspnList
                                // Same test as in setPreferenceItem: success needs a non-null list
                                // whose first item has a non-null first entry in svcRspnData.
                                val modelData = svcRspnList?.firstOrNull()?.svcRspnData
                                when {
                                    svcRspnList != null -> {
                                        when (modelData?.firstOrNull()) {
                                            null -> {
                                                vexkError.value.set(
                                                    res.apiRspnCd,
                                                    res.apiRspnMsg
                                                )
                                            }
                                            else -> {
                                                isDeletedAccount.value = true
                                            }
                                        }
                                    }
                                    else -> {
                                        vexkError.value.set(res.apiRspnCd, res.apiRspnMsg)
                                    }
                                }

                            }
                            else -> {
                                // Unlike setPreferenceItem, any other response type here also
                                // records its code and message as an error.
                                vexkError.value.set(res.apiRspnCd, res.apiRspnMsg)
                            }
                        }
                    }
                    is DataState.Error -> {
                        // The exception is stored on the shared error object, and isDeletedAccount
                        // keeps its previous value.
                        vexkError.value.setException(resource.exception)
                    }
                    else -> {
                    }
                }
            }
        }
    }

}
