/*
 * Injects a HomeActivity; its nested Builder is the matching AndroidInjector.Factory.
 */
package app.di;

import com.dorvito.apollo.views.home.HomeActivity;

import dagger.android.AndroidInjector;

public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

    interface Builder extends AndroidInjector.Factory<HomeActivity> {}
}
