/*
 * Supplies a ViewModelProvider.Factory by taking a ViewModelFactory from factoryProvider on each
 * get() and passing it through ViewModelBindingModule.provideFactory.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import g.a.Factory;
import g.a.Preconditions;

public final class ViewModelFactoryModuleProvider implements Factory<ViewModelProvider.Factory> {
  private final Provider<ViewModelFactory> factoryProvider;

  public ViewModelFactoryModuleProvider(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideFactory(factoryProvider.get());
  }

  public static ViewModelFactoryModuleProvider create(
      Provider<ViewModelFactory> factoryProvider) {
    return new ViewModelFactoryModuleProvider(factoryProvider);
  }

  public static ViewModelProvider.Factory provideFactory(ViewModelFactory factory) {
    // A null result from the module throws NullPointerException with this message instead of being
    // handed to callers.
    return Preconditions.checkNotNull(ViewModelBindingModule.provideFactory(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
