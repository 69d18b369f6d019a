/*
 * Builds InvoiceViewModel instances from three providers, taking a network data source, a
 * repository and a string resource provider from them each time get is called. The static create
 * and newInstance build a factory or a view model directly from the given arguments.
 */
package com.dorvito.apollo.views.home.invoice;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import com.dorvito.apollo.utils.NetworkLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceViewModelFactory implements Factory<InvoiceViewModel> {
  private final Provider<NetworkLiveData> networkDataProvider;
  private final Provider<AppRepository> appRepositoryProvider;
  /**
   * Supplies the string resources that the view model uses for its initial loading text.
   */
  private final Provider<StringResourceProvider> resourceProviderHolder;

  public InvoiceViewModelFactory(Provider<NetworkLiveData> networkDataProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<StringResourceProvider> resourceProviderHolder) {
    this.networkDataProvider = networkDataProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.resourceProviderHolder = resourceProviderHolder;
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static InvoiceViewModelFactory create(
      Provider<NetworkLiveData> networkDataProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<StringResourceProvider> resourceProviderHolder) {
    return new InvoiceViewModelFactory(networkDataProvider, appRepositoryProvider,
        resourceProviderHolder);
  }

  public static InvoiceViewModel newInstance(NetworkLiveData networkLiveData,
      AppRepository appRepository, StringResourceProvider resourceProvider) {
    // Argument order matches the InvoiceViewModel constructor: network data, repository, then
    // resources.
    return new InvoiceViewModel(networkLiveData, appRepository, resourceProvider);
  }

  @Override
  public InvoiceViewModel get() {
    // All three providers are read again on every call, so whether instances are shared depends on
    // how those providers are bound.
    return newInstance(networkDataProvider.get(), appRepositoryProvider.get(),
        resourceProviderHolder.get());
  }
}
