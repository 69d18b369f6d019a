/*
 * Dagger factory for LoginViewModel. create stores three providers, and each get call reads every
 * provider once and passes the values to the constructor through newInstance.
 */
package com.dorvito.apollo.views.home.login;

import com.dorvito.apollo.utils.NetworkLiveData;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
    private final Provider<AppRepository> appRepositoryProvider;

    private final Provider<NetworkLiveData> networkLiveDataProvider;

    private final Provider<StringResourceProvider> resourceProviderProvider;

    public LoginViewModel_Factory(Provider<AppRepository> appRepositoryProvider, Provider<NetworkLiveData> networkLiveDataProvider, Provider<StringResourceProvider> resourceProviderProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    @Override
    public LoginViewModel get() {
        // Every call builds a new view model from the current provider values.
        return newInstance(appRepositoryProvider.get(), networkLiveDataProvider.get(), resourceProviderProvider.get());
    }

    public static LoginViewModel_Factory create(Provider<AppRepository> appRepositoryProvider, Provider<NetworkLiveData> networkLiveDataProvider, Provider<StringResourceProvider> resourceProviderProvider) {
        return new LoginViewModel_Factory(appRepositoryProvider, networkLiveDataProvider, resourceProviderProvider);
    }

    /**
     * Takes the repository, network and resources arguments in that order, which differs from the
     * invoice detail factory. Because the three parameter types differ, a swapped order fails to
     * compile.
     */
    public static LoginViewModel newInstance(AppRepository appRepository, NetworkLiveData networkLiveData, StringResourceProvider resourceProvider) {
        return new LoginViewModel(appRepository, networkLiveData, resourceProvider);
    }
}
