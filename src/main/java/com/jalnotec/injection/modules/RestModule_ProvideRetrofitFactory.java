/*
 * Supplies a Retrofit instance to Dagger by passing a base URL string, an OkHttpClient and a
 * Converter.Factory, each resolved from its own provider, to RestModule.provideRetrofit. Across
 * the RestModule factories the types chain together: the logging interceptor is the client
 * factory's input, the base URL, client and converter are inputs here, and Retrofit is the Api
 * factory's input. The constructor only stores the module and the three providers.
 */
package com.jalnotec.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RestModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RestModule module;

  /**
   * The String type carries no qualifier in this class, so this provider is expected to yield the
   * base URL and no other string.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public RestModule_ProvideRetrofitFactory(RestModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are resolved on every call and the module method runs again each time.
    // Any reuse of one Retrofit instance has to come from how the component wraps this factory.
    return provideRetrofit(module, baseUrlProvider.get(), clientProvider.get(), converterFactoryProvider.get());
  }

  public static RestModule_ProvideRetrofitFactory create(RestModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new RestModule_ProvideRetrofitFactory(module, baseUrlProvider, clientProvider, converterFactoryProvider);
  }

  public static Retrofit provideRetrofit(RestModule instance, String baseURL, OkHttpClient client,
      Converter.Factory converterFactory) {
    // A null Retrofit from the module becomes a NullPointerException here, before it can reach the
    // Api factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(baseURL, client, converterFactory));
  }
}
