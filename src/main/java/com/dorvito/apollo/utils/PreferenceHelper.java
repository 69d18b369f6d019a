/*
 * Stores simple key-value settings in the injected SharedPreferences, and keeps the user profile
 * there as JSON under the key "user". Gson turns the profile into a string on save and back into
 * an object on load.
 */
package com.dorvito.apollo.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dorvito.apollo.data.models.responses.ProfileResponse;

public final class PreferenceHelper {
   private final Gson gson;
   private final SharedPreferences sharedPreferences;

   static {
      new PreferenceHelper.Companion();
   }

   public PreferenceHelper(Gson gson, SharedPreferences sharedPreferences) {
      this.gson = gson;
      this.sharedPreferences = sharedPreferences;
   }

   public final String getString(String key, String defaultValue) {
      return this.sharedPreferences.getString(key, defaultValue);
   }

   public final void putBoolean(String key, boolean value) {
      SharedPreferences.Editor editor = this.sharedPreferences.edit();
      // apply updates the in-memory preferences at once and writes to disk in the background, so
      // this returns before the write is stored.
      editor.putBoolean(key, value).apply();
   }

   public final boolean getBoolean(String key, boolean defaultValue) {
      return this.sharedPreferences.getBoolean(key, defaultValue);
   }

   public final void putString(String key, String value) {
      SharedPreferences.Editor editor = this.sharedPreferences.edit();
      editor.putString(key, value).apply();
   }

   public final void clearAll() {
      // This also removes the stored user, so getUser returns null afterwards.
      this.sharedPreferences.edit().clear().apply();
   }

   public final ProfileResponse getUser() {
      ProfileResponse user = null;

      try {
         // With nothing stored, the default is null, and Gson turns null input into a null result.
         user = this.gson.fromJson(this.getString("user", null), ProfileResponse.class);
      } catch (Exception e) {
         // a missing or unreadable stored user yields null
      }

      return user;
   }

   public final void saveUser(ProfileResponse user) {
      String userJson = this.gson.toJson(user);
      // Uses the same "user" key that getUser reads. Saving a null profile stores Gson's JSON for
      // null.
      this.putString("user", userJson);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
