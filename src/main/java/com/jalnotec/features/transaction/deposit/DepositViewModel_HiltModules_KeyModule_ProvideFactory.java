/*
 * Exposes the DepositViewModel KeyModule's class-name string through Dagger's Factory interface.
 * Both get and the static provide call the module and throw NullPointerException if it returned
 * null.
 */
package com.jalnotec.features.transaction.deposit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DepositViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DepositViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create call, which builds the one shared instance lazily.
   */
  private static final class InstanceHolder {
    private static final DepositViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DepositViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
