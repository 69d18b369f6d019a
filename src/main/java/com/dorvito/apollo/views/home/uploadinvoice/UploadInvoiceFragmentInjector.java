package com.dorvito.apollo.views.home.uploadinvoice;

import app.di.ViewModelFactory;

public final class UploadInvoiceFragmentInjector {

    /**
     * Writes the factory straight into the fragment's field, so that field must stay visible to
     * this package.
     */
    public static void injectFragment(UploadInvoiceFragment fragment,
            ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
