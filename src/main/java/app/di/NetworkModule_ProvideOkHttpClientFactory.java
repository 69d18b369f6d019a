/*
 * Supplies an OkHttpClient. Each get() takes the AuthInterceptor from its provider and passes it
 * to RetrofitModule.createOkHttpClient. That method builds a new client with 100-second connect
 * and read timeouts and adds the logging interceptor before the AuthInterceptor, so logging sees
 * each request before the deviceId header is added.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> customInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<AuthInterceptor> customInterceptorProvider) {
    this.customInterceptorProvider = customInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(customInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<AuthInterceptor> customInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(customInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthInterceptor customInterceptor) {
    return Preconditions.checkNotNull(RetrofitModule.createOkHttpClient(customInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
