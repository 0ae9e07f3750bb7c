/*
 * Supplies WalletRepository objects to Dagger: create() wraps an Api provider in a new factory,
 * and each later get() fetches an Api from it and constructs a fresh repository through
 * newInstance.
 */
package com.jalnotec.core.data.repositories;

import com.jalnotec.core.data.network.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<Api> apiServiceProvider;

  public WalletRepository_Factory(Provider<Api> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WalletRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static WalletRepository_Factory create(Provider<Api> apiServiceProvider) {
    return new WalletRepository_Factory(apiServiceProvider);
  }

  /**
   * Also usable directly when an Api is already at hand.
   */
  public static WalletRepository newInstance(Api apiService) {
    return new WalletRepository(apiService);
  }
}
