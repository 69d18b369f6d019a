/*
 * Injects an UploadInvoiceFragment; the nested Builder is the AndroidInjector.Factory that creates
 * its injector.
 */
package app.di;

import com.dorvito.apollo.views.home.uploadinvoice.UploadInvoiceFragment;

import dagger.android.AndroidInjector;

public interface UploadInvoiceFragmentSubcomponent
    extends AndroidInjector<UploadInvoiceFragment> {
  interface Builder extends AndroidInjector.Factory<UploadInvoiceFragment> {}
}
