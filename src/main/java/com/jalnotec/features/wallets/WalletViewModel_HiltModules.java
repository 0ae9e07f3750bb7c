/*
 * Registers WalletViewModel with Hilt through two Dagger modules. BindsModule puts the view model
 * into a multibound map keyed by its fully qualified class name, and KeyModule adds the same name
 * to a multibound string set.
 */
package com.jalnotec.features.wallets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WalletViewModel_HiltModules {
  private WalletViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey(value = "com.jalnotec.features.wallets.WalletViewModel")
    public abstract ViewModel binds(WalletViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnotec.features.wallets.WalletViewModel";
    }
  }
}
