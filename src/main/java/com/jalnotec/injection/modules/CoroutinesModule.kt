/*
 * A Hilt module installed in SingletonComponent that maps each dispatcher qualifier to a
 * CoroutineDispatcher, so a class that injects one by its qualifier gets the matching Dispatchers
 * instance.
 */
package com.jalnotec.injection.modules

import com.jalnotec.injection.qualifiers.DefaultDispatcher
import com.jalnotec.injection.qualifiers.IoDispatcher
import com.jalnotec.injection.qualifiers.MainDispatcher
import com.jalnotec.injection.qualifiers.MainImmediateDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Binds each dispatcher qualifier to its Dispatchers counterpart.
 */
@InstallIn(SingletonComponent::class)
@Module
object CoroutinesModule {

    @DefaultDispatcher
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * Main.immediate runs work at once when the caller is already on the main thread, instead of
     * posting it.
     */
    @MainImmediateDispatcher
    @Provides
    fun providesMainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate
}
