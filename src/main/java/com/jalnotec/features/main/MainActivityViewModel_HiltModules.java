/*
 * Registers MainActivityViewModel in two Dagger multibindings: KeyModule adds its class name to a
 * set of strings, and BindsModule binds the view model into a ViewModel map keyed by that name.
 */
package com.jalnotec.features.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly.
      return "com.jalnotec.features.main.MainActivityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.main.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }
}
