/*
 * Registers FuturesViewModel for Hilt: BindsModule enters the view model into a map keyed by its
 * fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.jalnotec.features.futures;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FuturesViewModel_HiltModules {
  private FuturesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.futures.FuturesViewModel")
    public abstract ViewModel binds(FuturesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey on binds, so both bindings use the same name.
      return "com.jalnotec.features.futures.FuturesViewModel";
    }
  }
}
