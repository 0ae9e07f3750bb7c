package com.jalnotec.features.trades;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Lazy holder idiom: the single instance exists only after the first create() call and is then
   * reused.
   */
  public static TradeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from the module method with an exception.
    return Preconditions.checkNotNullFromProvides(TradeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TradeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
