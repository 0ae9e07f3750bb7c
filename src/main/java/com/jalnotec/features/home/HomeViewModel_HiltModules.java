/*
 * Adds HomeViewModel to two Dagger multibindings: KeyModule puts its class name into a set of
 * strings, and BindsModule puts the view model into a ViewModel map under that same name.
 */
package com.jalnotec.features.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnotec.features.home.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds reuses whatever binding supplies HomeViewModel rather than constructing one here.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
