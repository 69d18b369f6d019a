package app.data.repo;

import com.google.gson.Gson;
import com.dorvito.apollo.utils.PreferenceHelper;
import com.dorvito.apollo.views.App;

import app.network.api.ApolloApi;

import g.a.d_2;

public final class ApiServiceFactory implements d_2<AppRepository> {
    private final i.a.a<App> appProvider;

    private final i.a.a<Gson> gsonProvider;

    private final i.a.a<ApolloApi> apiProvider;

    private final i.a.a<PreferenceHelper> utilsProvider;

    public ApiServiceFactory(i.a.a<App> appProvider, i.a.a<Gson> gsonProvider, i.a.a<ApolloApi> apiProvider, i.a.a<PreferenceHelper> utilsProvider) {
        this.appProvider = appProvider;
        this.gsonProvider = gsonProvider;
        this.apiProvider = apiProvider;
        this.utilsProvider = utilsProvider;
    }

    public static ApiServiceFactory create(i.a.a<App> appProvider, i.a.a<Gson> gsonProvider, i.a.a<ApolloApi> apiProvider, i.a.a<PreferenceHelper> utilsProvider) {
        return new ApiServiceFactory(appProvider, gsonProvider, apiProvider, utilsProvider);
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
