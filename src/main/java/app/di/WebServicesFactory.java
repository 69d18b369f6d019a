/*
 * Supplies the ApolloApi as the last step after the OkHttpClient and Retrofit factories.
 * provideWebServices hands the Retrofit to RetrofitModule.createWebServices and throws a
 * NullPointerException with the shown message if that returns null. create only stores the
 * provider.
 */
package app.di;

import app.network.api.ApolloApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Each get() makes a new ApolloApi proxy over the Retrofit its provider returns.
 */
public final class WebServicesFactory implements Factory<ApolloApi> {
  private final Provider<Retrofit> retrofitProvider;

  public WebServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApolloApi get() {
    return provideWebServices(retrofitProvider.get());
  }

  public static WebServicesFactory create(Provider<Retrofit> retrofitProvider) {
    return new WebServicesFactory(retrofitProvider);
  }

  public static ApolloApi provideWebServices(Retrofit retrofit) {
    return Preconditions.checkNotNull(RetrofitModule.createWebServices(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
