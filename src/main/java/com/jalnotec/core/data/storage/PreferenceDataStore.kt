/*
 * Keeps the logged-in flag in a Preferences DataStore. isLoggedIn streams the flag and reads false
 * until a value is written, and completeLogin stores a new value in one atomic edit.
 */
package com.jalnotec.core.data.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PreferenceDataStore @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {

    object PreferencesKeys {
        /**
         * Because the key is prefixed with PREFS_NAME, its stored name is vexk_logged_in.
         */
        val PREF_LOGGED_IN = booleanPreferencesKey("${PREFS_NAME}_logged_in")
    }

    companion object {
        const val PREFS_NAME = "vexk"
    }

    /** 로그인된 정보 확인 유무 */
    val isLoggedIn: Flow<Boolean> =
        dataStore.data.map { it[PreferencesKeys.PREF_LOGGED_IN] ?: false }

    suspend fun completeLogin(complete: Boolean) {
        dataStore.edit {
            it[PreferencesKeys.PREF_LOGGED_IN] = complete
        }
    }
}
