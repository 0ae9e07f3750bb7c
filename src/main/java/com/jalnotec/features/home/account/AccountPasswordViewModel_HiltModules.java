/*
 * Registers AccountPasswordViewModel in two Dagger multibindings: KeyModule contributes its class
 * name to a set of strings, and BindsModule places the view model in a ViewModel map keyed by that
 * same name.
 */
package com.jalnotec.features.home.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountPasswordViewModel_HiltModules {
  private AccountPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey below so both bindings agree.
      return "com.jalnotec.features.home.account.AccountPasswordViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.home.account.AccountPasswordViewModel")
    public abstract ViewModel binds(AccountPasswordViewModel vm);
  }
}
