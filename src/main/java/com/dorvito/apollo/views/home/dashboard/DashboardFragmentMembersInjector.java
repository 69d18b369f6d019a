/*
 * Assigns a repository and a string resource provider straight into a DashboardFragment's fields,
 * one static method per field, so those fields must be reachable from this package.
 */
package com.dorvito.apollo.views.home.dashboard;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

public final class DashboardFragmentMembersInjector {
  public static void injectAppRepository(DashboardFragment instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectResourceProvider(DashboardFragment instance,
      StringResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
