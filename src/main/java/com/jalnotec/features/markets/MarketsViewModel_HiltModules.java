/*
 * Registers MarketsViewModel in two Dagger multibindings. KeyModule adds its class-name string to
 * a Set<String>, and BindsModule files the view model in a ViewModel map under that same string.
 */
package com.jalnotec.features.markets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarketsViewModel_HiltModules {
  private MarketsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnotec.features.markets.MarketsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay equal to the string KeyModule returns, so each set entry names a map
     * entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.markets.MarketsViewModel")
    public abstract ViewModel binds(MarketsViewModel viewModel);
  }
}
