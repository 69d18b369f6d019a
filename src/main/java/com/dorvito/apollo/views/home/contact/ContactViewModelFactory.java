/*
 * Dagger factory that builds a ContactViewModel from three providers. get() pulls a value from
 * each provider at call time and builds through newInstance, so every call yields a separate
 * instance that registers its own network observer. create only wraps the providers in a new
 * factory.
 */
package com.dorvito.apollo.views.home.contact;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import com.dorvito.apollo.utils.NetworkLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewModelFactory implements Factory<ContactViewModel> {
    private final Provider<NetworkLiveData> networkProvider;
    private final Provider<AppRepository> repositoryProvider;
    private final Provider<StringResourceProvider> resourceProvider;

    public ContactViewModelFactory(Provider<NetworkLiveData> networkProvider,
                                          Provider<AppRepository> repositoryProvider, Provider<StringResourceProvider> resourceProvider) {
        this.networkProvider=networkProvider;
        this.repositoryProvider=repositoryProvider;
        this.resourceProvider=resourceProvider;
    }

    public static ContactViewModelFactory create(Provider<NetworkLiveData> networkProvider, Provider<AppRepository> repositoryProvider, Provider<StringResourceProvider> resourceProvider) {
        return new ContactViewModelFactory(networkProvider, repositoryProvider, resourceProvider);
    }

    /**
     * Usable without providers when the three dependencies are already at hand.
     */
    public static ContactViewModel newInstance(NetworkLiveData networkLiveData, AppRepository appRepository, StringResourceProvider resourceProvider) {
        return new ContactViewModel(networkLiveData, appRepository, resourceProvider);
    }

    @Override
    public ContactViewModel get() {
        // Providers are read in constructor argument order, once per call.
        return newInstance(this.networkProvider.get(), this.repositoryProvider.get(), this.resourceProvider.get());
    }
}
