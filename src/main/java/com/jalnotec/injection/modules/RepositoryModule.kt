/*
 * Singleton-scoped module class with a factory that builds a MarketRepository around the Api
 * service.
 */
package com.jalnotec.injection.modules

import com.jalnotec.core.data.network.Api
import com.jalnotec.core.data.repositories.MarketRepository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    fun provideMarketRepository(apiService: Api): MarketRepository {
        return MarketRepository(apiService)
    }
}
