/*
 * Dagger Android injector for LoginFragment; the nested Builder is the factory that creates it for
 * a given fragment.
 */
package app.di;

import com.dorvito.apollo.views.home.login.LoginFragment;

import dagger.android.AndroidInjector;

public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    public interface Builder extends AndroidInjector.Factory<LoginFragment> { }
}
