package app.di;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import app.network.api.ApolloApi;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitModule {

    public static final RetrofitModule INSTANCE = new RetrofitModule();

    private RetrofitModule() {
    }

    /**
     * Every call builds a new client with the logging interceptor and customInterceptor; nothing
     * is shared between calls.
     */
    public static final OkHttpClient createOkHttpClient(AuthInterceptor customInterceptor) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(100, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(100, TimeUnit.SECONDS);
        okHttpClientBuilder.addInterceptor(INSTANCE.createLoggingInterceptor());
        okHttpClientBuilder.addInterceptor(customInterceptor);
        return okHttpClientBuilder.build();
    }

    public static final Retrofit createRetrofit(OkHttpClient client, Gson gson) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in "/", and relative endpoint paths
        // resolve against it. The system property apollo.baseUrl points the app at another server,
        // such as the backend stand-in in stubs/ on this machine.
        retrofitBuilder.baseUrl(System.getProperty("apollo.baseUrl", "https://api.service.example/"));
        retrofitBuilder.client(client);
        // The injected Gson, with IDENTITY naming, converts request and response bodies.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(CoroutineCallAdapterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit;
    }

    /**
     * ApolloApi must be an interface. retrofit.create returns a proxy that turns each method
     * call into an HTTP call.
     */
    public static final ApolloApi createWebServices(Retrofit retrofit) {
        return retrofit.create(ApolloApi.class);
    }

    private final HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Request and response lines only: bodies and headers carry OTPs, tokens and personal data.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }
}
