/*
 * Exposes KeyModule's key string as a Dagger Factory with no state. create() hands out one shared
 * instance from a holder class, and both get() and provide() return the module's string after a
 * null check.
 */
package com.jalnotec.features.transaction.vnd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VNDViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VNDViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(VNDViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder only when INSTANCE is first read, so the shared instance is created
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final VNDViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VNDViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
