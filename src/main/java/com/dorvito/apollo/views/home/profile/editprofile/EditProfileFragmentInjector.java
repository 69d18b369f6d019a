/*
 * Assigns the string resource provider straight to the edit-profile fragment's field, so that
 * field needs package or wider access.
 */
package com.dorvito.apollo.views.home.profile.editprofile;

import app.di.StringResourceProvider;

public final class EditProfileFragmentInjector {
    public static void injectResourceProvider(EditProfileFragment instance, StringResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
