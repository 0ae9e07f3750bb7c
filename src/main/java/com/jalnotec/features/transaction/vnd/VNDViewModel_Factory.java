/*
 * Builds VNDViewModel instances for Dagger from an asset repository provider and a user repository
 * provider. The constructor only stores the two providers, and each get() resolves both and passes
 * them to newInstance in asset-then-user order.
 */
package com.jalnotec.features.transaction.vnd;

import com.jalnotec.core.data.repositories.AssetRepository;
import com.jalnotec.core.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VNDViewModel_Factory implements Factory<VNDViewModel> {
  private final Provider<AssetRepository> repoAssetProvider;

  private final Provider<UserRepository> repoUserProvider;

  public VNDViewModel_Factory(Provider<AssetRepository> repoAssetProvider,
      Provider<UserRepository> repoUserProvider) {
    this.repoAssetProvider = repoAssetProvider;
    this.repoUserProvider = repoUserProvider;
  }

  @Override
  public VNDViewModel get() {
    // Both providers are asked again on every call, so whether repositories are shared between
    // view models depends on how the providers are scoped.
    return newInstance(repoAssetProvider.get(), repoUserProvider.get());
  }

  public static VNDViewModel_Factory create(Provider<AssetRepository> repoAssetProvider,
      Provider<UserRepository> repoUserProvider) {
    return new VNDViewModel_Factory(repoAssetProvider, repoUserProvider);
  }

  /**
   * Being static, this lets a caller that already holds both repositories build the view model
   * without a factory instance.
   */
  public static VNDViewModel newInstance(AssetRepository repoAsset, UserRepository repoUser) {
    return new VNDViewModel(repoAsset, repoUser);
  }
}
