/*
 * Registers TradeChartViewModel in two Dagger multibindings. KeyModule adds its class-name string
 * to a Set<String>, and BindsModule files the view model in a ViewModel map under that same
 * string.
 */
package com.jalnotec.features.trades;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TradeChartViewModel_HiltModules {
  private TradeChartViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnotec.features.trades.TradeChartViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match KeyModule's string exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.trades.TradeChartViewModel")
    public abstract ViewModel binds(TradeChartViewModel vm);
  }
}
