/*
 * Creates WalletViewModel instances for Dagger from an asset repository provider and a user
 * repository provider. The constructor stores the providers. get() resolves both and hands them to
 * newInstance in asset-then-user order, which must match the WalletViewModel constructor.
 */
package com.jalnotec.features.wallets;

import com.jalnotec.core.data.repositories.AssetRepository;
import com.jalnotec.core.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<AssetRepository> repoAssetProvider;

  private final Provider<UserRepository> repoUserProvider;

  public WalletViewModel_Factory(Provider<AssetRepository> repoAssetProvider,
      Provider<UserRepository> repoUserProvider) {
    this.repoAssetProvider = repoAssetProvider;
    this.repoUserProvider = repoUserProvider;
  }

  @Override
  public WalletViewModel get() {
    // Each call resolves both providers again and returns a new view model. Whether the
    // repositories are shared depends on provider scoping.
    return newInstance(repoAssetProvider.get(), repoUserProvider.get());
  }

  public static WalletViewModel_Factory create(Provider<AssetRepository> repoAssetProvider,
      Provider<UserRepository> repoUserProvider) {
    return new WalletViewModel_Factory(repoAssetProvider, repoUserProvider);
  }

  /**
   * Static, so a caller with both repositories in hand can build the view model without a factory
   * instance.
   */
  public static WalletViewModel newInstance(AssetRepository repoAsset, UserRepository repoUser) {
    return new WalletViewModel(repoAsset, repoUser);
  }
}
