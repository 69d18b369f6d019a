/*
 * Lets a dependency injector set the string resource provider field on a login fragment.
 */
package com.dorvito.apollo.views.home.login;

import app.di.StringResourceProvider;

public final class LoginFragmentInjector {
    public static void injectResourceProvider(LoginFragment instance, StringResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
