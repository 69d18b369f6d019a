/*
 * Supplies an AuthInterceptor. Each get() fetches the PreferenceHelper from its provider and
 * constructs a new interceptor around it; a constructor never yields null, so no null check is
 * made. create only stores the provider, and nothing is fetched until get() runs.
 */
package app.di;

import com.dorvito.apollo.utils.PreferenceHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<PreferenceHelper> sharedPrefsHelperProvider;

  public AuthInterceptorFactory(Provider<PreferenceHelper> sharedPrefsHelperProvider) {
    this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideAuthInterceptor(sharedPrefsHelperProvider.get());
  }

  public static AuthInterceptorFactory create(
      Provider<PreferenceHelper> sharedPrefsHelperProvider) {
    return new AuthInterceptorFactory(sharedPrefsHelperProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(PreferenceHelper sharedPrefsHelper) {
    return new AuthInterceptor(sharedPrefsHelper);
  }
}
