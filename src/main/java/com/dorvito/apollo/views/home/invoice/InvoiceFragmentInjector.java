/*
 * Static setters that write a string resource provider and an app repository straight into an
 * InvoiceFragment's fields, so injection code can fill them from outside the class.
 */
package com.dorvito.apollo.views.home.invoice;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

public final class InvoiceFragmentInjector {
  public static void injectResourceProvider(InvoiceFragment instance,
      StringResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectAppRepository(InvoiceFragment instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
