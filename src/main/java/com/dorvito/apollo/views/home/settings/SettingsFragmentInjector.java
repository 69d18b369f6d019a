/*
 * Assigns a StringResourceProvider straight into a SettingsFragment's field, for whatever sets up
 * that fragment to call.
 */
package com.dorvito.apollo.views.home.settings;

import app.di.StringResourceProvider;

public final class SettingsFragmentInjector {

  public static void injectResourceProvider(SettingsFragment fragment,
      StringResourceProvider resourceProvider) {
    fragment.resourceProvider = resourceProvider;
  }
}
