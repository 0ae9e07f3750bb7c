/*
 * Supplies AssetRepository objects to Dagger: get() asks the stored Api provider for an instance
 * and passes it to newInstance, which calls the constructor, so every get() builds a new
 * repository.
 */
package com.jalnotec.core.data.repositories;

import com.jalnotec.core.data.network.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetRepository_Factory implements Factory<AssetRepository> {
  private final Provider<Api> apiServiceProvider;

  public AssetRepository_Factory(Provider<Api> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AssetRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static AssetRepository_Factory create(Provider<Api> apiServiceProvider) {
    return new AssetRepository_Factory(apiServiceProvider);
  }

  /**
   * Static path for callers that already hold an Api.
   */
  public static AssetRepository newInstance(Api apiService) {
    return new AssetRepository(apiService);
  }
}
