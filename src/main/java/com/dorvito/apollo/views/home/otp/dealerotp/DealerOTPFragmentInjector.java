/*
 * Sets a DealerOTPFragment's resourceProvider field directly, so the fragment gets its string
 * source through field injection.
 */
package com.dorvito.apollo.views.home.otp.dealerotp;

import app.di.StringResourceProvider;

public final class DealerOTPFragmentInjector {

    public static void injectResourceProvider(DealerOTPFragment fragment, StringResourceProvider resourceProvider) {
        fragment.resourceProvider = resourceProvider;
    }
}
