/*
 * Supplies a StringResourceProvider. Each get() fetches a Context from the provider and wraps it
 * in a new StringResourceProvider, whose constructor rejects a null context. create only stores
 * the provider, and nothing is fetched until get() runs.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StringResourceProviderFactory implements Factory<StringResourceProvider> {
  private final Provider<Context> contextProvider;

  public StringResourceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringResourceProvider get() {
    return provideStringResourceProvider(contextProvider.get());
  }

  public static StringResourceProviderFactory create(Provider<Context> contextProvider) {
    return new StringResourceProviderFactory(contextProvider);
  }

  public static StringResourceProvider provideStringResourceProvider(Context context) {
    return new StringResourceProvider(context);
  }
}
