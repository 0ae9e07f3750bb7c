/*
 * Builds FuturesViewModel objects for Dagger from four repository providers: order book, futures
 * orders, market and wallet. Each get() resolves one instance from every provider and passes them
 * to the view model constructor, so a new view model is made per call, while the repositories it
 * receives depend on what the providers return.
 */
package com.jalnotec.features.futures;

import com.jalnotec.core.data.repositories.FuturesOrdersRepository;
import com.jalnotec.core.data.repositories.MarketRepository;
import com.jalnotec.core.data.repositories.OrderBookRepository;
import com.jalnotec.core.data.repositories.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuturesViewModel_Factory implements Factory<FuturesViewModel> {
  private final Provider<OrderBookRepository> repoProvider;

  private final Provider<FuturesOrdersRepository> repoOrderProvider;

  private final Provider<MarketRepository> repoMarketProvider;

  private final Provider<WalletRepository> repoWalletProvider;

  public FuturesViewModel_Factory(Provider<OrderBookRepository> repoProvider,
      Provider<FuturesOrdersRepository> repoOrderProvider,
      Provider<MarketRepository> repoMarketProvider,
      Provider<WalletRepository> repoWalletProvider) {
    this.repoProvider = repoProvider;
    this.repoOrderProvider = repoOrderProvider;
    this.repoMarketProvider = repoMarketProvider;
    this.repoWalletProvider = repoWalletProvider;
  }

  @Override
  public FuturesViewModel get() {
    // Providers are queried left to right, one get() each, in the order the constructor takes
    // them.
    return newInstance(repoProvider.get(), repoOrderProvider.get(), repoMarketProvider.get(), repoWalletProvider.get());
  }

  /**
   * create() stores the providers without resolving any of them.
   */
  public static FuturesViewModel_Factory create(
      Provider<OrderBookRepository> repoProvider,
      Provider<FuturesOrdersRepository> repoOrderProvider,
      Provider<MarketRepository> repoMarketProvider,
      Provider<WalletRepository> repoWalletProvider) {
    return new FuturesViewModel_Factory(repoProvider, repoOrderProvider, repoMarketProvider, repoWalletProvider);
  }

  /**
   * Static path for callers that already hold all four repositories.
   */
  public static FuturesViewModel newInstance(OrderBookRepository repo,
      FuturesOrdersRepository repoOrder, MarketRepository repoMarket, WalletRepository repoWallet) {
    return new FuturesViewModel(repo, repoOrder, repoMarket, repoWallet);
  }
}
