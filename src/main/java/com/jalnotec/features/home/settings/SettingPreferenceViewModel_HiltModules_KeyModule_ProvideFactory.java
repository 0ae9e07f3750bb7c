/*
 * Serves SettingPreferenceViewModel's key string through a Factory. The holder class builds one
 * shared instance lazily, on the first create call. Both get and the static provide return
 * KeyModule.provide's value after checking that it is not null.
 */
package com.jalnotec.features.home.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingPreferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingPreferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingPreferenceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SettingPreferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingPreferenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
