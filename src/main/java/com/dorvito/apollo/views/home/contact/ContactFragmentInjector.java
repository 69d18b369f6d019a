/*
 * Field injection helper: copies the given StringResourceProvider into the ContactFragment's
 * resourceProvider field, replacing any earlier value.
 */
package com.dorvito.apollo.views.home.contact;

import app.di.StringResourceProvider;

public final class ContactFragmentInjector {
    public static void injectResourceProvider(ContactFragment instance,
                                              StringResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
