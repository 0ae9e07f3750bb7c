/*
 * Registers SettingPreferenceViewModel in two Dagger multibindings: KeyModule contributes its
 * class name to a set of strings, and BindsModule binds the view model into a ViewModel map under
 * that name.
 */
package com.jalnotec.features.home.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingPreferenceViewModel_HiltModules {
  private SettingPreferenceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds, or the set names a key that is absent from the map.
      return "com.jalnotec.features.home.settings.SettingPreferenceViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.home.settings.SettingPreferenceViewModel")
    public abstract ViewModel binds(SettingPreferenceViewModel vm);
  }
}
