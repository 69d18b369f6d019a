/*
 * Performs field injection on ProfileFragment, assigning its string resource provider and app
 * repository directly; both fields must stay visible to this package, so neither can be private.
 */
package com.dorvito.apollo.views.home.profile;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

public final class ProfileFragment_MembersInjector {
    public static void injectResourceProvider(ProfileFragment profileFragment, StringResourceProvider stringResourceProvider) {
        profileFragment.resourceProvider = stringResourceProvider;
    }

    public static void injectAppRepository(ProfileFragment profileFragment, AppRepository appRepository) {
        profileFragment.appRepository = appRepository;
    }
}
