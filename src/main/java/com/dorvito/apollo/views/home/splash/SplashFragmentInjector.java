package com.dorvito.apollo.views.home.splash;

import app.di.ViewModelFactory;

public final class SplashFragmentInjector {

    /**
     * Writes the factory straight into the fragment's field, so that field must stay visible to
     * this package.
     */
    public static void injectFragment(SplashFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
