/*
 * Builds RedeemHistoryViewModel instances for Dagger. The factory keeps providers for the network
 * state, the repository and string resources; get() reads each provider and hands the three
 * objects to newInstance, which only calls the constructor. The static create method builds the
 * factory from those same providers.
 */
package com.dorvito.apollo.views.home.settings.redeemhistoy;

import com.dorvito.apollo.utils.NetworkLiveData;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemHistoryViewModel_Factory implements Factory<RedeemHistoryViewModel> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<StringResourceProvider> resourceProviderProvider;

  public RedeemHistoryViewModel_Factory(Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<StringResourceProvider> resourceProviderProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  public static RedeemHistoryViewModel_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<StringResourceProvider> resourceProviderProvider) {
    return new RedeemHistoryViewModel_Factory(networkLiveDataProvider, appRepositoryProvider, resourceProviderProvider);
  }

  /**
   * Lets a caller that already holds the three objects build the view model without providers.
   */
  public static RedeemHistoryViewModel newInstance(NetworkLiveData networkLiveData,
      AppRepository appRepository, StringResourceProvider resourceProvider) {
    return new RedeemHistoryViewModel(networkLiveData, appRepository, resourceProvider);
  }

  /**
   * Every call yields a new view model; the factory stores none.
   */
  @Override
  public RedeemHistoryViewModel get() {
    return newInstance(networkLiveDataProvider.get(), appRepositoryProvider.get(), resourceProviderProvider.get());
  }
}
