/*
 * Injects the AppFireBaseMessagingService, with a nested Builder acting as the
 * AndroidInjector.Factory for that service.
 */
package app.di;

import com.dorvito.apollo.pushnotification.AppFireBaseMessagingService;

import dagger.android.AndroidInjector;

public interface FirebaseMessagingSubcomponent extends AndroidInjector<AppFireBaseMessagingService> {

    interface Builder extends AndroidInjector.Factory<AppFireBaseMessagingService> {}
}
