/*
 * Lets a dependency injector set the string resource provider field on an invoice detail fragment.
 */
package com.dorvito.apollo.views.home.invoice.invoicedetail;

import app.di.StringResourceProvider;

public final class InvoiceDetailFragmentInjector {
    public static void injectResourceProvider(InvoiceDetailFragment instance, StringResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
