/*
 * Sets a sign-up fragment's string resource provider by writing straight to its field.
 */
package com.dorvito.apollo.views.home.signup;

import app.di.StringResourceProvider;

public final class SignUpFragmentInjector {

    public static void injectResourceProvider(SignUpFragment signUpFragment, StringResourceProvider resourceProvider) {
        signUpFragment.resourceProvider = resourceProvider;
    }
}
