/*
 * Supplies FuturesOrdersRepository objects to Dagger; each get() resolves an Api from the provider
 * and constructs a new repository around it.
 */
package com.jalnotec.core.data.repositories;

import com.jalnotec.core.data.network.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuturesOrdersRepository_Factory implements Factory<FuturesOrdersRepository> {
  private final Provider<Api> apiServiceProvider;

  public FuturesOrdersRepository_Factory(Provider<Api> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FuturesOrdersRepository get() {
    // The Api is looked up here, not in the constructor, so it is resolved only when a repository
    // is requested.
    return newInstance(apiServiceProvider.get());
  }

  public static FuturesOrdersRepository_Factory create(Provider<Api> apiServiceProvider) {
    return new FuturesOrdersRepository_Factory(apiServiceProvider);
  }

  public static FuturesOrdersRepository newInstance(Api apiService) {
    return new FuturesOrdersRepository(apiService);
  }
}
