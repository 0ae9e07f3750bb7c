/*
 * Builds a TradeViewModel for Dagger from four providers, stored either by the constructor or by
 * the static create method. Each get call pulls one value from every provider and hands them to
 * newInstance. Callers can also use newInstance to construct the view model directly from
 * repositories they already have.
 */
package com.jalnotec.features.trades;

import com.jalnotec.core.data.repositories.AssetRepository;
import com.jalnotec.core.data.repositories.MarketRepository;
import com.jalnotec.core.data.repositories.OrderBookRepository;
import com.jalnotec.core.data.repositories.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeViewModel_Factory implements Factory<TradeViewModel> {
  private final Provider<OrderBookRepository> repoProvider;

  private final Provider<OrdersRepository> repoOrderProvider;

  private final Provider<MarketRepository> repoMarketProvider;

  private final Provider<AssetRepository> repoFundProvider;

  public TradeViewModel_Factory(Provider<OrderBookRepository> repoProvider,
      Provider<OrdersRepository> repoOrderProvider, Provider<MarketRepository> repoMarketProvider,
      Provider<AssetRepository> repoFundProvider) {
    this.repoProvider = repoProvider;
    this.repoOrderProvider = repoOrderProvider;
    this.repoMarketProvider = repoMarketProvider;
    this.repoFundProvider = repoFundProvider;
  }

  @Override
  public TradeViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in this order: order book,
    // orders, market, asset. If one throws, the later ones are not called and no view model is
    // built.
    return newInstance(repoProvider.get(), repoOrderProvider.get(), repoMarketProvider.get(), repoFundProvider.get());
  }

  public static TradeViewModel_Factory create(Provider<OrderBookRepository> repoProvider,
      Provider<OrdersRepository> repoOrderProvider, Provider<MarketRepository> repoMarketProvider,
      Provider<AssetRepository> repoFundProvider) {
    return new TradeViewModel_Factory(repoProvider, repoOrderProvider, repoMarketProvider, repoFundProvider);
  }

  public static TradeViewModel newInstance(OrderBookRepository repo, OrdersRepository repoOrder,
      MarketRepository repoMarket, AssetRepository repoFund) {
    return new TradeViewModel(repo, repoOrder, repoMarket, repoFund);
  }
}
