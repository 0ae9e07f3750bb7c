/*
 * Supplies OrderBookRepository objects to Dagger by pairing the held Api provider with the
 * repository constructor; get() resolves the Api at call time and returns a new repository each
 * time.
 */
package com.jalnotec.core.data.repositories;

import com.jalnotec.core.data.network.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderBookRepository_Factory implements Factory<OrderBookRepository> {
  private final Provider<Api> apiServiceProvider;

  public OrderBookRepository_Factory(Provider<Api> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderBookRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * create() only wraps the provider; nothing is resolved until get() runs.
   */
  public static OrderBookRepository_Factory create(Provider<Api> apiServiceProvider) {
    return new OrderBookRepository_Factory(apiServiceProvider);
  }

  public static OrderBookRepository newInstance(Api apiService) {
    return new OrderBookRepository(apiService);
  }
}
