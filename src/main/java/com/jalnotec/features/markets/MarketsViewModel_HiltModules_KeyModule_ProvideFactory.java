/*
 * Exposes the class-name string from MarketsViewModel_HiltModules.KeyModule through Dagger's
 * Factory interface. Both get and the static provide call the module and throw
 * NullPointerException if it returned null.
 */
package com.jalnotec.features.markets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MarketsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create call, which builds the one shared instance
   * lazily.
   */
  private static final class InstanceHolder {
    private static final MarketsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
