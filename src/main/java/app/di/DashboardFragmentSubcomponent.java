/*
 * Injects a DashboardFragment; its Builder is the AndroidInjector.Factory that creates this
 * injector for a fragment.
 */
package app.di;

import com.dorvito.apollo.views.home.dashboard.DashboardFragment;

import dagger.android.AndroidInjector;

public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {

    public interface Builder extends AndroidInjector.Factory<DashboardFragment> { }
}
