/*
 * Dagger Android injector for PrivacyTermFragment; its nested Builder is the factory that creates
 * this injector per fragment instance.
 */
package app.di;

import com.dorvito.apollo.views.home.policyterms.PrivacyTermFragment;

import dagger.android.AndroidInjector;

public interface PrivacyTermFragmentSubcomponent extends AndroidInjector<PrivacyTermFragment> {
    public interface Builder extends AndroidInjector.Factory<PrivacyTermFragment> {}
}
