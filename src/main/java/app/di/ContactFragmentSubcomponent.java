/*
 * Dagger Android injector for ContactFragment; the nested Builder is the factory that creates it
 * for a given fragment.
 */
package app.di;

import com.dorvito.apollo.views.home.contact.ContactFragment;

import dagger.android.AndroidInjector;

public interface ContactFragmentSubcomponent extends AndroidInjector<ContactFragment> {

    public interface Builder extends AndroidInjector.Factory<ContactFragment> { }
}
