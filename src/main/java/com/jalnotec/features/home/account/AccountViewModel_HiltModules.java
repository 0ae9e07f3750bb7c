/*
 * Puts AccountViewModel into two Dagger multibindings: KeyModule adds its class name to a set of
 * strings, and BindsModule maps that name to the view model in a ViewModel map.
 */
package com.jalnotec.features.home.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly.
      return "com.jalnotec.features.home.account.AccountViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.home.account.AccountViewModel")
    public abstract ViewModel binds(AccountViewModel vm);
  }
}
