/*
 * Dagger factory for DashboardViewModel. It holds providers for the repository, string resources
 * and network LiveData, and get() asks each provider for a value and builds a new view model from
 * them. The static create and newInstance let callers build the factory or the view model without
 * going through a provider.
 */
package com.dorvito.apollo.views.home.dashboard;

import com.dorvito.apollo.utils.NetworkLiveData;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModelFactory implements Factory<DashboardViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<StringResourceProvider> resourceProviderProvider;

  private final Provider<NetworkLiveData> networkLiveDataProvider;

  public DashboardViewModelFactory(Provider<AppRepository> appRepositoryProvider,
      Provider<StringResourceProvider> resourceProviderProvider,
      Provider<NetworkLiveData> networkLiveDataProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.networkLiveDataProvider = networkLiveDataProvider;
  }

  public static DashboardViewModelFactory create(Provider<AppRepository> appRepositoryProvider,
      Provider<StringResourceProvider> resourceProviderProvider,
      Provider<NetworkLiveData> networkLiveDataProvider) {
    return new DashboardViewModelFactory(appRepositoryProvider, resourceProviderProvider,
        networkLiveDataProvider);
  }

  public static DashboardViewModel newInstance(AppRepository appRepository,
      StringResourceProvider resourceProvider, NetworkLiveData networkLiveData) {
    return new DashboardViewModel(appRepository, resourceProvider, networkLiveData);
  }

  @Override
  public DashboardViewModel get() {
    // Each call constructs a new view model, and each one registers its own network observer on
    // the NetworkLiveData it is given.
    return newInstance(appRepositoryProvider.get(), resourceProviderProvider.get(), networkLiveDataProvider.get());
  }
}
