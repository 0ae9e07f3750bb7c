/*
 * Builds a TradeChartViewModel for Dagger from two providers stored at construction. Each get call
 * asks the OrderBookRepository provider, then the MarketRepository provider, for an instance and
 * passes both to newInstance.
 */
package com.jalnotec.features.trades;

import com.jalnotec.core.data.repositories.MarketRepository;
import com.jalnotec.core.data.repositories.OrderBookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeChartViewModel_Factory implements Factory<TradeChartViewModel> {
  private final Provider<OrderBookRepository> repoProvider;

  private final Provider<MarketRepository> repoTradeProvider;

  public TradeChartViewModel_Factory(Provider<OrderBookRepository> repoProvider,
      Provider<MarketRepository> repoTradeProvider) {
    this.repoProvider = repoProvider;
    this.repoTradeProvider = repoTradeProvider;
  }

  @Override
  public TradeChartViewModel get() {
    // Java evaluates arguments left to right, so the order-book repository is fetched before the
    // market repository. Every call constructs a new view model.
    return newInstance(repoProvider.get(), repoTradeProvider.get());
  }

  public static TradeChartViewModel_Factory create(Provider<OrderBookRepository> repoProvider,
      Provider<MarketRepository> repoTradeProvider) {
    return new TradeChartViewModel_Factory(repoProvider, repoTradeProvider);
  }

  public static TradeChartViewModel newInstance(OrderBookRepository repo,
      MarketRepository repoTrade) {
    return new TradeChartViewModel(repo, repoTrade);
  }
}
