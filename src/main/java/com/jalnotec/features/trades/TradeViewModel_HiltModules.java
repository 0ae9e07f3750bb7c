package com.jalnotec.features.trades;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TradeViewModel_HiltModules {
  private TradeViewModel_HiltModules() {
  }

  /**
   * Supplies the class name as a set entry. It has to be identical to the StringKey on the map
   * binding in BindsModule.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnotec.features.trades.TradeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.trades.TradeViewModel")
    public abstract ViewModel binds(TradeViewModel vm);
  }
}
