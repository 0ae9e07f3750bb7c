/*
 * Registers TradeFuturesChartViewModel for Hilt: BindsModule enters it into a map of ViewModel
 * bindings keyed by its fully qualified class name, and KeyModule contributes that same name to a
 * string set.
 */
package com.jalnotec.features.futures;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TradeFuturesChartViewModel_HiltModules {
  private TradeFuturesChartViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.futures.TradeFuturesChartViewModel")
    public abstract ViewModel binds(TradeFuturesChartViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on binds so both bindings name the same class.
      return "com.jalnotec.features.futures.TradeFuturesChartViewModel";
    }
  }
}
