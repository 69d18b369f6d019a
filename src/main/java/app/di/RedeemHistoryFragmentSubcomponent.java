/*
 * Dagger Android injector for RedeemHistoryFragment; its nested Builder is the factory that
 * creates this injector for one fragment instance.
 */
package app.di;

import com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryFragment;

import dagger.android.AndroidInjector;

public interface RedeemHistoryFragmentSubcomponent extends AndroidInjector<RedeemHistoryFragment> {

    public interface Builder extends AndroidInjector.Factory<RedeemHistoryFragment> { }
}
