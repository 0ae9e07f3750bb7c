/*
 * Adds LoginViewModel to two Dagger multibindings: KeyModule puts its class name into a set of
 * strings, and BindsModule enters the view model into a ViewModel map under that name.
 */
package com.jalnotec.features.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds.
      return "com.jalnotec.features.login.LoginViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }
}
