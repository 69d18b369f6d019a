package com.dorvito.apollo.views.home.splash;

import app.di.StringResourceProvider;

public final class SplashFragmentInjector {

    /**
     * Writes the resource provider straight into the fragment's field, so that field must stay visible to
     * this package.
     */
    public static void injectFragment(SplashFragment fragment, StringResourceProvider resourceProvider) {
        fragment.resourceProvider = resourceProvider;
    }
}
