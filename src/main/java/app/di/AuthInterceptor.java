/*
 * Adds a deviceId header to each request that passes through this OkHttp interceptor. The id is
 * read from PreferenceHelper under the key deviceId. A null or empty value causes a random UUID to
 * be generated and stored, so later requests reuse it. The lookup is synchronized on the
 * interceptor, so concurrent first requests can't store two different ids.
 */
package app.di;

import java.io.IOException;
import java.util.UUID;

import com.dorvito.apollo.utils.PreferenceHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    private final PreferenceHelper sharedPrefsHelper;

    public AuthInterceptor(PreferenceHelper sharedPrefsHelperImpl) {
        this.sharedPrefsHelper = sharedPrefsHelperImpl;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // newBuilder starts from the incoming request, so its URL, method, body and existing
        // headers are kept. addHeader appends rather than replaces.
        Request.Builder authenticatedRequestBuilder = chain.request().newBuilder();
        authenticatedRequestBuilder.addHeader("deviceId", getOrCreateDeviceId());
        return chain.proceed(authenticatedRequestBuilder.build());
    }

    // Returns the stored device id, creating and saving a random one when none is stored yet
    private final synchronized String getOrCreateDeviceId() {
        String deviceId = this.sharedPrefsHelper.getString("deviceId", "");
        boolean missing = false;
        if (deviceId == null || deviceId.length() == 0) {
            missing = true;
        }
        if (!missing) {
            return deviceId;
        }
        deviceId = UUID.randomUUID().toString();
        this.sharedPrefsHelper.putString("deviceId", deviceId);
        return deviceId;
    }
}
