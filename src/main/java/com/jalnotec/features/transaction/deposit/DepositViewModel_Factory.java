/*
 * Builds a DepositViewModel for Dagger from a MarketRepository provider and an AssetRepository
 * provider kept since construction. The get method fetches one instance from each and passes them
 * to newInstance, which returns a new view model.
 */
package com.jalnotec.features.transaction.deposit;

import com.jalnotec.core.data.repositories.AssetRepository;
import com.jalnotec.core.data.repositories.MarketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositViewModel_Factory implements Factory<DepositViewModel> {
  private final Provider<MarketRepository> repoMarketProvider;

  private final Provider<AssetRepository> repoAssetProvider;

  public DepositViewModel_Factory(Provider<MarketRepository> repoMarketProvider,
      Provider<AssetRepository> repoAssetProvider) {
    this.repoMarketProvider = repoMarketProvider;
    this.repoAssetProvider = repoAssetProvider;
  }

  @Override
  public DepositViewModel get() {
    // The market repository is requested before the asset repository because Java evaluates
    // arguments left to right. An exception from the first provider stops the second from being
    // called.
    return newInstance(repoMarketProvider.get(), repoAssetProvider.get());
  }

  public static DepositViewModel_Factory create(Provider<MarketRepository> repoMarketProvider,
      Provider<AssetRepository> repoAssetProvider) {
    return new DepositViewModel_Factory(repoMarketProvider, repoAssetProvider);
  }

  public static DepositViewModel newInstance(MarketRepository repoMarket,
      AssetRepository repoAsset) {
    return new DepositViewModel(repoMarket, repoAsset);
  }
}
