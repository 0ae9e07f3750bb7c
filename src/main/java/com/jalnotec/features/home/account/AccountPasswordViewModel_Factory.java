/*
 * Produces AccountPasswordViewModel objects from a single UserRepository provider. The provider is
 * kept and only read in get. Each get call obtains a repository at that point and passes it to
 * newInstance, which constructs a new view model every time.
 */
package com.jalnotec.features.home.account;

import com.jalnotec.core.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPasswordViewModel_Factory implements Factory<AccountPasswordViewModel> {
  private final Provider<UserRepository> repoProvider;

  public AccountPasswordViewModel_Factory(Provider<UserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AccountPasswordViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static AccountPasswordViewModel_Factory create(Provider<UserRepository> repoProvider) {
    return new AccountPasswordViewModel_Factory(repoProvider);
  }

  public static AccountPasswordViewModel newInstance(UserRepository repo) {
    return new AccountPasswordViewModel(repo);
  }
}
