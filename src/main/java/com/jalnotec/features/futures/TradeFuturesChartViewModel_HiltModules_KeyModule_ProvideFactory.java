/*
 * Wraps TradeFuturesChartViewModel's KeyModule string in a Dagger Factory; create() reuses a
 * single factory from a holder class, and get() returns the same class-name string through
 * provide().
 */
package com.jalnotec.features.futures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeFuturesChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TradeFuturesChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() would be rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(TradeFuturesChartViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TradeFuturesChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeFuturesChartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
