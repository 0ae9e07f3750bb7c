/*
 * Registers DepositDetailViewModel in two Dagger multibindings. KeyModule adds its class-name
 * string to a Set<String>, and BindsModule files the view model in a ViewModel map under that same
 * string.
 */
package com.jalnotec.features.transaction.deposit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DepositDetailViewModel_HiltModules {
  private DepositDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnotec.features.transaction.deposit.DepositDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal KeyModule's string, or the entry in the set would name no map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.jalnotec.features.transaction.deposit.DepositDetailViewModel")
    public abstract ViewModel binds(DepositDetailViewModel vm);
  }
}
