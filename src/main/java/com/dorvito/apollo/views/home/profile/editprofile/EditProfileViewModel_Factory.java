/*
 * Builds edit-profile view models from three injected providers. The factory holds the providers
 * and resolves them only when get is called, while the static newInstance builds a view model from
 * values the caller already holds. Arguments run repository, network state, string resources,
 * matching the view model's constructor.
 */
package com.dorvito.apollo.views.home.profile.editprofile;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

import com.dorvito.apollo.utils.NetworkLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
    private final Provider<AppRepository> appRepository;

    private final Provider<NetworkLiveData> networkLiveData;

    private final Provider<StringResourceProvider> resourceProvider;

    public EditProfileViewModel_Factory(Provider<AppRepository> appRepository,
                                                 Provider<NetworkLiveData> networkLiveData,
                                                 Provider<StringResourceProvider> resourceProvider) {
        this.appRepository = appRepository;
        this.networkLiveData = networkLiveData;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public EditProfileViewModel get() {
        // Each call pulls values from all three providers and builds a new view model; whether
        // those values are shared between view models depends on how each provider is bound.
        return newInstance(appRepository.get(), networkLiveData.get(), resourceProvider.get());
    }

    /**
     * Only wraps the providers without resolving them, so no view model exists until get is
     * called.
     */
    public static EditProfileViewModel_Factory create(Provider<AppRepository> appRepository,
                                                               Provider<NetworkLiveData> networkLiveData,
                                                               Provider<StringResourceProvider> resourceProvider) {
        return new EditProfileViewModel_Factory(appRepository, networkLiveData, resourceProvider);
    }

    /**
     * Takes resolved dependencies in the same order as the constructor it calls.
     */
    public static EditProfileViewModel newInstance(AppRepository appRepository,
                                                   NetworkLiveData networkLiveData,
                                                   StringResourceProvider resourceProvider) {
        return new EditProfileViewModel(appRepository, networkLiveData, resourceProvider);
    }
}
