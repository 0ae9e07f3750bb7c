/*
 * Hilt singleton module that gives the app one Preferences DataStore named "vexk". Both providers
 * read the same delegated property, so the raw DataStore and the PreferenceDataStore wrapper work
 * on one store.
 */
package com.jalnotec.injection.modules

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import com.jalnotec.core.data.storage.PreferenceDataStore

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DataModule {
    /**
     * The delegate creates the DataStore on first access and returns that object on later reads.
     * Before the first read, SharedPreferencesMigration copies keys from the SharedPreferences
     * file with the same name.
     */
    private  val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "vexk",
        produceMigrations = { context ->
            listOf(SharedPreferencesMigration(context, "vexk"))
        }
    )
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context) = context.dataStore

    @Provides
    @Singleton
    fun providePreferenceStorage(@ApplicationContext context: Context) = PreferenceDataStore(context.dataStore)


}
