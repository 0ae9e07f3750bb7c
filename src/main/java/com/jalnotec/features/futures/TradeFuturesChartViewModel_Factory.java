/*
 * Builds TradeFuturesChartViewModel objects for Dagger from two providers, one for
 * OrderBookRepository and one, repoTradeProvider, for MarketRepository. Each get() resolves both
 * and constructs a new view model, and the static create() and newInstance() let wiring code build
 * the factory or the view model directly.
 */
package com.jalnotec.features.futures;

import com.jalnotec.core.data.repositories.MarketRepository;
import com.jalnotec.core.data.repositories.OrderBookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeFuturesChartViewModel_Factory implements Factory<TradeFuturesChartViewModel> {
  private final Provider<OrderBookRepository> repoProvider;

  private final Provider<MarketRepository> repoTradeProvider;

  public TradeFuturesChartViewModel_Factory(Provider<OrderBookRepository> repoProvider,
      Provider<MarketRepository> repoTradeProvider) {
    this.repoProvider = repoProvider;
    this.repoTradeProvider = repoTradeProvider;
  }

  @Override
  public TradeFuturesChartViewModel get() {
    // The order book repository is passed first and the market repository second, as the
    // constructor expects.
    return newInstance(repoProvider.get(), repoTradeProvider.get());
  }

  public static TradeFuturesChartViewModel_Factory create(
      Provider<OrderBookRepository> repoProvider,
      Provider<MarketRepository> repoTradeProvider) {
    return new TradeFuturesChartViewModel_Factory(repoProvider, repoTradeProvider);
  }

  public static TradeFuturesChartViewModel newInstance(OrderBookRepository repo,
      MarketRepository repoTrade) {
    return new TradeFuturesChartViewModel(repo, repoTrade);
  }
}
