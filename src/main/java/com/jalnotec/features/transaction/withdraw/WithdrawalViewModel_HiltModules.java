/*
 * Registers WithdrawalViewModel with Hilt through two Dagger modules. BindsModule contributes the
 * instance to a multibound ViewModel map keyed by the class's fully qualified name, and KeyModule
 * contributes that name to a multibound string set.
 */
package com.jalnotec.features.transaction.withdraw;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WithdrawalViewModel_HiltModules {
  private WithdrawalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey(value = "com.jalnotec.features.transaction.withdraw.WithdrawalViewModel")
    public abstract ViewModel binds(WithdrawalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jalnotec.features.transaction.withdraw.WithdrawalViewModel";
    }
  }
}
