/*
 * Dagger Android injector for InvoiceDetailFragment; its nested Builder is the factory that
 * creates this injector for one fragment instance.
 */
package app.di;

import com.dorvito.apollo.views.home.invoice.invoicedetail.InvoiceDetailFragment;

import dagger.android.AndroidInjector;

public interface InvoiceDetailFragmentSubcomponent extends AndroidInjector<InvoiceDetailFragment> {

    public interface Builder extends AndroidInjector.Factory<InvoiceDetailFragment> { }
}
