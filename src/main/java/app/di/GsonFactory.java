/*
 * Supplies Gson instances. create returns one shared, stateless factory held in a holder class
 * that is initialized on first use, and each get() builds a new Gson through AppModule.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static GsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNull(AppModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final GsonFactory INSTANCE = new GsonFactory();
  }
}
