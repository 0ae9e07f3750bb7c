/*
 * Supplies the base URL string to Dagger by calling RestModule.provideBaseURL. It has no providers
 * of its own, and the result is null-checked before it is returned.
 */
package com.jalnotec.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestModule_ProvideBaseURLFactory implements Factory<String> {
  private final RestModule module;

  public RestModule_ProvideBaseURLFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseURL(module);
  }

  public static RestModule_ProvideBaseURLFactory create(RestModule module) {
    return new RestModule_ProvideBaseURLFactory(module);
  }

  public static String provideBaseURL(RestModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseURL());
  }
}
