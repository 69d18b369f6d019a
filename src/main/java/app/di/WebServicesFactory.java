package app.di;

import app.network.api.WebServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Each get() makes a new WebServices proxy over the Retrofit its provider returns.
 */
public final class WebServicesFactory implements Factory<WebServices> {
  private final Provider<Retrofit> retrofitProvider;

  public WebServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebServices get() {
    return provideWebServices(retrofitProvider.get());
  }

  public static WebServicesFactory create(Provider<Retrofit> retrofitProvider) {
    return new WebServicesFactory(retrofitProvider);
  }

  public static WebServices provideWebServices(Retrofit retrofit) {
    // A null proxy throws NullPointerException with this message.
    return Preconditions.checkNotNull(RetrofitModule.createWebServices(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
