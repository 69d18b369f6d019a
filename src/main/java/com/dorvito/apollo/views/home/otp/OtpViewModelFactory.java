package com.dorvito.apollo.views.home.otp;

import com.dorvito.apollo.utils.NetworkLiveData;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import g.a.d_2;

/**
 * Builds an OtpViewModel from three providers. Each get() call creates a new instance.
 */
public final class OtpViewModelFactory implements d_2<OtpViewModel> {
    private final i.a.a<AppRepository> repositoryProvider;

    private final i.a.a<StringResourceProvider> resourceProviderProvider;

    private final i.a.a<NetworkLiveData> networkLiveDataProvider;

    public OtpViewModelFactory(i.a.a<AppRepository> repositoryProvider, i.a.a<StringResourceProvider> resourceProviderProvider, i.a.a<NetworkLiveData> networkLiveDataProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.networkLiveDataProvider = networkLiveDataProvider;
    }

    public static OtpViewModelFactory create(
            i.a.a<AppRepository> repositoryProvider, i.a.a<StringResourceProvider> resourceProviderProvider, i.a.a<NetworkLiveData> networkLiveDataProvider) {
        return new OtpViewModelFactory(repositoryProvider, resourceProviderProvider, networkLiveDataProvider);
    }

    /**
     * Lets callers build the ViewModel from plain dependencies, without providers.
     */
    public static OtpViewModel newInstance(AppRepository appRepository, StringResourceProvider resourceProvider, NetworkLiveData networkLiveData) {
        return new OtpViewModel(appRepository, resourceProvider, networkLiveData);
    }

    @Override
    public OtpViewModel get() {
        // Resolves each dependency when get() runs, not when the factory is created.
        return newInstance((AppRepository) repositoryProvider.get(), (StringResourceProvider) resourceProviderProvider.get(), (NetworkLiveData) networkLiveDataProvider.get());
    }
}
