package com.dorvito.apollo.views.home.uploadinvoice;

import app.di.StringResourceProvider;

public final class UploadInvoiceFragmentInjector {

    /**
     * Writes the string resources straight into the fragment's field, so that field must stay
     * visible to this package.
     */
    public static void injectFragment(UploadInvoiceFragment fragment,
            StringResourceProvider resourceProvider) {
        fragment.resourceProvider = resourceProvider;
    }
}
