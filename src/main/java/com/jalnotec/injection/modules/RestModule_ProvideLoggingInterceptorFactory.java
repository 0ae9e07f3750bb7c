/*
 * Supplies an HttpLoggingInterceptor to Dagger by calling RestModule.provideLoggingInterceptor on
 * the stored module. It needs no other dependencies. Its output is the input type of the HTTP
 * client factory, and a null result is rejected before return.
 */
package com.jalnotec.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RestModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final RestModule module;

  public RestModule_ProvideLoggingInterceptorFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static RestModule_ProvideLoggingInterceptorFactory create(RestModule module) {
    return new RestModule_ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(RestModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
