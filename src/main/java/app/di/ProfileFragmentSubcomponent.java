/*
 * Dagger Android injector for ProfileFragment; the nested Builder is the factory that creates it
 * for a given fragment.
 */
package app.di;

import com.dorvito.apollo.views.home.profile.ProfileFragment;

import dagger.android.AndroidInjector;

public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

    public interface Builder extends AndroidInjector.Factory<ProfileFragment> { }
}
