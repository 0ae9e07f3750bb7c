/*
 * Supplies MarketRepository objects to Dagger; the factory keeps only the Api provider, and each
 * get() fetches an Api from it and constructs a new repository, so no repository is cached in this
 * class.
 */
package com.jalnotec.core.data.repositories;

import com.jalnotec.core.data.network.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketRepository_Factory implements Factory<MarketRepository> {
  private final Provider<Api> apiServiceProvider;

  public MarketRepository_Factory(Provider<Api> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MarketRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static MarketRepository_Factory create(Provider<Api> apiServiceProvider) {
    return new MarketRepository_Factory(apiServiceProvider);
  }

  public static MarketRepository newInstance(Api apiService) {
    return new MarketRepository(apiService);
  }
}
