/*
 * Static provider methods for app-wide objects: the application Context from the App, a new
 * NetworkLiveData over the App, the default SharedPreferences for a context, and a configured
 * Gson. The factories in this package call these methods and add the null checks.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.views.App;

public final class AppModule {

    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    public static final Context provideContext(App app) {
        Context applicationContext = app.getApplicationContext();
        return applicationContext;
    }

    public static final NetworkLiveData provideAppUtils(App app) {
        return new NetworkLiveData(app);
    }

    public static final SharedPreferences provideSharedPreferences(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences;
    }

    public static final Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // IDENTITY keeps Java field names unchanged as JSON keys, so model field names must match
        // the JSON keys exactly.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        gsonBuilder.setPrettyPrinting();
        // Lenient mode lets the parser accept some malformed JSON instead of throwing.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        return gson;
    }
}
