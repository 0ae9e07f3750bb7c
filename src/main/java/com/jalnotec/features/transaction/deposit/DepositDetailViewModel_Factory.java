/*
 * Builds a DepositDetailViewModel for Dagger from a single WalletRepository provider. On each
 * call, get asks the provider for a repository and passes it to newInstance, which constructs a
 * new view model.
 */
package com.jalnotec.features.transaction.deposit;

import com.jalnotec.core.data.repositories.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositDetailViewModel_Factory implements Factory<DepositDetailViewModel> {
  private final Provider<WalletRepository> repoWalletProvider;

  public DepositDetailViewModel_Factory(Provider<WalletRepository> repoWalletProvider) {
    this.repoWalletProvider = repoWalletProvider;
  }

  @Override
  public DepositDetailViewModel get() {
    return newInstance(repoWalletProvider.get());
  }

  public static DepositDetailViewModel_Factory create(
      Provider<WalletRepository> repoWalletProvider) {
    return new DepositDetailViewModel_Factory(repoWalletProvider);
  }

  /**
   * Static entry point that builds the view model from a repository already in hand, without going
   * through the provider.
   */
  public static DepositDetailViewModel newInstance(WalletRepository repoWallet) {
    return new DepositDetailViewModel(repoWallet);
  }
}
