/*
 * Dagger Android injector for SettingsFragment; the nested Builder is the factory that creates it
 * for a given fragment.
 */
package app.di;

import com.dorvito.apollo.views.home.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    public interface Builder extends AndroidInjector.Factory<SettingsFragment> { }
}
