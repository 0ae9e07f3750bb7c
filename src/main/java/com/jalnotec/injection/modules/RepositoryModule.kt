package com.jalnotec.injection.modules

import com.jalnotec.core.data.network.Api
import com.jalnotec.core.data.repositories.MarketRepository

import dagger.Module

@Module
class RepositoryModule {

    /**
     * Builds the repository around the shared Api instance.
     */
    fun provideMarketRepository(apiService: Api): MarketRepository {
        return MarketRepository(apiService)
    }
}
