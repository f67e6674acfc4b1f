package com.weltevex.liondistrict3233c.districtconnect.retrofitmain;

import com.weltevex.liondistrict3233c.App;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the Lions Connect calls, on Constant.SITE_URL. A new client is built for
 * every call, so a token stored at login is sent by the next request.
 */
public class WebServiceHelper {

    /**
     * No session and no district header, as used by the login and password calls.
     */
    public static Retrofit getRetrofit() {
        return build(createClient(null, false));
    }

    /**
     * Sends the session token stored at login as era-token (empty when none is stored), with the
     * district header. The prefs are read through the application, so screens outside Lions
     * Connect can call it too.
     */
    public static Retrofit getRetrofitWithToken() {
        return build(createClient(new MyPrefs(App.getAppInstance()).getEraToken(), true));
    }

    /**
     * Sends only the district header, for the lists that need no session.
     */
    public static Retrofit getRetrofitWithDist() {
        return build(createClient(null, true));
    }

    public static Retrofit build(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(Constant.SITE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * A null token leaves out era-token; withDist adds era-dist. Read and connect timeouts are
     * 120 s, as in the district client.
     */
    public static OkHttpClient createClient(final String token, final boolean withDist) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("User-Agent", System.getProperty("http.agent"));
                if (token != null) {
                    request.addHeader("era-token", token);
                }
                if (withDist) {
                    request.addHeader("era-dist", "3233C");
                }
                return chain.proceed(request.build());
            }
        });
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.connectTimeout(120, TimeUnit.SECONDS);
        return builder.build();
    }
}
