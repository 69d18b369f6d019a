/*
 * Supplies a NetworkLiveData. Each get() fetches the App from its provider and returns a newly
 * constructed NetworkLiveData, so two calls yield two separate instances. provideAppUtils applies
 * the same null check as the other factories.
 */
package app.di;

import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.views.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppUtilsFactory implements Factory<NetworkLiveData> {
  private final Provider<App> appProvider;

  public AppUtilsFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NetworkLiveData get() {
    return provideAppUtils(appProvider.get());
  }

  public static AppUtilsFactory create(Provider<App> appProvider) {
    return new AppUtilsFactory(appProvider);
  }

  public static NetworkLiveData provideAppUtils(App app) {
    return Preconditions.checkNotNull(AppModule.provideAppUtils(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
