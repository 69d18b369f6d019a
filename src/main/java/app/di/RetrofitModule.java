package app.di;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import app.network.api.WebServices;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule {

    public static final RetrofitModule INSTANCE = new RetrofitModule();

    private RetrofitModule() {
    }

    /**
     * Every call builds a new client with the logging interceptor and customInterceptor; nothing
     * is shared between calls.
     */
    public static final OkHttpClient createOkHttpClient(AuthInterceptor customInterceptor) {
        Intrinsics.b(customInterceptor, "customInterceptor");
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.b(100, TimeUnit.SECONDS);
        okHttpClientBuilder.c(100, TimeUnit.SECONDS);
        okHttpClientBuilder.a(INSTANCE.createLoggingInterceptor());
        okHttpClientBuilder.a(customInterceptor);
        return okHttpClientBuilder.build();
    }

    public static final Retrofit createRetrofit(OkHttpClient client, Gson gson) {
        Intrinsics.b(client, "client");
        Intrinsics.b(gson, "gson");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in "/", and relative endpoint paths
        // resolve against it.
        retrofitBuilder.baseUrl("https://api.service.example/");
        retrofitBuilder.client(client);
        // The injected Gson, with IDENTITY naming, converts request and response bodies.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.a(retrofit2.y.b.k_2.a());
        retrofitBuilder.a(f.b.a.a.a.a.a.a_4.a());
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.a(retrofit, "Retrofit.Builder()\n     …y())\n            .build()");
        return retrofit;
    }

    /**
     * WebServices must be an interface. retrofit.create returns a proxy that turns each method
     * call into an HTTP call.
     */
    public static final WebServices createWebServices(Retrofit retrofit) {
        Intrinsics.b(retrofit, "retrofit");
        Object create = retrofit.create(WebServices.class);
        Intrinsics.a(create, "retrofit.create(WebServices::class.java)");
        return (WebServices) create;
    }

    private final HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(null, 1, null);
        interceptor.a(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
