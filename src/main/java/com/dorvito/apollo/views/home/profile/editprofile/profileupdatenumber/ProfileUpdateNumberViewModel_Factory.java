/*
 * Creates update-number view models from three providers, either resolving them on each get call
 * or, through newInstance, taking values already resolved. Parameters here run repository, string
 * resources, network state, matching this view model's constructor and differing from the
 * edit-profile factory's order.
 */
package com.dorvito.apollo.views.home.profile.editprofile.profileupdatenumber;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import com.dorvito.apollo.utils.NetworkLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUpdateNumberViewModel_Factory implements Factory<ProfileUpdateNumberViewModel> {
    private final Provider<AppRepository> appRepository;

    private final Provider<NetworkLiveData> networkLiveData;

    private final Provider<StringResourceProvider> resourceProvider;

    public ProfileUpdateNumberViewModel_Factory(Provider<AppRepository> appRepository,
                                                         Provider<StringResourceProvider> resourceProvider,
                                                         Provider<NetworkLiveData> networkLiveData) {
        this.appRepository = appRepository;
        this.resourceProvider = resourceProvider;
        this.networkLiveData = networkLiveData;
    }

    @Override
    public ProfileUpdateNumberViewModel get() {
        // Resolves every provider on each call, so each get returns a new view model that
        // registers its own observers in its constructor.
        return newInstance(appRepository.get(), resourceProvider.get(), networkLiveData.get());
    }

    public static ProfileUpdateNumberViewModel_Factory create(Provider<AppRepository> appRepository,
                                                                       Provider<StringResourceProvider> resourceProvider,
                                                                       Provider<NetworkLiveData> networkLiveData) {
        // Only stores the providers; nothing is resolved until get is called.
        return new ProfileUpdateNumberViewModel_Factory(appRepository, resourceProvider, networkLiveData);
    }

    public static ProfileUpdateNumberViewModel newInstance(AppRepository appRepository,
                                                           StringResourceProvider resourceProvider,
                                                           NetworkLiveData networkLiveData) {
        // Takes resolved dependencies and passes them on in the constructor's order.
        return new ProfileUpdateNumberViewModel(appRepository, resourceProvider, networkLiveData);
    }
}
