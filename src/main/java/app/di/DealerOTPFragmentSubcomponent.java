/*
 * Dagger Android injector for DealerOTPFragment; its nested Builder is the factory that creates
 * this injector per fragment instance.
 */
package app.di;

import com.dorvito.apollo.views.home.otp.dealerotp.DealerOTPFragment;

import dagger.android.AndroidInjector;

public interface DealerOTPFragmentSubcomponent extends AndroidInjector<DealerOTPFragment> {

    public interface Builder extends AndroidInjector.Factory<DealerOTPFragment> {}
}
