/*
 * Dagger factory that builds UploadInvoiceViewModel from four providers: context, repository,
 * network LiveData and string resources. get asks each provider for its value every time and
 * passes the values to newInstance, which calls the view model's constructor. create and the
 * constructor only store the providers; nothing is fetched until get.
 */
package com.dorvito.apollo.views.home.uploadinvoice;

import android.content.Context;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import com.dorvito.apollo.utils.NetworkLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadInvoiceViewModel_Factory implements Factory<UploadInvoiceViewModel> {

    /**
     * The providers are stored unresolved; each get call resolves them again.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AppRepository> appRepositoryProvider;

    private final Provider<NetworkLiveData> networkLiveDataProvider;

    private final Provider<StringResourceProvider> resourceProviderProvider;

    public UploadInvoiceViewModel_Factory(Provider<Context> contextProvider,
                                          Provider<AppRepository> appRepositoryProvider,
                                          Provider<NetworkLiveData> networkLiveDataProvider,
                                          Provider<StringResourceProvider> resourceProviderProvider) {
        this.contextProvider = contextProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static UploadInvoiceViewModel_Factory create(Provider<Context> contextProvider,
                                                        Provider<AppRepository>
                                                                appRepositoryProvider,
                                                        Provider<NetworkLiveData> networkLiveDataProvider,
                                                        Provider<StringResourceProvider>
                                                                resourceProviderProvider) {
        return new UploadInvoiceViewModel_Factory(contextProvider, appRepositoryProvider,
                networkLiveDataProvider,
                resourceProviderProvider);
    }

    /**
     * Builds the view model directly from ready values, with no providers involved.
     */
    public static UploadInvoiceViewModel newInstance(Context context, AppRepository appRepository,
                                                     NetworkLiveData networkLiveData,
                                                     StringResourceProvider resourceProvider) {
        return new UploadInvoiceViewModel(context, appRepository, networkLiveData,
                resourceProvider);
    }

    @Override
    public UploadInvoiceViewModel get() {
        // Each call builds a new view model. Whether its dependencies are shared between view
        // models depends on what the providers return.
        return newInstance(contextProvider.get(), appRepositoryProvider.get(), networkLiveDataProvider.get(), resourceProviderProvider.get());
    }
}
