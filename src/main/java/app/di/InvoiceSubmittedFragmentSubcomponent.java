/*
 * Dagger Android injector for InvoiceSucessfullySudmittedFragment; its nested Builder is the
 * factory that creates this injector for one given fragment instance.
 */
package app.di;

import com.dorvito.apollo.views.home.uploadinvoice.InvoiceSucessfullySudmittedFragment;

import dagger.android.AndroidInjector;

public interface InvoiceSubmittedFragmentSubcomponent extends AndroidInjector<InvoiceSucessfullySudmittedFragment> {

    public interface Builder extends AndroidInjector.Factory<InvoiceSucessfullySudmittedFragment> { }
}
