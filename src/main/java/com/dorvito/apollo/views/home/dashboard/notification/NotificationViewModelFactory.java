/*
 * Builds NotificationViewModel instances from two providers, taking a network data source and a
 * repository from them each time get is called. The static create and newInstance build a factory
 * or a view model directly from the given arguments.
 */
package com.dorvito.apollo.views.home.dashboard.notification;

import app.data.repo.AppRepository;

import com.dorvito.apollo.utils.NetworkLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModelFactory implements Factory<NotificationViewModel> {
  private final Provider<NetworkLiveData> networkDataProvider;
  private final Provider<AppRepository> appRepositoryProvider;

  public NotificationViewModelFactory(Provider<NetworkLiveData> networkDataProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.networkDataProvider = networkDataProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static NotificationViewModelFactory create(
      Provider<NetworkLiveData> networkDataProvider,
      Provider<AppRepository> appRepositoryProvider) {
    // The providers are kept, not resolved, so nothing is fetched until get runs.
    return new NotificationViewModelFactory(networkDataProvider, appRepositoryProvider);
  }

  public static NotificationViewModel newInstance(NetworkLiveData networkLiveData,
      AppRepository appRepository) {
    return new NotificationViewModel(networkLiveData, appRepository);
  }

  @Override
  public NotificationViewModel get() {
    // Both providers are read again on every call, so whether instances are shared depends on how
    // those providers are bound.
    return newInstance(networkDataProvider.get(), appRepositoryProvider.get());
  }
}
