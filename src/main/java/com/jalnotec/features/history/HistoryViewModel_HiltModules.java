/*
 * Registers HistoryViewModel in two Dagger multibindings: KeyModule adds its class name to a set
 * of strings, and BindsModule puts the view model into a ViewModel map under that same name.
 */
package com.jalnotec.features.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds character for character, so the set entry names an
      // existing map key.
      return "com.jalnotec.features.history.HistoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.history.HistoryViewModel")
    public abstract ViewModel binds(HistoryViewModel vm);
  }
}
