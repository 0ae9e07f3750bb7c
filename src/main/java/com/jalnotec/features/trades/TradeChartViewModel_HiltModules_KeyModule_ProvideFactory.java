/*
 * Exposes the TradeChartViewModel KeyModule's class-name string through Dagger's Factory
 * interface. Both get and the static provide call the module and throw NullPointerException if it
 * returned null.
 */
package com.jalnotec.features.trades;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TradeChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TradeChartViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create call, which builds the single shared instance.
   */
  private static final class InstanceHolder {
    private static final TradeChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeChartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
