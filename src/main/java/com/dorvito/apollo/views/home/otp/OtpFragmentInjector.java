/*
 * Sets the string resource provider on an OTPFragment by assigning its field directly.
 */
package com.dorvito.apollo.views.home.otp;

import app.di.StringResourceProvider;

public final class OtpFragmentInjector {
  public static void injectResourceProvider(OTPFragment instance, StringResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
