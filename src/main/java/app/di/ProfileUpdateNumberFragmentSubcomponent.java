/*
 * Dagger Android injector for ProfileUpdateNumberFragment; its nested Builder is the factory that
 * creates this injector for one given fragment instance.
 */
package app.di;

import com.dorvito.apollo.views.home.profile.editprofile.profileupdatenumber.ProfileUpdateNumberFragment;

import dagger.android.AndroidInjector;

public interface ProfileUpdateNumberFragmentSubcomponent extends AndroidInjector<ProfileUpdateNumberFragment> {

    public interface Builder extends AndroidInjector.Factory<ProfileUpdateNumberFragment> { }

}
