/*
 * Sets the string resource provider on the update-number fragment by writing its field directly,
 * which needs package or wider access.
 */
package com.dorvito.apollo.views.home.profile.editprofile.profileupdatenumber;

import app.di.StringResourceProvider;

public final class ProfileUpdateNumberFragmentInjector {
    public static void injectResourceProvider(ProfileUpdateNumberFragment instance, StringResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
