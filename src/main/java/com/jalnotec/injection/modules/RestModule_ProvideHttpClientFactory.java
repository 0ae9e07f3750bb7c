/*
 * Supplies an OkHttpClient to Dagger by resolving an HttpLoggingInterceptor from its provider and
 * passing it to RestModule.provideHttpClient. get() resolves the interceptor on each call and
 * routes through the static method, which null-checks the client. The client built here is one of
 * the inputs the Retrofit factory accepts.
 */
package com.jalnotec.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RestModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public RestModule_ProvideHttpClientFactory(RestModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor provider is asked on every call, so each get() may build a new client unless
    // the component caches this factory.
    return provideHttpClient(module, loggingInterceptorProvider.get());
  }

  public static RestModule_ProvideHttpClientFactory create(RestModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new RestModule_ProvideHttpClientFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(RestModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    // Throws a NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(loggingInterceptor));
  }
}
