/*
 * Static setters that write a string resource provider, a view model factory and an app repository
 * straight into a NotificationSheet's fields. This lets injection code fill those fields from
 * outside the class, one setter per dependency.
 */
package com.dorvito.apollo.views.home.dashboard.notification;

import androidx.lifecycle.ViewModelProvider;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

public final class NotificationFragmentInjector {
  public static void injectResourceProvider(NotificationSheet instance,
      StringResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectViewModelFactory(NotificationSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppRepository(NotificationSheet instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
