package com.weltevex.liondistrict3233c.club.retrofitmain;

import com.weltevex.liondistrict3233c.club.user_interfaces.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.club.utils.LionsConstants;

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
 * Builds a fresh Retrofit client on LionsConstants.SITE_URL for every call, so a token saved after
 * login is sent by the next request.
 */
public class WebServiceHelper {

    /**
     * Client without the session token.
     */
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(LionsConstants.SITE_URL)
                .client(createClient(false))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Client that also sends the token kept by BaseAppCompatActivity.lionsSharedPref as
     * "era-token", so a club screen must have been created first.
     */
    public static Retrofit getRetrofitWithToken() {
        return new Retrofit.Builder()
                .baseUrl(LionsConstants.SITE_URL)
                .client(createClient(true))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient createClient(final boolean withToken) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        // Runs after the logging interceptor, so the logged request does not show these headers.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("User-Agent", System.getProperty("http.agent"))
                        .addHeader("era-dist", "3233C");
                // Read when each request runs. A guest has no stored token, and then none is sent.
                String token = withToken ? BaseAppCompatActivity.lionsSharedPref.getEraToken() : null;
                if (token != null) {
                    request.addHeader("era-token", token);
                }
                return chain.proceed(request.build());
            }
        });
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.connectTimeout(120, TimeUnit.SECONDS);
        return builder.build();
    }
}
