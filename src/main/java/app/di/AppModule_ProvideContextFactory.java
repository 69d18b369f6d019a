/*
 * Supplies the application Context. Each get() asks the provider for the App and passes it through
 * the static provideContext, which calls AppModule.provideContext and turns a null result into a
 * NullPointerException carrying the shown message.
 */
package app.di;

import android.content.Context;

import com.dorvito.apollo.views.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<App> appProvider;

  public AppModule_ProvideContextFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(appProvider.get());
  }

  public static AppModule_ProvideContextFactory create(Provider<App> appProvider) {
    return new AppModule_ProvideContextFactory(appProvider);
  }

  public static Context provideContext(App app) {
    return Preconditions.checkNotNull(AppModule.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
