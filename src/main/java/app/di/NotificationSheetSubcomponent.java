/*
 * Injects a NotificationSheet, with a nested Builder serving as its AndroidInjector.Factory.
 */
package app.di;

import com.dorvito.apollo.views.home.dashboard.notification.NotificationSheet;

import dagger.android.AndroidInjector;

public interface NotificationSheetSubcomponent extends AndroidInjector<NotificationSheet> {
    interface Builder extends AndroidInjector.Factory<NotificationSheet> {}
}
