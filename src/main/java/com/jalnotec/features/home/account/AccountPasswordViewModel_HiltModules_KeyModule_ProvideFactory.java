/*
 * Exposes AccountPasswordViewModel's key string as a Factory. The holder class creates one shared
 * instance lazily, on the first create call. Both get and the static provide delegate to
 * KeyModule.provide and reject a null result.
 */
package com.jalnotec.features.home.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountPasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AccountPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
