/*
 * Sets dependencies straight into a messaging service instance's fields. One call assigns the
 * repository as its session store, the other assigns the application object.
 */
package com.dorvito.apollo.pushnotification;

import com.dorvito.apollo.views.App;

import app.data.repo.AppRepository;

public final class AppFireBaseMessagingServiceInjector {
  public static void injectDependency(
      AppFireBaseMessagingService instance, AppRepository sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectApp(AppFireBaseMessagingService instance, App app) {
    instance.app = app;
  }
}
