/*
 * Supplies AppRepository objects from four providers: the application, Gson, the network API and
 * the preference helper. The constructor and create only store the providers, so nothing is
 * resolved until get runs. get reads each provider once per call, in constructor order, and hands
 * the values to newInstance, which passes them straight to the AppRepository constructor. Tests
 * call newInstance directly with objects they build themselves and skip the providers entirely.
 */
package app.data.repo;

import com.google.gson.Gson;
import com.dorvito.apollo.utils.PreferenceHelper;
import com.dorvito.apollo.views.App;

import app.network.api.ApolloApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppRepositoryFactory implements Factory<AppRepository> {
    private final Provider<App> appProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<ApolloApi> apiProvider;

    private final Provider<PreferenceHelper> utilsProvider;

    public AppRepositoryFactory(Provider<App> appProvider, Provider<Gson> gsonProvider, Provider<ApolloApi> apiProvider, Provider<PreferenceHelper> utilsProvider) {
        this.appProvider = appProvider;
        this.gsonProvider = gsonProvider;
        this.apiProvider = apiProvider;
        this.utilsProvider = utilsProvider;
    }

    public static AppRepositoryFactory create(Provider<App> appProvider, Provider<Gson> gsonProvider, Provider<ApolloApi> apiProvider, Provider<PreferenceHelper> utilsProvider) {
        return new AppRepositoryFactory(appProvider, gsonProvider, apiProvider, utilsProvider);
    }

    /**
     * Argument order must match AppRepository's constructor: app, gson, api, preferences.
     */
    public static AppRepository newInstance(App app, Gson gson, ApolloApi ApolloApi, PreferenceHelper preferenceHelper) {
        return new AppRepository(app, gson, ApolloApi, preferenceHelper);
    }

    @Override
    public AppRepository get() {
        // Builds a new AppRepository on every call; nothing is cached here.
        return newInstance(appProvider.get(), gsonProvider.get(), apiProvider.get(), utilsProvider.get());
    }

}
