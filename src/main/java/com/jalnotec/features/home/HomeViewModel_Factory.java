/*
 * Builds HomeViewModel instances from a MarketRepository and an AssetRepository reached through
 * providers. Construction only stores the providers. Each get call asks both for a repository and
 * hands them to newInstance, which constructs a new view model, so two get calls give two distinct
 * instances.
 */
package com.jalnotec.features.home;

import com.jalnotec.core.data.repositories.AssetRepository;
import com.jalnotec.core.data.repositories.MarketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<MarketRepository> repoProvider;

  private final Provider<AssetRepository> repoAssetProvider;

  public HomeViewModel_Factory(Provider<MarketRepository> repoProvider,
      Provider<AssetRepository> repoAssetProvider) {
    this.repoProvider = repoProvider;
    this.repoAssetProvider = repoAssetProvider;
  }

  @Override
  public HomeViewModel get() {
    // The market repository is fetched before the asset repository.
    return newInstance(repoProvider.get(), repoAssetProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<MarketRepository> repoProvider,
      Provider<AssetRepository> repoAssetProvider) {
    return new HomeViewModel_Factory(repoProvider, repoAssetProvider);
  }

  public static HomeViewModel newInstance(MarketRepository repo, AssetRepository repoAsset) {
    return new HomeViewModel(repo, repoAsset);
  }
}
