/*
 * Dagger Android injector for OTPFragment; the nested Builder is the factory creating it for a
 * given fragment.
 */
package app.di;

import com.dorvito.apollo.views.home.otp.OTPFragment;

import dagger.android.AndroidInjector;

public interface OTPFragmentSubcomponent extends AndroidInjector<OTPFragment> {

    public interface Builder extends AndroidInjector.Factory<OTPFragment> {}
}
