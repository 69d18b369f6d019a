/*
 * Builds SplashViewModel instances for a Dagger graph: it holds providers for the repository and
 * the network live data, resolves both on each get call, and passes them to the view model
 * constructor.
 */
package com.dorvito.apollo.views.home.splash;

import app.data.repo.AppRepository;

import com.dorvito.apollo.utils.NetworkLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    private final Provider<AppRepository> appRepositoryProvider;

    private final Provider<NetworkLiveData> networkLiveDataProvider;

    public SplashViewModelFactory(Provider<AppRepository> appRepositoryProvider,
            Provider<NetworkLiveData> networkLiveDataProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.networkLiveDataProvider = networkLiveDataProvider;
    }

    public static SplashViewModelFactory create(Provider<AppRepository> appRepositoryProvider,
            Provider<NetworkLiveData> networkLiveDataProvider) {
        return new SplashViewModelFactory(appRepositoryProvider, networkLiveDataProvider);
    }

    public static SplashViewModel newInstance(AppRepository appRepository,
            NetworkLiveData networkLiveData) {
        return new SplashViewModel(appRepository, networkLiveData);
    }

    @Override
    public SplashViewModel get() {
        // Asks each provider for a value on every call, so whether the repository or network
        // source is shared between view models depends on how the providers are bound, not on this
        // factory.
        return newInstance(appRepositoryProvider.get(), networkLiveDataProvider.get());
    }
}
