/*
 * Creates WithdrawalDetailViewModel instances for Dagger from three repository providers: user,
 * wallet and asset. The constructor only stores the providers. Each get() resolves all three and
 * passes them to newInstance, which calls the view model constructor in that same user, wallet,
 * asset order. The static create and newInstance let callers build the factory or the view model
 * without going through get().
 */
package com.jalnotec.features.transaction.withdraw;

import com.jalnotec.core.data.repositories.AssetRepository;
import com.jalnotec.core.data.repositories.UserRepository;
import com.jalnotec.core.data.repositories.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalDetailViewModel_Factory implements Factory<WithdrawalDetailViewModel> {
  private final Provider<UserRepository> repoUserProvider;

  private final Provider<WalletRepository> repoWalletProvider;

  private final Provider<AssetRepository> repoAssetProvider;

  public WithdrawalDetailViewModel_Factory(Provider<UserRepository> repoUserProvider,
      Provider<WalletRepository> repoWalletProvider,
      Provider<AssetRepository> repoAssetProvider) {
    this.repoUserProvider = repoUserProvider;
    this.repoWalletProvider = repoWalletProvider;
    this.repoAssetProvider = repoAssetProvider;
  }

  @Override
  public WithdrawalDetailViewModel get() {
    // Every provider is asked again on each call, so a fresh view model is built every time.
    // Whether it receives shared repositories depends on the providers' scopes.
    return newInstance(repoUserProvider.get(), repoWalletProvider.get(), repoAssetProvider.get());
  }

  public static WithdrawalDetailViewModel_Factory create(Provider<UserRepository> repoUserProvider,
      Provider<WalletRepository> repoWalletProvider,
      Provider<AssetRepository> repoAssetProvider) {
    return new WithdrawalDetailViewModel_Factory(repoUserProvider, repoWalletProvider, repoAssetProvider);
  }

  /**
   * Parameter order matches the view model constructor. Keep the two in step if the constructor
   * signature changes.
   */
  public static WithdrawalDetailViewModel newInstance(UserRepository repoUser,
      WalletRepository repoWallet, AssetRepository repoAsset) {
    return new WithdrawalDetailViewModel(repoUser, repoWallet, repoAsset);
  }
}
