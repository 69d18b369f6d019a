/*
 * Creates SignUpViewModel instances for Dagger. It keeps one Provider per constructor dependency
 * and asks each for a value whenever get is called, while newInstance builds a view model straight
 * from values it is given.
 */
package com.dorvito.apollo.views.home.signup;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import com.dorvito.apollo.utils.NetworkLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {

    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<StringResourceProvider> resourceProviderProvider;
    private final Provider<NetworkLiveData> networkLiveDataProvider;

    public SignUpViewModel_Factory(Provider<AppRepository> appRepositoryProvider, Provider<StringResourceProvider> resourceProviderProvider, Provider<NetworkLiveData> networkLiveDataProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.networkLiveDataProvider = networkLiveDataProvider;
    }

    public static SignUpViewModel_Factory create(Provider<AppRepository> appRepositoryProvider, Provider<StringResourceProvider> resourceProviderProvider, Provider<NetworkLiveData> networkLiveDataProvider) {
        return new SignUpViewModel_Factory(appRepositoryProvider, resourceProviderProvider, networkLiveDataProvider);
    }

    /**
     * get goes through this method too, so both paths use the one constructor. The new instance
     * registers its forever observers as it is built.
     */
    public static SignUpViewModel newInstance(AppRepository appRepository, StringResourceProvider resourceProvider, NetworkLiveData networkLiveData) {
        return new SignUpViewModel(appRepository, resourceProvider, networkLiveData);
    }

    @Override
    public SignUpViewModel get() {
        // Each call reads the three providers afresh and builds a new view model; no instance is
        // cached here.
        return newInstance(appRepositoryProvider.get(), resourceProviderProvider.get(), networkLiveDataProvider.get());
    }

}
