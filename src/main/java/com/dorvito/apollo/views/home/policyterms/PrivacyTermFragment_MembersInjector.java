/*
 * Sets the fragment's string resource provider by direct field assignment, so that field cannot be
 * private.
 */
package com.dorvito.apollo.views.home.policyterms;

import app.di.StringResourceProvider;

public final class PrivacyTermFragment_MembersInjector {
    public static void injectResourceProvider(PrivacyTermFragment privacyTermFragment, StringResourceProvider stringResourceProvider) {
        privacyTermFragment.resourceProvider = stringResourceProvider;
    }
}
