package app.di;

import com.dorvito.apollo.views.home.splash.SplashFragment;

import dagger.android.AndroidInjector;

/**
 * Injects SplashFragment, built through the AndroidInjector factory.
 */
public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    interface Builder extends AndroidInjector.Factory<SplashFragment> {}
}
