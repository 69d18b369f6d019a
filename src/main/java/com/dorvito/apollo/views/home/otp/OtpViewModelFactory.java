/*
 * Builds OtpViewModel instances for Dagger from three providers, reading a fresh value from each
 * provider on every get call and passing the three values to the ViewModel constructor.
 */
package com.dorvito.apollo.views.home.otp;

import com.dorvito.apollo.utils.NetworkLiveData;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OtpViewModelFactory implements Factory<OtpViewModel> {
    private final Provider<AppRepository> repositoryProvider;

    private final Provider<StringResourceProvider> resourceProviderProvider;

    private final Provider<NetworkLiveData> networkLiveDataProvider;

    public OtpViewModelFactory(Provider<AppRepository> repositoryProvider, Provider<StringResourceProvider> resourceProviderProvider, Provider<NetworkLiveData> networkLiveDataProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.networkLiveDataProvider = networkLiveDataProvider;
    }

    /**
     * Wraps the providers without resolving them; no provider is read until get runs.
     */
    public static OtpViewModelFactory create(
            Provider<AppRepository> repositoryProvider, Provider<StringResourceProvider> resourceProviderProvider, Provider<NetworkLiveData> networkLiveDataProvider) {
        return new OtpViewModelFactory(repositoryProvider, resourceProviderProvider, networkLiveDataProvider);
    }

    /**
     * Builds from values that are already resolved, skipping the providers; get delegates here.
     */
    public static OtpViewModel newInstance(AppRepository appRepository, StringResourceProvider resourceProvider, NetworkLiveData networkLiveData) {
        return new OtpViewModel(appRepository, resourceProvider, networkLiveData);
    }

    @Override
    public OtpViewModel get() {
        // Each call produces a new OtpViewModel, so each one registers its own network and result
        // observers.
        return newInstance(repositoryProvider.get(), resourceProviderProvider.get(), networkLiveDataProvider.get());
    }
}
