/*
 * Creates WithdrawalViewModel instances for Dagger from a market repository provider and an asset
 * repository provider. Construction only stores the providers. Each get() resolves both and
 * forwards them to newInstance in market-then-asset order, matching the view model constructor.
 */
package com.jalnotec.features.transaction.withdraw;

import com.jalnotec.core.data.repositories.AssetRepository;
import com.jalnotec.core.data.repositories.MarketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalViewModel_Factory implements Factory<WithdrawalViewModel> {
  private final Provider<MarketRepository> repoMarketProvider;

  private final Provider<AssetRepository> repoAssetProvider;

  public WithdrawalViewModel_Factory(Provider<MarketRepository> repoMarketProvider,
      Provider<AssetRepository> repoAssetProvider) {
    this.repoMarketProvider = repoMarketProvider;
    this.repoAssetProvider = repoAssetProvider;
  }

  @Override
  public WithdrawalViewModel get() {
    // Both providers are resolved again on each call, and every call yields a new view model.
    // Repository sharing is decided by the providers' scopes.
    return newInstance(repoMarketProvider.get(), repoAssetProvider.get());
  }

  public static WithdrawalViewModel_Factory create(Provider<MarketRepository> repoMarketProvider,
      Provider<AssetRepository> repoAssetProvider) {
    return new WithdrawalViewModel_Factory(repoMarketProvider, repoAssetProvider);
  }

  /**
   * Being static, this lets a caller that already holds the repositories construct the view model
   * directly, without a factory instance or providers.
   */
  public static WithdrawalViewModel newInstance(MarketRepository repoMarket,
      AssetRepository repoAsset) {
    return new WithdrawalViewModel(repoMarket, repoAsset);
  }
}
