/*
 * Copies the given App into HomeActivity's app field, which onCreate later reads.
 */
package com.dorvito.apollo.views.home;

import com.dorvito.apollo.views.App;

public final class HomeActivityInjector {
    public static void injectApp(HomeActivity instance, App app) {
        instance.app = app;
    }
}
