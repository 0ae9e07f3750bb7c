/*
 * Builds MainActivityViewModel instances from a MarketRepository and a UserRepository reached
 * through providers. Only the providers are held. Each get call queries both at that time and
 * hands the results to newInstance, which constructs a new view model for every call.
 */
package com.jalnotec.features.main;

import com.jalnotec.core.data.repositories.MarketRepository;
import com.jalnotec.core.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<MarketRepository> repoProvider;

  private final Provider<UserRepository> repoUserProvider;

  public MainActivityViewModel_Factory(Provider<MarketRepository> repoProvider,
      Provider<UserRepository> repoUserProvider) {
    this.repoProvider = repoProvider;
    this.repoUserProvider = repoUserProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The market repository comes first, then the user repository, matching the constructor's
    // parameter order.
    return newInstance(repoProvider.get(), repoUserProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<MarketRepository> repoProvider,
      Provider<UserRepository> repoUserProvider) {
    return new MainActivityViewModel_Factory(repoProvider, repoUserProvider);
  }

  public static MainActivityViewModel newInstance(MarketRepository repo, UserRepository repoUser) {
    return new MainActivityViewModel(repo, repoUser);
  }
}
