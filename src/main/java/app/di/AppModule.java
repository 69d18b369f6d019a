package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorvito.apollo.utils.NetworkLiveData;
import com.dorvito.apollo.views.App;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provider functions called by the generated factories. Each call builds a new object.
 */
public final class AppModule {

    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    /**
     * Returns the application context, which lives as long as the process.
     */
    public static final Context provideContext(App app) {
        Intrinsics.b(app, "app");
        Context applicationContext = app.getApplicationContext();
        Intrinsics.a(applicationContext, "app.applicationContext");
        return applicationContext;
    }

    /**
     * Creates a new NetworkLiveData on every call.
     */
    public static final NetworkLiveData provideAppUtils(App app) {
        Intrinsics.b(app, "app");
        return new NetworkLiveData(app);
    }

    public static final SharedPreferences provideSharedPreferences(Context context) {
        Intrinsics.b(context, "context");
        // The default preferences file for the context's package.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.a(preferences, "PreferenceManager.getDef…haredPreferences(context)");
        return preferences;
    }

    public static final Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // IDENTITY keeps Java field names as JSON keys without renaming.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        gsonBuilder.c();
        gsonBuilder.b();
        Gson gson = gsonBuilder.create();
        Intrinsics.a(gson, "GsonBuilder()\n          \u2026t()\n            .create()");
        return gson;
    }
}
