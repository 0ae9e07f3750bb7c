/*
 * Supplies Retrofit's Converter.Factory to Dagger by calling RestModule.provideConverterFactory on
 * the stored module instance. No other dependencies are needed, and a null result is rejected
 * before it is returned.
 */
package com.jalnotec.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class RestModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final RestModule module;

  public RestModule_ProvideConverterFactoryFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(module);
  }

  public static RestModule_ProvideConverterFactoryFactory create(RestModule module) {
    return new RestModule_ProvideConverterFactoryFactory(module);
  }

  public static Converter.Factory provideConverterFactory(RestModule instance) {
    // A null from the module causes a NullPointerException here, so the Retrofit factory never
    // receives a null converter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory());
  }
}
