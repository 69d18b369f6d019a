/*
 * Dagger Android injector for InvoiceFragment; the nested Builder is the factory that creates it
 * for a given fragment.
 */
package app.di;

import com.dorvito.apollo.views.home.invoice.InvoiceFragment;

import dagger.android.AndroidInjector;

public interface InvoiceFragmentSubcomponent extends AndroidInjector<InvoiceFragment> {

    public interface Builder extends AndroidInjector.Factory<InvoiceFragment> { }
}
