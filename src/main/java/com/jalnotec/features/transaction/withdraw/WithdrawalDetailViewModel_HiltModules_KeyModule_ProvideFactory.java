/*
 * Exposes KeyModule's WithdrawalDetailViewModel key string as a stateless Dagger Factory. create()
 * always returns the one instance held by InstanceHolder, and provide() forwards to the module
 * method after a null check.
 */
package com.jalnotec.features.transaction.withdraw;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WithdrawalDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns null, so the key set never receives a
    // null entry.
    return Preconditions.checkNotNullFromProvides(WithdrawalDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: the instance is built on first access to INSTANCE, once, under the JVM's
   * class initialisation guarantees.
   */
  private static final class InstanceHolder {
    private static final WithdrawalDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawalDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
