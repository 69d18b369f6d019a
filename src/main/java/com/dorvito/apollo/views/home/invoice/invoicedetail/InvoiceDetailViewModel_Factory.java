/*
 * Dagger factory that builds InvoiceDetailViewModel from three providers. create stores the
 * providers, and each get call asks every provider for a value and passes the values to the
 * constructor through newInstance.
 */
package com.dorvito.apollo.views.home.invoice.invoicedetail;

import com.dorvito.apollo.utils.NetworkLiveData;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InvoiceDetailViewModel_Factory implements Factory<InvoiceDetailViewModel> {
    private final Provider<NetworkLiveData> networkLiveDataProvider;

    private final Provider<AppRepository> appRepositoryProvider;

    private final Provider<StringResourceProvider> resourceProviderProvider;

    public InvoiceDetailViewModel_Factory(Provider<NetworkLiveData> networkLiveDataProvider, Provider<AppRepository> appRepositoryProvider, Provider<StringResourceProvider> resourceProviderProvider) {
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }
    @Override
    public InvoiceDetailViewModel get() {
        // Providers are queried on every call, so each get returns a new view model built from
        // whatever the providers hand out at that moment.
        return newInstance(networkLiveDataProvider.get(), appRepositoryProvider.get(), resourceProviderProvider.get());
    }

    public static InvoiceDetailViewModel_Factory create(Provider<NetworkLiveData> networkLiveDataProvider, Provider<AppRepository> appRepositoryProvider, Provider<StringResourceProvider> resourceProviderProvider) {
        return new InvoiceDetailViewModel_Factory(networkLiveDataProvider, appRepositoryProvider, resourceProviderProvider);
    }

    /**
     * Takes the network, repository and resources arguments in that order, matching the view model
     * constructor. The login factory uses a different order.
     */
    public static InvoiceDetailViewModel newInstance(NetworkLiveData networkLiveData, AppRepository appRepository, StringResourceProvider resourceProvider) {
        return new InvoiceDetailViewModel(networkLiveData, appRepository, resourceProvider);
    }
}
