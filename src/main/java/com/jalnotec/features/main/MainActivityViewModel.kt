/*
 * Loads the default item information for a guest user when the view model is created. It splits
 * the returned entries by their f01 field into the coin and pair lists held on VexkApplication. It
 * then starts a version check that sets goPlayStore, and after a one-second pause it clears the
 * loading flag. initDefaultItemInfo repeats the item load on demand and also clears both lists on
 * error.
 */
package com.jalnotec.features.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.ApiURL
import com.jalnotec.arch.extensions.responseMessageByUrl
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.MarketRepository
import com.jalnotec.core.data.repositories.UserRepository
import com.jalnotec.core.domain.model.markets.DefaultInfoModel
import com.jalnotec.core.domain.model.markets.DefaultInfoModelResponse
import com.jalnotec.utils.ParseM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val repo: MarketRepository,
    private val repoUser: UserRepository
) : ViewModel() {
    /**
     * Starts true and is set false only at the end of the init coroutine, so observers of
     * isLoading() see loading for the whole startup sequence.
     */
    private val _isLoading = MutableStateFlow(true)

    /**
     * Set true only when the store version's third part is greater than the build's, and set false
     * when the version request fails.
     */
    val goPlayStore = MutableStateFlow(false)

    init {
        viewModelScope.launch {

            // collect suspends until this flow completes, so the version check and the delay below
            // run only after the item load has finished.
            repo.defaultItemInformation("guest", "").collect { it ->
                when (it) {
                    is DataState.Success -> {
                        if (it.data is DefaultInfoModelResponse) {
                            val coins: ArrayList<DefaultInfoModel> = arrayListOf()
                            it.data.svcRspnList?.forEach { it1 ->
                                it1.svcRspnData?.let { it2 ->
                                    coins.addAll(it2)
                                    // Both lists are rebuilt from the growing coins list after
                                    // each response entry, so the last rebuild covers every entry.
                                    // For example, f01 values "1", "2", "1" give two coins and one
                                    // pair. Entries with any other f01 value go to neither list.
                                    VexkApplication.setCoins(coins.filter { it.f01 == "1" }.toMutableList())
                                    VexkApplication.setPairs(coins.filter { it.f01 == "2" }.toMutableList())

                                }

                            }
                        }
                    }
                    is DataState.Error -> {
                    }
                    is DataState.Loading -> {
                    }
                    else -> {}
                }

            }

            responseMessageByUrl(ApiURL.checkVersionUrl) { isSuccess, version ->

                if (isSuccess) {
                    val versionCode = ParseM.getStringFromJsonMessageByKey(version, "version")
                    Timber.tag("Vexk").e("response.body (version) ${version} / ${versionCode}")
                    goPlayStore.value = checkVersion(versionCode)
                } else {
                    Timber.tag("Vexk").e("IOException : Unexpected code ${version}")
                    goPlayStore.value = false
                }
            }


            // Keeps the loading state for at least one more second after the item load has been
            // collected.
            delay(1000)

            _isLoading.value = false

        }
    }

    fun isLoading() = _isLoading.asStateFlow()


    fun initDefaultItemInfo() {
        viewModelScope.launch {

            repo.defaultItemInformation("guest", "").collect { it ->
                when (it) {
                    is DataState.Success -> {
                        if (it.data is DefaultInfoModelResponse) {
                            val coins: ArrayList<DefaultInfoModel> = arrayListOf()
                            it.data.svcRspnList?.forEach { it1 ->
                                it1.svcRspnData?.let { it2 ->
                                    coins.addAll(it2)
                                    VexkApplication.setCoins(coins.filter { it.f01 == "1" }.toMutableList())
                                    VexkApplication.setPairs(coins.filter { it.f01 == "2" }.toMutableList())

                                }

                            }
                        }
                    }
                    is DataState.Error -> {
                        // Unlike the startup load, an error here resets both lists to null.
                        VexkApplication.setCoins(null)
                        VexkApplication.setPairs(null)
                    }
                    is DataState.Loading -> {

                    }
                    else -> {}

                }

            }



        }

    }

    /**
     * Compares only the third dot-separated part as integers. Build "1.44.40" against store
     * "1.44.41" returns true. Against "1.45.39" it returns false, because the first two parts are
     * ignored. The store string needs at least three parts, and its third part must parse as an
     * integer.
     */
    private fun checkVersion(store: String): Boolean {
        val build = "1.44.40".split(".")


        val store = store.split(".")


        // A build version starting with 888 never asks for a store update
        if (build[0] == "888") return false

        val v1 = build[2].toInt()
        val v2 = store[2].toInt()
        if (v1 < v2) {
            System.out.println("버전1 ? " + v1)
            System.out.println("버전1 ? " + v2)

            return true
        } else {
            System.out.println("버전2 ? " + v1)
            System.out.println("버전2 ? " + v2)

            return false
        }


    }


}
