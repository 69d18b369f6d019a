/*
 * Dagger Android injector for EditProfileFragment; its nested Builder is the factory that creates
 * this injector for one fragment instance.
 */
package app.di;

import com.dorvito.apollo.views.home.profile.editprofile.EditProfileFragment;

import dagger.android.AndroidInjector;

public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {

    public interface Builder extends AndroidInjector.Factory<EditProfileFragment> { }

}
