/*
 * Exposes KeyModule's class-name string as a Dagger Factory; get() and provide() both delegate to
 * KeyModule.provide(), and create() hands out one shared factory held in a lazily loaded holder
 * class.
 */
package com.jalnotec.features.futures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FuturesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FuturesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(FuturesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FuturesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FuturesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
