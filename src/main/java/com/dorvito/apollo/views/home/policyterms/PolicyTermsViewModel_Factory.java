/*
 * Dagger factory that builds PolicyTermsViewModel from providers of its three dependencies. get
 * resolves the network, repository and string-resource providers in constructor order and passes
 * them to newInstance, so each call yields a new ViewModel with freshly resolved dependencies.
 * create and the constructor only store the providers.
 */
package com.dorvito.apollo.views.home.policyterms;

import com.dorvito.apollo.utils.NetworkLiveData;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PolicyTermsViewModel_Factory implements Factory<PolicyTermsViewModel> {
    private final Provider<NetworkLiveData> networkLiveDataProvider;
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<StringResourceProvider> resourceProviderProvider;

    public static PolicyTermsViewModel_Factory create(Provider<NetworkLiveData> networkLiveDataProvider, Provider<AppRepository> appRepositoryProvider, Provider<StringResourceProvider> resourceProviderProvider) {
        return new PolicyTermsViewModel_Factory(networkLiveDataProvider, appRepositoryProvider, resourceProviderProvider);
    }

    /**
     * Builds the ViewModel directly from ready dependencies, without providers; argument order
     * must match the ViewModel constructor.
     */
    public static PolicyTermsViewModel newInstance(NetworkLiveData networkLiveData, AppRepository appRepository, StringResourceProvider stringResourceProvider) {
        return new PolicyTermsViewModel(networkLiveData, appRepository, stringResourceProvider);
    }

    @Override
    public PolicyTermsViewModel get() {
        // Nothing is cached: every get call constructs a new ViewModel, which also registers its
        // own network observer.
        return newInstance(this.networkLiveDataProvider.get(), this.appRepositoryProvider.get(), this.resourceProviderProvider.get());
    }

    public PolicyTermsViewModel_Factory(Provider<NetworkLiveData> networkLiveDataProvider, Provider<AppRepository> appRepositoryProvider, Provider<StringResourceProvider> resourceProviderProvider) {
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }
}
