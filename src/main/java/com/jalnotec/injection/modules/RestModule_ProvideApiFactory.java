/*
 * Supplies the network Api to Dagger by resolving a Retrofit instance from its provider and
 * passing it to RestModule.provideApi. The static method null-checks the result, so get() either
 * returns an Api or throws.
 */
package com.jalnotec.injection.modules;

import com.jalnotec.core.data.network.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestModule_ProvideApiFactory implements Factory<Api> {
  private final RestModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestModule_ProvideApiFactory(RestModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // Resolving Retrofit here pulls in whatever its provider needs, such as a base URL, client and
    // converter, each time get() runs.
    return provideApi(module, retrofitProvider.get());
  }

  public static RestModule_ProvideApiFactory create(RestModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static Api provideApi(RestModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here rather than a null Api reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
  }
}
