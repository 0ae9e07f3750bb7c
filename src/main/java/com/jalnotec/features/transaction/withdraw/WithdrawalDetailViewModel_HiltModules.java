/*
 * Registers WithdrawalDetailViewModel with Hilt through two Dagger modules. BindsModule adds the
 * view model to a multibound ViewModel map under its fully qualified class name, and KeyModule
 * contributes that same name to a multibound string set.
 */
package com.jalnotec.features.transaction.withdraw;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WithdrawalDetailViewModel_HiltModules {
  private WithdrawalDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey(value = "com.jalnotec.features.transaction.withdraw.WithdrawalDetailViewModel")
    public abstract ViewModel binds(WithdrawalDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnotec.features.transaction.withdraw.WithdrawalDetailViewModel";
    }
  }
}
