/*
 * A Dagger factory that builds PreferenceHelper objects from a Gson provider and a
 * SharedPreferences provider. Dagger-generated code either calls create and then get, or calls
 * newInstance directly with values it already has.
 */
package com.dorvito.apollo.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceHelperFactory implements Factory<PreferenceHelper> {
   private final Provider<Gson> gsonProvider;
   private final Provider<SharedPreferences> preferencesProvider;

   public PreferenceHelperFactory(Provider<Gson> gsonProvider, Provider<SharedPreferences> preferencesProvider) {
      this.gsonProvider = gsonProvider;
      this.preferencesProvider = preferencesProvider;
   }

   @Override
   public PreferenceHelper get() {
      // This factory keeps no cache. Each call asks both providers again and builds a new helper,
      // so any sharing depends on those providers.
      return newInstance(this.gsonProvider.get(), this.preferencesProvider.get());
   }

   public static PreferenceHelperFactory create(Provider<Gson> gsonProvider, Provider<SharedPreferences> preferencesProvider) {
      return new PreferenceHelperFactory(gsonProvider, preferencesProvider);
   }

   public static PreferenceHelper newInstance(Gson gson, SharedPreferences preferences) {
      return new PreferenceHelper(gson, preferences);
   }
}
