/*
 * Makes SettingPreferenceViewModel objects from one UserRepository provider. Construction only
 * stores the provider. Each get call reads a repository from it and passes it to newInstance, so
 * every call constructs a separate view model.
 */
package com.jalnotec.features.home.settings;

import com.jalnotec.core.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPreferenceViewModel_Factory implements Factory<SettingPreferenceViewModel> {
  private final Provider<UserRepository> repoProvider;

  public SettingPreferenceViewModel_Factory(Provider<UserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SettingPreferenceViewModel get() {
    // The repository is resolved on each call, not cached here.
    return newInstance(repoProvider.get());
  }

  public static SettingPreferenceViewModel_Factory create(Provider<UserRepository> repoProvider) {
    return new SettingPreferenceViewModel_Factory(repoProvider);
  }

  public static SettingPreferenceViewModel newInstance(UserRepository repo) {
    return new SettingPreferenceViewModel(repo);
  }
}
