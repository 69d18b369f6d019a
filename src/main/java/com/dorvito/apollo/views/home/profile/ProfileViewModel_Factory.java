/*
 * Dagger factory for ProfileViewModel holding one provider per constructor dependency: repository,
 * string resources, preference helper and network LiveData. get resolves all four providers on
 * every call and hands them to newInstance, so each call yields a separate ViewModel. create and
 * the public constructor only store the providers and resolve nothing.
 */
package com.dorvito.apollo.views.home.profile;

import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.utils.PreferenceHelper;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<StringResourceProvider> resourceProviderProvider;
    private final Provider<PreferenceHelper> sharedPrefsHelperProvider;
    private final Provider<NetworkLiveData> networkLiveDataProvider;

    public static ProfileViewModel_Factory create(Provider<AppRepository> appRepositoryProvider, Provider<StringResourceProvider> resourceProviderProvider, Provider<PreferenceHelper> sharedPrefsHelperProvider, Provider<NetworkLiveData> networkLiveDataProvider) {
        return new ProfileViewModel_Factory(appRepositoryProvider, resourceProviderProvider, sharedPrefsHelperProvider, networkLiveDataProvider);
    }

    /**
     * Constructs directly from resolved dependencies; parameters follow the ViewModel constructor
     * order exactly, with NetworkLiveData last, unlike the policy terms factory where it comes
     * first.
     */
    public static ProfileViewModel newInstance(AppRepository appRepository, StringResourceProvider stringResourceProvider, PreferenceHelper preferenceHelper, NetworkLiveData networkLiveData) {
        return new ProfileViewModel(appRepository, stringResourceProvider, preferenceHelper, networkLiveData);
    }

    @Override
    public ProfileViewModel get() {
        // Each constructed ViewModel reads the saved profile and registers network and logout
        // observers in its constructor, so repeated get calls repeat that work.
        return newInstance(this.appRepositoryProvider.get(), this.resourceProviderProvider.get(), this.sharedPrefsHelperProvider.get(), this.networkLiveDataProvider.get());
    }

    public ProfileViewModel_Factory(Provider<AppRepository> appRepositoryProvider, Provider<StringResourceProvider> resourceProviderProvider, Provider<PreferenceHelper> sharedPrefsHelperProvider, Provider<NetworkLiveData> networkLiveDataProvider) {
        this.appRepositoryProvider = appRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
        this.networkLiveDataProvider = networkLiveDataProvider;
    }
}
