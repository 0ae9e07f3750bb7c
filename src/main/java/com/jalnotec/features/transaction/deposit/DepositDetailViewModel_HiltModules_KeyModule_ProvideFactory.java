/*
 * Exposes the DepositDetailViewModel KeyModule's class-name string through Dagger's Factory
 * interface. Both get and the static provide call the module and throw NullPointerException if it
 * returned null.
 */
package com.jalnotec.features.transaction.deposit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DepositDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DepositDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized on the first create call, so the one shared instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final DepositDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepositDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
