/*
 * Dagger Android injector for SignUpFragment; the nested Builder is the factory that creates it
 * for a given fragment.
 */
package app.di;

import com.dorvito.apollo.views.home.signup.SignUpFragment;

import dagger.android.AndroidInjector;

public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {

    public interface Builder extends AndroidInjector.Factory<SignUpFragment> { }
}
