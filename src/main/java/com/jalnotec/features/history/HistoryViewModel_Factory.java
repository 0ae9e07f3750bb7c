/*
 * Builds HistoryViewModel instances from a HistoryRepository and an AssetRepository reached
 * through providers. Construction only stores the providers. Each get call asks both providers for
 * a repository at that moment and passes them to newInstance, which constructs a new view model,
 * so two get calls yield two distinct instances.
 */
package com.jalnotec.features.history;

import com.jalnotec.core.data.repositories.AssetRepository;
import com.jalnotec.core.data.repositories.HistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<HistoryRepository> repoProvider;

  private final Provider<AssetRepository> repoAssetProvider;

  public HistoryViewModel_Factory(Provider<HistoryRepository> repoProvider,
      Provider<AssetRepository> repoAssetProvider) {
    this.repoProvider = repoProvider;
    this.repoAssetProvider = repoAssetProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The history repository is fetched before the asset repository, matching the constructor's
    // parameter order.
    return newInstance(repoProvider.get(), repoAssetProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<HistoryRepository> repoProvider,
      Provider<AssetRepository> repoAssetProvider) {
    return new HistoryViewModel_Factory(repoProvider, repoAssetProvider);
  }

  public static HistoryViewModel newInstance(HistoryRepository repo, AssetRepository repoAsset) {
    return new HistoryViewModel(repo, repoAsset);
  }
}
